/*
 * Holds one status line with OrderLine's fields minus MyQuoteLineUID and MFGQuote, plus nested
 * factory items and shipments.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;

public class OrderStatusLine  {
	public   String 		 OrderLineCode	  ;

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

	public BigDecimal    	ReleaseQuantity  ;

	public BigDecimal 		NetPrice          ;

	public BigDecimal 		CommissionRate    ;

	public BigDecimal 		Overage           ;

	public BigDecimal 		OverageSplit      ;

	public BigDecimal 		SellPrice		  ;

	/**
	 * FactoryItems holds further OrderStatusLine entries, so the tree nests and readers must
	 * recurse and expect null.
	 */
	public OrderStatusLine [] FactoryItems ;

	/**
	 * Lists the OrderStatusShipment records for this line.
	 */
	public OrderStatusShipment [] Shipments ;

}
