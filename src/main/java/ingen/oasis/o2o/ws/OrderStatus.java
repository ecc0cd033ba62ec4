/*
 * Reports an order's state as public fields over Document: the quote and purchase-order
 * identifiers, sold-to, ship-to and bill-to parties, entry date and OrderStatusLine entries.
 * OrderService.getOrderStatus returns arrays of it.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class OrderStatus  extends Document {



	public String       MyQuoteDBID		;

	public BigDecimal   MyQuoteID		;

	public String       YourQuoteDBID	;

	public BigDecimal   YourQuoteID		;

	public String       MyQuoteNumber	;

	public String 		ProjectName		;

	public String       MyPODBID		;

	public BigDecimal   MyPOID	     	;

	public String       YourPODBID		;

	public BigDecimal   YourPOID	    ;

	public String 		PONumber	    ;



	public Party		SoldTo			;

	public Party		ShipTo			;

	public Party		BillTo			;



	public Date 		EntryDate		;



	public OrderStatusLine [] lines;

}
