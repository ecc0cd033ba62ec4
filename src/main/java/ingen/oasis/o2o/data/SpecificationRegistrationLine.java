/*
 * Holds one line of a specification registration (quantities, identifiers, manufacturer and
 * catalog data, notes and a target price) and converts it to and from a
 * SpecificationRegistrationLine XML element. The constructor that takes a node calls parse, which
 * walks the element's children and sends each named one to parseItem. getXML writes the same tag
 * names in a fixed order. Because Util.isTag matches without regard to case, parsed tags need not
 * follow that order or case.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.ISpecificationRegistrationLine;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SpecificationRegistrationLine implements ISpecificationRegistrationLine {
	/**
	 * Starts as an empty string rather than null, so getQuoteLineCode returns "" until it is set.
	 */
	String strQuoteLineCode = "";
	BigDecimal nMyLineUID;
	BigDecimal nYourLineUID;
	BigDecimal nQuantity;
	String strFixtureType;
	String strMyManufacturerID;
	String strCatalogNumber;
	String strSpecifiedManufacturer;
	String strSpecifiedCatalogNumber;
	String strDescription;
	String strNotes;
	/**
	 * Defaults to one, so a new line writes <UnitQuantityCount>1</UnitQuantityCount> unless this
	 * is set to null. A parsed value that is not numeric leaves it at 1.
	 */
	BigDecimal nUnitQuantityCount = BigDecimal.ONE;
	/**
	 * Kept as text, unlike the BigDecimal quantities, so it is written and read back without
	 * numeric parsing.
	 */
	String strPartQuantity;
	BigDecimal bdTargetPrice;

	public SpecificationRegistrationLine() {
		super();
	}
	public SpecificationRegistrationLine(Node nodeP) {
		super();
		parse(nodeP);
	}
	@Override
	public String getQuoteLineCode() { return strQuoteLineCode; }
	/**
	 * Stores whatever is given, including null, replacing the empty-string default.
	 */
	public void setQuoteLineCode(String str) { strQuoteLineCode = str; }
	@Override
	public BigDecimal getMyLineUID() { return nMyLineUID; }
	public void setMyLineUID(BigDecimal n) { nMyLineUID = n; }
	@Override
	public BigDecimal getYourLineUID() { return nYourLineUID; }
	public void setYourLineUID(BigDecimal n) { nYourLineUID = n; }
	@Override
	public BigDecimal getQuantity() { return nQuantity; }
	public void setQuantity(BigDecimal n) { nQuantity = n; }
	@Override
	public String getFixtureType() { return strFixtureType; }
	public void setFixtureType(String str) { strFixtureType = str; }
	@Override
	public String getMyManufacturerID() { return strMyManufacturerID; }
	public void setMyManufacturerID(String str) { strMyManufacturerID = str; }
	@Override
	public String getCatalogNumber() { return strCatalogNumber; }
	public void setCatalogNumber(String str) { strCatalogNumber = str; }
	@Override
	public String getSpecifiedManufacturer() { return strSpecifiedManufacturer; }
	public void setSpecifiedManufacturer(String str) { strSpecifiedManufacturer = str; }
	@Override
	public String getSpecifiedCatalogNumber() { return strSpecifiedCatalogNumber; }
	public void setSpecifiedCatalogNumber(String str) { strSpecifiedCatalogNumber = str; }
	@Override
	public String getDescription() { return strDescription; }
	public void setDescription(String str) { strDescription = str; }
	@Override
	public String getNotes() { return strNotes; }
	public void setNotes(String str) { strNotes = str; }
	@Override
	public BigDecimal getUnitQuantityCount() { return nUnitQuantityCount; }
	public void setUnitQuantityCount(BigDecimal n) { nUnitQuantityCount = n; }
	@Override
	public String getPartQuantity() { return strPartQuantity; }
	public void setPartQuantity(String str) { strPartQuantity = str; }
	@Override
	public BigDecimal getTargetPrice() { return bdTargetPrice; }
	public void setTargetPrice(BigDecimal bd) { bdTargetPrice = bd; }
	public void parse(Node nodeP) {
		String strName;
		Node node;
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++) {
			node = list.item(nIndex);
			// Unnamed children are skipped because isTag would call compareToIgnoreCase on a null
			// name.
			if (node == null || node.getNodeName() == null) {
				continue;
			}
			strName = node.getNodeName();
			parseItem(strName, node);
		}
	}
	protected void parseItem(String strName, Node node) {
		if (Util.isTag(strName, "QuoteLineCode")) {
			// Each field is passed its current value as the default. For BigDecimal fields, text
			// such as "abc" makes new BigDecimal throw, and the old value is kept. Unknown tags
			// are ignored.
			setQuoteLineCode(Util.get(node, getQuoteLineCode()));
		} else if (Util.isTag(strName, "MyLineUID")) {
			setMyLineUID(Util.get(node, getMyLineUID()));
		} else if (Util.isTag(strName, "YourLineUID")) {
			setYourLineUID(Util.get(node, getYourLineUID()));
		} else if (Util.isTag(strName, "Quantity")) {
			setQuantity(Util.get(node, getQuantity()));
		} else if (Util.isTag(strName, "FixtureType")) {
			setFixtureType(Util.get(node, getFixtureType()));
		} else if (Util.isTag(strName, "MyManufacturerID")) {
			setMyManufacturerID(Util.get(node, getMyManufacturerID()));
		} else if (Util.isTag(strName, "CatalogNumber")) {
			setCatalogNumber(Util.get(node, getCatalogNumber()));
		} else if (Util.isTag(strName, "SpecifiedManufacturer")) {
			setSpecifiedManufacturer(Util.get(node, getSpecifiedManufacturer()));
		} else if (Util.isTag(strName, "SpecifiedCatalogNumber")) {
			setSpecifiedCatalogNumber(Util.get(node, getSpecifiedCatalogNumber()));
		} else if (Util.isTag(strName, "Description")) {
			setDescription(Util.get(node, getDescription()));
		} else if (Util.isTag(strName, "Notes")) {
			setNotes(Util.get(node, getNotes()));
		} else if (Util.isTag(strName, "UnitQuantityCount")) {
			setUnitQuantityCount(Util.get(node, getUnitQuantityCount()));
		} else if (Util.isTag(strName, "PartQuantity")) {
			setPartQuantity(Util.get(node, getPartQuantity()));
		} else if (Util.isTag(strName, "TargetPrice")) {
			setTargetPrice(Util.get(node, getTargetPrice()));
		}
	}
	/**
	 * Null BigDecimal fields, and strings that StringExtras.isBlankNULL reports as blank, are
	 * omitted. A quantity of new BigDecimal("2.50") is written as <Quantity>2.50</Quantity>,
	 * keeping its scale.
	 */
	public String getXML() {
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "SpecificationRegistrationLine");
		Util.addTag(sb, "QuoteLineCode", strQuoteLineCode);
		Util.addTag(sb, "MyLineUID", nMyLineUID);
		Util.addTag(sb, "YourLineUID", nYourLineUID);
		Util.addTag(sb, "Quantity", nQuantity);
		Util.addTag(sb, "FixtureType", strFixtureType);
		Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
		Util.addTag(sb, "CatalogNumber", strCatalogNumber);
		Util.addTag(sb, "SpecifiedManufacturer", strSpecifiedManufacturer);
		Util.addTag(sb, "SpecifiedCatalogNumber", strSpecifiedCatalogNumber);
		Util.addTag(sb, "Description", strDescription);
		Util.addTag(sb, "Notes", strNotes);
		Util.addTag(sb, "UnitQuantityCount", nUnitQuantityCount);
		Util.addTag(sb, "PartQuantity", strPartQuantity);
		Util.addTag(sb, "TargetPrice", bdTargetPrice);
		Util.endTag(sb, "SpecificationRegistrationLine");
		return sb.toString();
	}
}
