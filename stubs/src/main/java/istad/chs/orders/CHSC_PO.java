/* Stand-in for the OASIS host: a purchase order, the record its attachments belong to, read from the CHSC_PO table. */
package istad.chs.orders;

import ingen.oasis.swing.attachments.IAttachmentFactory;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

public class CHSC_PO extends DBObject implements IAttachmentFactory
{
	static final String[] COLUMNS = { "POID", "PONumber", "ManufacturerID", "Project", "SoldName", "SoldLine1", "SoldLine2",
		"SoldCity", "SoldState", "SoldZip", "SoldCountry", "SoldCounty", "ShipName", "ShipLine1",
		"ShipLine2", "ShipCO", "ShipCity", "ShipState", "ShipZip", "ShipCountry", "ShipCounty",
		"AltName", "AltLine1", "AltLine2", "AltCO", "AltCity", "AltState", "AltZip",
		"AltCountry", "AltCounty", "BillName", "BillLine1", "BillLine2", "BillCity", "BillState",
		"BillZip", "BillCountry", "BillCounty" };

	protected String getTableName()
	{
		return "CHSC_PO";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_PO getPO(UserContext context, int nPOID) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_PO::new, "POID = ?", nPOID);
	}

	public static ArrayList<CHSC_PO> getAll(UserContext context) throws SQLException
	{
		return getRows(context.getAnyConnection(), CHSC_PO::new, null);
	}

	public int getPOID() { return (Integer)get(1); }
	public String getPONumber() { return getString("PONumber"); }
	public String getManufacturerID() { return getString("ManufacturerID"); }
	public String getProject() { return getString("Project"); }
	public String getSoldName() { return getString("SoldName"); }
	public String getSoldLine1() { return getString("SoldLine1"); }
	public String getSoldLine2() { return getString("SoldLine2"); }
	public String getSoldCity() { return getString("SoldCity"); }
	public String getSoldState() { return getString("SoldState"); }
	public String getSoldZip() { return getString("SoldZip"); }
	public String getSoldCountry() { return getString("SoldCountry"); }
	public String getSoldCounty() { return getString("SoldCounty"); }
	public String getShipName() { return getString("ShipName"); }
	public String getShipLine1() { return getString("ShipLine1"); }
	public String getShipLine2() { return getString("ShipLine2"); }
	public String getShipCO() { return getString("ShipCO"); }
	public String getShipCity() { return getString("ShipCity"); }
	public String getShipState() { return getString("ShipState"); }
	public String getShipZip() { return getString("ShipZip"); }
	public String getShipCountry() { return getString("ShipCountry"); }
	public String getShipCounty() { return getString("ShipCounty"); }
	public String getAltName() { return getString("AltName"); }
	public String getAltLine1() { return getString("AltLine1"); }
	public String getAltLine2() { return getString("AltLine2"); }
	public String getAltCO() { return getString("AltCO"); }
	public String getAltCity() { return getString("AltCity"); }
	public String getAltState() { return getString("AltState"); }
	public String getAltZip() { return getString("AltZip"); }
	public String getAltCountry() { return getString("AltCountry"); }
	public String getAltCounty() { return getString("AltCounty"); }
	public String getBillName() { return getString("BillName"); }
	public String getBillLine1() { return getString("BillLine1"); }
	public String getBillLine2() { return getString("BillLine2"); }
	public String getBillCity() { return getString("BillCity"); }
	public String getBillState() { return getString("BillState"); }
	public String getBillZip() { return getString("BillZip"); }
	public String getBillCountry() { return getString("BillCountry"); }
	public String getBillCounty() { return getString("BillCounty"); }
}
