/*
 * Holds a request for quote and converts it to and from XML. The constructor that takes a DOM node
 * calls the inherited parse, and parseItem handles each named child it is given. Scalar tags set
 * one field each. Alias, Specifiers and Lines append one entry per matching child. Any other tag
 * is passed on to the superclass. addTransactionXML writes the fields back in a fixed order and
 * hands each line and specifier to its own getXML. The list getters return the internal lists, so
 * editing them changes what is later written.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IRFQ;
import ingen.oasis.o2o.IRFQLine;

import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RFQ extends Document implements IRFQ 
	{
	/**
	 * Type returned by getMyReferenceType. It starts at 1, and neither parseItem nor
	 * addTransactionXML touches it, so it exists only in memory.
	 */
	BigDecimal nMyType = new BigDecimal(1);
	String strMyQuoteDBID;
	BigDecimal nMyQuoteID;
	String strYourQuoteDBID;
	BigDecimal nYourQuoteID;
	String strMyQuoteNumber;
	String strProjectName;
	String strAgentNumber;
	/**
	 * Alternate project names. They come from Name children of Alias and from addProjectNameAlias,
	 * and they are written back only when the list is non-empty.
	 */
	ArrayList<String> alProjectNameAlias = new ArrayList<String>();
	String strLocationCity;
	String strLocationState;
	/**
	 * Must hold Party instances, because addTransactionXML casts each entry to Party to get its
	 * XML.
	 */
	ArrayList<IParty> alSpecifiers = new ArrayList<IParty>();
	Date dateBidDate;
	String strStamp;
	String strNotes;
	
	/**
	 * Must hold RFQLine instances, because addTransactionXML casts each entry to RFQLine when
	 * writing.
	 */
	ArrayList<IRFQLine> alLines = new ArrayList<IRFQLine>();
	public RFQ()
		{
		}
	/**
	 * Field initializers run before this body, so the lists already exist when parsing appends to
	 * them.
	 */
	public RFQ(Node nodeP)
		{
		parse(nodeP);
		}

	/**
	 * Matches one child element name against the known tags. For each scalar tag, Util.get
	 * receives the field's current value as its second argument, and the result replaces the
	 * field.
	 */
	protected void parseItem(String strName, Node node)
		{
		if (Util.isTag(strName, "MyQuoteDBID" ))
			{
			setMyQuoteDBID(Util.get(node, getMyQuoteDBID()));
			}
		else if (Util.isTag(strName, "MyQuoteID" ))
			{
			setMyQuoteID(Util.get(node, getMyQuoteID()));
			}
		else if (Util.isTag(strName, "YourQuoteDBID" ))
			{
			setYourQuoteDBID(Util.get(node, getYourQuoteDBID()));
			}
		else if (Util.isTag(strName, "YourQuoteID" ))
			{
			setYourQuoteID(Util.get(node, getYourQuoteID()));
			}
		else if (Util.isTag(strName, "MyQuoteNumber"))
			{
			setMyQuoteNumber(Util.get(node, getMyQuoteNumber()));
			}
		else if (Util.isTag(strName, "AgentNumber"))
			{
			setAgentNumber(Util.get(node, getAgentNumber()));
			}
		else if (Util.isTag(strName, "ProjectName"))
			{
			setProjectName(Util.get(node, getProjectName()));
			}
		else if (Util.isTag(strName, "Alias"))
			{
			// Only children that Util.isTag matches as Name are read. Unlike addProjectNameAlias,
			// blank values are not filtered here. A second Alias element, or a second parse,
			// appends to the aliases already held.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
				{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Name"))
					{
					alProjectNameAlias.add(Util.get(nodeI, ""));
					}
				}
			}
		else if (Util.isTag(strName, "LocationCity"))
			{
			setLocationCity(Util.get(node, getLocationCity()));
			}
		else if (Util.isTag(strName, "LocationState"))
			{
			setLocationState(Util.get(node, getLocationState()));
			}
		else if (Util.isTag(strName, "Specifiers"))
			{
			// Each Party child becomes a new Party built from that node, appended in document
			// order after any specifiers already present.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
				{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party"))
					{
					alSpecifiers.add(new Party(nodeI));
					}
				}
			}			
		else if (Util.isTag(strName, "BidDate"))
			{
			setBidDate(Util.get(node, getBidDate()));
			}
		else if (Util.isTag(strName, "STAMP"))
			{
			setStamp(Util.get(node, getStamp()));
			}
		else if (Util.isTag(strName, "Notes"))
			{
			setNotes(Util.get(node, getNotes()));
			}
		else if (Util.isTag(strName, "Lines"))
			{
			// Each RFQLine child is parsed by RFQLine's own constructor and appended. As with the
			// other lists, nothing is cleared first.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
				{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "RFQLine"))
					{
					alLines.add(new RFQLine(nodeI));
					}
				}
			}
		else super.parseItem(strName, node);
		}
	public String getTransactionTag() { return "O2O-RFQ";}
	/**
	 * Appends the body elements to sb in a fixed order. parseItem matches by tag name, so reading
	 * the XML back does not depend on this order.
	 */
	public void addTransactionXML(StringBuffer sb)
		{
		Util.addTag(sb,"MyQuoteDBID",strMyQuoteDBID);
		Util.addTag(sb,"MyQuoteID", nMyQuoteID);
		Util.addTag(sb,"YourQuoteDBID", strYourQuoteDBID);
		Util.addTag(sb,"YourQuoteID", nYourQuoteID);
		Util.addTag(sb,"MyQuoteNumber", strMyQuoteNumber);
		Util.addTag(sb,"AgentNumber", strAgentNumber);
		Util.addTag(sb,"ProjectName", strProjectName);
		// The Alias and Specifiers wrappers are left out entirely when their lists are empty.
		// Lines below is always written, even as an empty element.
		if (alProjectNameAlias.size() > 0)
			{
			Util.startTag(sb, "Alias");
			for (String str : alProjectNameAlias)
				{
				Util.addTag(sb,"Name", str);
				}
			Util.endTag(sb, "Alias");
			}
		Util.addTag(sb,"LocationCity", strLocationCity);
		Util.addTag(sb,"LocationState", strLocationState);

		if (alSpecifiers.size() > 0)
			{
			Util.startTag(sb, "Specifiers");
			for (IParty p : alSpecifiers)
				{
				// Throws ClassCastException if a specifier added through addSpecifier is an IParty
				// that is not a Party.
				sb.append(((Party)p).getXML());
				}
			Util.endTag(sb, "Specifiers");
			}
		Util.addTag(sb,"BidDate", dateBidDate);
		Util.addTag(sb,"STAMP", strStamp);
		Util.addTag(sb,"Notes", strNotes);

		Util.startTag(sb, "Lines");
		for (IRFQLine l : alLines)
			{
			sb.append(((RFQLine)l).getXML());
			}
		Util.endTag(sb, "Lines");
		}

	/**
	 * The MyReference accessors are a second view of the same fields as MyQuoteDBID and MyQuoteID,
	 * so setting one side changes the other. Only the type has its own field.
	 */
	public BigDecimal getMyReferenceType() { return nMyType;	}
	public void setMyReferenceType(BigDecimal n) {nMyType = n; }
	public String getMyReferenceDBID() {return strMyQuoteDBID; }
	public void setMyReferenceDBID(String str) {strMyQuoteDBID = str;}
	public BigDecimal getMyReferenceID() {return nMyQuoteID; }
	public void setMyReferenceID(BigDecimal n) {nMyQuoteID = n;}
	
	public String getMyQuoteDBID() {return strMyQuoteDBID; }
	public void setMyQuoteDBID(String str) {strMyQuoteDBID = str;}
	public BigDecimal getMyQuoteID() {return nMyQuoteID; }
	public void setMyQuoteID(BigDecimal n) {nMyQuoteID = n;}
	public String getYourQuoteDBID() {return strYourQuoteDBID; }
	public void setYourQuoteDBID(String str) {strYourQuoteDBID = str;}
	public BigDecimal getYourQuoteID() {return nYourQuoteID; }
	public void setYourQuoteID(BigDecimal n) {nYourQuoteID = n;}
	public String getMyQuoteNumber() {return strMyQuoteNumber; }
	public void setMyQuoteNumber(String str) {strMyQuoteNumber = str;}
	public String getAgentNumber() {return strAgentNumber; }
	public void setAgentNumber(String str) {strAgentNumber = str;}
	public String getProjectName() {return strProjectName; }
	public void setProjectName(String str) {strProjectName = str;}
	/**
	 * Returns the live list, not a copy, so changes made through it appear in addTransactionXML
	 * output.
	 */
	public ArrayList<String> getProjectNameAlias() {return alProjectNameAlias; }
	/**
	 * Null or blank strings, as judged by StringExtras.isBlankNULL, are dropped instead of added.
	 */
	public void addProjectNameAlias(String str)
		{ if (!StringExtras.isBlankNULL(str)) alProjectNameAlias.add(str); }
	public String getLocationCity() {return strLocationCity; }
	public void setLocationCity(String str) {strLocationCity = str;}
	public String getLocationState() {return strLocationState; }
	public void setLocationState(String str) {strLocationState = str;}
	public ArrayList<IParty> getSpecifiers() {return alSpecifiers; }
	public void addSpecifier(IParty p) {alSpecifiers.add(p);  }
	public Date getBidDate() {return dateBidDate; }
	public void setBidDate(Date date) {dateBidDate = date;}
	public String getStamp() {return strStamp; }
	public void setStamp(String str) {strStamp = str;}
	public String getNotes() {return strNotes; }
	public void setNotes(String str) {strNotes = str;}
	public ArrayList<IRFQLine> getLines() {return alLines; }
	/**
	 * Creates an empty line, appends it, and returns it so the caller can fill it in place.
	 */
	public IRFQLine addLine() { IRFQLine l = new RFQLine(); alLines.add(l); return l; }

	}
