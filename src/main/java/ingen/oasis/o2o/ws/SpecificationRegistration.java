/*
 * Holds a specification registration over Document: the header fields shared with RFQ, a bid date,
 * stamp, notes and SpecificationRegistrationLine entries. QuoteService both accepts it in submit
 * and returns it.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class SpecificationRegistration extends Document {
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

	public String		Notes			;



	public SpecificationRegistrationLine [] Lines ;
	
}
