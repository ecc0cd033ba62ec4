package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;

import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of the ten O2O documents: the header every transaction carries (document date, the
 * sender's DBID, the From and To parties) and the XML around the subclass's own fields. The
 * reference type, DBID and ID live in the subclasses.
 */
public abstract class Document implements IDocument
{
	Date dateDocumentDate;
	String strFromDBID;
	IParty partyFrom;
	IParty partyTo;
	/**
	 * The XML this document was read from; null for a document built in code.
	 */
	String strRaw;

	public void parse(Node nodeP)
	{
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
		{
			Node node = list.item(nIndex);
			if (node != null && node.getNodeName() != null)
			{
				parseItem(node.getNodeName(), node);
			}
		}
	}

	protected void parseItem(String strName, Node node)
	{
		if (Util.isTag(strName, "DocumentDate"))
		{
			setDocumentDate(Util.get(node, getDocumentDate()));
		}
		else if (Util.isTag(strName, "FromDBID"))
		{
			setFromDBID(Util.get(node, getFromDBID()));
		}
		else if (Util.isTag(strName, "From"))
		{
			partyFrom = getParty(node, partyFrom);
		}
		else if (Util.isTag(strName, "To"))
		{
			partyTo = getParty(node, partyTo);
		}
	}

	/**
	 * The last Party child wins; without one the party is kept.
	 */
	static IParty getParty(Node node, IParty party)
	{
		NodeList listI = node.getChildNodes();
		for (int nI = 0; nI < listI.getLength(); nI++)
		{
			Node nodeI = listI.item(nI);
			if (Util.isTag(nodeI, "Party"))
			{
				party = new Party(nodeI);
			}
		}
		return party;
	}

	public abstract String getTransactionTag();

	public abstract void addTransactionXML(StringBuffer sb);

	public String getXML()
	{
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, getTransactionTag());
		Util.addVersionTag(sb);
		Util.addTag(sb, "DocumentDate", dateDocumentDate);
		Util.addTag(sb, "FromDBID", strFromDBID);
		addParty(sb, "From", partyFrom);
		addParty(sb, "To", partyTo);
		addTransactionXML(sb);
		Util.endTag(sb, getTransactionTag());
		return sb.toString();
	}

	static void addParty(StringBuffer sb, String strTag, IParty party)
	{
		if (party != null)
		{
			Util.startTag(sb, strTag);
			sb.append(((Party)party).getXML());
			Util.endTag(sb, strTag);
		}
	}

	public String getRaw()
	{
		return strRaw != null ? strRaw : getXML();
	}

	public Date getDocumentDate()
	{
		return dateDocumentDate;
	}
	public void setDocumentDate(Date date)
	{
		dateDocumentDate = date;
	}
	public String getFromDBID()
	{
		return strFromDBID;
	}
	public void setFromDBID(String str)
	{
		strFromDBID = str;
	}
	public IParty getFrom()
	{
		return partyFrom;
	}
	public void setFrom(IParty p)
	{
		partyFrom = p;
	}
	public IParty getTo()
	{
		return partyTo;
	}
	public void setTo(IParty p)
	{
		partyTo = p;
	}
}
