/*
 * Identifies an order by a DBID string and an int number for OrderService and InvoiceService
 * calls.
 */
package ingen.oasis.o2o.ws;

public class POID {
	public String DBID ;

	public int    POID ;
}
