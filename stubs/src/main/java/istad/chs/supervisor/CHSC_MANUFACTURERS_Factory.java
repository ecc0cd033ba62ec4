/* Stand-in for the OASIS host: finds manufacturers in the CHSC_MANUFACTURERS table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

public class CHSC_MANUFACTURERS_Factory
{
	static CHSC_MANUFACTURERS_Factory instance = new CHSC_MANUFACTURERS_Factory();

	public static CHSC_MANUFACTURERS_Factory getInstance()
	{
		return instance;
	}

	public CHSC_MANUFACTURERS getManufacturer(UserContext context, String strManufacturerID) throws SQLException
	{
		return DBObject.getRow(context.getAnyConnection(), CHSC_MANUFACTURERS::new, "ManufacturerID = ?", strManufacturerID);
	}

	public CHSC_MANUFACTURERS getManufacturerByName(UserContext context, String strName) throws SQLException
	{
		return DBObject.getRow(context.getAnyConnection(), CHSC_MANUFACTURERS::new, "ManufacturerName = ?", strName);
	}

	/**
	 * The manufacturer's name, or "" for an unknown ID.
	 */
	public String getManufacturerName(UserContext context, String strManufacturerID) throws SQLException
	{
		CHSC_MANUFACTURERS mfg = getManufacturer(context, strManufacturerID);
		return mfg == null ? "" : mfg.getManufacturerName();
	}

	public ArrayList<CHSC_MANUFACTURERS> getAll(UserContext context) throws SQLException
	{
		return DBObject.getRows(context.getAnyConnection(), CHSC_MANUFACTURERS::new, null);
	}
}
