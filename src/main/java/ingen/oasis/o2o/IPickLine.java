package ingen.oasis.o2o;

import java.math.BigDecimal;

/**
 * Contract for one pick line: line UIDs, quantity, fixture type, manufacturer, catalog,
 * description, notes, unit and part quantity, net price, commission rate, overage, overage split
 * and sell price.
 */
public interface IPickLine
{
	BigDecimal getMyLineUID();
	void setMyLineUID(BigDecimal value);
	BigDecimal getYourLineUID();
	void setYourLineUID(BigDecimal value);
	BigDecimal getQuantity();
	void setQuantity(BigDecimal value);
	String getFixtureType();
	void setFixtureType(String value);
	String getMyManufacturerID();
	void setMyManufacturerID(String value);
	String getCatalogNumber();
	void setCatalogNumber(String value);
	String getDescription();
	void setDescription(String value);
	String getNotes();
	void setNotes(String value);
	BigDecimal getUnitQuantityCount();
	void setUnitQuantityCount(BigDecimal value);
	String getPartQuantity();
	void setPartQuantity(String value);
	BigDecimal getNetPrice();
	void setNetPrice(BigDecimal value);
	BigDecimal getCommissionRate();
	void setCommissionRate(BigDecimal value);
	BigDecimal getOverage();
	void setOverage(BigDecimal value);
	BigDecimal getOverageSplit();
	void setOverageSplit(BigDecimal value);
	BigDecimal getSellPrice();
	void setSellPrice(BigDecimal value);
	/**
	 * These totals are read-only, and this line reports a total commission where order lines
	 * report earnings.
	 */
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalCommission();
}
