package ingen.oasis.o2o;

import java.math.BigDecimal;

/**
 * Contract for one RFQ line: code, line UIDs, quantity, fixture type, manufacturer, catalog,
 * description, notes, and unit and part quantity. It carries a target price where quote lines
 * carry sell pricing.
 */
public interface IRFQLine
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
	String getDescription();
	void setDescription(String str);
	String getNotes();
	void setNotes(String str);
	BigDecimal getUnitQuantityCount();
	void setUnitQuantityCount(BigDecimal n);
	String getPartQuantity();
	void setPartQuantity(String str);
	BigDecimal getTargetPrice();
	void setTargetPrice(BigDecimal bd);
}
