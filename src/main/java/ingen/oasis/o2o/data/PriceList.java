package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IPrice;
import ingen.oasis.o2o.IPriceList;
import ingen.oasis.o2o.ISeries;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A price list document. parse is inherited from Document, and tags that this class does not
 * handle are passed to Document.parseItem.
 */
public class PriceList
	extends Document
	implements IPriceList
{
//----------------------------------------
// data
//----------------------------------------
	
	BigDecimal nMyType = new BigDecimal(28);
	String strMyPartsListDBID;
	BigDecimal nMyPartsListID;
	String strName;
	IParty partyBrand;
	String strMyManufacturerID;
	
	/** ArrayList of all the prices */
	ArrayList<IPrice> alPrice = new ArrayList<IPrice>();
	/** ArrayList of all the series */
	ArrayList<ISeries> alSeries = new ArrayList<ISeries>();

//----------------------------------------
// constructors
//----------------------------------------
	
	/**
	Constructor.  Creates an instance with 
	no data.*/
	public PriceList()
		{}
	
	/**
	Constructor.  Creates an instance of PriceList 
	and parses it from a Node.*/
	public PriceList(Node nodeP)
	{
		this.parse(nodeP);
	}

//----------------------------------------
// Protected methods
//----------------------------------------

	/**
	 * Called by our base class to parse our data
	 */
	@Override
	protected void parseItem(String strName, Node node)
	{
		// See if this is the tag for Name
		if(Util.isTag(strName,"Name"))
		{
			// set, default to current value
			setName(Util.get(node,getName()));
		}

		// See if this is the tag for Brand
		else if(Util.isTag(strName,"Brand"))
		{
			NodeList listI = node.getChildNodes();
			for(int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);

				// See if this is the tag for Party
				if(Util.isTag(nodeI,"Party"))
				{
					// Each Party child replaces the previous one, so the last Party under Brand is
					// the one kept.
					this.partyBrand = new Party(nodeI);
				}
			}
		}

		// See if this is the tag for my manufacturer id
		else if(Util.isTag(strName,"MyManufacturerID"))
		{
			this.setMyManufacturerID(
				Util.get(node,getMyManufacturerID()));
		}

		// See if this is the tag for MyReferenceDBID
		else if(Util.isTag(strName,"MyReferenceDBID"))
		{
			// set, default to current value
			setMyReferenceDBID(Util.get(node,getMyReferenceDBID()));
		}

		// See if this is the tag for MyReferenceID
		else if(Util.isTag(strName,"MyReferenceID"))
		{
			// set, default to current value
			setMyReferenceID(Util.get(node,getMyReferenceID()));
		}

		else if(Util.isTag(strName,"PriceList"))
		{
			// See if this is the tag for PriceList
			NodeList listI = node.getChildNodes();
			for(int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				
				if(Util.isTag(nodeI, "Price"))
				{
					// Prices are appended and the list is never cleared, so parsing a second node
					// adds to the existing list instead of replacing it.
					this.alPrice.add(new Price(nodeI));
				}
			}
		}
		else if(Util.isTag(strName,"AllSeries"))
		{
			// See if this is the tag for AllSeries
			NodeList listI = node.getChildNodes();
			for(int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);

				// See if this is the tag for Series
				if(Util.isTag(nodeI,"Series"))
				{
					// Series are appended the same way, so they also add up across repeated
					// parses.
					this.alSeries.add(new Series(nodeI));
				}
			}
		}
		else
		{
			// call base class to handle all remaining messages
			super.parseItem(strName, node);
		}
	}

//----------------------------------------
// Strategy methods overridden in sub-class
//----------------------------------------
	
	/**
	 * returns the start tag for this transaction
	 */
	@Override
	public String getTransactionTag()
	{
		return "O2O-PriceList";
	}

	/**
	 * adds this transaction's data to the xml
	 */
	@Override
	public void addTransactionXML(StringBuffer sb)
	{
		Util.addTag(sb, "Name", this.strName);

		if(this.partyBrand != null) {
			Util.startTag(sb, "Brand");
			// The brand must be a Party, and every list entry must be a Price or a Series, or
			// these casts throw ClassCastException.
			sb.append( ((Party)this.partyBrand).getXML() );
			Util.endTag(sb, "Brand");
		}

		Util.addTag(sb, "MyManufacturerID", strMyManufacturerID);
		Util.addTag(sb, "MyReferenceDBID", this.getMyReferenceDBID());
		Util.addTag(sb, "MyReferenceID", this.getMyReferenceID());

		// The PriceList and AllSeries wrappers are written even when their lists are empty.
		Util.startTag(sb, "PriceList");
		for(IPrice price : this.alPrice)
			sb.append( ((Price)price).getXML());
		Util.endTag(sb, "PriceList");

		Util.startTag(sb, "AllSeries");
			for(ISeries series : this.alSeries)
				sb.append( ((Series)series).getXML());
		Util.endTag(sb, "AllSeries");
	}

//----------------------------------------
// IPriceList interface methods
//----------------------------------------
	
	@Override
	public BigDecimal getMyReferenceType()
	{
		return nMyType;
	}
	public void setMyReferenceType(BigDecimal value)
	{
		nMyType = value;
	}

	@Override
	public String getMyReferenceDBID()
	{
		return strMyPartsListDBID;
	}
	public void setMyReferenceDBID(String value)
	{
		strMyPartsListDBID = value;
	}
	
	@Override
	public BigDecimal getMyReferenceID()
	{
		return nMyPartsListID;
	}
	public void setMyReferenceID(BigDecimal value)
	{
		nMyPartsListID = value;
	}

	/**
	 * Get Name
	 */
	public String getName()
	{
		return strName;
	}

	/**
	 * Set name
	 */
	public void setName(String value)
	{
		strName = value;
	}

	@Override
	public IParty getBrand()
	{
		return partyBrand;
	}
	public void setBrand(IParty party)
	{
		partyBrand = party;
	}

	public String getMyManufacturerID()
	{
		return strMyManufacturerID;
	}
	public void setMyManufacturerID(String value)
	{
		strMyManufacturerID = value;
	}

	/**
	 * Get the ArrayList for the prices
	 */
	@Override
	public ArrayList<IPrice> getPriceList()
	{
		// Returns the live list, so changes made through it show up in getXML.
		return this.alPrice;
	}
	/**
	 * Appends an empty Price and returns it for the caller to fill. Prices are written out in the
	 * order they were added.
	 */
	public IPrice addPrice()
	{
		IPrice price = new Price();
		this.alPrice.add(price);
		return price;
	}

	/**
	 * Return the ArrayList of the series
	 */
	@Override
	public ArrayList<ISeries> getAllSeries()
	{
		// Returns the live list, just as getPriceList does.
		return this.alSeries;
	}
	public ISeries addSeries()
	{
		ISeries series = new Series();
		this.alSeries.add(series);
		return series;
	}

}
