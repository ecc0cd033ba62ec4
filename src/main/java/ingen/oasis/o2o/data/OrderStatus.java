/*
 * Holds one order-status transaction: purchase-order and quote references, sold-to, bill-to and
 * ship-to parties, an entry date and a list of order-status lines. The XML constructor hands the
 * node to parse from Document, and parseItem fills fields and lines one child element at a time.
 * addTransactionXML writes the same elements back under the tag from getTransactionTag. isSimilar
 * matches two statuses first by PO identity and then by an exact set of per-shipment code strings
 * built from every line, so it can spot whether a status carries anything new.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.IOrderStatusLine;
import ingen.oasis.o2o.IOrderStatusShipment;
import ingen.oasis.o2o.IParty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import norian.math.BDMath;
import norian.util.NString;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OrderStatus extends Document implements IOrderStatus
{
	/**
	 * Default reference type, returned through getMyReferenceType; this class gives no meaning to
	 * the value 2.
	 */
	BigDecimal nMyType = new BigDecimal(2);
	String strMyQuoteDBID;
	BigDecimal nMyQuoteID;
	String strYourQuoteDBID;
	BigDecimal nYourQuoteID;
	String strMyQuoteNumber;
	String strProjectName;
	/**
	 * Shared with the MyReference accessors: setMyReferenceID and setMyPOID both write this field.
	 */
	BigDecimal nMyPOID;
	/**
	 * Shared with the MyReference accessors: setMyReferenceDBID and setMyPODBID both write this
	 * field.
	 */
	String strMyPODBID;
	BigDecimal nYourPOID;
	String strYourPODBID;
	String strPONumber;
	IParty partySoldTo;
	IParty partyBillTo;
	IParty partyShipTo;
	Date dateEntryDate;
	/**
	 * Top-level lines only; factory items sit inside each line. getLines returns this same list,
	 * so callers that change it change this status.
	 */
	ArrayList<IOrderStatusLine> alLines = new ArrayList<IOrderStatusLine>();
	String strNotes;
	String strSONumber;

	public OrderStatus()
	{
	}

	/**
	* Does the specified data match this data sufficiently?
	* @param os the other os data
	*/
	public boolean isSimilar(IOrderStatus os)
	{
		boolean bIsSimilar;
		// The PO-number test is used only when both DBIDs are blank; if just one is blank, the
		// DBID comparison below decides and fails unless the other DBID is also blank.
		if (NString.blank(getMyPODBID()) && NString.blank(os.getMyPODBID()))
			bIsSimilar = NString.equals(getPONumber(), os.getPONumber());
		else
			bIsSimilar = NString.equals(getMyPODBID(), os.getMyPODBID()) && BDMath.equal(getMyPOID(), os.getMyPOID());

		if (bIsSimilar)
		{
			HashSet<String> hsThis = getOSCodeStrings(this);
			HashSet<String> hsOther = getOSCodeStrings(os);
			// Equal size plus every member of this set being in the other is set equality, because
			// neither set can hold duplicates.
			if (hsThis.size() == hsOther.size())
			{
				for (String str : norian.util.HashSet.getAndSortKeys(hsThis)) {
					if (!hsOther.contains(str))
					{
						bIsSimilar = false;
						break;
					}
				}
			} else
				bIsSimilar = false;
		}

		return bIsSimilar;
	}

	/**
	 * A line that has factory items is stood in for by those items, and its own shipments are
	 * skipped; only one level of factory items is unwrapped.
	 */
	private HashSet<String> getOSCodeStrings(IOrderStatus os)
	{
		HashSet<String> hs = new HashSet<String>();
		for (IOrderStatusLine osl : os.getLines())
		{
			if (osl.getFactoryItems()!=null && !osl.getFactoryItems().isEmpty())
			{
				for (IOrderStatusLine oslS : osl.getFactoryItems())
				{
					getOSCodeStrings(hs, oslS);
				}
			} else
			{
				getOSCodeStrings(hs, osl);
			}
		}

		return hs;
	}

	/**
	 * Each shipment adds one string made of the line key and the shipment key, for example
	 * "A:M:7:C:" followed by the shipment fields. Null fields turn into the text "null" in the
	 * concatenation, and identical shipments on one line merge into a single set entry.
	 */
	private void getOSCodeStrings(HashSet<String> hs, IOrderStatusLine osl)
	{
		String strLine =
			osl.getFixtureType() +
			":" +osl.getMyManufacturerID() +
			":" +osl.getMyLineUID() +
			":" +osl.getCatalogNumber()
			;
		for (IOrderStatusShipment s : osl.getShipments())
		{
			String strShipment = getOSCodeString(s);
			hs.add(strLine +":" +strShipment);
		}
	}

	private String getOSCodeString(IOrderStatusShipment s)
	{
		// Every listed shipment field counts, so a change in date, date type, quantity or PRO
		// number yields a different string and makes isSimilar false.
		return
			s.getMFGSalesOrder() +
			":" +s.getMFGWarehouseID() +
			":" +s.getPRONumber() +
			":" +s.getDate() +
			":" +s.getDateType() +
			":" +s.getQuantity();
	}


	public OrderStatus(Node nodeP)
	{
		parse(nodeP);
	}

	/**
	 * Unrecognised tags go to Document's parseItem. The SoldTo, BillTo and ShipTo wrappers keep
	 * the last Party child they hold. Lines are appended, so parsing into the same object twice
	 * duplicates them.
	 */
	protected void parseItem(String strName, Node node)
	{
		if (Util.isTag(strName, "MyQuoteDBID"))
			setMyQuoteDBID(Util.get(node, getMyQuoteDBID()));
		else if (Util.isTag(strName, "MyQuoteID"))
			setMyQuoteID(Util.get(node, getMyQuoteID()));
		else if (Util.isTag(strName, "YourQuoteDBID"))
			setYourQuoteDBID(Util.get(node, getYourQuoteDBID()));
		else if (Util.isTag(strName, "YourQuoteID"))
			setYourQuoteID(Util.get(node, getYourQuoteID()));
		else if (Util.isTag(strName, "MyQuoteNumber"))
			setMyQuoteNumber(Util.get(node, getMyQuoteNumber()));
		else if (Util.isTag(strName, "ProjectName"))
			setProjectName(Util.get(node, getProjectName()));
		else if (Util.isTag(strName, "MyPOID"))
			setMyPOID(Util.get(node, getMyPOID()));
		else if (Util.isTag(strName, "MyPODBID"))
			setMyPODBID(Util.get(node, getMyPODBID()));
		else if (Util.isTag(strName, "YourPOID"))
			setYourPOID(Util.get(node, getYourPOID()));
		else if (Util.isTag(strName, "YourPODBID"))
			setYourPODBID(Util.get(node, getYourPODBID()));
		else if (Util.isTag(strName, "PONumber"))
			setPONumber(Util.get(node, getPONumber()));
		else if (Util.isTag(strName, "Notes"))
			setNotes(Util.get(node, getNotes()));
		else if (Util.isTag(strName, "SONumber"))
			setSONumber(Util.get(node, getSONumber()));
		else if (Util.isTag(strName, "SoldTo"))
		{
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party"))
					partySoldTo = new Party(nodeI);
			}
		} else if (Util.isTag(strName, "BillTo"))
		{
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party"))
					partyBillTo = new Party(nodeI);
			}
		} else if (Util.isTag(strName, "ShipTo"))
		{
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party"))
					partyShipTo = new Party(nodeI);
			}
		} else if (Util.isTag(strName, "EntryDate"))
			setEntryDate(Util.get(node, getEntryDate()));
		else if (Util.isTag(strName, "Lines"))
		{
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
			{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "OrderStatusLine"))
					alLines.add(new OrderStatusLine(nodeI));
			}
		} else
			super.parseItem(strName, node);
	}

	public String getTransactionTag()
	{
		return "O2O-OrderStatus";
	}

	public void addTransactionXML(StringBuffer sb)
	{
		Util.addTag(sb, "MyQuoteDBID", strMyQuoteDBID);
		Util.addTag(sb, "MyQuoteID", nMyQuoteID);
		Util.addTag(sb, "YourQuoteDBID", strYourQuoteDBID);
		Util.addTag(sb, "YourQuoteID", nYourQuoteID);
		Util.addTag(sb, "MyQuoteNumber", strMyQuoteNumber);
		Util.addTag(sb, "ProjectName", strProjectName);
		Util.addTag(sb, "MyPOID", nMyPOID);
		Util.addTag(sb, "MyPODBID", strMyPODBID);
		Util.addTag(sb, "YourPOID", nYourPOID);
		Util.addTag(sb, "YourPODBID", strYourPODBID);
		Util.addTag(sb, "PONumber", strPONumber);
		Util.addTag(sb, "SONumber", strSONumber);
		Util.addTag(sb, "Notes", strNotes);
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
		Util.addTag(sb, "EntryDate", dateEntryDate);
		Util.startTag(sb, "Lines");
		// Each line is cast to OrderStatusLine to reach getXML, so lines must be of that class.
		for (IOrderStatusLine l : alLines)
			sb.append(((OrderStatusLine)l).getXML());
		Util.endTag(sb, "Lines");
	}


	/*
	* Getters/Setters
	*/

	public BigDecimal getMyReferenceType()
	{
		return nMyType;
	}

	public void setMyReferenceType(BigDecimal n)
	{
		nMyType = n;
	}


	public String getMyReferenceDBID()
	{
		return strMyPODBID;
	}

	public void setMyReferenceDBID(String str)
	{
		strMyPODBID = str;
	}


	public BigDecimal getMyReferenceID()
	{
		return nMyPOID;
	}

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


	public String getProjectName()
	{
		return strProjectName;
	}

	public void setProjectName(String str)
	{
		strProjectName = str;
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



	public String getSONumber()
	{
		return strSONumber;
	}

	public void setSONumber(String str)
	{
		strSONumber = str;
	}


	public String getNotes()
	{
		return strNotes;
	}

	public void setNotes(String str)
	{
		strNotes = str;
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


	public Date getEntryDate()
	{
		return dateEntryDate;
	}

	public void setEntryDate(Date date)
	{
		dateEntryDate = date;
	}


	public ArrayList<IOrderStatusLine> getLines()
	{
		return alLines;
	}

	public IOrderStatusLine addLine()
	{
		IOrderStatusLine line = new OrderStatusLine();
		alLines.add(line);
		return line;
	}

	public boolean hasCommission()
	{
		boolean bHas = false;
		for (IOrderStatusLine line : alLines)
		{
			if (line.getCommissionRate() != null)
				bHas = true;
		}
		return bHas;
	}

	public boolean hasOverage()
	{
		boolean bHas = false;
		for (IOrderStatusLine line : alLines)
		{
			if (line.getOverage() != null)
				bHas = true;
		}
		return bHas;
	}
}
