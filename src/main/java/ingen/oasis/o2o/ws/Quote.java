/*
 * Holds a quote as public fields over Document: quote identifiers, project name, aliases and
 * location, specifier parties, bid and expiration dates, notes, terms and QuoteLine entries.
 * QuoteService.getQuote returns arrays of it.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class Quote extends Document {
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



	public Date		 	BidDate				;

	public Date 	    ExpirationDate		;

	public String		Notes				;

	public String		Terms				;


	public QuoteLine [] Lines ;
}
