/* Stand-in for the OASIS host: finds manufacturers' warehouses in the CHSC_MANUFACTURER_WAREHOUSE table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_MANUFACTURER_WAREHOUSE_Factory
{
	static CHSC_MANUFACTURER_WAREHOUSE_Factory instance = new CHSC_MANUFACTURER_WAREHOUSE_Factory();

	public static CHSC_MANUFACTURER_WAREHOUSE_Factory getInstance()
	{
		return instance;
	}

	public CHSC_MANUFACTURER_WAREHOUSE getManufacturerWarehouse(Connection conn, String strManufacturerID, String strMFGWHSEID) throws SQLException
	{
		return DBObject.getRow(conn, CHSC_MANUFACTURER_WAREHOUSE::new, "ManufacturerID = ? AND MFGWHSEID = ?", strManufacturerID, strMFGWHSEID);
	}
}
