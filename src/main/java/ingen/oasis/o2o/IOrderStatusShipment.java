package ingen.oasis.o2o;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract for one shipment of a status line: quantity, a numeric date type with its date, fixture
 * type, manufacturer sales order, carrier SCAC and PRO number, and the manufacturer warehouse ID.
 */
public interface IOrderStatusShipment
{
	BigDecimal getQuantity();
	void setQuantity(BigDecimal quantity);
	BigDecimal getDateType();
	void setDateType(BigDecimal dateType);
	String getFixtureType();
	void setFixtureType(String fixtureType);
	String getMFGSalesOrder();
	void setMFGSalesOrder(String salesOrder);
	Date getDate();
	void setDate(Date date);
	String getSCAC();
	void setSCAC(String scac);
	String getPRONumber();
	void setPRONumber(String proNumber);
	String getMFGWarehouseID();
	void setMFGWarehouseID(String warehouseID);
}
