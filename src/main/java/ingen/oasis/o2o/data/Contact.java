/*
 * Holds one party contact as three strings, built either from values or from the child elements of
 * a DOM node, and writes them back as a Contact element.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IContact;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One contact of a party, written as a Contact element inside the party's Contacts.
 */
public class Contact implements IContact
{
	String strFullName;
	String strPhoneNumber;
	String strEMail;

	/**
	 * Stores the three values as passed, nulls included.
	 */
	public Contact(String strName, String strPhone, String strMail)
	{
		strFullName = strName;
		strPhoneNumber = strPhone;
		strEMail = strMail;
	}

	/**
	 * Reads only direct children named FullName, PhoneNumber and EMail and ignores all others. A
	 * field with no matching child stays null.
	 */
	public Contact(Node nodeP)
	{
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
		{
			Node node = list.item(nIndex);
			if (Util.isTag(node, "FullName"))
			{
				strFullName = Util.get(node, strFullName);
			}
			else if (Util.isTag(node, "PhoneNumber"))
			{
				strPhoneNumber = Util.get(node, strPhoneNumber);
			}
			else if (Util.isTag(node, "EMail"))
			{
				strEMail = Util.get(node, strEMail);
			}
		}
	}

	public String getFullName()
	{
		return strFullName;
	}
	public String getPhoneNumber()
	{
		return strPhoneNumber;
	}
	public String getEMail()
	{
		return strEMail;
	}

	/**
	 * Always writes the three fields in the same order, FullName, PhoneNumber, EMail, whatever
	 * order they were read in.
	 */
	public String getXML()
	{
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "Contact");
		Util.addTag(sb, "FullName", strFullName);
		Util.addTag(sb, "PhoneNumber", strPhoneNumber);
		Util.addTag(sb, "EMail", strEMail);
		Util.endTag(sb, "Contact");
		return sb.toString();
	}
}
