/*
 * Holds one session row for DBObject: the table name, seven columns with the first two as key, and
 * access to the fields by column number; two static queries read rows over the same columns.
 */
package istad.chs.data;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 * A row of O2O_SESSION: a session opened by an external database, keyed by that database's ID and
 * the session ID.
 */
public class _O2O_SESSION extends DBObject
{
	/**
	 * Column numbers follow this order from 1; session ID and hit count are ints and the two dates
	 * are Date, so get, put and this list must agree on types and positions.
	 */
	static final String[] COLUMNS = { "ExternalDBID", "SessionID", "ExternalHost", "ExternalUser", "CreateDate", "UpdateDate", "HitCount" };
	protected String strExternalDBID;
	protected int nSessionID;
	protected String strExternalHost;
	protected String strExternalUser;
	protected Date dateCreateDate;
	protected Date dateUpdateDate;
	protected int nHitCount;

	protected String getTableName()
	{
		return "O2O_SESSION";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	protected int getKeyCount()
	{
		return 2;
	}

	public Object get(int nColumn)
	{
		switch (nColumn)
		{
			case 1: return strExternalDBID;
			// The int fields are boxed to Integer on the way out.
			case 2: return nSessionID;
			case 3: return strExternalHost;
			case 4: return strExternalUser;
			case 5: return dateCreateDate;
			case 6: return dateUpdateDate;
			default: return nHitCount;
		}
	}

	protected void put(int nColumn, Object o)
	{
		switch (nColumn)
		{
			case 1: strExternalDBID = (String)o; break;
			// Unboxing the cast value throws NullPointerException for null and ClassCastException
			// for any other type, such as a Long.
			case 2: nSessionID = (Integer)o; break;
			case 3: strExternalHost = (String)o; break;
			case 4: strExternalUser = (String)o; break;
			case 5: dateCreateDate = (Date)o; break;
			case 6: dateUpdateDate = (Date)o; break;
			// Any number outside 1 to 6 lands here, so an out-of-range column writes the hit
			// count.
			default: nHitCount = (Integer)o;
		}
	}

	public String getExternalDBID() { return strExternalDBID; }
	public void setExternalDBID(String str) { strExternalDBID = str; }
	public int getSessionID() { return nSessionID; }
	public void setSessionID(int n) { nSessionID = n; }
	public void setExternalHost(String str) { strExternalHost = str; }
	public String getExternalUser() { return strExternalUser; }
	public void setExternalUser(String str) { strExternalUser = str; }
	public Date getCreateDate() { return dateCreateDate; }
	public void setCreateDate(Date date) { dateCreateDate = date; }
	public Date getUpdateDate() { return dateUpdateDate; }
	public void setUpdateDate(Date date) { dateUpdateDate = date; }
	public int getHitCount() { return nHitCount; }
	public void setHitCount(int n) { nHitCount = n; }

	/**
	 * A null database ID matches any.
	 */
	public static ResultSet getMatchingRowsR(Connection conn, String strKeyExternalDBID, int nKeySessionID) throws SQLException
	{
		// The session ID is an int boxed on the way in, so unlike the database ID it can never be
		// null and always narrows the match.
		return getRowsR(conn, "O2O_SESSION", COLUMNS, strKeyExternalDBID, nKeySessionID);
	}

	public static ResultSet getAllRowsR(Connection conn) throws SQLException
	{
		return getRowsR(conn, "O2O_SESSION", COLUMNS);
	}
}
