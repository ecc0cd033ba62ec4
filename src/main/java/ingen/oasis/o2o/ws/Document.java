/*
 * Base type for the exchanged documents: one date plus From and To parties, inherited by the
 * order, quote, RFQ, invoice, status and registration classes.
 */
package ingen.oasis.o2o.ws;

import java.util.Date;

public class Document {
	public Date DocumentDate;

	public Party From;

	public Party To	;
}
