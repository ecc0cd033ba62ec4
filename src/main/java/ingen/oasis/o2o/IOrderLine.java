package ingen.oasis.o2o;

import java.math.BigDecimal;

/**
 * Contract for one order line: its code, the my and your line UIDs, quantity, fixture type,
 * manufacturer, manufacturer quote, catalog, description and notes, unit and part quantity,
 * release quantity, and the pricing fields with two derived totals. Every setter takes a value,
 * and the totals have none.
 */
public interface IOrderLine
{
	String getOrderLineCode();
	void setOrderLineCode(String strValue);
	BigDecimal getMyLineUID();
	void setMyLineUID(BigDecimal nValue);
	BigDecimal getYourLineUID();
	void setYourLineUID(BigDecimal nValue);
	BigDecimal getQuantity();
	void setQuantity(BigDecimal nValue);
	String getFixtureType();
	void setFixtureType(String strValue);
	String getMyManufacturerID();
	void setMyManufacturerID(String strValue);
	String getMFGQuote();
	void setMFGQuote(String strValue);
	String getCatalogNumber();
	void setCatalogNumber(String strValue);
	String getDescription();
	void setDescription(String strValue);
	String getNotes();
	void setNotes(String strValue);
	BigDecimal getUnitQuantityCount();
	void setUnitQuantityCount(BigDecimal nValue);
	String getPartQuantity();
	void setPartQuantity(String strValue);
	BigDecimal getReleaseQuantity();
	void setReleaseQuantity(BigDecimal bdValue);
	/**
	 * Pricing inputs are a net price, a commission rate, an overage with its split, and a sell
	 * price.
	 */
	BigDecimal getNetPrice();
	void setNetPrice(BigDecimal bdValue);
	BigDecimal getCommissionRate();
	void setCommissionRate(BigDecimal bdValue);
	BigDecimal getOverage();
	void setOverage(BigDecimal bdValue);
	BigDecimal getOverageSplit();
	void setOverageSplit(BigDecimal bdValue);
	BigDecimal getSellPrice();
	void setSellPrice(BigDecimal bdValue);
	/**
	 * The two totals have no setter, so an implementation has to derive them from the fields
	 * above.
	 */
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalEarnings();
}
