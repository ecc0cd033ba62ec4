/*
 * Holds one price entry: a catalog code, four price and commission pairs, an overage split, a
 * special quote number and an effective date range. A Price built from a DOM node runs parse,
 * which hands each child node to parseItem by its name; parseItem sets the matching field through
 * Util.get. getXML writes the same fields back inside a Price element, using the tag names that
 * parseItem matches. All fields start null and are filled only by parsing or by the setters.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IPrice;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class that represents a price entry
 * 
	<Price>
		<Catalog>STD</Catalog>
		<BookPrice>123.45</BookPrice>
		<BookCommission>10</BookCommission>
		<OverageablePrice>123.45</OverageablePrice>
		<OverageableCommission>10</OverageableCommission>
		<OverageSplit>50</OverageSplit>
		<LowPrice>123.45</LowPrice>
		<LowCommission>10</LowCommission>
		<SpecialQuotedPrice>123.45</SpecialQuotedPrice>
		<SpecialQuotedCommission>10</SpecialQuotedCommission>
		<SpecialQuoteNumber>123456</SpecialQuoteNumber>
		<EffectiveStart>date</EffectiveStart>
		<EffectiveEnd>date</EffectiveEnd>
	</Price>

 *
 */
public class Price implements IPrice
{
//----------------------------------------
// data
//----------------------------------------
	
	String strCatalog;
	/**
	 * Book, overageable, low and special quoted each have a price field and a matching commission
	 * field, read and written under tags of the same names.
	 */
	BigDecimal bdBookPrice;
	BigDecimal bdBookCommission;
	BigDecimal bdOverageablePrice;
	BigDecimal bdOverageableCommission;
	/**
	 * The overage split has no commission partner; it is a single value read from the OverageSplit
	 * tag.
	 */
	BigDecimal bdOverageSplit;
	BigDecimal bdLowPrice;
	BigDecimal bdLowCommission;
	BigDecimal bdSpecialQuotedPrice;
	BigDecimal bdSpecialQuotedCommission;
	/**
	 * The special quote number is kept as text, so parseItem and getXML use the String overloads
	 * of Util.get and Util.addTag for it.
	 */
	String strSpecialQuoteNumber;
	/**
	 * Both effective dates go through the Date overloads of Util.get and Util.addTag, so their
	 * text form is decided there.
	 */
	Date dateEffectiveStart;
	Date dateEffectiveEnd;

//----------------------------------------
// constructors
//----------------------------------------

	/**
	 * Constructor.  Creates an instance with 
	no data.*/
	public Price()
	{
	}

	/**
	 * Constructor. parses from a Node
	 */
	public Price(Node node)
	{
		// Parsing runs inside the constructor, so the fields are filled before it returns. The
		// node must not be null, because parse calls getChildNodes on it straight away.
		this.parse(node);
	}

//----------------------------------------
// Public methods
//----------------------------------------

	/**
	 * Outputs this as XML
	 */
	public String getXML()
	{
		// create a stringbuffer to hold the xml
		StringBuffer sb = new StringBuffer();
	
		// start our tag
		Util.startTag(sb,"Price");
		
		// output each value
		Util.addTag(sb, "Catalog", this.strCatalog);
		// Each tag name here must match the name checked in parseItem, or a value written by
		// getXML will not be read back by parse. Keep both lists in step when adding a field.
		Util.addTag(sb, "BookPrice", this.bdBookPrice);
		Util.addTag(sb, "BookCommission", this.bdBookCommission);
		Util.addTag(sb, "OverageablePrice", this.bdOverageablePrice);
		Util.addTag(sb, "OverageableCommission", this.bdOverageableCommission);
		Util.addTag(sb, "OverageSplit", this.bdOverageSplit);
		Util.addTag(sb, "LowPrice", this.bdLowPrice);
		Util.addTag(sb, "LowCommission", this.bdLowCommission);
		Util.addTag(sb, "SpecialQuotedPrice", this.bdSpecialQuotedPrice);
		Util.addTag(sb, "SpecialQuotedCommission", this.bdSpecialQuotedCommission);
		Util.addTag(sb, "SpecialQuoteNumber", this.strSpecialQuoteNumber);
		// The field's static type is Date, so Java picks the Date overload of addTag here.
		Util.addTag(sb, "EffectiveStart", this.dateEffectiveStart);
		Util.addTag(sb, "EffectiveEnd", this.dateEffectiveEnd);

		
		// end our tag
		Util.endTag(sb,"Price");

		// return the xml for this item
		return(sb.toString());
	}
	
	/**
	 * parses from a Node containing a Price
	 */
	public void parse(Node nodeP)
	{
		// list of the children of the node
		NodeList list = nodeP.getChildNodes();
		
		// process each element
		for(int nIndex = 0; nIndex < list.getLength(); nIndex++)
		{
			// get the next node from the list
			Node node = list.item(nIndex);
		
			// only process if we have a valid node
			if(node == null || node.getNodeName() == null)
				continue;

			// name of the node
			String strName = node.getNodeName();
			
			// process
			this.parseItem(strName, node);
		}
	}

	/**
	 * parses a single message item
	 */
	protected void parseItem(String strName, Node node)
	{
		// See if this is the tag for Catalog
		if(Util.isTag(strName,"Catalog"))
		{
			// set Catalog, default to current value
			this.setCatalog(Util.get(node, this.getCatalog()));
		}
		else if(Util.isTag(strName,"BookPrice"))
		{	// BigDecimal
			// Each branch passes the field's current value as the second argument to Util.get, so
			// a repeated element is read with the earlier value as its default. Only one branch of
			// the chain runs for a node, and a name that matches no branch is ignored.
			this.setBookPrice(Util.get(node, this.getBookPrice()));
		}
		else if(Util.isTag(strName,"BookCommission"))
		{	// BigDecimal
			this.setBookCommission(Util.get(node, this.getBookCommission()));
		}
		else if(Util.isTag(strName,"OverageablePrice"))
		{	// BigDecimal
			this.setOverageablePrice(Util.get(node, this.getOverageablePrice()));
		}
		else if(Util.isTag(strName,"OverageableCommission"))
		{	// BigDecimal
			this.setOverageableCommission(Util.get(node, this.getOverageableCommission()));
		}
		else if(Util.isTag(strName,"OverageSplit"))
		{	// BigDecimal
			this.setOverageSplit(Util.get(node, this.getOverageSplit()));
		}
		else if(Util.isTag(strName,"LowPrice"))
		{	// BigDecimal
			this.setLowPrice(Util.get(node, this.getLowPrice()));
		}
		else if(Util.isTag(strName,"LowCommission"))
		{	// BigDecimal
			this.setLowCommission(Util.get(node, this.getLowCommission()));
		}
		else if(Util.isTag(strName,"SpecialQuotedPrice"))
		{	// BigDecimal
			this.setSpecialQuotedPrice(Util.get(node, this.getSpecialQuotedPrice()));
		}
		else if(Util.isTag(strName,"SpecialQuotedCommission"))
		{	// BigDecimal
			this.setSpecialQuotedCommission(Util.get(node, this.getSpecialQuotedCommission()));
		}
		else if(Util.isTag(strName,"SpecialQuoteNumber"))
		{	// String
			this.setSpecialQuoteNumber(Util.get(node, this.getSpecialQuoteNumber()));
		}
		else if(Util.isTag(strName,"EffectiveStart"))
		{	// Date
			// The getter returns a Date, so the Date overload of Util.get is chosen to read the
			// element text.
			this.setEffectiveStart(Util.get(node, this.getEffectiveStart()));
		}
		else if(Util.isTag(strName,"EffectiveEnd"))
		{	// Date
			this.setEffectiveEnd(Util.get(node, this.getEffectiveEnd()));
		}
	}

//----------------------------------------
// IPrice interface
//----------------------------------------

	@Override
	public String getCatalog() {
		// Each getter returns the stored reference itself, with no copy made.
		return strCatalog;
	}

	/**
	 * Each setter stores the argument as given, with no check; passing null clears the field.
	 */
	public void setCatalog(String value) {
		this.strCatalog = value;
	}

	@Override
	public BigDecimal getBookPrice() {
		return bdBookPrice;
	}

	public void setBookPrice(BigDecimal value) {
		this.bdBookPrice = value;
	}

	@Override
	public BigDecimal getBookCommission() {
		return bdBookCommission;
	}

	public void setBookCommission(BigDecimal value) {
		this.bdBookCommission = value;
	}

	@Override
	public BigDecimal getOverageablePrice() {
		return bdOverageablePrice;
	}

	public void setOverageablePrice(BigDecimal value) {
		this.bdOverageablePrice = value;
	}

	@Override
	public BigDecimal getOverageableCommission() {
		return bdOverageableCommission;
	}

	public void setOverageableCommission(BigDecimal value) {
		this.bdOverageableCommission = value;
	}

	@Override
	public BigDecimal getOverageSplit() {
		return bdOverageSplit;
	}

	public void setOverageSplit(BigDecimal value) {
		this.bdOverageSplit = value;
	}

	@Override
	public BigDecimal getLowPrice() {
		return bdLowPrice;
	}

	public void setLowPrice(BigDecimal value) {
		this.bdLowPrice = value;
	}

	@Override
	public BigDecimal getLowCommission() {
		return bdLowCommission;
	}

	public void setLowCommission(BigDecimal value) {
		this.bdLowCommission = value;
	}

	@Override
	public BigDecimal getSpecialQuotedPrice() {
		return bdSpecialQuotedPrice;
	}

	public void setSpecialQuotedPrice(BigDecimal value) {
		this.bdSpecialQuotedPrice = value;
	}

	@Override
	public BigDecimal getSpecialQuotedCommission() {
		return bdSpecialQuotedCommission;
	}

	public void setSpecialQuotedCommission(BigDecimal value) {
		this.bdSpecialQuotedCommission = value;
	}

	@Override
	public String getSpecialQuoteNumber() {
		return strSpecialQuoteNumber;
	}

	public void setSpecialQuoteNumber(String value) {
		this.strSpecialQuoteNumber = value;
	}

	@Override
	public Date getEffectiveStart() {
		return dateEffectiveStart;
	}

	public void setEffectiveStart(Date value) {
		this.dateEffectiveStart = value;
	}

	@Override
	public Date getEffectiveEnd() {
		// The returned Date is the same object held here, so a caller that changes it also changes
		// this Price.
		return dateEffectiveEnd;
	}

	public void setEffectiveEnd(Date value) {
		this.dateEffectiveEnd = value;
	}
}
