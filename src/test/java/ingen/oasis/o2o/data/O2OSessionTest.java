/*
 * Stores a session under database ID EXT, reads it back by session ID and checks it starts with a
 * hit count of 1, then calls update and checks the count is 2 and the update date is later than
 * the create date.
 */
package ingen.oasis.o2o.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import istad.chs.DBLogin;
import istad.chs.UserLogin;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

class O2OSessionTest
{
	@Test
	void newGetAndUpdate() throws Exception
	{
		// Each test class in this document names its own in-memory H2 database, so rows made by
		// other test classes are not seen here.
		DBLogin.open("jdbc:h2:mem:session");
		Connection conn = UserLogin.login("jdoe").getAnyConnection();
		O2O_SESSION s = O2O_SESSION.newSession(conn, "EXT", "host.example", "bob");
		conn.commit();
		O2O_SESSION read = O2O_SESSION.getSession(conn, "EXT", s.getSessionID());
		assertEquals("1 bob " + s.getCreateDate().getTime(), read.getHitCount() + " " + read.getExternalUser() + " " + read.getCreateDate().getTime());
		// Sleeping 5 ms keeps the update time from landing in the same millisecond as the create
		// time, which would make the after() check below fail.
		Thread.sleep(5);
		read.update(conn);
		conn.commit();
		read = O2O_SESSION.getSession(conn, "EXT", s.getSessionID());
		assertEquals(2, read.getHitCount());
		assertTrue(read.getUpdateDate().after(read.getCreateDate()));
		// The session ID alone is not enough to find the row: the same ID under database ID OTHER
		// gives null.
		assertNull(O2O_SESSION.getSession(conn, "OTHER", s.getSessionID()));
	}
}
