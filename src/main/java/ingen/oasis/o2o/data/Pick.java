/*
 * Holds a pick document: purchase-order references, sold-to, bill-to and ship-to parties, shipping
 * and freight details, dates, remarks and a list of pick lines. The node constructor hands its
 * node to the inherited parse. parseItem maps known child tag names onto fields and passes the
 * rest up to Document. addTransactionXML writes the fields back as child tags, and the nested
 * Party and PickLine objects supply their own XML; getTransactionTag names the transaction
 * O2O-Pick. The generic reference accessors share fields with the MyPO accessors, so setting
 * either one changes both.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IPick;
import ingen.oasis.o2o.IPickLine;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Pick extends Document implements IPick
{
	/**
	 * The reference type reported by getMyReferenceType; it starts at 17 and can be replaced with
	 * setMyReferenceType.
	 */
	BigDecimal nMyType = new BigDecimal( 17 );
	String strMyQuoteDBID;
	BigDecimal nMyPOID;
	String strMyPODBID;
	BigDecimal nYourPOID;
	String strYourPODBID;
	String strPONumber;
		
	/**
	 * Typed as IParty, but addTransactionXML casts each one to Party, so only Party instances may
	 * be stored here.
	 */
	IParty partySoldTo;
	IParty partyBillTo;
	IParty partyShipTo;
		
	String strPickNumber;
	String strMarkings;
	String strCallAhead;
	String strFreightType;
	String strFreightAccount;
	java.util.Date dateEntryDate;
	java.util.Date dateDoNotShipBefore;
	java.util.Date dateRequiredOnSite;
	String strLotPriceOrder;
	String strFreightAllowed;
	String strRemarks;
	String strNotes;
	String strTerms;

	/**
	 * Lines kept in insertion order; the list starts empty and is never replaced, so getLines and
	 * addLine work on this one list.
	 */
	ArrayList<IPickLine> alLines = new ArrayList<IPickLine>();

	public Pick() { }
	public Pick( org.w3c.dom.Node nodeP )
	{
		// Fills the fields from nodeP through the inherited parse.
		parse( nodeP );
	}
	
	protected void parseItem( String strName, org.w3c.dom.Node node )
	{
		// Tag names are matched with Util.isTag, and only the first matching branch handles the
		// node; each field's current value is passed to Util.get along with it.
		if ( Util.isTag( strName, "MyPOID" ) ) {
			setMyPOID( Util.get( node, getMyPOID() ) );
		} else if ( Util.isTag( strName, "MyPODBID" ) ) {
			setMyPODBID( Util.get( node, getMyPODBID() ) );
		} else if ( Util.isTag( strName, "YourPOID" ) ) {
			setYourPOID( Util.get( node, getYourPOID() ) );
		} else if ( Util.isTag( strName, "YourPODBID" ) ) {
			setYourPODBID( Util.get( node, getYourPODBID() ) );
		} else if ( Util.isTag( strName, "PONumber" ) ) {
			setPONumber( Util.get( node, getPONumber() ) );
		} else if ( Util.isTag( strName, "PickNumber" ) ) {
			setPickNumber( Util.get( node, getPickNumber() ) );
		} else if ( Util.isTag( strName, "SoldTo" ) ) {
			// Only Party children are read; if several appear, the last one replaces the earlier
			// ones.
			org.w3c.dom.NodeList listI = node.getChildNodes();
			for ( int nI = 0; nI < listI.getLength(); nI++ )
			{
				org.w3c.dom.Node nodeI = listI.item(nI);
				if ( Util.isTag( nodeI, "Party" ) )
					partySoldTo = new Party( nodeI );
			}
		} else if ( Util.isTag( strName, "BillTo" ) ) {
			org.w3c.dom.NodeList listI = node.getChildNodes();
			for ( int nI = 0; nI < listI.getLength(); nI++ )
			{
				org.w3c.dom.Node nodeI = listI.item(nI);
				if ( Util.isTag( nodeI, "Party" ) )
					partyBillTo = new Party( nodeI );
			}
		} else if ( Util.isTag( strName, "ShipTo" ) ) {
			org.w3c.dom.NodeList listI = node.getChildNodes();
			for ( int nI = 0; nI < listI.getLength(); nI++ )
			{
				org.w3c.dom.Node nodeI = listI.item(nI);
				if ( Util.isTag( nodeI, "Party" ) )
					partyShipTo = new Party( nodeI );
			}
		} else if ( Util.isTag( strName, "Markings" ) ) {
			setMarkings( Util.get( node, getMarkings() ) );
		} else if ( Util.isTag( strName, "CallAhead" ) ) {
			setCallAhead( Util.get( node, getCallAhead() ) );
		} else if ( Util.isTag( strName, "FreightType" ) ) {
			setFreightType( Util.get( node, getFreightType() ) );
		} else if ( Util.isTag( strName, "FreightAccount" ) ) {
			setFreightAccount( Util.get( node, getFreightAccount() ) );
		} else if ( Util.isTag( strName, "EntryDate" ) ) {
			setEntryDate( Util.get( node, getEntryDate() ) );
		} else if ( Util.isTag( strName, "LotPriceOrder" ) ) {
			// Goes through setLotPriceOrder, so any value other than Y or N is dropped and the
			// field keeps its earlier value.
			setLotPriceOrder( Util.get( node, getLotPriceOrder() ) );
		} else if ( Util.isTag( strName, "FreightAllowed" ) ) {
			setFreightAllowed( Util.get( node, getFreightAllowed() ) );
		} else if ( Util.isTag( strName, "Remarks" ) ) {
			setRemarks( Util.get( node, getRemarks() ) );
		} else if ( Util.isTag( strName, "Notes" ) ) {
			setNotes( Util.get( node, getNotes() ) );
		} else if ( Util.isTag( strName, "Lines" ) ) {
			// Each PickLine child is appended, so a second Lines element adds to the lines already
			// parsed instead of replacing them.
			org.w3c.dom.NodeList listI = node.getChildNodes();
			for ( int nI = 0; nI < listI.getLength(); nI++ )
			{
				org.w3c.dom.Node nodeI = listI.item(nI);
				if ( Util.isTag( nodeI, "PickLine" ) )
					alLines.add( new PickLine( nodeI ) );
			}
		} else 	
			super.parseItem( strName, node );
	}

	public String getTransactionTag() { return "O2O-Pick"; }

	/**
	 * Writes fields in a fixed order. Each party is written only when it is set, while the Lines
	 * wrapper is always written, and is empty when there are no lines.
	 */
	public void addTransactionXML( StringBuffer sb )
	{
		Util.addTag( sb, "MyQuoteDBID", strMyQuoteDBID );
		Util.addTag( sb, "MyPOID", nMyPOID );
		Util.addTag( sb, "MyPODBID", strMyPODBID );
		Util.addTag( sb, "YourPOID", nYourPOID );
		Util.addTag( sb, "YourPODBID", strYourPODBID );
		Util.addTag( sb, "PONumber", strPONumber );
		Util.addTag( sb, "PickNumber", strPickNumber );
		
		if ( partySoldTo != null ) {
			Util.startTag( sb, "SoldTo" );
			sb.append( ((Party)partySoldTo).getXML() );
			Util.endTag( sb, "SoldTo" );
		}
		if ( partyBillTo != null )
		{
			Util.startTag( sb, "BillTo" );
			sb.append( ((Party)partyBillTo).getXML() );
			Util.endTag( sb, "BillTo" );
		}
		if ( partyShipTo != null )
		{
			Util.startTag( sb, "ShipTo" );
			sb.append( ((Party)partyShipTo).getXML() );
			Util.endTag( sb, "ShipTo" );
		}
		
		Util.addTag( sb, "Markings", strMarkings );
		Util.addTag( sb, "CallAhead", strCallAhead );
		Util.addTag( sb, "FreightType", strFreightType );
		Util.addTag( sb, "FreightAccount", strFreightAccount );
		Util.addTag( sb, "EntryDate", dateEntryDate );
		Util.addTag( sb, "DoNotShipBefore", dateDoNotShipBefore );
		Util.addTag( sb, "RequiredOnSite", dateRequiredOnSite );
		Util.addTag( sb, "LotPriceOrder", strLotPriceOrder );
		Util.addTag( sb, "FreightAllowed", strFreightAllowed );
		Util.addTag( sb, "Remarks", strRemarks );
		Util.addTag( sb, "Notes", strNotes );
		Util.addTag( sb, "Terms", strTerms );

		Util.startTag( sb, "Lines" );
			for ( IPickLine l : alLines )
			{
				// Every line must be a PickLine because of this cast; lines come out in list
				// order.
				sb.append( ((PickLine)l).getXML() );
			}
		Util.endTag( sb, "Lines" );
	}

	public BigDecimal getMyReferenceType()			{ return nMyType; }
	public void setMyReferenceType( BigDecimal n )	{ nMyType = n; }

	/**
	 * getMyReferenceDBID and getMyReferenceID read and write the same fields as the MyPODBID and
	 * MyPOID accessors.
	 */
	public String getMyReferenceDBID()				{ return strMyPODBID; }
	public void setMyReferenceDBID( String str )	{ strMyPODBID = str; }
	
	public BigDecimal getMyReferenceID()			{ return nMyPOID; }
	public void setMyReferenceID( BigDecimal n )	{ nMyPOID = n; }

	public String getMyPODBID()				{ return strMyPODBID; }
	public void setMyPODBID( String str )	{ strMyPODBID = str; }
	
	public BigDecimal getMyPOID()			{ return nMyPOID; }
	public void setMyPOID( BigDecimal n )	{ nMyPOID = n; }

	public String getYourPODBID()				{ return strYourPODBID; }
	public void setYourPODBID( String str )		{ strYourPODBID = str; }

	public BigDecimal getYourPOID()				{ return nYourPOID; }
	public void setYourPOID( BigDecimal n )		{ nYourPOID = n; }
	
	public String getPONumber()				{ return strPONumber; }
	public void setPONumber( String str )	{ strPONumber = str; }

	public String getPickNumber()				{ return strPickNumber; }
	public void setPickNumber( String str )		{ strPickNumber = str; }
	
	public IParty getSoldTo()					{ return partySoldTo; }
	public void setSoldTo( IParty p )			{ partySoldTo = p; }

	public IParty getBillTo()					{ return partyBillTo; }
	public void setBillTo( IParty p )			{ partyBillTo = p; }

	public IParty getShipTo()					{ return partyShipTo; }
	public void setShipTo( IParty p )			{ partyShipTo = p; }

	public String getMarkings()						{ return strMarkings; }
	public void setMarkings( String str )			{ strMarkings = str; }

	public String getCallAhead()					{ return strCallAhead; }
	public void setCallAhead( String str )			{ strCallAhead = str; }

	public String getFreightType()					{ return strFreightType; }
	public void setFreightType( String str )		{ strFreightType = str; }

	public String getFreightAccount()				{ return strFreightAccount; }
	public void setFreightAccount( String str )		{ strFreightAccount = str; }

	public java.util.Date getEntryDate()			{ return dateEntryDate; }
	public void setEntryDate( java.util.Date date )	{ dateEntryDate = date; }

	public String getLotPriceOrder()		{ return strLotPriceOrder; }
	/**
	 * True only for exactly Y; null, N or any other value gives false.
	 */
	public boolean isLotPriceOrder()		{ return strLotPriceOrder != null && strLotPriceOrder.equals( "Y" ); }
	public void setLotPriceOrder( String str )
	{
		// only set if Y or N, else leave as is
		if ( str != null 
			&& ( str.equals( "Y" )
				|| str.equals( "N" ) ) )
			strLotPriceOrder = str;
	}
	public void setLotPriceOrder( boolean b )
	{
		// The boolean form always stores Y or N, unlike the string setter, which can leave the
		// field null.
		strLotPriceOrder = ( b ? "Y" : "N" );
	}

	
	public String getFreightAllowed()		{ return strFreightAllowed; }
	public void setFreightAllowed( String str )
	{
		// only set if Y or N, else leave as is
		if ( str != null 
			&& ( str.equals( "Y" )
				|| str.equals( "N" ) ) )
			strFreightAllowed = str;
	}
	/**
	 * True only for exactly Y; a null or unset value reads as false.
	 */
	public boolean isFreightAllowed()		{ return strFreightAllowed != null && strFreightAllowed.equals( "Y" ); }

	public String getRemarks()						{ return strRemarks; }
	public void setRemarks( String str )			{ strRemarks = str; }

	public String getNotes()						{ return strNotes; }
	public void setNotes( String str )				{ strNotes = str; }

	/**
	 * Returns the live list, so changes a caller makes show up in the XML written later.
	 */
	public ArrayList<IPickLine> getLines()	{ return alLines; }

	public IPickLine addLine()
	{
		// Appends a new empty PickLine and returns it for the caller to fill in; addTransactionXML
		// writes it at that position.
		IPickLine line = new PickLine();
		alLines.add( line );
		return line;
	}
}
