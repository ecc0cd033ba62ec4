package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for a pick document: the my and your purchase-order references, the PO and pick
 * numbers, the sold-to, bill-to and ship-to parties, markings, call-ahead, freight type and
 * account, entry date, the lot-price and freight-allowed flags, remarks, notes, and pick lines.
 */
public interface IPick extends IDocument
{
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
	String getPickNumber();
	void setPickNumber(String str);
	IParty getSoldTo();
	void setSoldTo(IParty p);
	IParty getBillTo();
	void setBillTo(IParty p);
	IParty getShipTo();
	void setShipTo(IParty p);
	String getMarkings();
	void setMarkings(String str);
	String getCallAhead();
	void setCallAhead(String str);
	String getFreightType();
	void setFreightType(String str);
	String getFreightAccount();
	void setFreightAccount(String str);
	Date getEntryDate();
	void setEntryDate(Date date);
	/**
	 * Lot price order can be read and set both as a string and as a boolean.
	 */
	String getLotPriceOrder();
	boolean isLotPriceOrder();
	void setLotPriceOrder(String str);
	void setLotPriceOrder(boolean b);
	/**
	 * Freight allowed can be set only as a string but read both as a string and as a boolean.
	 */
	String getFreightAllowed();
	void setFreightAllowed(String str);
	boolean isFreightAllowed();
	String getRemarks();
	void setRemarks(String str);
	String getNotes();
	void setNotes(String str);
	ArrayList<IPickLine> getLines();
	IPickLine addLine();
}
