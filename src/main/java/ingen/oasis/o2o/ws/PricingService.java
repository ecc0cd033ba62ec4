/*
 * Declares price-list queries keyed by an Identity, a list serial and an int application code. The
 * queries are a serial check and a serial lookup, fetches of catalog numbers, items and prices,
 * the current list, and one customer price.
 */
package ingen.oasis.o2o.ws;

public interface PricingService {
	public boolean isListSerialOutOfDate	(Identity identity, String priceListSerial, int application, String strSerial) ;
	
	public String getCurrentListSerial (Identity identity, String priceListSerial, int application) ;

	/**
	 * The three fetch calls share one parameter set: a starting catalog number, whether to include
	 * it, a quantity and the number of rows to return.
	 */
	public String [] getCatalogNumbers (Identity identity, String priceListSerial, int application
			, String catalogNumberFrom, boolean includingStart, int quantity, int numberToReturn) ;

	public Item[] getItems (Identity identity, String priceListSerial, int application
				, String catalogNumberFrom, boolean includingStart, int quantity, int numberToReturn) ;

	public Price[] getPricing (Identity identity, String priceListSerial, int application
					, String catalogNumberFrom, boolean includingStart, int quantity, int numberToReturn) ;

	public PriceList getCurrentList (Identity identity, String priceListFrom, int application ) ;

	public Price getCustomerPricing (Identity identity, String serial, String key, int nAmount, String strCustomer) ;

	/**
	 * Named values for the int application argument, 1 and 2; interface fields are implicitly
	 * static and final.
	 */
	final public static int APPLICATION_ORDERS = 1 ;

	final public static int APPLICATION_QUOTES = 2 ;
}
