/*
 * Holds one invoice line's identifiers, quantity, catalog data, notes and sell price.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class InvoiceLine  {
	public   String          InvoiceLineCode			 ;

	public   BigDecimal 	 MyLineUID	  ;

	public   BigDecimal 	 YourLineUID	  ;

	public   BigDecimal 	 Quantity		  ;

	public   String 		 FixtureType	  ;

	public   String 		 MyManufacturerID ;

	public   String 		 CatalogNumber	  ;

	public   String 		 Description	  ;

	public   String 		 Notes	    	  ;

	public   BigDecimal 	 UnitQuantityCount;

	public   String 		 PartQuantity	  ;

	public   BigDecimal 	 SellPrice		  ;

	/**
	 * Each line can hold further InvoiceLine entries, so the structure nests to any depth and
	 * readers must recurse and expect a null array.
	 */
	public InvoiceLine [] lines;

}
