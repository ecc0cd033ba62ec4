package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract for one catalog price: four price tiers (book, overageable, low and special quoted),
 * each paired with its own commission. It also carries an overage split, a special quote number,
 * and a range of effective start and end dates.
 */
public interface IPrice
{
	String getCatalog();
	void setCatalog(String value);
	BigDecimal getBookPrice();
	void setBookPrice(BigDecimal value);
	BigDecimal getBookCommission();
	void setBookCommission(BigDecimal value);
	BigDecimal getOverageablePrice();
	void setOverageablePrice(BigDecimal value);
	BigDecimal getOverageableCommission();
	void setOverageableCommission(BigDecimal value);
	BigDecimal getOverageSplit();
	void setOverageSplit(BigDecimal value);
	BigDecimal getLowPrice();
	void setLowPrice(BigDecimal value);
	BigDecimal getLowCommission();
	void setLowCommission(BigDecimal value);
	BigDecimal getSpecialQuotedPrice();
	void setSpecialQuotedPrice(BigDecimal value);
	BigDecimal getSpecialQuotedCommission();
	void setSpecialQuotedCommission(BigDecimal value);
	String getSpecialQuoteNumber();
	void setSpecialQuoteNumber(String value);
	Date getEffectiveStart();
	void setEffectiveStart(Date value);
	Date getEffectiveEnd();
	void setEffectiveEnd(Date value);
}
