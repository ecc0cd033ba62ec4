/*
 * Represents a session row keyed by external database ID and session ID, created with a random ID
 * and a hit count of one, then counted up on each update. Create and update dates come from the
 * database clock via DBObject.getDBTime.
 */
package ingen.oasis.o2o.data;

import istad.chs.data._O2O_SESSION;
import istad.math.Intenger;
import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class O2O_SESSION extends _O2O_SESSION
{


	O2O_SESSION(Connection conn, String strExternalDBID, String strExternalHost, String strExternalUser) throws SQLException
	{
		setUpdateDate(DBObject.getDBTime(conn));
		// A second getDBTime call, so the create date can differ slightly from the update date set
		// just above.
		setCreateDate(DBObject.getDBTime(conn));
		setExternalDBID(strExternalDBID);	
		setExternalHost(strExternalHost);
		setExternalUser(strExternalUser);
		setSessionID(Intenger.getRandomNumber());
		setHitCount(1);
	}

	O2O_SESSION(ResultSet res) throws SQLException
	{
		set(res);
	}

	public static O2O_SESSION getSession(Connection conn, String strKeyExternalDBID, int nKeySessionID) throws SQLException
	{
		O2O_SESSION session = null;
		ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, nKeySessionID);
		while (res.next())
		{
			session = new O2O_SESSION(res);
		}
		close(res);
		return(session);
	}
	
	public void update(Connection conn) throws SQLException
	{
		setUpdateDate(DBObject.getDBTime(conn));
		// Incremented and stamped before super.update, so the saved row carries the new hit count
		// and time.
		nHitCount++;
		super.update(conn);
	}

	public static O2O_SESSION newSession(Connection conn, String strExternalDBID, String strExternalHost, String strExternalUser) throws SQLException
	{
		O2O_SESSION session = new O2O_SESSION(conn, strExternalDBID, strExternalHost, strExternalUser);
		session.save(conn);
		return(session);
	}

	
}
