/*
 * Contract for one change to an order: an action string, the order line before and after it, and
 * totals.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;

public interface IChangeOrderLine
{
	String getChangeAction();
	void setChangeAction(String str);
	IOrderLine getBefore();
	void setBefore(IOrderLine line);
	IOrderLine getAfter();
	void setAfter(IOrderLine line);
	boolean hasCommission();
	boolean hasOverage();
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalEarnings();
}
