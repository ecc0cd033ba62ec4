/* Stand-in for the OASIS host: a location (office), read from the CHSC_LOCATION table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_LOCATION extends DBObject
{
	static final String[] COLUMNS = { "LocationID", "Description" };

	protected String getTableName()
	{
		return "CHSC_LOCATION";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_LOCATION getLocation(Connection conn, String strLocationID) throws SQLException
	{
		return getRow(conn, CHSC_LOCATION::new, "LocationID = ?", strLocationID);
	}

	public String getLocationID() { return getString("LocationID"); }
}
