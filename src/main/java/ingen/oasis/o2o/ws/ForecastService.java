/*
 * Declares two void calls, each taking an Identity with either an RFQ or a NewOrder.
 */
package ingen.oasis.o2o.ws;

public interface ForecastService {
	public void sendQuoteUpdate	(Identity identity, RFQ xml) ;
	
	public void sendOrderUpdate (Identity identity, NewOrder xml) ;
}
