/*
 * Holds one order line: identifiers, including a quote-line ID, quantity, catalog data and notes.
 * It also holds release quantity, net price, commission rate, overage and split, sell price and a
 * MFGQuote string.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class OrderLine  {
	public   String 		 OrderLineCode	  ;

	public   BigDecimal 	 MyLineUID	  ;

	public   BigDecimal 	 MyQuoteLineUID	  ;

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
	 * The money and quantity fields are BigDecimal, so 12.50 keeps its exact decimal digits, and
	 * each starts as null, not zero.
	 */
	public BigDecimal    	ReleaseQuantity  ;

	public BigDecimal 		NetPrice          ;

	public BigDecimal 		CommissionRate    ;

	public BigDecimal 		Overage           ;

	public BigDecimal 		OverageSplit      ;

	public BigDecimal 		SellPrice		  ;

	public String 			MFGQuote          ;

}
