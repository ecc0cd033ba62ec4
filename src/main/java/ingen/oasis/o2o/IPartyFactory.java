package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_REPRESENTATIVES;
import istad.chs.supervisor.CHSC_TERRITORY;

import java.sql.SQLException;

/**
 * Builds parties from several sources: the workgroup, buy-sell company, customer and manufacturer
 * lookups by ID, the sold-to, ship-to, alternate ship-to and bill-to of a PO, representatives,
 * manufacturers, territories, distributors, and a manufacturer warehouse.
 */
public interface IPartyFactory
{
	IParty getParty();
	/**
	 * The lookups that go by ID string declare SQLException.
	 */
	IParty getWorkgroup(UserContext context, String strWorkgroupID) throws SQLException;
	IParty getBuySellCompany(UserContext context, String strBSID) throws SQLException;
	/**
	 * The PO-based and record-based overloads declare no checked exception.
	 */
	IParty getPartySoldTo(UserContext context, CHSC_PO po);
	IParty getPartyShipTo(UserContext context, CHSC_PO po);
	IParty getPartyAlternateShipTo(UserContext context, CHSC_PO po);
	IParty getPartyBillTo(UserContext context, CHSC_PO po);
	IParty getCustomer(UserContext context, String strDistributorID, String strManufacturerID) throws SQLException;
	IParty getManufacturer(UserContext context, String strManufacturerID) throws SQLException;
	IParty getParty(CHSC_REPRESENTATIVES rep);
	IParty getParty(CHSC_MANUFACTURERS mfg);
	IParty getParty(CHSC_TERRITORY trty);
	IParty getPartySoldTo(CHSC_DISTRIBUTORS dist);
	IParty getPartyBillTo(CHSC_DISTRIBUTORS dist);
	IParty getPartyShipTo(CHSC_DISTRIBUTORS dist);
	IParty getPartyBillTo(CHSC_REPRESENTATIVES rep);
	IParty getPartyMailTo(CHSC_REPRESENTATIVES rep);
	/**
	 * Unlike the other lookups, this one takes a plain JDBC Connection rather than a UserContext.
	 */
	IParty getMFGWarehouse(java.sql.Connection conn, String strManufacturerID, String strMFGWHSID) throws SQLException;
}
