/*
 * Holds one line of an order status: identifiers, quantity, catalog data, prices, commission and
 * overage values, nested factory-item lines and a list of shipments. The XML constructor walks the
 * element's children through parse and parseItem, and recurses into OrderStatusLine for nested
 * lines and OrderStatusShipment for shipments. getXML writes the same element tree back, nested
 * lines included. getTotalSellPrice and getTotalEarnings derive money amounts from quantity, sell
 * price, unit count and commission rate.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IOrderStatusLine;
import ingen.oasis.o2o.IOrderStatusShipment;

import istad.math.BDMath;
import istad.math.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrderStatusLine implements IOrderStatusLine
{
	/**
	 * Starts as an empty string rather than null, unlike the other text fields.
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
	 * Defaults to one, so getTotalSellPrice divides by one when no UnitQuantityCount element was
	 * parsed.
	 */
	BigDecimal nUnitQuantityCount = BigDecimal.ONE;
	String strPartQuantity;
	BigDecimal bdReleaseQuantity;
	BigDecimal bdNetPrice;
	BigDecimal bdCommissionRate;
	BigDecimal bdOverage;
	BigDecimal bdOverageSplit;
	BigDecimal bdSellPrice;
	/**
	 * Child lines parsed from a nested Lines element; when this list is non-empty,
	 * OrderStatus.isSimilar reads these items in place of this line.
	 */
	ArrayList<IOrderStatusLine> alFactoryItems = new ArrayList<IOrderStatusLine>();
	ArrayList<IOrderStatusShipment> alShipments = new ArrayList<IOrderStatusShipment>();

	public OrderStatusLine()
	{
	}

	public OrderStatusLine(Node nodeP)
	{
		parse(nodeP);
	}


	/*
	* Getters/Setters
	*/

	public String getOrderLineCode()
	{
		return strOrderLineCode;
	}

	public void setOrderLineCode(String str)
	{
		strOrderLineCode = str;
	}


	public BigDecimal getMyLineUID()
	{
		return nMyLineUID;
	}

	public void setMyLineUID(BigDecimal n)
	{
		nMyLineUID = n;
	}


	public BigDecimal getYourLineUID()
	{
		return nYourLineUID;
	}

	public void setYourLineUID(BigDecimal n)
	{
		nYourLineUID = n;
	}


	public BigDecimal getQuantity()
	{
		return nQuantity;
	}

	public void setQuantity(BigDecimal n)
	{
		nQuantity = n;
	}


	public String getFixtureType()
	{
		return strFixtureType;
	}

	public void setFixtureType(String str)
	{
		strFixtureType = str;
	}


	public String getMyManufacturerID()
	{
		return strMyManufacturerID;
	}

	public void setMyManufacturerID(String str)
	{
		strMyManufacturerID = str;
	}


	public String getMFGQuote()
	{
		return strMFGQuote;
	}

	public void setMFGQuote(String str)
	{
		strMFGQuote = str;
	}


	public String getCatalogNumber()
	{
		return strCatalogNumber;
	}

	public void setCatalogNumber(String str)
	{
		strCatalogNumber = str;
	}


	public String getDescription()
	{
		return strDescription;
	}

	public void setDescription(String str)
	{
		strDescription = str;
	}

	public String getNotes()
	{
		return strNotes;
	}

	public void setNotes(String str)
	{
		strNotes = str;
	}


	public BigDecimal getUnitQuantityCount()
	{
		return nUnitQuantityCount;
	}

	public void setUnitQuantityCount(BigDecimal n)
	{
		nUnitQuantityCount = n;
	}

	public String getPartQuantity()
	{
		return strPartQuantity;
	}

	public void setPartQuantity(String str)
	{
		strPartQuantity = str;
	}


	public BigDecimal getReleaseQuantity()
	{
		return bdReleaseQuantity;
	}

	public void setReleaseQuantity(BigDecimal n)
	{
		bdReleaseQuantity = n;
	}


	public BigDecimal getNetPrice()
	{
		return bdNetPrice;
	}

	public void setNetPrice(BigDecimal bd)
	{
		bdNetPrice = bd;
	}


	public BigDecimal getCommissionRate()
	{
		return bdCommissionRate;
	}

	public void setCommissionRate(BigDecimal bd)
	{
		bdCommissionRate = bd;
	}


	public BigDecimal getOverage()
	{
		return bdOverage;
	}

	public void setOverage(BigDecimal bd)
	{
		bdOverage = bd;
	}


	public BigDecimal getOverageSplit()
	{
		return bdOverageSplit;
	}

	public void setOverageSplit(BigDecimal bd)
	{
		bdOverageSplit = bd;
	}


	public BigDecimal getSellPrice()
	{
		return bdSellPrice;
	}

	public void setSellPrice(BigDecimal bd)
	{
		bdSellPrice = bd;
	}


	public ArrayList<IOrderStatusLine> getFactoryItems()
	{
		return alFactoryItems;
	}

	public IOrderStatusLine addFactoryItem()
	{
		IOrderStatusLine l = new OrderStatusLine();
		alFactoryItems.add(l);
		return l;
	}


	public ArrayList<IOrderStatusShipment> getShipments()
	{
		return alShipments;
	}

	public IOrderStatusShipment addShipment()
	{
		IOrderStatusShipment s = new OrderStatusShipment();
		alShipments.add(s);
		return s;
	}


	public void parse(Node nodeP)
	{
		NodeList list = nodeP.getChildNodes();
		for (int nIndex=0; nIndex<list.getLength(); nIndex++)
		{
			Node node = list.item(nIndex);
			if (node != null && node.getNodeName() != null)
			{
				String strName = node.getNodeName();
				parseItem(strName, node);
			}
		}
	}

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
		else if (Util.isTag(strName, "Lines"))
		{
			// Each nested OrderStatusLine child builds a full line through the same parse path, so
			// factory items can nest to any depth.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "OrderStatusLine"))
					alFactoryItems.add(new OrderStatusLine(nodeI));
			}
		} else if (Util.isTag(strName, "Shipments"))
		{
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "OrderStatusShipment"))
					alShipments.add(new OrderStatusShipment(nodeI));
			}
		}
	}

	public String getXML()
	{
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "OrderStatusLine");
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
		Util.startTag(sb, "Lines");
		for (IOrderStatusLine l : alFactoryItems)
			sb.append(((OrderStatusLine)l).getXML());
		Util.endTag(sb, "Lines");
		Util.startTag(sb, "Shipments");
		for (IOrderStatusShipment l : alShipments)
			sb.append(((OrderStatusShipment)l).getXML());
		Util.endTag(sb, "Shipments");
		Util.endTag(sb, "OrderStatusLine");
		return sb.toString();
	}

	public BigDecimal getTotalSellPrice()
	{
		BigDecimal bd = BDMath.multiply(getQuantity(), getSellPrice());
		if (bd != null)
		{
			// The intValue check skips the division for a null, zero, negative or below-one unit
			// count. When the division does run, it uses the full decimal value, so 2.5 divides by
			// 2.5.
			if (getUnitQuantityCount() != null && getUnitQuantityCount().intValue() > 0)
				bd = bd.divide(getUnitQuantityCount(), 2, BigDecimal.ROUND_HALF_UP);
			// Rounds to two places again, because the undivided path leaves the product at
			// whatever scale the multiplication produced.
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		}

		return bd;
	}

	public BigDecimal getTotalEarnings()
	{
		BigDecimal bd = BDMath.multiply(getTotalSellPrice(), getCommissionRate());
		if (bd != null)
			bd = bd.divide(Constants.bd100, 2, BigDecimal.ROUND_HALF_UP);
		return bd;
	}
}
