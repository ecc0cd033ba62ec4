package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Contract for one manufacturer group of a quote breakout: the manufacturer party, notes, the
 * lines added through addLine, and totals for the group.
 */
public interface IQuoteBreakoutManufacturer
{
	IParty getManufacturer();
	void setManufacturer(IParty partyP);
	String getNotes();
	void setNotes(String str);
	ArrayList<IQuoteBreakoutLine> getLines();
	IQuoteBreakoutLine addLine();
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalSellEarnings();
}
