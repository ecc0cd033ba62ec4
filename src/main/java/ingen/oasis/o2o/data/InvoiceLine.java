/*
 * Holds one invoice line with its quantity, per-unit amounts and descriptive fields, and can nest
 * further lines as factory items. parse walks the children of a DOM node and parseItem stores each
 * recognised tag, parsing InvoiceLine children of a Lines tag recursively; getXML writes the same
 * fields back and recurses into the factory items. The three total methods share one formula:
 * quantity times a per-unit amount, divided by the unit quantity count and kept at two decimal
 * places.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IInvoiceLine;

import istad.math.BDMath;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InvoiceLine implements IInvoiceLine {

	/**
	 * Starts as "" rather than null; Invoice counts a null or empty code as a material line, so a
	 * new line adds to the material total.
	 */
	String strInvoiceLineCode = "";
	BigDecimal nMyLineUID;
	BigDecimal nYourLineUID;
	BigDecimal nQuantity;
	String strFixtureType;
	String strMyManufacturerID;
	String strCatalogNumber;
	String strDescription;
	String strNotes;
	/**
	 * Defaults to 1, so the totals divide by one unless a UnitQuantityCount tag or the setter
	 * changes it; a null count skips the division.
	 */
	BigDecimal nUnitQuantityCount = BigDecimal.ONE;
	String strPartQuantity;

	/**
	 * Nested lines read from a Lines tag or added through addFactoryItem; getXML writes them
	 * inside this line, but this line's totals leave them out.
	 */
	ArrayList<IInvoiceLine> alFactoryItems = new ArrayList<IInvoiceLine>();

	BigDecimal bdSellPrice;
	BigDecimal bdExpectedCommission;
	BigDecimal bdExpectedOverage;

	// ========================================================================
	// ========================================================================
	public InvoiceLine() {
	}

	/**
	 * Fields whose tags are missing keep their initial values, such as code "" and unit count 1.
	 */
	public InvoiceLine(Node nodeP) {
		parse(nodeP);
	}

	public String getInvoiceLineCode() {
		return strInvoiceLineCode;
	}

	public void setInvoiceLineCode(String str) {
		strInvoiceLineCode = str;
	}

	public BigDecimal getMyLineUID() {
		return nMyLineUID;
	}

	public void setMyLineUID(BigDecimal n) {
		nMyLineUID = n;
	}

	public BigDecimal getYourLineUID() {
		return nYourLineUID;
	}

	public void setYourLineUID(BigDecimal n) {
		nYourLineUID = n;
	}

	public BigDecimal getQuantity() {
		return nQuantity;
	}

	public void setQuantity(BigDecimal n) {
		nQuantity = n;
	}

	public String getFixtureType() {
		return strFixtureType;
	}

	public void setFixtureType(String str) {
		strFixtureType = str;
	}

	public String getMyManufacturerID() {
		return strMyManufacturerID;
	}

	public void setMyManufacturerID(String str) {
		strMyManufacturerID = str;
	}

	public String getCatalogNumber() {
		return strCatalogNumber;
	}

	public void setCatalogNumber(String str) {
		strCatalogNumber = str;
	}

	public String getDescription() {
		return strDescription;
	}

	public void setDescription(String str) {
		strDescription = str;
	}

	public String getNotes() {
		return strNotes;
	}

	public void setNotes(String str) {
		strNotes = str;
	}

	public BigDecimal getUnitQuantityCount() {
		return nUnitQuantityCount;
	}

	public void setUnitQuantityCount(BigDecimal n) {
		nUnitQuantityCount = n;
	}

	public String getPartQuantity() {
		return strPartQuantity;
	}

	public void setPartQuantity(String str) {
		strPartQuantity = str;
	}

	public ArrayList<IInvoiceLine> getFactoryItems() {
		return alFactoryItems;
	}

	/**
	 * Always creates an InvoiceLine, which keeps getXML's cast valid; items added directly to the
	 * list returned by getFactoryItems must also be InvoiceLine instances.
	 */
	public IInvoiceLine addFactoryItem() {
		InvoiceLine line = new InvoiceLine();
		alFactoryItems.add(line);
		return line;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getSellPrice() {
		return bdSellPrice;
	}

	public void setSellPrice(BigDecimal bd) {
		bdSellPrice = bd;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getExpectedCommission() {
		return bdExpectedCommission;
	}

	public void setExpectedCommission(BigDecimal bd) {
		bdExpectedCommission = bd;
	}

	public BigDecimal getExpectedOverage() {
		return bdExpectedOverage;
	}

	public void setExpectedOverage(BigDecimal bd) {
		bdExpectedOverage = bd;
	}

	// ========================================================================
	// ========================================================================
	/**
	 * parse
	 * 
	 * Walks the children of the given node and calls 'parseItem' for each
	 * child that has a node name.
	 * 
	 * @param nodeP
	 */
	public void parse(Node nodeP) {
		// Text and comment children are passed on too, under the DOM names #text and #comment; the
		// null checks drop only missing entries.
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++) {
			Node node = list.item(nIndex);
			if (node == null || node.getNodeName() == null) {
				continue;
			}
			String strName = node.getNodeName();
			parseItem(strName, node);
		}
	}

	/**
	 * parseItem
	 * 
	 * Recognizes the tags of an invoice line and stores their values; unknown
	 * tags are ignored.
	 * 
	 * @param strName
	 * @param node
	 */
	protected void parseItem(String strName, Node node) {

		// ------------------------------------------------------
		// Invoice Line Data
		// ------------------------------------------------------
		if (Util.isTag(strName, "InvoiceLineCode")) {
			// A tag that appears twice ends with the value of the last one, because each match
			// calls the setter again.
			setInvoiceLineCode(Util.get(node, getInvoiceLineCode()));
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
		} else if (Util.isTag(strName, "CatalogNumber") ){
			setCatalogNumber(Util.get(node, getCatalogNumber()));
		} else if (Util.isTag(strName, "Description")) {
			setDescription(Util.get(node, getDescription()));
		} else if (Util.isTag(strName, "Notes")) {
			setNotes(Util.get(node, getNotes()));
		} else if (Util.isTag(strName, "UnitQuantityCount")) {
			setUnitQuantityCount(Util.get(node, getUnitQuantityCount()));
		} else if (Util.isTag(strName, "PartQuantity")) {
			setPartQuantity(Util.get(node, getPartQuantity()));
		} else if (Util.isTag(strName, "Lines")) {
			// InvoiceLine children become factory items through recursive parsing, so nesting can
			// go to any depth, and they are appended after any items already held.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "InvoiceLine")) {
					alFactoryItems.add(new InvoiceLine(nodeI));
				}
			}
		} else if (Util.isTag(strName, "SellPrice")) {
			setSellPrice(Util.get(node, getSellPrice()));
		} else if (Util.isTag(strName, "ExpectedCommission")) {
			setExpectedCommission(Util.get(node, getExpectedCommission()));
		} else if (Util.isTag(strName, "ExpectedOverage")) {
			setExpectedOverage(Util.get(node, getExpectedOverage()));
		}
	}

	// ========================================================================
	// ========================================================================
	/**
	 * Message Interface. This method generates an XML string that represents the
	 * entire 'line' object.
	 */
	public String getXML() {
		// Lines is written only when there is at least one factory item, and each item's own
		// getXML adds its nested lines, so the output mirrors the tree.
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "InvoiceLine");
		Util.addTag(sb, "InvoiceLineCode", strInvoiceLineCode);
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
		Util.addTag(sb, "SellPrice", bdSellPrice);
		Util.addTag(sb, "ExpectedCommission", bdExpectedCommission);
		Util.addTag(sb, "ExpectedOverage", bdExpectedOverage);

		if (alFactoryItems.size() > 0) {
			Util.startTag(sb, "Lines");
			for (IInvoiceLine l : alFactoryItems) {
				sb.append(((InvoiceLine) l).getXML());
			}
			Util.endTag(sb, "Lines");
		}

		Util.endTag(sb, "InvoiceLine");
		return sb.toString();
	}

	public BigDecimal getTotalSellPrice() {
		// The total is quantity times price divided by UnitQuantityCount, rounded half-up to 2
		// places whatever the product's scale. For example, 1 × 5 = 5, and dividing by 100 gives
		// 0.05.
		BigDecimal bd = BDMath.multiply(getQuantity(), getSellPrice());
		// A null product is returned as null, with no division or rounding.
		if (bd != null) {
			// The division runs only when intValue() is above zero, so a count of 0, a negative
			// count or a fraction such as 0.5 leaves the product undivided; for example, quantity
			// 3 at 10.005 with count 0.5 gives 30.015, which is rescaled to 30.02.
			if (getUnitQuantityCount() != null && getUnitQuantityCount().intValue() > 0) {
				bd = bd.divide(getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
			}
			// After a division the scale is already 2 and this call changes nothing; it matters
			// when the division was skipped.
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return bd;
	}

	public BigDecimal getTotalExpectedCommission() {
		// Uses the same formula as getTotalSellPrice on the commission: quantity 7, commission
		// 1.00 and count 3 give 7.00 divided by 3, rounded half-up to 2.33.
		BigDecimal bd = BDMath.multiply(getQuantity(), getExpectedCommission());
		if (bd != null) {
			if (getUnitQuantityCount() != null && getUnitQuantityCount().intValue() > 0) {
				bd = bd.divide(getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
			}
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return bd;
	}

	public BigDecimal getTotalExpectedOverage() {
		// Uses the same formula on the overage: quantity 1, overage 0.005 and count 1 give 0.005,
		// which the two-place division rounds half-up to 0.01.
		BigDecimal bd = BDMath.multiply(getQuantity(), getExpectedOverage());
		if (bd != null) {
			if (getUnitQuantityCount() != null && getUnitQuantityCount().intValue() > 0) {
				bd = bd.divide(getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
			}
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return bd;
	}

}
