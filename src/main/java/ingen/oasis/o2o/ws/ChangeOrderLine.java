/*
 * Pairs a Before and an After OrderLine under a free-text ChangeAction string.
 */
package ingen.oasis.o2o.ws;

public class ChangeOrderLine {
	public String ChangeAction;

	public OrderLine Before;

	public OrderLine After;	
}
