/* Stand-in for the OASIS host: the connections to this installation's H2 database. */
package istad.chs;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class DBLogin
{
	static String strURL;
	static Connection connMain;

	/**
	 * Opens the database of the setting oasis.db (default <oasis.home>/db/oasis): an absolute path,
	 * or mem:NAME for one in memory.
	 */
	public static void open() throws SQLException
	{
		String strHome = System.getProperty("oasis.home", System.getProperty("user.home") + File.separator + ".oasis");
		open("jdbc:h2:" + System.getProperty("oasis.db", strHome + File.separator + "db" + File.separator + "oasis"));
	}

	/**
	 * Opens the database at strJdbcURL as the main connection; a new database gets the host's
	 * schema and seed, this database's ID and the O2O schema.
	 */
	public static void open(String strJdbcURL) throws SQLException
	{
		if (connMain != null)
			connMain.close();
		strURL = strJdbcURL;
		connMain = getNew2ndConnection();
		if (!connMain.getMetaData().getTables(null, null, "CHSC_SOFTWARE", null).next())
		{
			try (Statement st = connMain.createStatement())
			{
				st.execute("RUNSCRIPT FROM 'classpath:/host-schema.sql'");
				st.execute("RUNSCRIPT FROM 'classpath:/host-seed.sql'");
				st.execute("RUNSCRIPT FROM 'classpath:/o2o-schema.sql'");
			}
			try (PreparedStatement ps = connMain.prepareStatement("INSERT INTO CHSC_SOFTWARE (DatabaseID) VALUES (?)"))
			{
				ps.setString(1, getDBID());
				ps.executeUpdate();
			}
			connMain.commit();
		}
	}

	/**
	 * The main connection, kept open from open() on.
	 */
	public static Connection getConnection()
	{
		return connMain;
	}

	/**
	 * A new connection to the open database, committing only when told.
	 */
	public static Connection getNew2ndConnection() throws SQLException
	{
		Connection conn = DriverManager.getConnection(strURL);
		conn.setAutoCommit(false);
		return conn;
	}

	/**
	 * Closes a connection got from getNew2ndConnection; the main connection stays open.
	 */
	public static void freeConnection(Connection conn) throws SQLException
	{
		if (conn != connMain)
			conn.close();
	}

	/**
	 * This database's ID, from the setting oasis.dbid.
	 */
	public static String getDBID()
	{
		return System.getProperty("oasis.dbid", "LOCAL");
	}

	public static String getVersion()
	{
		return "1.0";
	}

	public static String getDBVersion()
	{
		return "1";
	}

	public static String getRelease()
	{
		return "1";
	}
}
