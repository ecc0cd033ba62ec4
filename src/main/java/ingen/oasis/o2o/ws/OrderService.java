/*
 * Declares order submission, overloaded for NewOrder and ChangeOrder, and status lookups: POID
 * lists by date and starting POID, or by party and PO number, then OrderStatus arrays per POID.
 */
package ingen.oasis.o2o.ws;

import java.util.Date;

public interface OrderService {
	public void submit	(Identity identity, NewOrder xml) ;

	public void submit	(Identity identity, ChangeOrder xml) ;

	public POID[] getActiveOrderStatus	    (Identity identity, Date dateFrom, POID orderIDFrom) ;

	public POID[] getOrderStatusForPO       (Identity identity, Party orderFromParty, String PONumber) ;

	public OrderStatus [] getOrderStatus (Identity identity, POID orderId) ;
}
