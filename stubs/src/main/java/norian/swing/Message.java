/* Stand-in for the OASIS host: reports an error to stderr and, when there is a screen, in a dialog. */
package norian.swing;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class Message
{
	public static void msg(Component cmp, String strTitle, Exception ex)
	{
		System.err.println(strTitle);
		ex.printStackTrace();
		if (!GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(cmp, String.valueOf(ex.getMessage()), strTitle, JOptionPane.ERROR_MESSAGE);
	}
}
