/*
 * Holds one order line as plain fields, reads them from the child elements of an XML DOM node and
 * writes them back as an OrderLine element. parse walks the node's children and hands each name to
 * parseItem, which sets the field whose tag matches; getXML emits the same tag names in field
 * order. getTotalSellPrice derives a line total from quantity, sell price and unit quantity count,
 * and getTotalEarnings applies the commission rate to that total; neither total is written to the
 * XML.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IOrderLine;

import istad.math.BDMath;
import istad.math.Constants;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrderLine implements IOrderLine
{
	/**
	 * Starts as an empty string while the other string fields start as null.
	 */
	String strOrderLineCode = "";
	BigDecimal nMyLineUID;
	BigDecimal nYourLineUID;
	BigDecimal nQuantity;
	String strFixtureType;
	String strMyManufacturerID;
	String strMFGQuote;
	String strCatalogNumber;
	String strDescription;
	String strNotes;
	/**
	 * Defaults to one, so the total sell price divides by one unless a value is set or parsed.
	 */
	BigDecimal nUnitQuantityCount = BigDecimal.ONE;
	String strPartQuantity;
	BigDecimal bdReleaseQuantity;
	BigDecimal bdNetPrice;
	BigDecimal bdCommissionRate;
	BigDecimal bdOverage;
	BigDecimal bdOverageSplit;
	BigDecimal bdSellPrice;

	public OrderLine()
	{
	}

	/**
	 * Fills the fields from the children of nodeP, not from nodeP's own text or attributes.
	 */
	public OrderLine(Node nodeP)
	{
		parse(nodeP);
	}

	public String getOrderLineCode()
	{
		return strOrderLineCode;
	}
	public void setOrderLineCode(String strValue)
	{
		strOrderLineCode = strValue;
	}

	public BigDecimal getMyLineUID()
	{
		return nMyLineUID;
	}
	public void setMyLineUID(BigDecimal nValue)
	{
		nMyLineUID = nValue;
	}

	public BigDecimal getYourLineUID()
	{
		return nYourLineUID;
	}
	public void setYourLineUID(BigDecimal nValue)
	{
		nYourLineUID = nValue;
	}

	public BigDecimal getQuantity()
	{
		return nQuantity;	
	}
	public void setQuantity(BigDecimal nValue)
	{
		nQuantity = nValue;
	}

	public String getFixtureType()
	{
		return strFixtureType;	
	}
	public void setFixtureType(String strValue)
	{
		strFixtureType = strValue;
	}

	public String getMyManufacturerID()
	{
		return strMyManufacturerID;	
	}
	public void setMyManufacturerID(String strValue)
	{
		strMyManufacturerID = strValue;
	}

	public String getMFGQuote()
	{
		return strMFGQuote;	
	}	
	public void setMFGQuote(String strValue)
	{
		strMFGQuote = strValue;
	}

	public String getCatalogNumber()
	{
		return strCatalogNumber;	
	}
	public void setCatalogNumber(String strValue)
	{
		strCatalogNumber = strValue;
	}

	public String getDescription()
	{
		return strDescription;	
	}
	public void setDescription(String strValue)
	{
		strDescription = strValue;
	}

	public String getNotes()
	{
		return strNotes;	
	}
	public void setNotes(String strValue)
	{
		strNotes = strValue;
	}

	public BigDecimal getUnitQuantityCount()
	{
		return nUnitQuantityCount;	
	}
	public void setUnitQuantityCount(BigDecimal nValue)
	{
		nUnitQuantityCount = nValue;
	}

	public String getPartQuantity()
	{
		return strPartQuantity;	
	}
	public void setPartQuantity(String strValue)
	{
		strPartQuantity = strValue;
	}

	public BigDecimal getReleaseQuantity()
	{
		return bdReleaseQuantity;
	}
	public void setReleaseQuantity(BigDecimal bdValue)
	{
		bdReleaseQuantity = bdValue;
	}

	public BigDecimal getNetPrice()
	{
		return bdNetPrice;	
	}
	public void setNetPrice(BigDecimal bdValue)
	{
		bdNetPrice = bdValue;
	}

	public BigDecimal getCommissionRate()
	{
		return bdCommissionRate;	
	}
	public void setCommissionRate(BigDecimal bdValue)
	{
		bdCommissionRate = bdValue;
	}


	public BigDecimal getOverage()
	{
		return bdOverage;
	}		
	public void setOverage(BigDecimal bdValue)
	{
		bdOverage = bdValue;
	}

	public BigDecimal getOverageSplit()
	{
		return bdOverageSplit;
	}		
	public void setOverageSplit(BigDecimal bdValue)
	{
		bdOverageSplit = bdValue;
	}

	public BigDecimal getSellPrice()
	{
		return bdSellPrice;	
	}
	public void setSellPrice(BigDecimal bdValue)
	{
		bdSellPrice = bdValue;
	}

	public BigDecimal getTotalSellPrice()
	{
		// If BDMath.multiply gives null, the result stays null. Worked case: quantity 150, sell
		// price 12.50 and unit count 100 give 1875.00 ÷ 100 = 18.75.
		BigDecimal bd = BDMath.multiply(getQuantity(), getSellPrice());
		if (bd != null)
		{
			// intValue truncates, so a unit count such as 0.5 counts as zero and no division
			// happens.
			if (getUnitQuantityCount() != null && getUnitQuantityCount().intValue() > 0)
			{
				// The division rounds to 2 places whatever the product's scale. For example,
				// 1 × 10 ÷ 3 gives 3.33.
				bd = bd.divide(getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
			}
			// Also forces two places when the division was skipped, so a product of 30 with unit
			// count 0.5 becomes 30.00.
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		return(bd);
	}

	public BigDecimal getTotalEarnings()
	{
		// If BDMath.multiply gives null, null is returned; otherwise the product is divided by
		// Constants.bd100 to two places, so with bd100 at 100 a total of 18.75 at rate 5 gives
		// 93.75 ÷ 100 = 0.9375, rounded to 0.94.
		BigDecimal bd = BDMath.multiply(getTotalSellPrice(), getCommissionRate());
		if (bd != null)
			bd = bd.divide(Constants.bd100, 2, BigDecimal.ROUND_HALF_UP);
		return bd;
	}


	public void parse(Node nodeP)
	{
		NodeList list = nodeP.getChildNodes();
		// Every child is visited, including text nodes, and any name parseItem does not recognize
		// leaves the fields unchanged.
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
		{
			Node node = list.item(nIndex);
			if (node == null || node.getNodeName() == null)
				continue;
			String strName = node.getNodeName();
			parseItem(strName, node);
		}
	}

	/**
	 * Each branch hands Util.get the node together with the field's current value and stores what
	 * it returns; a repeated tag is applied again, so the last occurrence sets the field. Being
	 * protected, it can be overridden to accept more tags, with unmatched names falling through
	 * every branch.
	 */
	protected void parseItem(String strName, Node node)
	{
		if (Util.isTag(strName, "OrderLineCode"))
			setOrderLineCode(Util.get(node, getOrderLineCode()));
		else if (Util.isTag(strName, "MyLineUID"))
			setMyLineUID(Util.get(node, getMyLineUID()));	
		else if (Util.isTag(strName, "YourLineUID"))
			setYourLineUID(Util.get(node, getYourLineUID()));
		else if (Util.isTag(strName, "Quantity"))
			setQuantity(Util.get(node, getQuantity()));
		else if (Util.isTag(strName, "FixtureType"))
			setFixtureType(Util.get(node, getFixtureType()));
		else if (Util.isTag(strName, "MyManufacturerID"))
			setMyManufacturerID(Util.get(node, getMyManufacturerID()));
		else if (Util.isTag(strName, "MFGQuote"))
			setMFGQuote(Util.get(node, getMFGQuote()));
		else if (Util.isTag(strName, "CatalogNumber"))
			setCatalogNumber(Util.get(node, getCatalogNumber()));
		else if (Util.isTag(strName, "Description"))
			setDescription(Util.get(node, getDescription()));
		else if (Util.isTag(strName, "Notes"))
			setNotes(Util.get(node, getNotes()));
		else if (Util.isTag(strName, "UnitQuantityCount"))
			setUnitQuantityCount(Util.get(node, getUnitQuantityCount()));
		else if (Util.isTag(strName, "PartQuantity"))
			setPartQuantity(Util.get(node, getPartQuantity()));
		else if (Util.isTag(strName, "ReleaseQuantity"))
			setReleaseQuantity(Util.get(node, getReleaseQuantity()));
		else if (Util.isTag(strName, "NetPrice"))
			setNetPrice(Util.get(node, getNetPrice()));
		else if (Util.isTag(strName, "CommissionRate"))
			setCommissionRate(Util.get(node, getCommissionRate()));
		else if (Util.isTag(strName, "Overage"))
			setOverage(Util.get(node, getOverage()));
		else if (Util.isTag(strName, "OverageSplit"))
			setOverageSplit(Util.get(node, getOverageSplit()));
		else if (Util.isTag(strName, "SellPrice"))
			setSellPrice(Util.get(node, getSellPrice()));
	}

	/**
	 * Writes every field, null ones included, through Util.addTag, using the tag names parseItem
	 * matches; how nulls are rendered is left to Util.
	 */
	public String getXML()
	{
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "OrderLine");
		Util.addTag(sb, "OrderLineCode", strOrderLineCode);
		Util.addTag(sb, "MyLineUID", nMyLineUID);
		Util.addTag(sb, "YourLineUID", nYourLineUID);
		Util.addTag(sb, "Quantity", nQuantity);
		Util.addTag(sb, "FixtureType", strFixtureType);
		Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
		Util.addTag(sb, "MFGQuote", strMFGQuote);
		Util.addTag(sb, "CatalogNumber", strCatalogNumber);
		Util.addTag(sb, "Description", strDescription);
		Util.addTag(sb, "Notes", strNotes);
		Util.addTag(sb, "UnitQuantityCount", nUnitQuantityCount);
		Util.addTag(sb, "PartQuantity", strPartQuantity);
		Util.addTag(sb, "ReleaseQuantity", bdReleaseQuantity);
		Util.addTag(sb, "NetPrice", bdNetPrice);
		Util.addTag(sb, "CommissionRate", bdCommissionRate);
		Util.addTag(sb, "Overage", bdOverage);
		Util.addTag(sb, "OverageSplit", bdOverageSplit);
		Util.addTag(sb, "SellPrice", bdSellPrice);
		Util.endTag(sb, "OrderLine");
		return sb.toString();
	}



}
