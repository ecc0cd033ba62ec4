/*
 * Common contract of every exchanged document: its transaction tag, XML and raw text, document
 * date, the from and to parties, and a reference made up of a type, database ID and number.
 */
package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.Date;

public interface IDocument
{
	String getTransactionTag();
	String getXML();
	String getRaw();
	Date getDocumentDate();
	void setDocumentDate(Date date);
	IParty getFrom();
	void setFrom(IParty p);
	IParty getTo();
	void setTo(IParty p);
	String getFromDBID();
	void setFromDBID(String str);
	BigDecimal getMyReferenceType();
	void setMyReferenceType(BigDecimal n);
	String getMyReferenceDBID();
	void setMyReferenceDBID(String str);
	BigDecimal getMyReferenceID();
	void setMyReferenceID(BigDecimal n);
}
