package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Contract for one invoice line: its code, the my and your line UIDs, quantity, fixture type,
 * manufacturer, catalog and description, unit and part quantity, and unit sell price, expected
 * commission and expected overage with matching totals.
 */
public interface IInvoiceLine
{
	String getInvoiceLineCode();
	void setInvoiceLineCode(String str);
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
	/**
	 * A line holds nested lines of its own type as factory items, so the lines of an invoice can
	 * form a tree.
	 */
	ArrayList<IInvoiceLine> getFactoryItems();
	IInvoiceLine addFactoryItem();
	BigDecimal getSellPrice();
	void setSellPrice(BigDecimal bd);
	BigDecimal getExpectedCommission();
	void setExpectedCommission(BigDecimal bd);
	BigDecimal getExpectedOverage();
	void setExpectedOverage(BigDecimal bd);
	/**
	 * These totals have no setters and stand apart from the unit values above.
	 */
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalExpectedCommission();
	BigDecimal getTotalExpectedOverage();
}
