package ingen.oasis.o2o;

import java.math.BigDecimal;

/**
 * Contract for one choice within a series option: an item code, a description, and a base and an
 * overageable sell amount.
 */
public interface ISeriesOptionItem
{
	String getItemCode();
	void setItemCode(String str);
	String getDescription();
	void setDescription(String str);
	BigDecimal getBaseSell();
	void setBaseSell(BigDecimal bd);
	BigDecimal getOverageableSell();
	void setOverageableSell(BigDecimal bd);
}
