/*
 * Holds a request for quote over Document: the header fields shared with Quote, a bid date, stamp,
 * status name, notes and RFQLine entries. QuoteService.submit and ForecastService.sendQuoteUpdate
 * accept it.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class RFQ extends Document {
	public String       MyQuoteDBID		;

	public BigDecimal   MyQuoteID		;

	public String       YourQuoteDBID	;

	public BigDecimal   YourQuoteID		;

	public String       MyQuoteNumber	;

	public String 		ProjectName		;

	public String[]		ProjectNameAlias;

	public String 		LocationCity	;

	public String 		LocationState	;

	public Party [] 	Specifiers		;



	public Date		 	BidDate			;

	public String		Stamp			;

	public String		StatusName		;

	public String		Notes			;


	public RFQLine [] Lines			;
}
