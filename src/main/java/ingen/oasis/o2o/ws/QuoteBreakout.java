/*
 * Holds Quote's header fields plus a Stamp, but groups its lines by manufacturer. Each
 * QuoteBreakoutManufacturer pairs a Party with notes and its own QuoteBreakoutLine entries.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class QuoteBreakout extends Document  {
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

	public Date 	    ExpirationDate  ;

	public String		Stamp			;

	public String		Notes			;

	public String		Terms			;



	public QuoteBreakoutManufacturer [] Manufacturers ;
}
