package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for an order status document: the my and your quote and purchase-order references, the
 * PO and SO numbers, project name, notes, the sold-to, bill-to and ship-to parties, entry date,
 * and status lines. Lines are added only through addLine.
 */
public interface IOrderStatus extends IDocument
{
	/**
	 * Compares this status with another one, separately from the plain getters.
	 */
	boolean isSimilar(IOrderStatus os);
	String getMyQuoteDBID();
	void setMyQuoteDBID(String str);
	BigDecimal getMyQuoteID();
	void setMyQuoteID(BigDecimal n);
	String getYourQuoteDBID();
	void setYourQuoteDBID(String str);
	BigDecimal getYourQuoteID();
	void setYourQuoteID(BigDecimal n);
	String getMyQuoteNumber();
	void setMyQuoteNumber(String str);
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
	String getSONumber();
	void setSONumber(String str);
	String getNotes();
	void setNotes(String str);
	IParty getSoldTo();
	void setSoldTo(IParty p);
	IParty getBillTo();
	void setBillTo(IParty p);
	IParty getShipTo();
	void setShipTo(IParty p);
	Date getEntryDate();
	void setEntryDate(Date date);
	ArrayList<IOrderStatusLine> getLines();
	IOrderStatusLine addLine();
	/**
	 * Whether any pricing in the status carries commission or overage, for deciding what to show.
	 */
	boolean hasCommission();
	boolean hasOverage();
}
