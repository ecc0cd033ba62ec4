/*
 * Holds two names and two int codes on two levels; PricingService.getCurrentList returns one.
 */
package ingen.oasis.o2o.ws;

public class PriceList {
	public String strLevel1Name;

	public String strLevel2Name;

	public int nLevel1Code;

	public int nLevel2Code;
}
