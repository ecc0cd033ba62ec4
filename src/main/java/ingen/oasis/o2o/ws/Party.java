/*
 * Describes a party's role, name, address lines, region fields, account, warehouse and
 * manufacturer IDs, and its Contact list. Documents use it for From, To and address roles.
 */
package ingen.oasis.o2o.ws;

public class Party {
	public String Role	     ;

	public String Name	     ;

	public String Line1	     ;

	public String Line2	     ;

	public String LineCO	 ;

	public String City	     ;

	public String State	     ;

	public String Zip	     ;

	public String Country	 ;

	public String County	 ;

	public String Account	 ;

	public String WarehouseID ;

	public String ManufacturerID ;

	public Contact [] contacts ;
}
