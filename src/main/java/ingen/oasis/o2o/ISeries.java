package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for a product series in a price list: series code, product class, description, generic
 * rules, base and overageable sell with their commissions, overageable split, and an effective end
 * date. Its options are created through addOption.
 */
public interface ISeries
{
	String getSeries();
	void setSeries(String str);
	String getProductClass();
	void setProductClass(String str);
	String getDescription();
	void setDescription(String str);
	String getGenericRules();
	void setGenericRules(String str);
	BigDecimal getBaseSell();
	void setBaseSell(BigDecimal bd);
	BigDecimal getBaseCommission();
	void setBaseCommission(BigDecimal bd);
	BigDecimal getOverageableSell();
	void setOverageableSell(BigDecimal bd);
	BigDecimal getOverageableCommission();
	void setOverageableCommission(BigDecimal bd);
	BigDecimal getOverageableSplit();
	void setOverageableSplit(BigDecimal bd);
	Date getEffectiveEnd();
	void setEffectiveEnd(Date d);
	ArrayList<ISeriesOption> getOptions();
	ISeriesOption addOption();
}
