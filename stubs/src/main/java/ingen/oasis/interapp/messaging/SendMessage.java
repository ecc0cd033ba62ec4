/* Stand-in for the OASIS host: sends e-mail. Mail is a server: here a message is written as an .eml file to the folder from setting oasis.outbox.dir. */
package ingen.oasis.interapp.messaging;

import ingen.oasis.swing.attachments.IAttachmentFactory;

import istad.chs.UserContext;

import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SendMessage
{
	static SendMessage instance = new SendMessage();

	public static SendMessage getInstance()
	{
		return instance;
	}

	/**
	 * Writes the message to a new file in the outbox folder and returns it. bEdit would open the
	 * message for editing first, which has no window here.
	 */
	public File sendMessage(Component cmp, boolean bEdit, UserContext context, String strTo, IAttachmentFactory fact, Message msg) throws Exception
	{
		String strHome = System.getProperty("oasis.home", System.getProperty("user.home") + File.separator + ".oasis");
		File dir = new File(System.getProperty("oasis.outbox.dir", strHome + File.separator + "outbox"));
		dir.mkdirs();
		MimeMessage mm = new MimeMessage(Session.getInstance(new Properties()));
		mm.setHeader("From", String.valueOf(msg.getFrom()));
		if (strTo != null)
			mm.setHeader("To", strTo);
		mm.setSubject(msg.getSubject(), "UTF-8");
		mm.setContent(msg.getContent(), msg.getContentType() + "; charset=UTF-8");
		mm.saveChanges();
		File file = File.createTempFile("message-", ".eml", dir);
		try (OutputStream out = new FileOutputStream(file))
		{
			mm.writeTo(out);
		}
		System.out.println("Message written to " + file);
		return file;
	}
}
