/*
 * Identifies a quote or registration by a DBID string and an int number for QuoteService lookups.
 */
package ingen.oasis.o2o.ws;

public class QuoteID {
	public String DBID ;

	public int    QuoteID ;
}
