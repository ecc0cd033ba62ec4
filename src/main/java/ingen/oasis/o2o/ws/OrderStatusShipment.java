/*
 * Records one shipment: quantity, a BigDecimal DateType with its Date, fixture type, sales order,
 * SCAC, PRO number and warehouse ID.
 */
package ingen.oasis.o2o.ws;

import java.math.BigDecimal;
import java.util.Date;

public class OrderStatusShipment {
	public BigDecimal Quantity ;

	public BigDecimal DateType ;

	public String FixtureType ;

	public String MFGSalesOrder ;

	public Date Date ;

	public String SCAC ;

	public String PRONumber ;

	public String MFGWarehouseID ;
}
