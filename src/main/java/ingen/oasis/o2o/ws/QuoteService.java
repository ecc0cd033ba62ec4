/*
 * Declares quote traffic. submit is overloaded for RFQ and SpecificationRegistration, and two
 * lookup pairs first list QuoteIDs from a date and a starting QuoteID, then fetch Quote or
 * SpecificationRegistration arrays for one ID.
 */
package ingen.oasis.o2o.ws;

import java.util.Date;

public interface QuoteService {
	public void submit	(Identity identity, RFQ xml) ;

	public void submit (Identity identity, SpecificationRegistration xml)       ;

	public QuoteID [] getActiveQuotes (Identity identity, Date date, QuoteID quoteidFrom)	  ;

	public Quote [] getQuote (Identity identity, QuoteID id)	  ;

	public QuoteID [] getActiveSpecificationRegistrations (Identity identity, Date date, QuoteID quoteidFrom)	  ;

	public SpecificationRegistration [] getSpecificationRegistration (Identity identity, QuoteID id)	  ;
}
