/*
 * Holds one requested line: identifiers, quantity, catalog data, notes, unit count, part quantity,
 * a BigDecimal TargetPrice and a MFGQuote string, which OrderLine also has.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class RFQLine {
	public String QuoteLineCode;

	public BigDecimal MyLineUID;

	public BigDecimal YourLineUID;

	public BigDecimal Quantity;

	public String FixtureType;

	public String MyManufacturerID;

	public String CatalogNumber;

	public String Description;

	public String Notes;

	public BigDecimal UnitQuantityCount;

	public String PartQuantity;

	public BigDecimal TargetPrice;

	public String MFGQuote;
}
