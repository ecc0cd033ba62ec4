package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Contract for one order status line: the same identity, catalog, quantity and pricing fields as
 * an order line, plus nested factory items and shipments. There are no setters for the two totals.
 */
public interface IOrderStatusLine
{
	String getOrderLineCode();
	void setOrderLineCode(String str);
	BigDecimal getMyLineUID();
	void setMyLineUID(BigDecimal n);
	BigDecimal getYourLineUID();
	void setYourLineUID(BigDecimal n);
	BigDecimal getQuantity();
	void setQuantity(BigDecimal n);
	String getFixtureType();
	void setFixtureType(String str);
	String getMyManufacturerID();
	void setMyManufacturerID(String str);
	String getMFGQuote();
	void setMFGQuote(String str);
	String getCatalogNumber();
	void setCatalogNumber(String str);
	String getDescription();
	void setDescription(String str);
	String getNotes();
	void setNotes(String str);
	BigDecimal getUnitQuantityCount();
	void setUnitQuantityCount(BigDecimal n);
	String getPartQuantity();
	void setPartQuantity(String str);
	BigDecimal getReleaseQuantity();
	void setReleaseQuantity(BigDecimal n);
	BigDecimal getNetPrice();
	void setNetPrice(BigDecimal bd);
	BigDecimal getCommissionRate();
	void setCommissionRate(BigDecimal bd);
	BigDecimal getOverage();
	void setOverage(BigDecimal bd);
	BigDecimal getOverageSplit();
	void setOverageSplit(BigDecimal bd);
	BigDecimal getSellPrice();
	void setSellPrice(BigDecimal bd);
	/**
	 * Factory items are nested lines of the same type, so a status line can hold a tree of
	 * sub-lines.
	 */
	ArrayList<IOrderStatusLine> getFactoryItems();
	IOrderStatusLine addFactoryItem();
	/**
	 * Each shipment gets added through addShipment and is then listed by getShipments.
	 */
	ArrayList<IOrderStatusShipment> getShipments();
	IOrderStatusShipment addShipment();
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalEarnings();
}
