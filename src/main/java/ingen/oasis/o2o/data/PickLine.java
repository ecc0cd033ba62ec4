package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IPickLine;

import istad.math.BDMath;
import istad.math.Constants;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One line of a pick list, read from the child elements of a DOM node and written back by getXML
 * inside a PickLine element. Fields start null, apart from the unit quantity count.
 */
public class PickLine implements IPickLine
{
	//----------------------------------------
	// protected members
	//----------------------------------------
	
	BigDecimal
		nMyLineUID;

	BigDecimal
		nYourLineUID;

	BigDecimal
		nQuantity;

	String
		strFixtureType;

	String
		strMyManufacturerID;

	String
		strCatalogNumber;

	String
		strDescription;

	String
		strNotes;

	/**
	 * Defaults to one so that a line parsed without a UnitQuantityCount tag keeps it, because
	 * parseItem falls back to the current value. Dividing by one in getTotalSellPrice leaves the
	 * total unchanged.
	 */
	BigDecimal
		nUnitQuantityCount
		= BigDecimal.ONE;
	
	String
		strPartQuantity;

	BigDecimal
		bdNetPrice;

	BigDecimal
		bdCommissionRate;

	BigDecimal
		bdOverage;
	
	BigDecimal
		bdOverageSplit;
	
	BigDecimal
		bdSellPrice;

	//----------------------------------------
	// public methods
	//----------------------------------------
	
	/**
	Constructor.  Creates an instance with 
	no data.
	*/
	public PickLine()
		{}
	
	/**
	Constructor.  Creates an instance of PickLine 
	and parses it from a Node.*/
	public PickLine(
		Node nodeP)
	{
		// Field initializers have already run here, so the unit quantity count is one when parsing
		// starts.
		parse(nodeP);
	}
	
	//----------------------------------------
	// IPickLine interface methods
	//----------------------------------------
	
	@Override
	public BigDecimal getMyLineUID()
		{ return(nMyLineUID); }
	public void setMyLineUID(
		BigDecimal value)
		{ nMyLineUID = value; }

	@Override
	public BigDecimal getYourLineUID()
		{ return(nYourLineUID); }
	public void setYourLineUID(
		BigDecimal value)
		{ nYourLineUID = value; }

	@Override
	public BigDecimal getQuantity()
		{ return(nQuantity); }
	public void setQuantity(
		BigDecimal value)
		{ nQuantity = value; }

	@Override
	public String getFixtureType()
		{ return(strFixtureType); }
	public void setFixtureType(
		String value)
		{ strFixtureType = value; }

	@Override
	public String getMyManufacturerID()
		{ return(strMyManufacturerID); }
	public void setMyManufacturerID(
		String value)
		{ strMyManufacturerID = value; }

	@Override
	public String getCatalogNumber()
		{ return(strCatalogNumber); }
	public void setCatalogNumber(
		String value)
		{ strCatalogNumber = value; }

	@Override
	public String getDescription()
		{ return(strDescription); }
	public void setDescription(
		String value)
		{ strDescription = value; }

	@Override
	public String getNotes()
		{ return(strNotes); }
	public void setNotes(
		String value)
		{ strNotes = value; }

	@Override
	public BigDecimal getUnitQuantityCount()
		{ return(nUnitQuantityCount); }
	/**
	 * A null count, or one whose whole part is below one, makes getTotalSellPrice skip the
	 * division.
	 */
	public void setUnitQuantityCount(
		BigDecimal value)
		{ nUnitQuantityCount = value; }
	
	@Override
	public String getPartQuantity()
		{ return(strPartQuantity); }
	public void setPartQuantity(
		String value)
		{ strPartQuantity = value; }
	
	@Override
	public BigDecimal getNetPrice()
		{ return(bdNetPrice); }
	public void setNetPrice(
		BigDecimal value)
		{ bdNetPrice = value; }
	
	@Override
	public BigDecimal getCommissionRate()
		{ return(bdCommissionRate); }
	public void setCommissionRate(
		BigDecimal value)
		{ bdCommissionRate = value; }

	@Override
	public BigDecimal getOverage()
		{ return(bdOverage); }
	public void setOverage(
		BigDecimal value)
		{ bdOverage = value; }

	@Override
	public BigDecimal getOverageSplit()
		{ return(bdOverageSplit); }
	public void setOverageSplit(
		BigDecimal value)
		{ bdOverageSplit = value; }
	
	@Override
	public BigDecimal getSellPrice()
		{ return(bdSellPrice); }
	public void setSellPrice(
		BigDecimal value)
		{ bdSellPrice = value; }
	
	/**
	 * Quantity times sell price, divided by the unit quantity count when its whole part is at
	 * least one, then rounded half up to two decimal places. A null product is returned as null.
	 * The division rounds to two places: a product of 0.50 divided by 100 gives 0.01, not 0.005.
	 * A count such as 0.5 has intValue 0, so no division is done.
	 */
	public BigDecimal getTotalSellPrice()
	{
		// quantity times sell price
		BigDecimal bd = BDMath.multiply(
			getQuantity(),getSellPrice());

		// process if we have data
		if(bd != null)
		{
			// adjust if we have a unit quantity
			if(getUnitQuantityCount()
				!= null
				&& getUnitQuantityCount()
					.intValue() > 0)
				bd = bd.divide(
					getUnitQuantityCount(), 2,
					BigDecimal.ROUND_HALF_UP);

			// adjust to represent cents
			bd = bd.setScale(2,
				BigDecimal.ROUND_HALF_UP);
		}
	
		// exit
		return bd;
	}
	
	/**
	 * Total sell price times the commission rate, divided by Constants.bd100 and rounded half up
	 * to two places, so the rate is read as a percentage. For example, 250.00 at a rate of 10
	 * gives 25.00. The sell total is already rounded to cents before the rate is applied. A null
	 * product is returned as null.
	 */
	public BigDecimal getTotalCommission()
	{
		// total sell price times comm rate
		BigDecimal bd = BDMath.multiply(
			getTotalSellPrice(),
			getCommissionRate());

		// process if we have data
		if(bd != null)
		{
			// adjust to represent cents
			bd = bd.divide(
				Constants.bd100, 2,
				BigDecimal.ROUND_HALF_UP);
		}
	
		// exit
		return bd;
	}
	
	/**
	 * Passes each child to parseItem by node name. Children with unknown names are ignored, and
	 * fields with no matching child keep their values, so calling parse again merges onto the
	 * current data. nodeP must not be null.
	 */
	public void parse(
		Node nodeP)
	{
		// list of the children of the node
		NodeList list =
			nodeP.getChildNodes();
		
		// process each element
		for(
			int nIndex = 0;
			nIndex < list.getLength();
			nIndex++)
		{
			// get the next node from the list
			Node node = list.item(nIndex);
			
			// only process if we have a valid node
			if(node == null || node.getNodeName() == null)
				continue;

			// name of the node
			String strName = node.getNodeName();
			
			// process
			parseItem(strName,node);
		}
	}

	/**
	Parses a single item from the list.
	*/
	protected void parseItem(
		String strName,
		Node node)
	{
		// See if this is the tag for MyLineUID
		if(Util.isTag(strName,"MyLineUID"))
		{
			// set MyLineUID, default to current value
			setMyLineUID(
				Util.get(node,getMyLineUID()));
		}

		// See if this is the tag for YourLineUID
		else if(Util.isTag(strName,"YourLineUID"))
		{
			// set YourLineUID, default to current value
			setYourLineUID(
				Util.get(node,getYourLineUID()));
		}

		// See if this is the tag for Quantity
		else if(Util.isTag(strName,"Quantity"))
		{
			// set Quantity, default to current value
			setQuantity(
				Util.get(node,getQuantity()));
		}

		// See if this is the tag for FixtureType
		else if(Util.isTag(strName,"FixtureType"))
		{
			// set FixtureType, default to current value
			setFixtureType(
				Util.get(node,getFixtureType()));
		}
		
		// See if this is the tag for MyManufacturerID
		else if(Util.isTag(strName,"MyManufacturerID"))
		{
			// set MyManufacturerID, default to current value
			setMyManufacturerID(
				Util.get(node,getMyManufacturerID()));
		}
		
		// See if this is the tag for CatalogNumber
		else if(Util.isTag(strName,"CatalogNumber"))
		{
			// set CatalogNumber, default to current value
			setCatalogNumber(
				Util.get(node,getCatalogNumber()));
		}

		// See if this is the tag for Description
		else if(Util.isTag(strName,"Description"))
		{
			// set Description, default to current value
			setDescription(
				Util.get(node,getDescription()));
		}

		// See if this is the tag for Notes
		else if(Util.isTag(strName,"Notes"))
		{
			// set Notes, default to current value
			setNotes(
				Util.get(node,getNotes()));
		}

		// See if this is the tag for UnitQuantityCount
		else if(Util.isTag(strName,"UnitQuantityCount"))
		{
			// set UnitQuantityCount, default to current value
			setUnitQuantityCount(
				Util.get(node,getUnitQuantityCount()));
		}

		// See if this is the tag for PartQuantity
		else if(Util.isTag(strName,"PartQuantity"))
		{
			// set PartQuantity, default to current value
			setPartQuantity(
				Util.get(node,getPartQuantity()));
		}

		// See if this is the tag for NetPrice
		else if(Util.isTag(strName,"NetPrice"))
		{
			// set NetPrice, default to current value
			setNetPrice(
				Util.get(node,getNetPrice()));
		}
		
		// See if this is the tag for CommissionRate
		else if(Util.isTag(strName,"CommissionRate"))
		{
			// set CommissionRate, default to current value
			setCommissionRate(
				Util.get(node,getCommissionRate()));
		}

		// See if this is the tag for Overage
		else if(Util.isTag(strName,"Overage"))
		{
			// set Overage, default to current value
			setOverage(
				Util.get(node,getOverage()));
		}

		// See if this is the tag for OverageSplit
		else if(Util.isTag(strName,"OverageSplit"))
		{
			// set OverageSplit, default to current value
			setOverageSplit(
				Util.get(node,getOverageSplit()));
		}

		// See if this is the tag for SellPrice
		else if(Util.isTag(strName,"SellPrice"))
		{
			// set SellPrice, default to current value
			setSellPrice(
				Util.get(node,getSellPrice()));
		}
	}

	/**
	Returns a string containing an xml
	representation of the object.
	*/
	public String getXML()
	{
		// create a stringbuffer to hold the xml
		StringBuffer sb = new StringBuffer();
		
		// start our tag
		Util.startTag(sb,"PickLine");
		
		// output each value
		Util.addTag(sb,
			"MyLineUID",nMyLineUID);
		// These tag names must stay the same as the ones parseItem checks, or getXML output will
		// not parse back into the same fields.
		Util.addTag(sb,
			"YourLineUID",nYourLineUID);
		Util.addTag(sb,
			"Quantity",nQuantity);
		Util.addTag(sb,
			"FixtureType",strFixtureType);
		Util.addTag(sb,
			"MyManufacturerID",strMyManufacturerID);
		Util.addTag(sb,
			"CatalogNumber",strCatalogNumber);
		Util.addTag(sb,
			"Description",strDescription);
		Util.addTag(sb,
			"Notes",strNotes);
		Util.addTag(sb,
			"UnitQuantityCount",nUnitQuantityCount);
		Util.addTag(sb,
			"PartQuantity",strPartQuantity);
		Util.addTag(sb,
			"NetPrice",bdNetPrice);
		Util.addTag(sb,
			"CommissionRate",bdCommissionRate);
		Util.addTag(sb,
			"Overage",bdOverage);
		Util.addTag(sb,
			"OverageSplit",bdOverageSplit);
		Util.addTag(sb,
			"SellPrice",bdSellPrice);
	
		// end our tag
		Util.endTag(sb,"PickLine");

		// return the xml for this item
		return(sb.toString());
	}
}
