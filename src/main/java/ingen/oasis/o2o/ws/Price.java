/*
 * Holds one catalog entry's prices: book, overageable and low prices, each paired with a
 * commission. It also holds an overage split, a special quoted price with its commission and
 * number, and an effective date range. PricingService.getPricing returns arrays of it, and
 * getCustomerPricing returns a single one.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class Price {
	/**
	 * Sequence is an int and reads 0 when unset, while the BigDecimal fields start null.
	 */
	public int      	Sequence					;

	public String    	Catalog							;

	public BigDecimal 	BookPrice                        ;	  

	public BigDecimal 	BookCommission                   ;	 

	public BigDecimal 	OverageablePrice                 ;	  

	public BigDecimal 	OverageableCommission			 ;	  

	public BigDecimal 	OverageSplit                     ;	

	public BigDecimal 	LowPrice                         ;	  

	public BigDecimal 	LowCommission                    ; 

	public BigDecimal 	SpecialQuotedPrice               ; 

	public BigDecimal 	SpecialQuotedCommission          ; 

	public String      	SpecialQuoteNumber               ; 

	public Date     	EffectiveStart                   ;	 

	public Date     	EffectiveEnd                     ;	 


}
