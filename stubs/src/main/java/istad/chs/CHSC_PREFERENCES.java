/* Stand-in for the OASIS host: preferences kept in the CHSC_PREFERENCES table, by area and key. */
package istad.chs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CHSC_PREFERENCES
{
	public static final String SYSTEM = "SYSTEM";

	/**
	 * The system preference of that key on the database's own connection, or the default.
	 */
	public static String getPreference(String strKey, String strDefaultValue)
	{
		try
		{
			return getPreference(DBLogin.getConnection(), SYSTEM, strKey, strDefaultValue);
		}
		catch (SQLException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	public static boolean getPreference(String strKey, boolean bDefaultValue)
	{
		return Boolean.parseBoolean(getPreference(strKey, String.valueOf(bDefaultValue)));
	}

	public static String getPreference(Connection conn, String strArea, String strKey, String strDefaultValue) throws SQLException
	{
		try (PreparedStatement ps = conn.prepareStatement("SELECT PrefValue FROM CHSC_PREFERENCES WHERE Area = ? AND PrefKey = ?"))
		{
			ps.setString(1, strArea);
			ps.setString(2, strKey);
			try (ResultSet res = ps.executeQuery())
			{
				return res.next() ? res.getString(1) : strDefaultValue;
			}
		}
	}
}
