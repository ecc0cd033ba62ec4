package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for a request-for-quote document: the my and your quote references, quote number, agent
 * number, project name and aliases, city and state, specifiers, bid date, stamp, notes, and RFQ
 * lines. It has no expiration date, terms or totals.
 */
public interface IRFQ extends IDocument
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
	String getAgentNumber();
	void setAgentNumber(String str);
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
	String getStamp();
	void setStamp(String str);
	String getNotes();
	void setNotes(String str);
	ArrayList<IRFQLine> getLines();
	IRFQLine addLine();
}
