/*
 * Holds an invoice as public fields over Document: project name, the purchase-order identifiers
 * and number, sold-to, ship-to and bill-to parties, invoice number and date, notes, terms and
 * InvoiceLine entries.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class Invoice  extends Document  {



	public String       ProjectName		;



	public String       MyPODBID		;

	public BigDecimal   MyPOID	     	;

	public String       YourPODBID		;

	public BigDecimal   YourPOID	    ;

	public String 		PONumber	    ;



	public Party		SoldTo			;

	public Party		ShipTo			;

	public Party		BillTo			;



	public String       InvoiceNumber 	 ;

	public Date  		InvoiceDate 	  ;



	public String 		Notes			  ;

	public String 		InvoiceTerms	  ;



	public InvoiceLine  [] lines ;

}
