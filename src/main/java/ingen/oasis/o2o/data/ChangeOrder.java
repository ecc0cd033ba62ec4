/*
 * Holds one change order: quote and purchase-order identifiers, project details, parties, shipping
 * and freight options, dates, Y/N flags and a list of change-order lines. The node constructor
 * hands an XML element to the inherited parse, and parseItem maps each tag name and its element
 * onto a field, usually through that field's setter. addTransactionXML writes the same fields back
 * out as tags, and the getters expose them. Read and write share the same fields and lists. The
 * totals and the commission and overage checks are worked out from the lines each time they are
 * called.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IChangeOrder;
import ingen.oasis.o2o.IChangeOrderLine;
import ingen.oasis.o2o.IParty;

import istad.math.BDMath;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ChangeOrder extends Document implements IChangeOrder
{
  /**
   * Starts at 2 and changes only through setMyReferenceType. getMyReferenceType returns it as is.
   */
  BigDecimal    nMyType = new BigDecimal(2);
  String        strMyQuoteDBID;
  BigDecimal    nMyQuoteID;
  String        strYourQuoteDBID;
  BigDecimal    nYourQuoteID;
  String        strMyQuoteNumber;
  String        strAgentNumber;
  String        strProjectName;
  /**
   * Live list. It is filled by parsing and addProjectNameAlias, returned as is by the getter, and
   * written out under Alias only when it is non-empty.
   */
  ArrayList<String> alProjectNameAlias = new ArrayList<String>();
  String        strLocationCity;
  String        strLocationState;
  /**
   * Every entry must really be a Party, because addTransactionXML casts each one to Party to get
   * its XML.
   */
  ArrayList<IParty> alSpecifiers = new ArrayList<IParty>();
  String        strStamp;
  BigDecimal    nMyPOID;
  String        strMyPODBID;
  BigDecimal    nYourPOID;
  String        strYourPODBID;
  String        strPONumber;
  IParty        partySoldTo;
  IParty        partyBillTo;
  IParty        partyShipTo;
  String        strAlternateWhenToUse;
  IParty        partyAlternateShipTo;
  String        strMarkings;
  String        strCallAhead;
  String        strFreightType;
  String        strFreightAccount;
  Date          dateEntryDate;
  Date          dateDoNotShipBefore;
  Date          dateRequiredOnSite;
  String        strLotPriceOrder;
  String        strShipTogether;
  String        strFreightAllowed;
  String        strRemarks;
  String        strNotes;
  String        strShippingInstructions;
  String        strTerms;
  /**
   * Each element must be a ChangeOrderLine, because addTransactionXML casts to it. The order of
   * the list is the order written out.
   */
  ArrayList<IChangeOrderLine> alLines = new ArrayList<IChangeOrderLine>();
  BigDecimal      nRevision;
  
  public ChangeOrder()
  {
  }

  /**
   * Fields keep their initializers, and nMyType stays 2, unless the node holds a matching tag.
   */
  public ChangeOrder( Node nodeP )
  {
    parse( nodeP );
  }

  @Override
  protected void parseItem( String strName, Node node )
  {
    // For each scalar tag, the field's current value is passed to Util.get. Its static type
    // (String, BigDecimal or Date) picks the overload, and the result goes through the setter. So
    // the Y/N setters still reject bad values that come from XML.
    if( Util.isTag( strName, "MyQuoteDBID" ))
      setMyQuoteDBID( Util.get( node, getMyQuoteDBID() ));

    else if( Util.isTag( strName, "MyQuoteID" ))
      setMyQuoteID( Util.get( node, getMyQuoteID() ));

    else if( Util.isTag( strName, "YourQuoteDBID" ))
      setYourQuoteDBID( Util.get( node, getYourQuoteDBID() ));
    
    else if( Util.isTag( strName, "YourQuoteID" ))
      setYourQuoteID( Util.get( node, getYourQuoteID() ));

    else if( Util.isTag( strName, "MyQuoteNumber" ))
      setMyQuoteNumber( Util.get( node, getMyQuoteNumber() ));

    else if( Util.isTag( strName, "AgentNumber" ))
      setAgentNumber( Util.get( node, getAgentNumber() ));

    else if( Util.isTag( strName, "ProjectName" ))
      setProjectName( Util.get( node, getProjectName() ));

    else if( Util.isTag( strName, "Alias" ))
    {
      // Every Name child is appended straight to the list without going through
      // addProjectNameAlias, so its blank check does not apply here. A second Alias element
      // appends to the names already held.
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Name" ))
          alProjectNameAlias.add( Util.get( nodeI, "" ) );
      }
    }

    else if( Util.isTag( strName, "LocationCity" ))
      setLocationCity( Util.get( node, getLocationCity() ));

    else if( Util.isTag( strName, "LocationState" ))
      setLocationState( Util.get( node, getLocationState() ));

    else if( Util.isTag( strName, "Specifiers" ))
    {
      // Each Party child is appended. Parsing twice, or a repeated Specifiers tag, adds to what is
      // already held rather than replacing it.
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Party" ))
          alSpecifiers.add( new Party( nodeI ));
      }
    }

    else if( Util.isTag( strName, "Stamp" ))
      setStamp( Util.get( node, getStamp() ));
    
    else if( Util.isTag( strName, "MyPOID" ))
      setMyPOID( Util.get( node, getMyPOID() ));
    
    else if( Util.isTag( strName, "MyPODBID" ))
      setMyPODBID( Util.get( node, getMyPODBID() ));
    
    else if( Util.isTag( strName, "YourPOID" ))
      setYourPOID( Util.get( node, getYourPOID() ));
    
    else if( Util.isTag( strName, "YourPODBID" ))
      setYourPODBID( Util.get( node, getYourPODBID() ));

    else if( Util.isTag( strName, "PONumber" ))
      setPONumber( Util.get( node, getPONumber() ));
    
    else if( Util.isTag( strName, "SoldTo" ))
    {
      // Only the last Party child is kept, because each one overwrites partySoldTo. If there is no
      // Party child, the earlier value is left as it was. The BillTo, ShipTo and AlternateShipTo
      // branches below work the same way.
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Party" ))
          partySoldTo = new Party( nodeI );
      }
    }
    
    else if( Util.isTag( strName, "BillTo" ))
    {
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Party" ))
          partyBillTo = new Party( nodeI );
      }
    }
    
    else if( Util.isTag( strName, "ShipTo" ))
    {
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Party" ))
          partyShipTo = new Party( nodeI );
      }
    }
    
    else if( Util.isTag( strName, "AlternateWhenToUse" ))
      setAlternateWhenToUse( Util.get( node, getAlternateWhenToUse() ));
    
    else if( Util.isTag( strName, "AlternateShipTo" ))
    {
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "Party" ))
          partyAlternateShipTo = new Party( nodeI );
      }
    }
    
    else if( Util.isTag( strName, "Markings" ))
      setMarkings( Util.get( node, getMarkings() ));

    else if( Util.isTag( strName, "CallAhead" ))
      setCallAhead( Util.get( node, getCallAhead() ));

    else if( Util.isTag( strName, "FreightType" ))
      setFreightType( Util.get( node, getFreightType() ));

    else if( Util.isTag( strName, "FreightAccount" ))
      setFreightAccount( Util.get( node, getFreightAccount() ));

    else if( Util.isTag( strName, "EntryDate" ))
      setEntryDate( Util.get( node, getEntryDate() ));

    else if( Util.isTag( strName, "DoNotShipBefore" ))
      setDoNotShipBefore( Util.get( node, getDoNotShipBefore() ));

    else if( Util.isTag( strName, "RequiredOnSite" ))
      setRequiredOnSite( Util.get( node, getRequiredOnSite() ));
    
    else if( Util.isTag( strName, "LotPriceOrder" ))
      setLotPriceOrder( Util.get( node, getLotPriceOrder() ));
    
    else if( Util.isTag( strName, "ShipTogether" ))
      setShipTogether( Util.get( node, getShipTogether() ));
    
    else if( Util.isTag( strName, "FreightAllowed" ))
      setFreightAllowed( Util.get( node, getFreightAllowed() ));
    
    else if( Util.isTag( strName, "Remarks" ))
      setRemarks( Util.get( node, getRemarks() ));

    else if( Util.isTag( strName, "Notes" ))
      setNotes( Util.get( node, getNotes() ));

    else if( Util.isTag( strName, "ShippingInstructions" ))
      setShippingInstructions( Util.get( node, getShippingInstructions() ));

    else if( Util.isTag( strName, "Terms" ))
      setTerms( Util.get( node, getTerms() ));
    
    else if( Util.isTag( strName, "Lines" ))
    {
      // Only ChangeOrderLine children become lines, and they are appended in document order. Other
      // child nodes, such as whitespace text between elements, fail the tag test and are skipped.
      NodeList listI = node.getChildNodes();
      for( int nI = 0; nI < listI.getLength(); nI++ )
      {
        Node nodeI = listI.item( nI );
        if( Util.isTag( nodeI, "ChangeOrderLine" ))
          alLines.add( new ChangeOrderLine( nodeI ) );
      }
    }
    
    else if( Util.isTag( strName, "Revision" ))
      setRevision( Util.get( node, getRevision() ) );
    
    else
      super.parseItem( strName, node );
  }

  @Override
  public String getTransactionTag()
  {
    // This fixed string names the transaction kind for this document class.
    return "O2O-ChangeOrder";
  }

  @Override
  public void addTransactionXML( StringBuffer sb )
  {
    // Tags are written in a fixed order: quote identifiers, project, aliases, location,
    // specifiers, PO identifiers, parties, freight, dates, flags, text fields, Revision, then
    // Lines. Anyone who reads this output in order depends on that sequence.
    Util.addTag( sb, "MyQuoteDBID", strMyQuoteDBID );
    Util.addTag( sb, "MyQuoteID", nMyQuoteID );
    Util.addTag( sb, "YourQuoteDBID", strYourQuoteDBID );
    Util.addTag( sb, "YourQuoteID", nYourQuoteID );
    Util.addTag( sb, "MyQuoteNumber", strMyQuoteNumber );
    Util.addTag( sb, "AgentNumber", strAgentNumber );
    Util.addTag( sb, "ProjectName", strProjectName );

    // The Alias wrapper is left out entirely when there are no aliases, so parsing the output of
    // an empty list reads no Alias tag at all.
    if( alProjectNameAlias.size() > 0 )
    {
      Util.startTag( sb, "Alias" );
      for( String name : alProjectNameAlias )
      {
        Util.addTag( sb, "Name", name );
      }
      Util.endTag( sb, "Alias" );
    }
      
    Util.addTag( sb, "LocationCity", strLocationCity );
    Util.addTag( sb, "LocationState", strLocationState );
    
    if( alSpecifiers.size() > 0 )
    {
      Util.startTag( sb, "Specifiers" );
      for( IParty specifier : alSpecifiers )
      {
        // The cast requires a Party. Any other IParty implementation added through addSpecifier
        // would make this throw ClassCastException.
        sb.append( ((Party)specifier).getXML() );
      }
      Util.endTag( sb, "Specifiers" );
    }
    
    Util.addTag( sb, "Stamp", strStamp );
    Util.addTag( sb, "MyPOID", nMyPOID );
    Util.addTag( sb, "MyPODBID", strMyPODBID );
    Util.addTag( sb, "YourPOID", nYourPOID );
    Util.addTag( sb, "YourPODBID", strYourPODBID );
    Util.addTag( sb, "PONumber", strPONumber );
    
    // Each party block is written only when its party is set, so a null party produces no wrapper
    // tag. The casts below need Party instances, just as for the specifiers.
    if( partySoldTo != null )
    {
      Util.startTag( sb, "SoldTo" );
      sb.append( ((Party)partySoldTo).getXML() );
      Util.endTag( sb, "SoldTo" );
    }
    if( partyBillTo != null )
    {
      Util.startTag( sb, "BillTo" );
      sb.append( ((Party)partyBillTo).getXML() );
      Util.endTag( sb, "BillTo" );
    }
    if( partyShipTo != null )
    {
      Util.startTag( sb, "ShipTo" );
      sb.append( ((Party)partyShipTo).getXML() );
      Util.endTag( sb, "ShipTo" );
    }
    
    Util.addTag( sb, "AlternateWhenToUse", strAlternateWhenToUse );
    if( partyAlternateShipTo != null )
    {
      Util.startTag( sb, "AlternateShipTo" );
      sb.append( ((Party)partyAlternateShipTo).getXML() );
      Util.endTag( sb, "AlternateShipTo" );
    }
    
    Util.addTag( sb, "Markings", strMarkings );
    Util.addTag( sb, "CallAhead", strCallAhead );
    Util.addTag( sb, "FreightType", strFreightType );
    Util.addTag( sb, "FreightAccount", strFreightAccount );

    Util.addTag( sb, "EntryDate", dateEntryDate );
    Util.addTag( sb, "DoNotShipBefore", dateDoNotShipBefore );
    Util.addTag( sb, "RequiredOnSite", dateRequiredOnSite );
    
    Util.addTag( sb, "LotPriceOrder", strLotPriceOrder );
    Util.addTag( sb, "ShipTogether", strShipTogether );
    Util.addTag( sb, "FreightAllowed", strFreightAllowed );

    Util.addTag( sb, "Remarks", strRemarks );
    Util.addTag( sb, "Notes", strNotes );
    Util.addTag( sb, "ShippingInstructions", strShippingInstructions );
    Util.addTag( sb, "Terms", strTerms );
    
    Util.addTag( sb, "Revision", nRevision );
    
    // Unlike aliases and specifiers, the Lines wrapper is always written, even when there are no
    // lines.
    Util.startTag( sb, "Lines" );
    for( IChangeOrderLine line : alLines )
    {
      ChangeOrderLine l = (ChangeOrderLine)line;
      sb.append( l.getXML() );
    }
    Util.endTag( sb, "Lines" );
  }

  @Override
  public BigDecimal getMyReferenceType()
  {
    // Returns the field, which starts at 2 unless setMyReferenceType has replaced it.
    return nMyType;
  }

  public void setMyReferenceType( BigDecimal value )
  {
    nMyType = value;
  }

  @Override
  public String getMyReferenceDBID()
  {
    // The "MyReference" accessors share fields with the PO accessors. This getter reads
    // strMyPODBID, and setMyReferenceDBID writes it, so a call through either name shows up in
    // both.
    return strMyPODBID;
  }

  public void setMyReferenceDBID( String value )
  {
    strMyPODBID = value;
  }

  public BigDecimal getMyReferenceID()
  {
    // Reads nMyPOID, the same field as getMyPOID. setMyReferenceID and setMyPOID therefore
    // overwrite each other.
    return nMyPOID;
  }

  public void setMyReferenceID( BigDecimal value )
  {
    nMyPOID = value;
  }

  @Override
  public String getMyQuoteDBID()
  {
    return strMyQuoteDBID;
  }

  public void setMyQuoteDBID( String value )
  {
    strMyQuoteDBID = value;
  }

  @Override
  public BigDecimal getMyQuoteID()
  {
    return nMyQuoteID;
  }

  public void setMyQuoteID( BigDecimal value )
  {
    nMyQuoteID = value;
  }

  @Override
  public String getYourQuoteDBID()
  {
    return strYourQuoteDBID;
  }

  public void setYourQuoteDBID( String value )
  {
    strYourQuoteDBID = value;
  }

  @Override
  public BigDecimal getYourQuoteID()
  {
    return nYourQuoteID;
  }

  public void setYourQuoteID( BigDecimal value )
  {
    nYourQuoteID = value;
  }

  @Override
  public String getMyQuoteNumber()
  {
    return strMyQuoteNumber;
  }

  public void setMyQuoteNumber( String value )
  {
    strMyQuoteNumber = value;
  }

  public String getAgentNumber()
  {
    return strAgentNumber;
  }

  public void setAgentNumber( String value )
  {
    strAgentNumber = value;
  }

  @Override
  public String getProjectName()
  {
    return strProjectName;
  }

  public void setProjectName( String value )
  {
    strProjectName = value;
  }

  @Override
  public ArrayList<String> getProjectNameAlias()
  {
    // Returns the live list itself. Changes a caller makes to it show up in later serialization.
    return alProjectNameAlias;
  }

  /**
   * Blank or null aliases are dropped, going by StringExtras.isBlankNULL. Duplicates are still
   * added.
   */
  public void addProjectNameAlias( String alias )
  {
    if( StringExtras.isBlankNULL( alias ) == false )
      alProjectNameAlias.add( alias );
  }

  @Override
  public String getLocationCity()
  {
    return strLocationCity;
  }

  public void setLocationCity( String value )
  {
    strLocationCity = value;
  }

  @Override
  public String getLocationState()
  {
    return strLocationState;
  }

  public void setLocationState( String value )
  {
    strLocationState = value;
  }

  @Override
  public ArrayList<IParty> getSpecifiers()
  {
    // Returns the live list. Entries added through it must still be Party instances to serialize.
    return alSpecifiers;
  }

  public void addSpecifier( IParty specifier )
  {
    // Adds without a null or type check. A null or non-Party entry fails later, when
    // addTransactionXML casts it.
    alSpecifiers.add( specifier );
  }

  @Override
  public String getMyPODBID()
  {
    return strMyPODBID;
  }

  public void setMyPODBID( String value )
  {
    strMyPODBID = value;
  }

  @Override
  public BigDecimal getMyPOID()
  {
    return nMyPOID;
  }

  public void setMyPOID( BigDecimal value )
  {
    nMyPOID = value;
  }
  
  @Override
  public BigDecimal getRevision()
  {
    return nRevision;
  }

  public void setRevision( BigDecimal value )
  {
    nRevision = value;
  }

  public String getYourPODBID()
  {
    return strYourPODBID;
  }

  public void setYourPODBID( String value )
  {
    strYourPODBID = value;
  }

  public BigDecimal getYourPOID()
  {
    return nYourPOID;
  }

  public void setYourPOID( BigDecimal value )
  {
    nYourPOID = value;
  }

  @Override
  public String getPONumber()
  {
    return strPONumber;
  }

  public void setPONumber( String value )
  {
    strPONumber = value;
  }

  @Override
  public IParty getSoldTo()
  {
    return partySoldTo;
  }

  public void setSoldTo( IParty party )
  {
    partySoldTo = party;
  }

  @Override
  public IParty getBillTo()
  {
    return partyBillTo;
  }

  public void setBillTo( IParty party )
  {
    partyBillTo = party;
  }

  @Override
  public IParty getShipTo()
  {
    return partyShipTo;
  }

  public void setShipTo( IParty party )
  {
    partyShipTo = party;
  }

  @Override
  public String getAlternateWhenToUse()
  {
    return strAlternateWhenToUse;
  }

  public void setAlternateWhenToUse( String value )
  {
    strAlternateWhenToUse = value;
  }

  @Override
  public IParty getAlternateShipTo()
  {
    return partyAlternateShipTo;
  }

  public void setAlternateShipTo( IParty party )
  {
    partyAlternateShipTo = party;
  }

  @Override
  public String getStamp()
  {
    return strStamp;
  }

  public void setStamp( String value )
  {
    strStamp = value;
  }

  public String getMarkings()
  {
    return  strMarkings;
  }

  public void setMarkings( String value )
  {
    strMarkings = value;
  }

  public String getCallAhead()
  {
    return strCallAhead;
  }

  public void setCallAhead( String value )
  {
    strCallAhead = value;
  }

  @Override
  public String getFreightType()
  {
    return strFreightType;
  }

  public void setFreightType( String value )
  {
    strFreightType = value;
  }

  @Override
  public String getFreightAccount()
  {
    return strFreightAccount;
  }

  public void setFreightAccount( String value )
  {
    strFreightAccount = value;
  }

  @Override
  public Date getEntryDate()
  {
    return dateEntryDate;
  }

  public void setEntryDate( Date date )
  {
    dateEntryDate = date;
  }

  @Override
  public Date getDoNotShipBefore()
  {
    return dateDoNotShipBefore;
  }

  public void setDoNotShipBefore( Date date )
  {
    dateDoNotShipBefore = date;
  }

  @Override
  public Date getRequiredOnSite()
  {
    return dateRequiredOnSite;
  }

  public void setRequiredOnSite( Date date )
  {
    dateRequiredOnSite = date;
  }

  @Override
  public String getLotPriceOrder()
  {
    return strLotPriceOrder;
  }

  public boolean isLotPriceOrder()
  {
    // Only an exact, case-sensitive "Y" counts as true. Null, "N" and "y" all give false.
    return (strLotPriceOrder != null && strLotPriceOrder.equals( "Y" ));
  }

  public void setLotPriceOrder( String value )
  {
    // only "Y" or "N" are accepted
    if( value != null && (value.equals( "Y" ) || value.equals( "N" )) )
      strLotPriceOrder = value;
  }

  /**
   * Always stores "Y" or "N", so after this call the string getter never returns null.
   */
  public void setLotPriceOrder( boolean flag )
  {
    strLotPriceOrder = flag ? "Y" : "N";
  }

  @Override
  public String getShipTogether()
  {
    return strShipTogether;
  }

  /**
   * Null and any value other than "Y" or "N" are ignored, and the previous value is kept. For
   * example, after setShipTogether("Y"), a call with "yes" leaves it "Y".
   */
  public void setShipTogether( String value )
  {
    if( value != null && (value.equals( "Y" ) || value.equals( "N" )) )
      strShipTogether = value;
  }

  public boolean isShipTogether()
  {
    // True only for an exact "Y". Null, meaning never validly set, reads as false.
    return (strShipTogether != null && strShipTogether.equals( "Y" ));
  }

  @Override
  public String getFreightAllowed()
  {
    return strFreightAllowed;
  }

  public void setFreightAllowed( String value )
  {
    // Same rule as the other flags: only "Y" or "N" are stored, and anything else leaves the field
    // unchanged.
    if( value != null && (value.equals( "Y" ) || value.equals( "N" )) )
      strFreightAllowed = value;
  }

  public boolean isFreightAllowed()
  {
    // True only when the stored value is exactly "Y".
    return (strFreightAllowed != null && strFreightAllowed.equals( "Y" ));
  }

  @Override
  public String getRemarks()
  {
    return strRemarks;
  }

  public void setRemarks( String value )
  {
    strRemarks = value;
  }

  @Override
  public String getNotes()
  {
    return strNotes;
  }

  public void setNotes( String value )
  {
    strNotes = value;
  }

  @Override
  public String getShippingInstructions()
  {
    return strShippingInstructions;
  }

  public void setShippingInstructions( String value )
  {
    strShippingInstructions = value;
  }

  @Override
  public String getTerms()
  {
    return strTerms;
  }

  public void setTerms( String value )
  {
    strTerms = value;
  }

  @Override
  public ArrayList<IChangeOrderLine> getLines()
  {
    // Returns the live list, so lines added to it directly are also serialized and counted in the
    // totals.
    return alLines;
  }

  /**
   * Creates an empty ChangeOrderLine, appends it at the end and returns it for the caller to fill
   * in. It is the same object that is held in the list.
   */
  public IChangeOrderLine addLine()
  {
    IChangeOrderLine line = new ChangeOrderLine();
    alLines.add( line );
    return line;
  }
  
  @Override
  public boolean hasCommission() 
  {
    // The loop visits every line without stopping early. The result is true if any line reports
    // commission, and false when there are no lines.
    boolean bHas = false;
    for( IChangeOrderLine line : alLines )
    {
      if( line.hasCommission() )
        bHas = true;
    }
    return bHas;
  }
  
  public boolean hasOverage() 
  {
    // Same any-line test as hasCommission, using each line's hasOverage. An empty order gives
    // false.
    boolean bHas = false;
    for( IChangeOrderLine line : alLines )
    {
      if( line.hasOverage() )
        bHas = true;
    }
    return bHas;
  }

  @Override
  public BigDecimal getTotalSellPrice()
  {
    // Starts from BigDecimal.ZERO and folds in each line's total sell price with BDMath.add, so an
    // order with no lines returns zero. The sum is worked out again on every call and is not
    // stored.
    BigDecimal bd = BigDecimal.ZERO;
    for( IChangeOrderLine line : alLines )
    {
      bd = BDMath.add( bd, line.getTotalSellPrice() );
    }
    return bd;
  }
  
  @Override
  public BigDecimal getTotalSellEarnings()
  {
    // Folds in each line's getTotalEarnings with BDMath.add, starting from zero. The sum is
    // recomputed on every call, so it follows whatever the lines hold at that moment.
    BigDecimal bd = BigDecimal.ZERO;
    for( IChangeOrderLine line : alLines )
    {
      bd = BDMath.add( bd, line.getTotalEarnings() );
    }
    return bd;
  }
}
