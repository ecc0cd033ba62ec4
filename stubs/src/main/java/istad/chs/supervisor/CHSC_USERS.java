/* Stand-in for the OASIS host: a user, read from the CHSC_USERS table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_USERS extends DBObject
{
	static final String[] COLUMNS = { "UserID", "UserName", "TerritoryID" };

	protected String getTableName()
	{
		return "CHSC_USERS";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_USERS getUser(Connection conn, String strUserID) throws SQLException
	{
		return getRow(conn, CHSC_USERS::new, "UserID = ?", strUserID);
	}

	public String getUserID() { return getString("UserID"); }
	public String getUserName() { return getString("UserName"); }
	public String getTerritoryID() { return getString("TerritoryID"); }
	public String toString() { return getUserName(); }
}
