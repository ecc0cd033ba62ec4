/*
 * Contract for an invoice document that adds order references, parties, invoice details, lines and
 * totals to the common document. Each purchase order reference comes as a pair, a DBID string with
 * a BigDecimal ID, once for the my side and once for the your side. Sold-to, bill-to and ship-to
 * are separate parties. The interface creates lines only through addLine.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public interface IInvoice extends IDocument
{
	String getProjectName();
	void setProjectName(String str);
	String getMyPODBID();
	void setMyPODBID(String str);
	BigDecimal getMyPOID();
	void setMyPOID(BigDecimal n);
	String getYourPODBID();
	void setYourPODBID(String str);
	BigDecimal getYourPOID();
	void setYourPOID(BigDecimal n);
	String getPONumber();
	void setPONumber(String str);
	Date getEntryDate();
	void setEntryDate(Date date);
	IParty getSoldTo();
	void setSoldTo(IParty p);
	IParty getBillTo();
	void setBillTo(IParty p);
	IParty getShipTo();
	void setShipTo(IParty p);
	String getNotes();
	void setNotes(String str);
	String getSystemMessage();
	void setSystemMessage(String str);
	ArrayList<IInvoiceLine> getLines();
	IInvoiceLine addLine();
	String getInvoiceNumber();
	void setInvoiceNumber(String str);
	String getInvoiceType();
	void setInvoiceType(String str);
	/**
	 * These two boolean tests stand beside the invoice type string, which can only be set as text.
	 */
	boolean isTypeInvoice();
	boolean isTypeCredit();
	Date getInvoiceDate();
	void setInvoiceDate(Date date);
	String getSONumber();
	void setSONumber(String str);
	String getInvoiceTerms();
	void setInvoiceTerms(String str);
	/**
	 * Document-level totals over the lines; material and tax have totals here but no per-line
	 * value in IInvoiceLine.
	 */
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalMaterialSellPrice();
	BigDecimal getTotalTax();
	BigDecimal getTotalExpectedOverage();
	BigDecimal getTotalExpectedCommission();
}
