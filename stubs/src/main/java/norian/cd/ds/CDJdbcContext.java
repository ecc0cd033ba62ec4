/* Stand-in for the OASIS host: a data context over one JDBC connection. */
package norian.cd.ds;

import java.sql.Connection;

import norian.cd.ICDContext;

public class CDJdbcContext implements ICDContext
{
	Connection conn;

	public CDJdbcContext(Connection conn)
	{
		this.conn = conn;
	}

	public Connection getConnection()
	{
		return conn;
	}
}
