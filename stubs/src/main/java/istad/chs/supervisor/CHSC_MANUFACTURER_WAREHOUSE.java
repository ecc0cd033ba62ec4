/* Stand-in for the OASIS host: a manufacturer's warehouse, read from the CHSC_MANUFACTURER_WAREHOUSE table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_MANUFACTURER_WAREHOUSE extends DBObject
{
	static final String[] COLUMNS = { "ManufacturerID", "MFGWHSEID", "ShipName", "ShipLine1", "ShipLine2", "ShipCity",
		"ShipState", "ShipZip", "ShipCountry", "ShipCounty" };

	protected String getTableName()
	{
		return "CHSC_MANUFACTURER_WAREHOUSE";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public String getManufacturerID() { return getString("ManufacturerID"); }
	public String getMFGWHSEID() { return getString("MFGWHSEID"); }
	public String getShipName() { return getString("ShipName"); }
	public String getShipLine1() { return getString("ShipLine1"); }
	public String getShipLine2() { return getString("ShipLine2"); }
	public String getShipCity() { return getString("ShipCity"); }
	public String getShipState() { return getString("ShipState"); }
	public String getShipZip() { return getString("ShipZip"); }
	public String getShipCountry() { return getString("ShipCountry"); }
	public String getShipCounty() { return getString("ShipCounty"); }
}
