/*
 * Groups one manufacturer Party with notes and the QuoteBreakoutLine entries listed under it.
 */
package ingen.oasis.o2o.ws;

public class QuoteBreakoutManufacturer {
	public Party Manufacturer ;

	public String Notes		;

	public QuoteBreakoutLine [] Lines ;
}
