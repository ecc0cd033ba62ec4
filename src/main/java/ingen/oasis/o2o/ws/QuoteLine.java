/*
 * Holds one quote line: identifiers, quantity, catalog data and notes, then an overageable price
 * with its commission rate and split, and a sell price with its commission rate.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class QuoteLine  {
	public   String          QuoteLineCode			 ;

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

	/**
	 * Both price groups are BigDecimal and start null, so a line may carry either, both or
	 * neither.
	 */
	public   BigDecimal 	 OverageablePrice	 ;

	public   BigDecimal 	 OverageableCommissionRate;

	public   BigDecimal 	 OverageableSplit;

	public   BigDecimal 	 SellPrice		  ;

	public   BigDecimal 	 SellCommissionRate;

}
