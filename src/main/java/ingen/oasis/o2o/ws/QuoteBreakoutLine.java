/*
 * Holds one manufacturer's quote line: identifiers, quantity, catalog data, notes, unit count,
 * part quantity and sell price.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class QuoteBreakoutLine {
	public   String          QuoteLineCode			 ;

	public   BigDecimal 	 MyLineUID	  ;

	public   BigDecimal 	 YourLineUID	  ;

	public   BigDecimal 	 Quantity		  ;

	public   String 		 FixtureType	  ;

	public   String 		 MyManufacturerID ;

	public   String 		 CatalogNumber	  ;

	public   String 		 Description	  ;

	public   String 		 Notes	    	  ;

	/**
	 * QuoteLine and InvoiceLine call this unit count UnitQuantityCount, so code copying by field
	 * name must map it by hand.
	 */
	public   BigDecimal 	 nUnitQuantityCount;

	public   String 		 PartQuantity	  ;

	public   BigDecimal 	 SellPrice		  ;
}
