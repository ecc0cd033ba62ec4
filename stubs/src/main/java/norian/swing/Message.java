/* Stand-in for the OASIS host: reports an error the same way as istad.swing.Message. */
package norian.swing;

import java.awt.Component;

public class Message
{
	public static void msg(Component cmp, String strTitle, Exception ex)
	{
		istad.swing.Message.msg(cmp, strTitle, ex);
	}
}
