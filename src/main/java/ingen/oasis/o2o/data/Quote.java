/*
 * Holds one quote document: it reads typed fields and lists from an XML DOM node, writes them back
 * as XML under the O2O-Quote transaction tag, and totals price and earnings across its quote
 * lines. The node constructor runs the inherited parse, and parseItem maps each element name to a
 * setter or a list builder, passing any name it does not know to Document. Accessors and add
 * methods let callers build or edit the same state. addTransactionXML then writes that state in a
 * fixed element order.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.IQuoteLine;

import istad.math.BDMath;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Quote extends Document implements IQuote
{
	/**
	 * Reference type returned by getMyReferenceType. It starts at 1 and changes only through
	 * setMyReferenceType.
	 */
	BigDecimal     nMyType = new BigDecimal(1);

	/**
	 * Backs both the MyQuoteDBID and MyReferenceDBID accessors, so setting either one changes what
	 * both getters return.
	 */
	String         strMyQuoteDBID;
	/**
	 * Shared in the same way by the MyQuoteID and MyReferenceID accessors.
	 */
	BigDecimal     nMyQuoteID;
	String         strYourQuoteDBID;
	BigDecimal     nYourQuoteID;
	String         strMyQuoteNumber;
	String         strProjectName;

	/**
	 * Filled both from Alias/Name elements and by addProjectNameAlias, but only
	 * addProjectNameAlias filters out blank or null values.
	 */
	ArrayList<String> alProjectNameAlias=new ArrayList<String>();

	String         strLocationCity;
	String         strLocationState;
	ArrayList<IParty> alSpecifiers=new ArrayList<IParty>();
	Date           dateBidDate;
	Date           dateExpirationDate;
	String         strStamp;
	String         strNotes;
	String         strTerms;
	ArrayList<IQuoteLine> alLines=new ArrayList<IQuoteLine>();

	public Quote()
	{
	}
	/**
	 * parse runs in the constructor body, after the field initializers, so the alias, specifier
	 * and line lists already exist when parseItem appends to them.
	 */
	public Quote(Node nodeP)
	{
		parse(nodeP);
	}
	/**
	 * Each scalar branch passes the node and the field's current value to Util.get, then stores
	 * whatever it returns. The list branches append rather than replace, so a second Alias,
	 * Specifiers or Lines element adds to the entries already read.
	 */
	protected void parseItem(String strName, Node node)
	{
		if (Util.isTag(strName,"MyQuoteDBID"))
		{
			setMyQuoteDBID(Util.get(node,getMyQuoteDBID()));
		}
		else if (Util.isTag(strName,"MyQuoteID"))
		{
			setMyQuoteID(Util.get(node,getMyQuoteID()));
		}
		else if (Util.isTag(strName,"YourQuoteDBID"))
		{
			setYourQuoteDBID(Util.get(node,getYourQuoteDBID()));
		}
		else if (Util.isTag(strName,"YourQuoteID"))
		{
			setYourQuoteID(Util.get(node,getYourQuoteID()));
		}
		else if (Util.isTag(strName,"MyQuoteNumber"))
		{
			setMyQuoteNumber(Util.get(node,getMyQuoteNumber()));
		}
		else if (Util.isTag(strName,"ProjectName"))
		{
			setProjectName(Util.get(node,getProjectName()));
		}
		else if (Util.isTag(strName,"Alias"))
		{
			NodeList listI=node.getChildNodes();
			for (int nI=0;nI<listI.getLength();nI++)
			{
				Node nodeI=listI.item(nI);
				// Only children tagged Name become aliases; every other child node is skipped.
				if (Util.isTag(nodeI,"Name"))
				{
					alProjectNameAlias.add(Util.get(nodeI,""));
				}
			}
		}
		else if (Util.isTag(strName,"LocationCity"))
		{
			setLocationCity(Util.get(node,getLocationCity()));
		}
		else if (Util.isTag(strName,"LocationState"))
		{
			setLocationState(Util.get(node,getLocationState()));
		}
		else if (Util.isTag(strName,"Specifiers"))
		{
			NodeList listI=node.getChildNodes();
			for (int nI=0;nI<listI.getLength();nI++)
			{
				Node nodeI=listI.item(nI);
				if (Util.isTag(nodeI,"Party"))
				{
					// Each Party child is parsed into a new Party through its node constructor.
					alSpecifiers.add(new Party(nodeI));
				}
			}
		}
		else if (Util.isTag(strName,"BidDate"))
		{
			setBidDate(Util.get(node,getBidDate()));
		}
		else if (Util.isTag(strName,"ExpirationDate"))
		{
			setExpirationDate(Util.get(node,getExpirationDate()));
		}
		else if (Util.isTag(strName,"STAMP"))
		{
			setSTAMP(Util.get(node,getSTAMP()));
		}
		else if (Util.isTag(strName,"Notes"))
		{
			setNotes(Util.get(node,getNotes()));
		}
		else if (Util.isTag(strName,"Terms"))
		{
			setTerms(Util.get(node,getTerms()));
		}
		else if (Util.isTag(strName,"Lines"))
		{
			NodeList listI=node.getChildNodes();
			for (int nI=0;nI<listI.getLength();nI++)
			{
				Node nodeI=listI.item(nI);
				if (Util.isTag(nodeI,"QuoteLine"))
				{
					// Lines keep document order, which is the order they are written back out.
					alLines.add(new QuoteLine(nodeI));
				}
			}
		}
		else
		{
			super.parseItem(strName,node);
		}
	}

	public String getTransactionTag()
	{
		return("O2O-Quote");
	}
	/**
	 * Writes child elements only, in this order. A reader that depends on element order breaks if
	 * these calls are rearranged.
	 */
	public void addTransactionXML(StringBuffer sb)
	{
		Util.addTag(sb,"MyQuoteDBID",strMyQuoteDBID);
		Util.addTag(sb,"MyQuoteID",nMyQuoteID);
		Util.addTag(sb,"YourQuoteDBID",strYourQuoteDBID);
		Util.addTag(sb,"YourQuoteID",nYourQuoteID);
		Util.addTag(sb,"MyQuoteNumber",strMyQuoteNumber);

		Util.addTag(sb,"ProjectName",strProjectName);
		// Alias and Specifiers are left out entirely when empty, whereas Lines below is written
		// even when there are no lines.
		if (alProjectNameAlias.size()>0)
		{
			Util.startTag(sb, "Alias");
			for (String str : alProjectNameAlias)
			{
				Util.addTag(sb,"Name",str);
			}
			Util.endTag(sb, "Alias");
		}
		Util.addTag(sb, "LocationCity", strLocationCity);
		Util.addTag(sb, "LocationState", strLocationState);

		if (alSpecifiers.size() > 0)
		{
			Util.startTag(sb, "Specifiers");
			for (IParty p : alSpecifiers)
			{
				// Every specifier must be a Party, since this cast throws ClassCastException for
				// any other IParty implementation.
				sb.append(((Party)p).getXML());
			}
			Util.endTag(sb, "Specifiers");
		}

		Util.addTag(sb,"BidDate",dateBidDate);
		Util.addTag(sb,"ExpirationDate",dateExpirationDate);
		Util.addTag(sb,"STAMP",strStamp);
		Util.addTag(sb,"Notes",strNotes);
		Util.addTag(sb,"Terms",strTerms);

		Util.startTag(sb,"Lines");
		for (IQuoteLine l : alLines)
		{
			// The same cast rule applies here: each line must be a QuoteLine.
			sb.append(((QuoteLine)l).getXML());
		}
		Util.endTag(sb, "Lines");
	}

	public BigDecimal getMyReferenceType()
	{
		return(nMyType);
	}
	public void setMyReferenceType(BigDecimal n)
	{
		nMyType=n;
	}
	public String getMyReferenceDBID()
	{
		return(strMyQuoteDBID);
	}
	public void setMyReferenceDBID(String str)
	{
		strMyQuoteDBID=str;
	}
	/**
	 * Reads the same field as getMyQuoteID.
	 */
	public BigDecimal getMyReferenceID()
	{
		return(nMyQuoteID);
	}
	public void setMyReferenceID(BigDecimal n)
	{
		nMyQuoteID=n;
	}
	public String getMyQuoteDBID()
	{
		return(strMyQuoteDBID);
	}
	public void setMyQuoteDBID(String str)
	{
		strMyQuoteDBID=str;
	}
	public BigDecimal getMyQuoteID()
	{
		return(nMyQuoteID);
	}
	public void setMyQuoteID(BigDecimal n)
	{
		nMyQuoteID=n;
	}
	public String getYourQuoteDBID()
	{
		return(strYourQuoteDBID);
	}
	public void setYourQuoteDBID(String str)
	{
		strYourQuoteDBID=str;
	}
	public BigDecimal getYourQuoteID()
	{
		return(nYourQuoteID);
	}
	public void setYourQuoteID(BigDecimal n)
	{
		nYourQuoteID=n;
	}
	public String getMyQuoteNumber()
	{
		return(strMyQuoteNumber);
	}
	public void setMyQuoteNumber(String str)
	{
		strMyQuoteNumber=str;
	}
	public String getProjectName()
	{
		return(strProjectName);
	}
	public void setProjectName(String str)
	{
		strProjectName=str;
	}
	/**
	 * Returns the live list rather than a copy, so a caller's changes show up in the quote and in
	 * its XML.
	 */
	public ArrayList<String> getProjectNameAlias()
	{
		return(alProjectNameAlias);
	}
	public void addProjectNameAlias(String str)
	{
		if (!StringExtras.isBlankNULL(str))
		{
			alProjectNameAlias.add(str);
		}
	}
	public String getLocationCity()
	{
		return(strLocationCity);
	}
	public void setLocationCity(String str)
	{
		strLocationCity=str;
	}
	public String getLocationState()
	{
		return(strLocationState);
	}
	public void setLocationState(String str)
	{
		strLocationState=str;
	}
	public ArrayList<IParty> getSpecifiers()
	{
		return(alSpecifiers);
	}
	public void addSpecifier(IParty p)
	{
		alSpecifiers.add(p);
	}
	public Date getBidDate()
	{
		return(dateBidDate);
	}
	public void setBidDate(Date date)
	{
		dateBidDate=date;
	}
	public Date getExpirationDate()
	{
		return(dateExpirationDate);
	}
	public void setExpirationDate(Date date)
	{
		dateExpirationDate=date;
	}
	public String getSTAMP()
	{
		return(strStamp);
	}
	public void setSTAMP(String str)
	{
		strStamp=str;
	}
	public String getNotes()
	{
		return(strNotes);
	}
	public void setNotes(String str)
	{
		strNotes=str;
	}
	public String getTerms()
	{
		return(strTerms);
	}
	public void setTerms(String str)
	{
		strTerms=str;
	}
	public ArrayList<IQuoteLine> getLines()
	{
		return(alLines);
	}
	/**
	 * Creates an empty QuoteLine, appends it, and returns it for the caller to fill in.
	 */
	public IQuoteLine addLine()
	{
		IQuoteLine line=new QuoteLine();
		alLines.add(line);
		return(line);
	}
	/**
	 * Returns true if at least one line has a non-null sell commission rate, and the loop visits
	 * every line without stopping early. For example, rates null, 0.05 and null give true, while
	 * all nulls or no lines give false.
	 */
	public boolean hasCommission()
	{
		boolean bHas=false;

		for (IQuoteLine line : alLines)
		{
			if (line.getSellCommissionRate()!=null)
			{
				bHas=true;
			}
		}

		return(bHas);
	}
	/**
	 * Same scan as hasCommission, but over the overageable commission rate.
	 */
	public boolean hasOverage()
	{
		boolean bHas=false;

		for (IQuoteLine line : alLines)
		{
			if (line.getOverageableCommissionRate()!=null)
			{
				bHas=true;
			}
		}

		return(bHas);
	}
	/**
	 * Starts from BigDecimal.ZERO and folds each line's total sell price in through BDMath.add. A
	 * quote with no lines therefore returns zero, and two lines pass their totals through add
	 * twice, starting from zero.
	 */
	public BigDecimal getTotalSellPrice()
	{
		BigDecimal bd=BigDecimal.ZERO;
		for (IQuoteLine line : alLines)
		{
			bd=BDMath.add(bd,line.getTotalSellPrice());
		}

		return(bd);
	}
	/**
	 * Same fold as getTotalSellPrice, applied to each line's getTotalEarnings.
	 */
	public BigDecimal getTotalSellEarnings()
	{
		BigDecimal bd=BigDecimal.ZERO;
		for (IQuoteLine line : alLines)
		{
			bd=BDMath.add(bd,line.getTotalEarnings());
		}

		return(bd);
	}
}
