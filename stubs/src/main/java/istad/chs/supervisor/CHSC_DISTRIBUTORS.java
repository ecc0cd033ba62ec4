/* Stand-in for the OASIS host: a distributor (customer), read from the CHSC_DISTRIBUTORS table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_DISTRIBUTORS extends DBObject
{
	static final String[] COLUMNS = { "DistributorID", "DistributorName", "SoldName", "SoldLine1", "SoldLine2", "SoldCity",
		"SoldState", "SoldZip", "SoldCountry", "SoldCounty", "BillName", "BillLine1",
		"BillLine2", "BillCity", "BillState", "BillZip", "BillCountry", "BillCounty", "ShipName",
		"ShipLine1", "ShipLine2", "ShipCity", "ShipState", "ShipZip", "ShipCountry",
		"ShipCounty" };

	protected String getTableName()
	{
		return "CHSC_DISTRIBUTORS";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public String getDistributorID() { return getString("DistributorID"); }
	public String getDistributorName() { return getString("DistributorName"); }
	public String getSoldName() { return getString("SoldName"); }
	public String getSoldLine1() { return getString("SoldLine1"); }
	public String getSoldLine2() { return getString("SoldLine2"); }
	public String getSoldCity() { return getString("SoldCity"); }
	public String getSoldState() { return getString("SoldState"); }
	public String getSoldZip() { return getString("SoldZip"); }
	public String getSoldCountry() { return getString("SoldCountry"); }
	public String getSoldCounty() { return getString("SoldCounty"); }
	public String getBillName() { return getString("BillName"); }
	public String getBillLine1() { return getString("BillLine1"); }
	public String getBillLine2() { return getString("BillLine2"); }
	public String getBillCity() { return getString("BillCity"); }
	public String getBillState() { return getString("BillState"); }
	public String getBillZip() { return getString("BillZip"); }
	public String getBillCountry() { return getString("BillCountry"); }
	public String getBillCounty() { return getString("BillCounty"); }
	public String getShipName() { return getString("ShipName"); }
	public String getShipLine1() { return getString("ShipLine1"); }
	public String getShipLine2() { return getString("ShipLine2"); }
	public String getShipCity() { return getString("ShipCity"); }
	public String getShipState() { return getString("ShipState"); }
	public String getShipZip() { return getString("ShipZip"); }
	public String getShipCountry() { return getString("ShipCountry"); }
	public String getShipCounty() { return getString("ShipCounty"); }
}
