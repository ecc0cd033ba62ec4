/* Stand-in for the OASIS host: this database's installation record, read from the CHSC_SOFTWARE table. */
package istad.chs;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.SQLException;

public class CHSC_SOFTWARE extends DBObject
{
	static final String[] COLUMNS = { "DatabaseID" };

	protected String getTableName()
	{
		return "CHSC_SOFTWARE";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_SOFTWARE getVersion(Connection conn) throws SQLException
	{
		return getRow(conn, CHSC_SOFTWARE::new, null);
	}

	public String getDatabaseID() { return getString("DatabaseID"); }
}
