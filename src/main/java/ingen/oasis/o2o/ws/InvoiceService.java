/*
 * Declares invoice lookups: InvoiceID lists by date and starting POID, or by party and PO number,
 * then Invoice arrays per ID.
 */
package ingen.oasis.o2o.ws;

import java.util.Date;

public interface InvoiceService {
	public InvoiceID [] getActiveInvoices (Identity identity, Date dateFrom, POID poFrom) 	; 

	public InvoiceID [] getInvoicesForPO (Identity identity, Party party, String PONumber) 	; 

	public Invoice [] getIUnvoice (Identity identity, InvoiceID id) 	; 
}
