/* Stand-in for the OASIS host: a transaction document received from another database. */
package istad.chs.datatransfer;

import istad.chs.UserContext;

public class Envelope
{
	String strXML;

	public Envelope(UserContext context, String strXML)
	{
		this.strXML = strXML;
	}

	public String getXML()
	{
		return strXML;
	}
}
