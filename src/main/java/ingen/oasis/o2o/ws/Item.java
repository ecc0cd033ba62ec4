/*
 * Describes one catalog item as public fields: sequence and catalog, product codes and
 * description, carton dimensions and weights, electrical and finish attributes, lead time and
 * stock data. It also carries every price tier, commission and effective date that Price holds.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class Item {
	/**
	 * A primitive int, so an unset Sequence reads 0 rather than null.
	 */
	public  int    		 Sequence					;

	public  String 		 Catalog					;

	public  String 		 ProductCode	      		;

	public  String 		 UPC		      			;

	public  String 		 Description	      		;

	public  String 		 Adders				      	;

	/**
	 * The carton and weight fields are double, unlike the BigDecimal prices, and an unset one
	 * reads as 0.0.
	 */
	public  double 	     CartonLength   				;

	public  double 	     CartonWidth	   				;

	public  double 	     CartonHeight  					;

	public  double 	     CartonWeight   				;

	public  String 		 FreightClass	      		;

	public  int    		 StandardCarton  			;

	public  double 		 UnitWeight      			;

	public  String 		 SubstitutionNotes      	;

	public  String 		 Voltage	            	;

	public  String 		 Finish	                	;

	public  String 		 Lamp		            	;

	/**
	 * A boolean defaults to false, so an item sent without this flag reads as false.
	 */
	public  boolean 	 LampIncluded  			   	;

	public  String 		 UnitQuantity	      	;

	public  String 		 PartQuantity	      		;

	public  String 		 URLCutSheet				;



	public  String 		 LeadTime	          		;

	public  String 		 MFGPart                	;

	public  String 		 MFGWarehouse           	;

	public  String 		 Stock                  	;

	public  String 		 SKU                    	;

	/**
	 * The block from BookPrice to EffectiveEnd matches Price field for field, so values can be
	 * copied across by name.
	 */
	public  BigDecimal 	 BookPrice              	;

	public  BigDecimal 	 BookCommission         	;

	public  BigDecimal 	 OverageablePrice       	;

	public  BigDecimal 	 OverageableCommission 		;

	public  BigDecimal 	 OverageSplit           	;

	public  BigDecimal 	 LowPrice               	;

	public  BigDecimal 	 LowCommission         		;

	public  BigDecimal 	 SpecialQuotedPrice    		;

	public  BigDecimal 	 SpecialQuotedCommission	;

	public  String 		 SpecialQuoteNumber     	;

	public  Date 	     EffectiveStart         	;

	public  Date 	     EffectiveEnd           	;
	
}
