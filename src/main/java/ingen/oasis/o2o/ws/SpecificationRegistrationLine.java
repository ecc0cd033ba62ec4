/*
 * Holds one registered line: identifiers, quantity, catalog data, notes, unit count, part quantity
 * and target price.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class SpecificationRegistrationLine {
	public   String          QuoteLineCode			 ;

	public   BigDecimal 	 MyLineUID	  ;

	public   BigDecimal 	 YourLineUID	  ;

	public   BigDecimal 	 Quantity		  ;

	public   String 		 FixtureType	  ;

	public   String 		MyManufacturerID ;

	public   String 		 CatalogNumber	  ;

	/**
	 * These two strings sit beside MyManufacturerID and CatalogNumber, so each line carries two
	 * manufacturer and catalog pairs, and nothing here requires them to match.
	 */
	public   String 		SpecifiedManufacturer ;

	public   String 		SpecifiedCatalogNumber;

	public   String 		 Description	  ;

	public   String 		 Notes	    	  ;

	public   BigDecimal 	 UnitQuantityCount;

	public   String 		 PartQuantity	  ;

	public   BigDecimal 	 TargetPrice	  ;
}
