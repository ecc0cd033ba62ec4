/*
 * Exercises O2OContext over an in-memory H2 database. It checks how nested startTransaction and
 * close calls decide which connection is in use and when it gets closed, and that rollback and
 * commit show in the preference reads. It also checks that closing a clone leaves the parent's
 * connection alone, and it reads the user's territory access, location and DBID.
 */
package ingen.oasis.o2o;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class O2OContextTest
{
	@BeforeAll
	static void login() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:context");
		UserLogin.login("jdoe");
	}

	static void setPreference(Connection conn, String strArea, String strValue) throws Exception
	{
		// H2's MERGE replaces the row with the same key, so writing an area twice keeps one row
		// holding the last value.
		try (PreparedStatement ps = conn.prepareStatement("MERGE INTO CHSC_PREFERENCES VALUES (?, 'o2o.key', ?)"))
		{
			ps.setString(1, strArea);
			ps.setString(2, strValue);
			ps.executeUpdate();
		}
	}

	@Test
	void transactionDepthCloseAndCommit() throws Exception
	{
		O2OContext context = new O2OContext(UserLogin.getContext());
		Connection connLogin = context.getAnyConnection();
		context.startTransaction();
		// This close balances the startTransaction, so the login connection is still in use; the
		// next close detaches it but leaves it open.
		context.close();
		assertSame(connLogin, context.getAnyConnection());
		assertEquals("none", context.getGlobalPreferences("o2o").get("o2o.key", "none"));
		context.close();
		assertNull(context.getAnyConnection());
		assertFalse(connLogin.isClosed());

		context.startTransaction();
		Connection conn = context.getAnyConnection();
		// Starting a transaction on a context with no connection opens a new one.
		assertNotSame(connLogin, conn);
		setPreference(conn, "SYSTEM", "rolled back");
		context.rollback();
		// The rollback undid the SYSTEM row, so only the default is left.
		assertEquals("none", context.getSystemPreference("o2o.key", "none"));
		setPreference(conn, "GLOBAL", "true");
		setPreference(conn, "SYSTEM", "true");
		context.commit();
		// The boolean overload reads the stored text true as true.
		assertTrue(context.getSystemPreference("o2o.key", false));
		assertEquals("true", context.getGlobalPreferences(null).get("o2o.key", "none"));
		context.close();
		// As above, one close per transaction and one more; this connection was opened by the
		// context, so it ends up closed.
		context.close();
		assertTrue(conn.isClosed());
	}

	@Test
	void cloneClosesOnlyItsOwnConnection() throws Exception
	{
		O2OContext context = new O2OContext(UserLogin.getContext());
		context.close();
		// startTransaction returns the context itself, so the call chains.
		Connection conn = context.startTransaction().getAnyConnection();
		UserContext clone = context.cloneNewConnection();
		clone.close();
		assertFalse(conn.isClosed());
		assertNull(clone.getAnyConnection());
		context.close();
		context.close();
	}

	@Test
	void accessChecks() throws Exception
	{
		O2OContext context = new O2OContext(UserLogin.getContext());
		assertTrue(context.hasTerritoryAccess("t01"));
		// Territory IDs compare without regard to case, and only T01 is granted; the access list
		// comes back with each ID quoted.
		assertFalse(context.hasTerritoryAccess("T02"));
		assertEquals("'T01'", context.getTerritoryIDAccessList());
		assertSame(context.getAnyConnection(), context.getConnection(64, 32));
		assertEquals("L01 LOCAL", context.getAssignedLocationID() + " " + context.getDBID());
	}
}
