/* Stand-in for the OASIS host: messages, always printed to stderr and also shown in a dialog when there is a screen. */
package istad.swing;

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

	public static void msg(Component cmp, String strTitle, String strMessage)
	{
		System.err.println(strTitle + ": " + strMessage);
		if (!GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(cmp, strMessage, strTitle, JOptionPane.INFORMATION_MESSAGE);
	}
}
