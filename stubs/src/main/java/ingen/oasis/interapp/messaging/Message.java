/* Stand-in for the OASIS host: an e-mail message about a record (the attachment factory). */
package ingen.oasis.interapp.messaging;

import ingen.oasis.swing.attachments.IAttachmentFactory;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_USERS;

public class Message
{
	CHSC_USERS userFrom;
	String strContentType;
	String strContent;
	String strSubject;

	public Message(UserContext context, IAttachmentFactory fact)
	{
	}

	public void setFrom(CHSC_USERS user)
	{
		userFrom = user;
	}

	public CHSC_USERS getFrom()
	{
		return userFrom;
	}

	public void setContent(String strContentType, String strContent)
	{
		this.strContentType = strContentType;
		this.strContent = strContent;
	}

	public String getContentType()
	{
		return strContentType;
	}

	public String getContent()
	{
		return strContent;
	}

	public void setSubject(String strSubject)
	{
		this.strSubject = strSubject;
	}

	public String getSubject()
	{
		return strSubject;
	}
}
