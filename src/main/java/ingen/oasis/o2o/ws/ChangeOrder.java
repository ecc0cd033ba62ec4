/*
 * Holds an order revision as plain public fields with no behaviour. It inherits the date and the
 * From and To parties of Document, and repeats the quote, project, purchase-order, addressing,
 * shipping, date, flag and text fields of NewOrder. Its lines are ChangeOrderLine entries, each
 * pairing a before and an after OrderLine, and OrderService.submit has an overload that accepts
 * it.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class ChangeOrder extends Document {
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



	public String       MyPODBID		;

	public BigDecimal   MyPOID	     	;

	public String       YourPODBID		;

	public BigDecimal   YourPOID	    ;

	public String 		PONumber	    ;



	public Party		SoldTo			;

	public Party		ShipTo			;

	public Party		BillTo			;

	public String		AlternateWhenToUse;

	public Party		AlternateShipTo	;

	public String		Stamp			;

	public String		Markings		;

	public String		CallAhead		;

	public String		FreightType		;

	public String		FreightAccount	;



	/**
	 * Revision is the one header field NewOrder lacks; the other difference is the type of the
	 * lines array.
	 */
	public BigDecimal   Revision      	 ;

	public Date 		EntryDate		;

	public Date 	    DoNotShipBefore ;

	public Date 	    RequiredOnSite	;

	public String 		LotPriceOrder	;

	public String 		ShipTogether	;

	public String 		FreightAllowed  ;

	public String		Remarks			;

	public String		Notes			;

	public String		Terms			;



	public ChangeOrderLine []   lines	;

}
