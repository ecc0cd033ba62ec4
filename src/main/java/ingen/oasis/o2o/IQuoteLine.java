package ingen.oasis.o2o;

import java.math.BigDecimal;

/**
 * Contract for one quote line: code, line UIDs, quantity, fixture type, manufacturer, catalog and
 * build attributes, description and notes, and unit and part quantity. It also carries pricing on
 * an overageable side and a sell side, a per-line quote number, a lead time, a buy price, and
 * read-only totals.
 */
public interface IQuoteLine
{
	String getQuoteLineCode();
	void setQuoteLineCode(String str);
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
	String getBuildAttributes();
	void setBuildAttributes(String str);
	String getDescription();
	void setDescription(String str);
	String getNotes();
	void setNotes(String str);
	BigDecimal getUnitQuantityCount();
	void setUnitQuantityCount(BigDecimal n);
	String getPartQuantity();
	void setPartQuantity(String str);
	/**
	 * The overageable price, commission rate and split form one side of the pricing, and the sell
	 * price and sell commission rate the other.
	 */
	BigDecimal getOverageablePrice();
	void setOverageablePrice(BigDecimal bd);
	BigDecimal getOverageableCommissionRate();
	void setOverageableCommissionRate(BigDecimal bd);
	BigDecimal getOverageableSplit();
	void setOverageableSplit(BigDecimal bd);
	BigDecimal getSellPrice();
	void setSellPrice(BigDecimal bd);
	BigDecimal getSellCommissionRate();
	void setSellCommissionRate(BigDecimal bd);
	/**
	 * This line-level quote number is separate from the quote number in the document header.
	 */
	String getMyLineQuoteNumber();
	void setMyLineQuoteNumber(String str);
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalEarnings();
	void setLeadTime(String str);
	String getLeadTime();
	/**
	 * The buy price is a separate field that sits outside the two commission sides.
	 */
	BigDecimal getBuyPrice();
	void setBuyPrice(BigDecimal bd);
}
