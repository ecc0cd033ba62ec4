/*
 * Holds the eight values of one order-status shipment entry (two BigDecimal, one Date, five
 * strings) and converts them to and from XML. A DOM node is read by parse, which walks the node's
 * children and hands each named child to parseItem. parseItem matches the name against the eight
 * element names and stores the value that Util.get produces. getXML writes the same eight fields
 * back, in fixed order, inside an OrderStatusShipment element.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IOrderStatusShipment;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrderStatusShipment implements IOrderStatusShipment 
{	
	BigDecimal bdQuantity;
	BigDecimal bdDateType;
	String strFixtureType;
	String strMFGSalesOrder;
	Date dateDate;
	String strSCAC;
	String strPRONumber;
	String strMFGWarehouseID;
	
	public OrderStatusShipment () {}
	/**
	 * Fills the fields from the children of nodeP; any field whose element is absent stays null.
	 */
	public OrderStatusShipment (Node nodeP)
	{
		parse (nodeP);
	}
	
	public BigDecimal getQuantity ()
	{
		return bdQuantity;
	}
	public void setQuantity (BigDecimal quantity)
	{
		bdQuantity = quantity;
	}
	public BigDecimal getDateType ()
	{
		return bdDateType;
	}
	public void setDateType (BigDecimal dateType)
	{
		bdDateType = dateType;
	}
	public String getFixtureType ()
	{
		return strFixtureType;
	}
	public void setFixtureType (String fixtureType)
	{
		strFixtureType = fixtureType;
	}
	public String getMFGSalesOrder ()
	{
		return strMFGSalesOrder;
	}
	public void setMFGSalesOrder (String salesOrder)
	{
		strMFGSalesOrder = salesOrder;
	}
	public Date getDate ()
	{
		return dateDate;
	}
	public void setDate (Date date)
	{
		dateDate = date;
	}
	public String getSCAC ()
	{
		return strSCAC;
	}
	public void setSCAC (String scac)
	{
		strSCAC = scac;
	}
	public String getPRONumber ()
	{
		return strPRONumber;
	}
	public void setPRONumber (String proNumber)
	{
		strPRONumber = proNumber;
	}
	public String getMFGWarehouseID ()
	{
		return strMFGWarehouseID;
	}
	public void setMFGWarehouseID (String warehouseID)
	{
		strMFGWarehouseID = warehouseID;
	}
	
	/**
	 * Only direct children are visited, not deeper descendants. Each child with a name goes to
	 * parseItem, which is the place to add new element names.
	 */
	public void parse (Node nodeP)
	{
		NodeList	list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength (); nIndex++)
		{
			Node	node =	list.item (nIndex);
			if (node != null && node.getNodeName () != null)
			{
				String strName = node.getNodeName ();
				parseItem (strName, node);
			}
		}
	}
	/**
	 * Names that match none of the eight tags change nothing. Each branch passes the field's
	 * current value to Util.get, so a repeated element sees what the earlier one stored.
	 */
	protected void parseItem (String strName, Node node)
	{	
			if (Util.isTag (strName, "Quantity"))
			{
				setQuantity (Util.get (node, getQuantity ()));
			}
			else if (Util.isTag (strName, "DateType"))
			{
				setDateType (Util.get (node, getDateType ()));
			}
			else if (Util.isTag (strName, "FixtureType"))
			{
				setFixtureType (Util.get (node, getFixtureType ()));
			}
			else if (Util.isTag (strName, "MFGSalesOrder"))
			{
				setMFGSalesOrder (Util.get (node, getMFGSalesOrder ()));
			}
			else if (Util.isTag (strName, "Date"))
			{
				setDate (Util.get (node, getDate ()));
			}
			else if (Util.isTag (strName, "SCAC"))
			{
				setSCAC (Util.get (node, getSCAC ()));
			}
			else if (Util.isTag (strName, "PRONumber"))
			{
				setPRONumber (Util.get (node, getPRONumber ()));
			}
			else if (Util.isTag (strName, "MFGWarehouseID"))
			{
				setMFGWarehouseID (Util.get (node, getMFGWarehouseID ()));
			}
	}
	
	/**
	 * Appends the eight fields as child elements, in declaration order, between the start and end
	 * tags in one buffer.
	 */
	public String getXML()
	{
		StringBuffer	sb = new StringBuffer();
		Util.startTag (sb, "OrderStatusShipment");
		{
			Util.addTag (sb, "Quantity", bdQuantity);
			Util.addTag (sb, "DateType", bdDateType);
			Util.addTag (sb, "FixtureType", strFixtureType);
			Util.addTag (sb, "MFGSalesOrder", strMFGSalesOrder);
			Util.addTag (sb, "Date", dateDate);
			Util.addTag (sb, "SCAC", strSCAC);
			Util.addTag (sb, "PRONumber", strPRONumber);
			Util.addTag (sb, "MFGWarehouseID", strMFGWarehouseID);
		}
		Util.endTag (sb, "OrderStatusShipment");
		return sb.toString();
	}
}
