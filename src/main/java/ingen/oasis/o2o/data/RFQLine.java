/*
 * Holds one line of a request for quote and converts it to and from an RFQLine XML element. parse
 * walks the direct children of a node and passes each named one to parseItem. parseItem sets the
 * matching field through Util.get and ignores tags it does not know. getXML writes every field
 * back inside an RFQLine wrapper, in a fixed order that parsing does not depend on. RFQ builds
 * these from its Lines element and casts its lines back to this class to write them.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IRFQLine;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RFQLine implements IRFQLine
	{
	/**
	 * Starts as an empty string rather than null, and that value is what Util.get receives as its
	 * second argument when a QuoteLineCode tag is read.
	 */
	String strQuoteLineCode = "";
	BigDecimal nMyLineUID;
	BigDecimal nYourLineUID;
	BigDecimal nQuantity;
	String strFixtureType;
	String strMyManufacturerID;
	String strCatalogNumber;
	String strDescription;
	String strNotes;
	/**
	 * Defaults to one, so a line parsed without a UnitQuantityCount tag still carries a count of 1
	 * and writes it out.
	 */
	BigDecimal nUnitQuantityCount = BigDecimal.ONE;
	String strPartQuantity;
	BigDecimal bdTargetPrice;
	
	public RFQLine()
		{
		}
	/**
	 * Field defaults are already set when parse runs, so tags absent from nodeP leave those
	 * defaults in place.
	 */
	public RFQLine(Node nodeP)
		{
		parse(nodeP);
		}	
	public String getQuoteLineCode() { return strQuoteLineCode;}
	public void setQuoteLineCode(String str) { strQuoteLineCode = str;}
	public BigDecimal getMyLineUID() {return nMyLineUID;}
	public void setMyLineUID(BigDecimal n) {nMyLineUID = n;}
	public BigDecimal getYourLineUID() {return nYourLineUID;}
	public void setYourLineUID(BigDecimal n) {nYourLineUID = n;}
	public BigDecimal getQuantity() {return nQuantity;}
	public void setQuantity(BigDecimal n) {nQuantity = n;}
	public String getFixtureType() {return strFixtureType;}
	public void setFixtureType(String str) {strFixtureType = str;}
	public String getMyManufacturerID() {return strMyManufacturerID;}
	public void setMyManufacturerID(String str) {strMyManufacturerID = str;}
	public String getCatalogNumber() {return strCatalogNumber;}
	public void setCatalogNumber(String str) {strCatalogNumber = str;}
	public String getDescription() {return strDescription;}
	public void setDescription(String str) {strDescription = str;}
	public String getNotes() {return strNotes;}
	public void setNotes(String str) {strNotes = str;}
	public BigDecimal getUnitQuantityCount() {return nUnitQuantityCount;}
	public void setUnitQuantityCount(BigDecimal  n) {nUnitQuantityCount = n;}
	public String getPartQuantity() {return strPartQuantity;}
	public void setPartQuantity(String str) {strPartQuantity = str;}
	public BigDecimal getTargetPrice() {return bdTargetPrice;}
	public void setTargetPrice(BigDecimal bd) {bdTargetPrice = bd;}

	/**
	 * Only direct children of nodeP are visited. The null checks skip any entry that the NodeList
	 * returns as null or unnamed before it reaches parseItem.
	 */
	public void parse(Node nodeP) {
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
			{
			Node node = list.item(nIndex);
			if (node != null && node.getNodeName() != null)
				{
				String strName = node.getNodeName();
				parseItem(strName,node);
				}
			}
		}
	
	/**
	 * There is no final else here, so unknown names are silently ignored. RFQ, by contrast,
	 * forwards them to Document.
	 */
	protected void parseItem(String strName, Node node)
			{
			if (Util.isTag(strName, "QuoteLineCode"))
				{
				setQuoteLineCode(Util.get(node, getQuoteLineCode()));
				}
			else if (Util.isTag(strName, "MyLineUID"))
				{
				setMyLineUID(Util.get(node, getMyLineUID()));
				}
			else if (Util.isTag(strName, "YourLineUID"))
				{
				setYourLineUID(Util.get(node, getYourLineUID()));
				}
			else if (Util.isTag(strName, "Quantity"))
				{
				setQuantity(Util.get(node, getQuantity()));
				}
			else if (Util.isTag(strName, "FixtureType"))
				{
				setFixtureType(Util.get(node, getFixtureType()));
				}
			else if (Util.isTag(strName, "MyManufacturerID"))
				{
				setMyManufacturerID(Util.get(node, getMyManufacturerID()));
				}
			else if (Util.isTag(strName, "CatalogNumber"))
				{
				setCatalogNumber(Util.get(node, getCatalogNumber()));
				}
			else if (Util.isTag(strName, "Description"))
				{
				setDescription(Util.get(node, getDescription()));
				}
			else if (Util.isTag(strName, "Notes"))
				{
				setNotes(Util.get(node, getNotes()));
				}
			else if (Util.isTag(strName, "UnitQuantityCount"))
				{
				setUnitQuantityCount(Util.get(node, getUnitQuantityCount()));
				}
			else if (Util.isTag(strName, "PartQuantity"))
				{
				setPartQuantity(Util.get(node, getPartQuantity()));
				}
			else if (Util.isTag(strName, "TargetPrice"))
				{
				setTargetPrice(Util.get(node, getTargetPrice()));
				}
			}

	/**
	 * Builds a fresh string on each call. Every field is passed to Util.addTag whether null or
	 * not, so how empty values look is up to that helper.
	 */
	public String getXML()
		{
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "RFQLine");
		Util.addTag(sb, "QuoteLineCode", strQuoteLineCode);
		Util.addTag(sb, "MyLineUID", nMyLineUID);
		Util.addTag(sb, "YourLineUID", nYourLineUID);
		Util.addTag(sb, "Quantity", nQuantity);
		Util.addTag(sb, "FixtureType", strFixtureType);
		Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
		Util.addTag(sb, "CatalogNumber", strCatalogNumber);
		Util.addTag(sb, "Description", strDescription);
		Util.addTag(sb, "Notes", strNotes);
		Util.addTag(sb, "UnitQuantityCount", nUnitQuantityCount);
		Util.addTag(sb, "PartQuantity", strPartQuantity);
		Util.addTag(sb, "TargetPrice", bdTargetPrice);
		Util.endTag(sb, "RFQLine");
		return sb.toString();
		}
	}
