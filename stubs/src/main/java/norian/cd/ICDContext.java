/* Stand-in for the OASIS host: a data context over a database connection. */
package norian.cd;

import java.sql.Connection;

public interface ICDContext
{
	public Connection getConnection();
}
