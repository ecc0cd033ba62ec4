/*
 * Holds one invoice as header fields, three optional parties and a list of lines, and converts it
 * to and from XML. The constructor that takes a DOM node calls the inherited parse, and parseItem
 * handles one child tag at a time: it sends simple values to setters, builds Party and InvoiceLine
 * objects for nested elements and passes any other tag to the base class. addTransactionXML writes
 * the same data back out. The total methods sum per-line amounts computed by InvoiceLine over
 * alLines, and some of them pick lines by their line code.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.IInvoiceLine;
import ingen.oasis.o2o.IParty;

import istad.math.BDMath;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements IInvoice on top of Document, whose parseItem receives any tag that this class does
 * not recognise.
 */
public class Invoice extends Document implements IInvoice {

	/**
	 * Reported by getMyReferenceType; it starts at 4 and changes only through setMyReferenceType.
	 */
	BigDecimal nMyType = new BigDecimal(4);

	String strProjectName;
	BigDecimal nMyPOID;
	String strMyPODBID;
	BigDecimal nYourPOID;
	String strYourPODBID;
	String strPONumber;
	Date dateEntryDate;

	IParty partySoldTo;
	IParty partyBillTo;
	IParty partyShipTo;

	String strInvoiceNumber;
	/**
	 * Defaults to "I", so a new invoice counts as isTypeInvoice until a parsed InvoiceType tag or
	 * setInvoiceType replaces it.
	 */
	String strInvoiceType = "I";
	Date dateInvoiceDate;
	String strNotes;
	String strInvoiceTerms;
	String strSystemMessage;

	String strSONumber;

	/**
	 * Parsing and addLine append to this list, and getLines returns this same list, so edits made
	 * through getLines change the totals and the XML output.
	 */
	ArrayList<IInvoiceLine> alLines = new ArrayList<IInvoiceLine>();

	// ========================================================================
	// ========================================================================
	public Invoice() {
	}

	public Invoice(Node nodeP) {
		parse(nodeP);
	}

	protected void parseItem(String strName, Node node) {
		// invoice-level tags
		if (Util.isTag(strName, "ProjectName")) {
			// Each branch passes the field's current value to Util.get, so the getter's static
			// return type (String, BigDecimal or Date) picks the Util.get overload whose result
			// feeds the matching setter.
			setProjectName(Util.get(node, getProjectName()));
		} else if (Util.isTag(strName, "MyPOID")) {
			setMyPOID(Util.get(node, getMyPOID()));
		} else if (Util.isTag(strName, "MyPODBID")) {
			setMyPODBID(Util.get(node, getMyPODBID()));
		} else if (Util.isTag(strName, "YourPOID")) {
			setYourPOID(Util.get(node, getYourPOID()));
		} else if (Util.isTag(strName, "YourPODBID")) {
			setYourPODBID(Util.get(node, getYourPODBID()));
		} else if (Util.isTag(strName, "PONumber")) {
			setPONumber(Util.get(node, getPONumber()));
		} else if (Util.isTag(strName, "EntryDate")) {
			setEntryDate(Util.get(node, getEntryDate()));
		} else if (Util.isTag(strName, "InvoiceNumber")) {
			setInvoiceNumber(Util.get(node, getInvoiceNumber()));
		} else if (Util.isTag(strName, "InvoiceType")) {
			setInvoiceType(Util.get(node, getInvoiceType()));
		} else if (Util.isTag(strName, "InvoiceDate")) {
			setInvoiceDate(Util.get(node, getInvoiceDate()));
		} else if (Util.isTag(strName, "SystemMessage")) {
			setSystemMessage(Util.get(node, getSystemMessage()));
		} else if (Util.isTag(strName, "SONumber")) {
			setSONumber(Util.get(node, getSONumber()));
		} else if (Util.isTag(strName, "SoldTo")) {
			// Only children named Party are used; if SoldTo holds several, each replaces the one
			// before and the last wins, while a SoldTo with no Party child leaves the earlier
			// value in place.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party")) {
					partySoldTo = new Party(nodeI);
				}
			}
		} else if (Util.isTag(strName, "BillTo")) {
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party")) {
					partyBillTo = new Party(nodeI);
				}
			}
		} else if (Util.isTag(strName, "ShipTo")) {
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "Party")) {
					partyShipTo = new Party(nodeI);
				}
			}
		} else if (Util.isTag(strName, "Notes")) {
			setNotes(Util.get(node, getNotes()));
		} else if (Util.isTag(strName, "InvoiceTerms")) {
			setInvoiceTerms(Util.get(node, getInvoiceTerms()));
		} else if (Util.isTag(strName, "Lines")) {
			// Lines are appended rather than replaced, so a second Lines element adds its lines
			// after those of the first.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++) {
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "InvoiceLine")) {
					alLines.add(new InvoiceLine(nodeI));
				}
			}
		} else {
			// try the base doc fields
			super.parseItem(strName, node);
		}
	}

	// ========================================================================
	// ========================================================================
	public String getTransactionTag() {
		return "O2O-Invoice";
	}

	/**
	 * Message Interface
	 */
	public void addTransactionXML(StringBuffer sb) {
		// Header tags are written in a fixed order that differs from the parse branches, with
		// SONumber before the parties and SystemMessage between Notes and InvoiceTerms; reading
		// matches tags by name, so order does not matter on input.
		Util.addTag(sb, "ProjectName", strProjectName);
		Util.addTag(sb, "MyPOID", nMyPOID);
		Util.addTag(sb, "MyPODBID", strMyPODBID);
		Util.addTag(sb, "YourPOID", nYourPOID);
		Util.addTag(sb, "YourPODBID", strYourPODBID);
		Util.addTag(sb, "PONumber", strPONumber);
		Util.addTag(sb, "EntryDate", dateEntryDate);
		Util.addTag(sb, "InvoiceNumber", strInvoiceNumber);
		Util.addTag(sb, "InvoiceType", strInvoiceType);
		Util.addTag(sb, "InvoiceDate", dateInvoiceDate);
		Util.addTag(sb, "SONumber", strSONumber);
		// A null party writes no wrapper tag at all, and a non-null one must be a Party for the
		// cast below, so an IParty of another class set through setSoldTo, setBillTo or setShipTo
		// throws ClassCastException here.
		if (partySoldTo != null) {
			Util.startTag(sb, "SoldTo");
			sb.append(((Party) partySoldTo).getXML());
			Util.endTag(sb, "SoldTo");
		}
		if (partyBillTo != null) {
			Util.startTag(sb, "BillTo");
			sb.append(((Party) partyBillTo).getXML());
			Util.endTag(sb, "BillTo");
		}
		if (partyShipTo != null) {
			Util.startTag(sb, "ShipTo");
			sb.append(((Party) partyShipTo).getXML());
			Util.endTag(sb, "ShipTo");
		}
		Util.addTag(sb, "Notes", strNotes);
		Util.addTag(sb, "SystemMessage", strSystemMessage);
		Util.addTag(sb, "InvoiceTerms", strInvoiceTerms);
		// Lines is written even when alLines is empty, unlike the nested Lines of an InvoiceLine,
		// and each element must be an InvoiceLine for the cast inside the loop.
		Util.startTag(sb, "Lines");
		for (IInvoiceLine l : alLines) {
			sb.append(((InvoiceLine) l).getXML());
		}
		Util.endTag(sb, "Lines");
	}

	// ========================================================================
	// ========================================================================
	public BigDecimal getMyReferenceType() {
		return nMyType;
	}

	public void setMyReferenceType(BigDecimal n) {
		nMyType = n;
	}

	/**
	 * The MyReference accessors share fields with the MyPODBID and MyPOID accessors, so a value
	 * set through either pair is read back through both.
	 */
	public String getMyReferenceDBID() {
		return strMyPODBID;
	}

	public void setMyReferenceDBID(String str) {
		strMyPODBID = str;
	}

	public BigDecimal getMyReferenceID() {
		return nMyPOID;
	}

	public void setMyReferenceID(BigDecimal n) {
		nMyPOID = n;
	}

	// ========================================================================
	// ========================================================================
	public String getProjectName() {
		return strProjectName;
	}

	public void setProjectName(String str) {
		strProjectName = str;
	}

	public String getMyPODBID() {
		return strMyPODBID;
	}

	public void setMyPODBID(String str) {
		strMyPODBID = str;
	}
	
	public BigDecimal getMyPOID() {
		return nMyPOID;
	}

	public void setMyPOID(BigDecimal n) {
		nMyPOID = n;
	}
	
	public String getYourPODBID() {
		return strYourPODBID;
	}

	public void setYourPODBID(String str) {
		strYourPODBID = str;
	}

	public BigDecimal getYourPOID() {
		return nYourPOID;
	}

	public void setYourPOID(BigDecimal n) {
		nYourPOID = n;
	}

	public String getPONumber() {
		return strPONumber;
	}

	public void setPONumber(String str) {
		strPONumber = str;
	}

	public Date getEntryDate() {
		return dateEntryDate;
	}

	public void setEntryDate(Date date) {
		dateEntryDate = date;
	}

	public IParty getSoldTo() {
		return partySoldTo;
	}

	public void setSoldTo(IParty p) {
		partySoldTo = p;
	}

	public IParty getBillTo() {
		return partyBillTo;
	}

	public void setBillTo(IParty p) {
		partyBillTo = p;
	}

	public IParty getShipTo() {
		return partyShipTo;
	}

	public void setShipTo(IParty p) {
		partyShipTo = p;
	}

	public String getNotes() {
		return strNotes;
	}

	public void setNotes(String str) {
		strNotes = str;
	}

	public String getSystemMessage() {
		return strSystemMessage;
	}

	public void setSystemMessage(String str) {
		strSystemMessage = str;
	}

	public ArrayList<IInvoiceLine> getLines() {
		return alLines;
	}

	/**
	 * Returns the appended line for the caller to fill; it starts with code "" and a unit quantity
	 * count of 1.
	 */
	public IInvoiceLine addLine() {
		IInvoiceLine line = new InvoiceLine();
		alLines.add(line);
		return line;
	}

	public String getInvoiceNumber() {
		return strInvoiceNumber;
	}

	public void setInvoiceNumber(String str) {
		strInvoiceNumber = str;
	}

	public String getInvoiceType() {
		return strInvoiceType;
	}

	public void setInvoiceType(String str) {
		strInvoiceType = str;
	}

	public boolean isTypeInvoice() {
		// The type is compared with a single letter, so a type other than "I" or "C" makes both
		// isTypeInvoice and isTypeCredit false.
		return StringExtras.isEqualNULL(getInvoiceType(), "I");
	}

	public boolean isTypeCredit() {
		return StringExtras.isEqualNULL(getInvoiceType(), "C");
	}

	public Date getInvoiceDate() {
		return dateInvoiceDate;
	}

	public void setInvoiceDate(Date date) {
		dateInvoiceDate = date;
	}

	public String getSONumber() {
		return strSONumber;
	}

	public void setSONumber(String str) {
		strSONumber = str;
	}

	public String getInvoiceTerms() {
		return strInvoiceTerms;
	}

	public void setInvoiceTerms(String str) {
		strInvoiceTerms = str;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getTotalSellPrice() {

		// Both branches add the line's getTotalSellPrice, so every line counts whatever its code;
		// lines totalling 10.00 with code R, 2.50 with code T and 5.00 with code "" give 17.50.
		BigDecimal bd = BigDecimal.ZERO;

		for (IInvoiceLine line : alLines) {
			if (line != null && line.getInvoiceLineCode() != null&&line.getInvoiceLineCode().equals("R")) {
				BigDecimal bdSell = line.getTotalSellPrice();
				bd = BDMath.add(bd, bdSell);
			} else {
				bd = BDMath.add(bd, line.getTotalSellPrice());
			}
		}
		return bd;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getTotalMaterialSellPrice() {
		BigDecimal bd = BigDecimal.ZERO;

		// For lines with codes null, "", "L", "T" and "R" and totals 1, 2, 3, 4 and 5, only the
		// first three are kept, giving 6; getInvoiceLineCode is called on every element, so the
		// list must not hold null.
		for (IInvoiceLine line : alLines) {
			// only lines with no code, an empty code or code "L"
			if (line.getInvoiceLineCode() != null && !line.getInvoiceLineCode().equals("L")&&!line.getInvoiceLineCode().equals("")) {
				continue;
			}

			bd = BDMath.add(bd, line.getTotalSellPrice());
		}

		return bd;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getTotalTax() {
		BigDecimal bd = BigDecimal.ZERO;

		// With the same lines only the T line counts, giving 4; equals is case-sensitive, so a
		// code "t" is not treated as tax.
		for (IInvoiceLine line : alLines) {
			// add only tax line codes
			if (line.getInvoiceLineCode() != null && line.getInvoiceLineCode().equals("T")) {
				bd = BDMath.add(bd, line.getTotalSellPrice());
			}
		}

		return bd;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getTotalExpectedOverage() {
		BigDecimal bd = BigDecimal.ZERO;

		// As in getTotalSellPrice, both branches add the same per-line value, here
		// getTotalExpectedOverage, so the sum covers every line.
		for (IInvoiceLine line : alLines) {
			if (line != null && line.getInvoiceLineCode() != null&&line.getInvoiceLineCode().equals("R")) {
				BigDecimal bdOver = line.getTotalExpectedOverage();
				bd = BDMath.add(bd, bdOver);
			} else {
				bd = BDMath.add(bd, line.getTotalExpectedOverage());
			}
		}

		return bd;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getTotalExpectedCommission() {
		BigDecimal bd = BigDecimal.ZERO;

		// Both branches add getTotalExpectedCommission, so every line contributes whatever its
		// code.
		for (IInvoiceLine line : alLines) {
			if (line != null && line.getInvoiceLineCode() != null&&line.getInvoiceLineCode().equals("R")) {
				BigDecimal bdComm = line.getTotalExpectedCommission();
				bd = BDMath.add(bd, bdComm);
			} else {
				bd = BDMath.add(bd, line.getTotalExpectedCommission());
			}
		}

		return bd;
	}

}
