/*
 * Holds one new purchase order as an object that can be filled from an XML DOM node or through
 * setters, and then written back out as XML. Reading goes through the inherited parse method,
 * which this class feeds by overriding parseItem: each recognised child tag sets a scalar field,
 * replaces a party or appends to one of the three lists, and any other tag goes to the superclass.
 * addTransactionXML writes the same fields back in a fixed order under the tag named by
 * getTransactionTag. The line list also feeds the order-level checks and totals at the end of the
 * class.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.IOrderLine;
import ingen.oasis.o2o.IParty;

import istad.math.BDMath;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The MyReference accessors share storage with the MyPO accessors, so the same identifiers can be
 * reached through two different pairs of methods.
 */
public class NewOrder extends Document implements INewOrder
{

    /**
     * Starts at 2 for every instance and changes only through setMyReferenceType; parseItem never
     * reads it and addTransactionXML never writes it.
     */
    BigDecimal nMyType          = new BigDecimal(2);
    String     strMyQuoteDBID;
    BigDecimal nMyQuoteID;
    String     strYourQuoteDBID;
    BigDecimal nYourQuoteID;
    String     strMyQuoteNumber;
    String     strAgentNumber;

    String     strProjectName;
    /**
     * Filled both by parsed Alias/Name elements and by addProjectNameAlias, and written out only
     * when it is non-empty.
     */
    ArrayList<String>
           alProjectNameAlias       = new ArrayList<String>();
    String     strLocationCity;
    String     strLocationState;
    /**
     * Entries come from parsed Specifiers/Party elements or from addSpecifier, and are kept in the
     * order they were added.
     */
    ArrayList<IParty>
           alSpecifiers             = new ArrayList<IParty>();
    String     strStamp;
    /**
     * Also returned and set by getMyReferenceID and setMyReferenceID.
     */
    BigDecimal nMyPOID;
    /**
     * Also returned and set by getMyReferenceDBID and setMyReferenceDBID.
     */
    String     strMyPODBID;
    BigDecimal nYourPOID;
    String     strYourPODBID;
    String     strPONumber;
    String     strEndCustomerPONumber;
    IParty     partySoldTo;
    IParty     partyBillTo;
    IParty     partyShipTo;
    String     strAlternateWhenToUse;
    IParty     partyAlternateShipTo;

    String     strMarkings;
    String     strCallAhead;
    String     strFreightType;
    String     strFreightAccount;

    Date       dateEntryDate;
    Date       dateDoNotShipBefore;
    Date       dateRequiredOnSite;
    /**
     * The three flag fields stay null until a valid value arrives, because their String setters
     * ignore anything other than an exact "Y" or "N".
     */
    String     strLotPriceOrder;       // "Y" or "N"
    String     strShipTogether;        // "Y" or "N"
    String     strFreightAllowed;      // "Y" or "N"

    String     strRemarks;
    String     strNotes;
    String     strShippingInstructions;
    String     strTerms;

    /**
     * Filled by parsed Lines/OrderLine elements or by addLine; the commission, overage and total
     * methods read this list.
     */
    ArrayList<IOrderLine>
           alLines                  = new ArrayList<IOrderLine>();

    /**
     * Leaves every scalar field null and every list empty, with the reference type at 2.
     */
    public NewOrder()
    {
        super();
    }

    /**
     * Field initialisers run before this body, so the lists already exist when parseItem appends
     * to them during parse.
     */
    public NewOrder(Node nodeP)
    {
        parse(nodeP);
    }

    /**
     * Compares strName against each known tag in turn. Scalar fields are read with Util.get,
     * passing the field's current value as the second argument. List tags append to their lists
     * rather than replacing them, so parsing the same node twice doubles the aliases, specifiers
     * and lines.
     */
    @Override
    protected void parseItem(String strName, Node node)
    {
        if(Util.isTag(strName, "MyQuoteDBID"))
        {
            setMyQuoteDBID(Util.get(node, getMyQuoteDBID()));
        }
        else if(Util.isTag(strName, "MyQuoteID"))
        {
            setMyQuoteID(Util.get(node, getMyQuoteID()));
        }
        else if(Util.isTag(strName, "YourQuoteDBID"))
        {
            setYourQuoteDBID(Util.get(node, getYourQuoteDBID()));
        }
        else if(Util.isTag(strName, "YourQuoteID"))
        {
            setYourQuoteID(Util.get(node, getYourQuoteID()));
        }
        else if(Util.isTag(strName, "MyQuoteNumber"))
        {
            setMyQuoteNumber(Util.get(node, getMyQuoteNumber()));
        }
        else if(Util.isTag(strName, "ProjectName"))
        {
            setProjectName(Util.get(node, getProjectName()));
        }
        else if(Util.isTag(strName, "AgentNumber"))
        {
            setAgentNumber(Util.get(node, getAgentNumber()));
        }
        else if(Util.isTag(strName, "Alias"))
        {
            // Only children that match Name are taken, and each one is appended with "" as the
            // default. Unlike addProjectNameAlias, this path does not skip blank names.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Name"))
                {
                    alProjectNameAlias.add(Util.get(nodeI, ""));
                }
            }
        }
        else if(Util.isTag(strName, "LocationCity"))
        {
            setLocationCity(Util.get(node, getLocationCity()));
        }
        else if(Util.isTag(strName, "LocationState"))
        {
            setLocationState(Util.get(node, getLocationState()));
        }
        else if(Util.isTag(strName, "Specifiers"))
        {
            // Each Party child becomes a new Party and is appended, so any existing specifiers are
            // kept.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Party"))
                {
                    alSpecifiers.add(new Party(nodeI));
                }
            }
        }
        else if(Util.isTag(strName, "Stamp"))
        {
            setStamp(Util.get(node, getStamp()));
        }
        else if(Util.isTag(strName, "MyPOID"))
        {
            setMyPOID(Util.get(node, getMyPOID()));
        }
        else if(Util.isTag(strName, "MyPODBID"))
        {
            setMyPODBID(Util.get(node, getMyPODBID()));
        }
        else if(Util.isTag(strName, "YourPOID"))
        {
            setYourPOID(Util.get(node, getYourPOID()));
        }
        else if(Util.isTag(strName, "YourPODBID"))
        {
            setYourPODBID(Util.get(node, getYourPODBID()));
        }
        else if(Util.isTag(strName, "PONumber"))
        {
            setPONumber(Util.get(node, getPONumber()));
        }
        else if(Util.isTag(strName, "EndCustomerPONumber"))
        {
            setEndCustomerPONumber(Util.get(node, getEndCustomerPONumber()));
        }
        else if(Util.isTag(strName, "SoldTo"))
        {
            // Each Party child overwrites partySoldTo, so the last one wins; with two Party
            // children, only the second is kept. If there is no Party child, the previous value
            // stays.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Party"))
                {
                    partySoldTo = new Party(nodeI);
                }
            }
        }
        else if(Util.isTag(strName, "BillTo"))
        {
            // Same rule as SoldTo: the last Party child replaces partyBillTo.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Party"))
                {
                    partyBillTo = new Party(nodeI);
                }
            }
        }
        else if(Util.isTag(strName, "ShipTo"))
        {
            // Same rule as SoldTo: the last Party child replaces partyShipTo.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Party"))
                {
                    partyShipTo = new Party(nodeI);
                }
            }
        }
        else if(Util.isTag(strName, "AlternateWhenToUse"))
        {
            setAlternateWhenToUse(Util.get(node, getAlternateWhenToUse()));
        }
        else if(Util.isTag(strName, "AlternateShipTo"))
        {
            // Same rule as SoldTo: the last Party child replaces partyAlternateShipTo.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "Party"))
                {
                    partyAlternateShipTo = new Party(nodeI);
                }
            }
        }
        else if(Util.isTag(strName, "Markings"))
        {
            setMarkings(Util.get(node, getMarkings()));
        }
        else if(Util.isTag(strName, "CallAhead"))
        {
            setCallAhead(Util.get(node, getCallAhead()));
        }
        else if(Util.isTag(strName, "FreightType"))
        {
            setFreightType(Util.get(node, getFreightType()));
        }
        else if(Util.isTag(strName, "FreightAccount"))
        {
            setFreightAccount(Util.get(node, getFreightAccount()));
        }
        else if(Util.isTag(strName, "EntryDate"))
        {
            // The three date tags use the Date overload of Util.get, because the current Date is
            // passed as the second argument.
            setEntryDate(Util.get(node, getEntryDate()));
        }
        else if(Util.isTag(strName, "DoNotShipBefore"))
        {
            setDoNotShipBefore(Util.get(node, getDoNotShipBefore()));
        }
        else if(Util.isTag(strName, "RequiredOnSite"))
        {
            setRequiredOnSite(Util.get(node, getRequiredOnSite()));
        }
        else if(Util.isTag(strName, "LotPriceOrder"))
        {
            // Goes through the validating setter, so a parsed value other than "Y" or "N" leaves
            // the field unchanged. ShipTogether and FreightAllowed work the same way.
            setLotPriceOrder(Util.get(node, getLotPriceOrder()));
        }
        else if(Util.isTag(strName, "ShipTogether"))
        {
            setShipTogether(Util.get(node, getShipTogether()));
        }
        else if(Util.isTag(strName, "FreightAllowed"))
        {
            setFreightAllowed(Util.get(node, getFreightAllowed()));
        }
        else if(Util.isTag(strName, "Remarks"))
        {
            setRemarks(Util.get(node, getRemarks()));
        }
        else if(Util.isTag(strName, "Notes"))
        {
            setNotes(Util.get(node, getNotes()));
        }
        else if(Util.isTag(strName, "ShippingInstructions"))
        {
            setShippingInstructions(Util.get(node, getShippingInstructions()));
        }
        else if(Util.isTag(strName, "Terms"))
        {
            setTerms(Util.get(node, getTerms()));
        }
        else if(Util.isTag(strName, "Lines"))
        {
            // Each OrderLine child is turned into an OrderLine and appended after any lines
            // already present.
            NodeList listI = node.getChildNodes();
            for (int nI = 0; nI < listI.getLength(); nI++)
            {
                Node nodeI = listI.item(nI);
                if (Util.isTag(nodeI, "OrderLine"))
                {
                    alLines.add(new OrderLine(nodeI));
                }
            }
        }
        else
        {
            // Tags not matched above are left to the superclass.
            super.parseItem(strName, node);
        }
    }

    public String getTransactionTag()
    {
        // The tag name that identifies this transaction type.
        return "O2O-NewOrder";
    }

    /**
     * Writes the fields in a fixed order that mirrors the tags parseItem accepts. Parties and
     * lines are cast to Party and OrderLine, so any other implementation of IParty or IOrderLine
     * passed to a setter or added to a list throws ClassCastException here.
     */
    public void addTransactionXML(StringBuffer sb)
    {
        Util.addTag(sb, "MyQuoteDBID", strMyQuoteDBID);
        Util.addTag(sb, "MyQuoteID", nMyQuoteID);
        Util.addTag(sb, "YourQuoteDBID", strYourQuoteDBID);
        Util.addTag(sb, "YourQuoteID", nYourQuoteID);
        Util.addTag(sb, "MyQuoteNumber", strMyQuoteNumber);
        Util.addTag(sb, "AgentNumber", strAgentNumber);
        Util.addTag(sb, "ProjectName", strProjectName);
        // The Alias wrapper is left out entirely when there are no aliases, and names are written
        // in list order.
        if (alProjectNameAlias.size() > 0)
        {  // There are aliases!
            Util.startTag(sb, "Alias");
            for (String str : alProjectNameAlias)
            {  // Write each one out
                Util.addTag(sb, "Name", str);
            }  // Write each one out
            Util.endTag(sb, "Alias");
        }  // There are aliases!
        Util.addTag(sb, "LocationCity", strLocationCity);
        Util.addTag(sb, "LocationState", strLocationState);
        // Specifiers follow the same rule: no wrapper when the list is empty. A null entry added
        // through addSpecifier would fail on the getXML call.
        if (alSpecifiers.size() > 0)
        {
            Util.startTag(sb, "Specifiers");
            for (IParty p : alSpecifiers)
            {
                sb.append(((Party)p).getXML());
            }
            Util.endTag(sb, "Specifiers");
        }

        Util.addTag(sb, "Stamp", strStamp);
        Util.addTag(sb, "MyPOID", nMyPOID);
        Util.addTag(sb, "MyPODBID", strMyPODBID);
        Util.addTag(sb, "YourPOID", nYourPOID);
        Util.addTag(sb, "YourPODBID", strYourPODBID);
        Util.addTag(sb, "PONumber", strPONumber);
        Util.addTag(sb, "EndCustomerPONumber", strEndCustomerPONumber);
        // Each party block is written only when that party is set, so a null party leaves no
        // wrapper tag at all.
        if (partySoldTo != null)
        {
            Util.startTag(sb, "SoldTo");
            sb.append(((Party)partySoldTo).getXML());
            Util.endTag(sb, "SoldTo");
        }
        if (partyBillTo != null)
        {
            Util.startTag(sb, "BillTo");
            sb.append(((Party)partyBillTo).getXML());
            Util.endTag(sb, "BillTo");
        }
        if (partyShipTo != null)
        {
            Util.startTag(sb, "ShipTo");
            sb.append(((Party)partyShipTo).getXML());
            Util.endTag(sb, "ShipTo");
        }
        Util.addTag(sb, "AlternateWhenToUse", strAlternateWhenToUse);
        if (partyAlternateShipTo != null)
        {
            Util.startTag(sb, "AlternateShipTo");
            sb.append(((Party)partyAlternateShipTo).getXML());
            Util.endTag(sb, "AlternateShipTo");
        }

        Util.addTag(sb, "Markings", strMarkings);
        Util.addTag(sb, "CallAhead", strCallAhead);
        Util.addTag(sb, "FreightType", strFreightType);
        Util.addTag(sb, "FreightAccount", strFreightAccount);
        Util.addTag(sb, "EntryDate", dateEntryDate);
        Util.addTag(sb, "DoNotShipBefore", dateDoNotShipBefore);
        Util.addTag(sb, "RequiredOnSite", dateRequiredOnSite);
        Util.addTag(sb, "LotPriceOrder", strLotPriceOrder);
        Util.addTag(sb, "ShipTogether", strShipTogether);
        Util.addTag(sb, "FreightAllowed", strFreightAllowed);
        Util.addTag(sb, "Remarks", strRemarks);
        Util.addTag(sb, "Notes", strNotes);
        Util.addTag(sb, "ShippingInstructions", strShippingInstructions);
        Util.addTag(sb, "Terms", strTerms);

        // Unlike the other lists, the Lines start and end tags are written even when there are no
        // lines.
        Util.startTag(sb, "Lines");
        for (IOrderLine l : alLines)
        {
            // Lines made by addLine or by parsing are OrderLine instances, so this cast holds for
            // them.
            sb.append(((OrderLine)l).getXML());
        }
        Util.endTag(sb, "Lines");
    }

    /**
     * Returns 2 unless setMyReferenceType has changed it.
     */
    public BigDecimal getMyReferenceType()
    {
        return nMyType;
    }
    public void setMyReferenceType(BigDecimal n)
    {
        nMyType = n;
    }
    /**
     * Reads strMyPODBID, the same field as getMyPODBID.
     */
    public String getMyReferenceDBID()
    {
        return strMyPODBID;
    }
    public void setMyReferenceDBID(String str)
    {
        strMyPODBID = str;
    }
    /**
     * Reads nMyPOID: after setMyReferenceID(x), getMyPOID() also returns x.
     */
    public BigDecimal getMyReferenceID()
    {
        return nMyPOID;
    }
    /**
     * Writes nMyPOID, the same field as setMyPOID.
     */
    public void setMyReferenceID(BigDecimal n)
    {
        nMyPOID = n;
    }
    
    public String getMyQuoteDBID()
    {
        return strMyQuoteDBID;
    }
    public void setMyQuoteDBID(String str)
    {
        strMyQuoteDBID = str;
    }
    public BigDecimal getMyQuoteID()
    {
        return nMyQuoteID;
    }
    public void setMyQuoteID(BigDecimal n)
    {
        nMyQuoteID = n;
    }
    public String getYourQuoteDBID()
    {
        return strYourQuoteDBID;
    }
    public void setYourQuoteDBID(String str)
    {
        strYourQuoteDBID = str;
    }
    public BigDecimal getYourQuoteID()
    {
        return nYourQuoteID;
    }
    public void setYourQuoteID(BigDecimal n)
    {
        nYourQuoteID = n;
    }
    public String getMyQuoteNumber()
    {
        return strMyQuoteNumber;
    }
    public void setMyQuoteNumber(String str)
    {
        strMyQuoteNumber = str;
    }
    public String getAgentNumber()
    {
        return strAgentNumber;
    }
    public void setAgentNumber(String str)
    {
        strAgentNumber = str;
    }
    public String getProjectName()
    {
        return strProjectName;
    }
    public void setProjectName(String str)
    {
        strProjectName = str;
    }

    /**
     * Returns the live list, so a caller's additions or removals go straight into the XML output.
     */
    public ArrayList<String> getProjectNameAlias()
    {
        return alProjectNameAlias;
    }
    /**
     * Skips any value that StringExtras.isBlankNULL reports, so null and blank aliases are never
     * added this way.
     */
    public void addProjectNameAlias(String str)
    {
        if (!StringExtras.isBlankNULL(str))
        {
            alProjectNameAlias.add(str);
        }
    }

    public String getLocationCity()
    {
        return strLocationCity;
    }
    public void setLocationCity(String str)
    {
        strLocationCity = str;
    }
    public String getLocationState()
    {
        return strLocationState;
    }
    public void setLocationState(String str)
    {
        strLocationState = str;
    }
    /**
     * Returns the live list; callers must add only Party instances, and no nulls, for
     * addTransactionXML to succeed.
     */
    public ArrayList<IParty> getSpecifiers()
    {
        return alSpecifiers;
    }
    /**
     * Has no null or duplicate check, so the same party can appear more than once.
     */
    public void addSpecifier(IParty p)
    {
        alSpecifiers.add(p);
    }
    public String getMyPODBID()
    {
        return strMyPODBID;
    }
    public void setMyPODBID(String str)
    {
        strMyPODBID = str;
    }
    public BigDecimal getMyPOID()
    {
        return nMyPOID;
    }
    public void setMyPOID(BigDecimal n)
    {
        nMyPOID = n;
    }
    public String getYourPODBID()
    {
        return strYourPODBID;
    }
    public void setYourPODBID(String str)
    {
        strYourPODBID = str;
    }
    public BigDecimal getYourPOID()
    {
        return nYourPOID;
    }
    public void setYourPOID(BigDecimal n)
    {
        nYourPOID = n;
    }
    public String getPONumber()
    {
        return strPONumber;
    }
    public void setPONumber(String str)
    {
        strPONumber = str;
    }
    public String getEndCustomerPONumber()
    {
        return strEndCustomerPONumber;
    }
    public void setEndCustomerPONumber(String str)
    {
        strEndCustomerPONumber = str;
    }
    public IParty getSoldTo()
    {
        return partySoldTo;
    }
    public void setSoldTo(IParty p)
    {
        partySoldTo = p;
    }
    public IParty getBillTo()
    {
        return partyBillTo;
    }
    public void setBillTo(IParty p)
    {
        partyBillTo = p;
    }
    public IParty getShipTo()
    {
        return partyShipTo;
    }
    public void setShipTo(IParty p)
    {
        partyShipTo = p;
    }
    public String getAlternateWhenToUse()
    {
        return strAlternateWhenToUse;
    }
    public void setAlternateWhenToUse(String str)
    {
        strAlternateWhenToUse = str;
    }
    public IParty getAlternateShipTo()
    {
        return partyAlternateShipTo;
    }
    public void setAlternateShipTo(IParty p)
    {
        partyAlternateShipTo = p;
    }

    public String getStamp()
    {
        return strStamp;
    }
    public void setStamp(String str)
    {
        strStamp = str;
    }
    public String getMarkings()
    {
        return strMarkings;
    }
    public void setMarkings(String str)
    {
        strMarkings = str;
    }
    public String getCallAhead()
    {
        return strCallAhead;
    }
    public void setCallAhead(String str)
    {
        strCallAhead = str;
    }
    public String getFreightType()
    {
        return strFreightType;
    }
    public void setFreightType(String str)
    {
        strFreightType = str;
    }
    public String getFreightAccount()
    {
        return strFreightAccount;
    }
    public void setFreightAccount(String str)
    {
        strFreightAccount = str;
    }
    public Date getEntryDate()
    {
        return dateEntryDate;
    }
    public void setEntryDate(Date date)
    {
        dateEntryDate = date;
    }
    public Date getDoNotShipBefore()
    {
        return dateDoNotShipBefore;
    }
    public void setDoNotShipBefore(Date date)
    {
        dateDoNotShipBefore = date;
    }
    public Date getRequiredOnSite()
    {
        return dateRequiredOnSite;
    }
    public void setRequiredOnSite(Date date)
    {
        dateRequiredOnSite = date;
    }
    public String getLotPriceOrder()
    {
        return strLotPriceOrder;
    }

    /**
     * True only for an exact "Y"; null or "N" gives false.
     */
    public boolean isLotPriceOrder()
    {
        return strLotPriceOrder != null && strLotPriceOrder.equals("Y");
    }

    /**
     * The match is case-sensitive, so "y" or "Yes" is ignored. A null argument also leaves the
     * field as it was, which means this overload can never clear the field back to null.
     */
    public void setLotPriceOrder(String str)
    {
        if ((str != null) && (str.equals("Y") || str.equals("N")))
        {
            strLotPriceOrder = str;
        }
    }

    /**
     * Unlike the String overload, this always stores a value.
     */
    public void setLotPriceOrder(boolean b)
    {
        strLotPriceOrder = b ? "Y" : "N";
    }

    public String getShipTogether()
    {
        return strShipTogether;
    }
    /**
     * Same validation as setLotPriceOrder(String): only an exact "Y" or "N" is stored, and there
     * is no boolean overload.
     */
    public void setShipTogether(String str)
    {
        if ((str != null) && (str.equals("Y") || str.equals("N")))
        {
            strShipTogether = str;
        }
    }
    /**
     * True only when the stored value is exactly "Y".
     */
    public boolean isShipTogether()
    {
        return (strShipTogether != null && strShipTogether.equals("Y"));
    }
    public String getFreightAllowed()
    {
        return strFreightAllowed;
    }
    /**
     * Anything other than "Y" or "N", including null, leaves the current value in place.
     */
    public void setFreightAllowed(String str)
    {
        if ((str != null) && (str.equals("Y") || str.equals("N")))
        {
            strFreightAllowed = str;
        }
    }

    /**
     * A null or "N" value gives false.
     */
    public boolean isFreightAllowed()
    {
        return (strFreightAllowed != null && strFreightAllowed.equals("Y"));
    }

    public String getRemarks()
    {
        return strRemarks;
    }
    public void setRemarks(String str)
    {
        strRemarks = str;
    }
    public String getNotes()
    {
        return strNotes;
    }
    public void setNotes(String str)
    {
        strNotes = str;
    }

    public String getShippingInstructions()
    {
        return strShippingInstructions;
    }
    public void setShippingInstructions(String str)
    {
        strShippingInstructions = str;
    }
    public String getTerms()
    {
        return strTerms;
    }
    public void setTerms(String str)
    {
        strTerms = str;
    }
    /**
     * Returns the live list that hasCommission, hasOverage and both totals iterate.
     */
    public ArrayList<IOrderLine> getLines()
    {
        return alLines;
    }
    /**
     * Creates an empty OrderLine, appends it and returns that same object, so the caller fills in
     * the line after it is already part of the order.
     */
    public IOrderLine addLine()
    {
        IOrderLine line = new OrderLine();
        alLines.add(line);
        return line;
    }

    /**
     * True if at least one line has a non-null commission rate: for example, lines with rates null
     * and 0.05 give true. The loop does not stop early, and with no lines the result is false.
     */
    public boolean hasCommission()
    {
        boolean bHas = false;
        for (IOrderLine line : alLines)
        {
            if (line.getCommissionRate() != null) bHas = true;
        }
        return bHas;
    }

    /**
     * Same rule as hasCommission, applied to getOverage; with no lines the result is false.
     */
    public boolean hasOverage()
    {
        boolean bHas = false;
        for (IOrderLine line : alLines)
        {
            if (line.getOverage() != null) bHas = true;
        }
        return bHas;
    }

    /**
     * Accumulates each line's getTotalSellPrice with BDMath.add, starting from BigDecimal.ZERO, so
     * an order with no lines totals zero.
     */
    public BigDecimal getTotalSellPrice()
    {
        BigDecimal bd = BigDecimal.ZERO;
        for (IOrderLine line : alLines)
        {
            bd = BDMath.add(bd,  line.getTotalSellPrice());
        }
        return bd;
    }

    /**
     * Sums getTotalEarnings, not the sell price, with BDMath.add from BigDecimal.ZERO, so an order
     * with no lines gives zero.
     */
    public BigDecimal getTotalSellEarnings()
    {
        BigDecimal bd = BigDecimal.ZERO;
        for (IOrderLine line : alLines)
        {
            bd = BDMath.add(bd,  line.getTotalEarnings());
        }
        return bd;
    }
}
