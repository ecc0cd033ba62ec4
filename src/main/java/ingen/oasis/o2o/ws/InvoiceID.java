/*
 * Identifies an invoice by a DBID string and an int number for InvoiceService lookups.
 */
package ingen.oasis.o2o.ws;

public class InvoiceID {
	public String DBID ;

	public int    InvoiceID ;
}
