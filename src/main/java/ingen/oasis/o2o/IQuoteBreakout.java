package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for a quote breakout document: the same header fields as a quote, but its lines are
 * grouped under manufacturers instead of held directly. Each group is added by passing its
 * manufacturer party to addManufacturer.
 */
public interface IQuoteBreakout extends IDocument
{
	String getMyQuoteDBID();
	void setMyQuoteDBID(String str);
	BigDecimal getMyQuoteID();
	void setMyQuoteID(BigDecimal n);
	String getYourQuoteDBID();
	void setYourQuoteDBID(String str);
	BigDecimal getYourQuoteID();
	void setYourQuoteID(BigDecimal n);
	String getMyQuoteNumber();
	void setMyQuoteNumber(String str);
	String getProjectName();
	void setProjectName(String str);
	ArrayList<String> getProjectNameAlias();
	void addProjectNameAlias(String str);
	String getLocationCity();
	void setLocationCity(String str);
	String getLocationState();
	void setLocationState(String str);
	ArrayList<IParty> getSpecifiers();
	void addSpecifier(IParty p);
	Date getBidDate();
	void setBidDate(Date date);
	Date getExpirationDate();
	void setExpirationDate(Date date);
	String getSTAMP();
	void setSTAMP(String str);
	String getNotes();
	void setNotes(String str);
	String getTerms();
	void setTerms(String str);
	ArrayList<IQuoteBreakoutManufacturer> getManufacturers();
	IQuoteBreakoutManufacturer addManufacturer(IParty party);
	/**
	 * Totals here are for the whole breakout, across all manufacturer groups.
	 */
	BigDecimal getTotalSellPrice();
	BigDecimal getTotalSellEarnings();
}
