/*
 * Holds a quote whose pricing is grouped by manufacturer: it parses identifiers, project and
 * location fields, aliases, specifiers and a manufacturer list from an XML node, and writes them
 * back under the O2O-QuoteBreakout tag. Header fields, aliases and specifiers follow the same
 * element names as the line-based quote. Manufacturers are parsed from their own node constructor
 * and serialise themselves straight into the shared buffer. The sell price and earnings totals are
 * summed across manufacturers rather than lines.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IQuoteBreakout;
import ingen.oasis.o2o.IQuoteBreakoutManufacturer;

import istad.math.BDMath;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuoteBreakout extends Document implements IQuoteBreakout
{
	/**
	 * Reference type returned by getMyReferenceType. It starts at 1 and changes only through
	 * setMyReferenceType.
	 */
	BigDecimal     nMyType = new BigDecimal(1);

	/**
	 * Shared by the MyQuoteDBID and MyReferenceDBID accessors; nMyQuoteID is likewise shared with
	 * the MyReferenceID accessors.
	 */
	String         strMyQuoteDBID;
	BigDecimal     nMyQuoteID;
	String         strYourQuoteDBID;
	BigDecimal     nYourQuoteID;
	String         strMyQuoteNumber;
	String         strProjectName;

	/**
	 * Aliases parsed from XML go in unfiltered, while addProjectNameAlias drops blank or null
	 * strings.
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
	ArrayList<IQuoteBreakoutManufacturer> alManufacturers=new ArrayList<IQuoteBreakoutManufacturer>();

	public QuoteBreakout()
	{
	}
	/**
	 * Field initializers run before this body, so the lists exist by the time parse fills them.
	 */
	public QuoteBreakout(Node nodeP)
	{
		parse(nodeP);
	}
	/**
	 * Scalar branches pass the node and the field's current value to Util.get and store the
	 * result. The Alias, Specifiers and Manufacturers branches append, so repeated elements
	 * accumulate entries. Any other name goes to Document.parseItem.
	 */
	@Override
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
				// Children not tagged Name are skipped.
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
				// Children not tagged Party are skipped; each match becomes a new Party built from
				// its node.
				if (Util.isTag(nodeI,"Party"))
				{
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
		else if (Util.isTag(strName,"Manufacturers"))
		{
			NodeList listI=node.getChildNodes();
			for (int nI=0;nI<listI.getLength();nI++)
			{
				Node nodeI=listI.item(nI);
				// Only QuoteBreakoutManufacturer children are read, each through that class's node
				// constructor, in document order.
				if (Util.isTag(nodeI,"QuoteBreakoutManufacturer"))
				{
					alManufacturers.add(new QuoteBreakoutManufacturer(nodeI));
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
		return("O2O-QuoteBreakout");
	}
	@Override
	public void addTransactionXML(StringBuffer sb)
	{
		Util.addTag(sb,"MyQuoteDBID",strMyQuoteDBID);
		Util.addTag(sb,"MyQuoteID",nMyQuoteID);
		Util.addTag(sb,"YourQuoteDBID",strYourQuoteDBID);
		Util.addTag(sb,"YourQuoteID",nYourQuoteID);
		Util.addTag(sb,"MyQuoteNumber",strMyQuoteNumber);

		Util.addTag(sb,"ProjectName",strProjectName);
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
				// Each specifier must be a Party, or this cast throws ClassCastException.
				sb.append(((Party)p).getXML());
			}
			Util.endTag(sb, "Specifiers");
		}

		Util.addTag(sb,"BidDate",dateBidDate);
		Util.addTag(sb,"ExpirationDate",dateExpirationDate);
		Util.addTag(sb,"STAMP",strStamp);
		Util.addTag(sb,"Notes",strNotes);
		Util.addTag(sb,"Terms",strTerms);

		// Each manufacturer must be a QuoteBreakoutManufacturer. It writes its own elements into
		// the same buffer through addTransactionXML, rather than returning a string as
		// Party.getXML does.
		Util.startTag(sb,"Manufacturers");
		for (IQuoteBreakoutManufacturer m : alManufacturers)
		{
			((QuoteBreakoutManufacturer)m).addTransactionXML(sb);
		}
		Util.endTag(sb, "Manufacturers");
System.out.println(sb.toString());
	}

	@Override
	public BigDecimal getMyReferenceType()
	{
		return(nMyType);
	}
	public void setMyReferenceType(BigDecimal n)
	{
		nMyType=n;
	}
	@Override
	public String getMyReferenceDBID()
	{
		return(strMyQuoteDBID);
	}
	public void setMyReferenceDBID(String str)
	{
		strMyQuoteDBID=str;
	}
	/**
	 * Same field as getMyQuoteID.
	 */
	public BigDecimal getMyReferenceID()
	{
		return(nMyQuoteID);
	}
	public void setMyReferenceID(BigDecimal n)
	{
		nMyQuoteID=n;
	}
	@Override
	public String getMyQuoteDBID()
	{
		return(strMyQuoteDBID);
	}
	public void setMyQuoteDBID(String str)
	{
		strMyQuoteDBID=str;
	}
	@Override
	public BigDecimal getMyQuoteID()
	{
		return(nMyQuoteID);
	}
	public void setMyQuoteID(BigDecimal n)
	{
		nMyQuoteID=n;
	}
	@Override
	public String getYourQuoteDBID()
	{
		return(strYourQuoteDBID);
	}
	public void setYourQuoteDBID(String str)
	{
		strYourQuoteDBID=str;
	}
	@Override
	public BigDecimal getYourQuoteID()
	{
		return(nYourQuoteID);
	}
	public void setYourQuoteID(BigDecimal n)
	{
		nYourQuoteID=n;
	}
	@Override
	public String getMyQuoteNumber()
	{
		return(strMyQuoteNumber);
	}
	public void setMyQuoteNumber(String str)
	{
		strMyQuoteNumber=str;
	}
	@Override
	public String getProjectName()
	{
		return(strProjectName);
	}
	public void setProjectName(String str)
	{
		strProjectName=str;
	}
	@Override
	public ArrayList<String> getProjectNameAlias()
	{
		// Returns the live alias list, so callers can change it directly and bypass the blank
		// filter in addProjectNameAlias.
		return(alProjectNameAlias);
	}
	public void addProjectNameAlias(String str)
	{
		if (!StringExtras.isBlankNULL(str))
		{
			alProjectNameAlias.add(str);
		}
	}
	@Override
	public String getLocationCity()
	{
		return(strLocationCity);
	}
	public void setLocationCity(String str)
	{
		strLocationCity=str;
	}
	@Override
	public String getLocationState()
	{
		return(strLocationState);
	}
	public void setLocationState(String str)
	{
		strLocationState=str;
	}
	@Override
	public ArrayList<IParty> getSpecifiers()
	{
		// Live list. Anything added here is cast to Party during serialisation.
		return(alSpecifiers);
	}
	public void addSpecifier(IParty p)
	{
		alSpecifiers.add(p);
	}
	@Override
	public Date getBidDate()
	{
		return(dateBidDate);
	}
	public void setBidDate(Date date)
	{
		dateBidDate=date;
	}
	@Override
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
	@Override
	public String getNotes()
	{
		return(strNotes);
	}
	public void setNotes(String str)
	{
		strNotes=str;
	}
	@Override
	public String getTerms()
	{
		return(strTerms);
	}
	public void setTerms(String str)
	{
		strTerms=str;
	}
	@Override
	public ArrayList<IQuoteBreakoutManufacturer> getManufacturers()
	{
		return(alManufacturers);
	}
	/**
	 * Builds a manufacturer entry from the given party, appends it after any existing entries and
	 * returns it for the caller to fill in.
	 */
	public IQuoteBreakoutManufacturer addManufacturer(IParty party)
	{
		IQuoteBreakoutManufacturer m=new QuoteBreakoutManufacturer(party);
		alManufacturers.add(m);
		return(m);
	}
	@Override
	public BigDecimal getTotalSellPrice()
	{
		BigDecimal bd=BigDecimal.ZERO;
		for (IQuoteBreakoutManufacturer m : alManufacturers)
		{
			bd=BDMath.add(bd,((QuoteBreakoutManufacturer)m).getTotalSellPrice());
		}

		return(bd);
	}
	/**
	 * Same fold as getTotalSellPrice, over each manufacturer's getTotalSellEarnings, with the same
	 * cast requirement.
	 */
	public BigDecimal getTotalSellEarnings()
	{
		BigDecimal bd=BigDecimal.ZERO;
		for (IQuoteBreakoutManufacturer m : alManufacturers)
		{
			bd=BDMath.add(bd,((QuoteBreakoutManufacturer)m).getTotalSellEarnings());
		}

		return(bd);
	}
}
