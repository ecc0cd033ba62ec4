/*
 * Holds one row of the representative map table for DBObject: table name, three columns with the
 * first two as key, and access to the fields by column number; two static queries read rows over
 * the same columns.
 */
package istad.chs.data;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A row of O2O_REPRESENTATIVEMAP: an external database ID and representative hash mapped to a representative.
 * The first two columns are the key.
 */
public class _O2O_REPRESENTATIVEMAP extends DBObject
{
	/**
	 * Column numbers follow this order from 1, so get, put and this list must stay in step.
	 */
	static final String[] COLUMNS = { "ExternalDBID", "ExternalHash", "RepresentativeID" };
	protected String strExternalDBID;
	protected String strExternalHash;
	protected String strRepresentativeID;

	protected String getTableName()
	{
		return "O2O_REPRESENTATIVEMAP";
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
		// Any number other than 1 or 2, including 0 or one past the end, reads the representative
		// ID.
		return nColumn == 1 ? strExternalDBID : nColumn == 2 ? strExternalHash : strRepresentativeID;
	}

	protected void put(int nColumn, Object o)
	{
		// Each value is cast to String, so a value of another type throws ClassCastException,
		// while null is stored as is.
		if (nColumn == 1)
			strExternalDBID = (String)o;
		else if (nColumn == 2)
			strExternalHash = (String)o;
		else
			strRepresentativeID = (String)o;
	}

	public String getExternalDBID() { return strExternalDBID; }
	public void setExternalDBID(String str) { strExternalDBID = str; }
	public String getExternalHash() { return strExternalHash; }
	public void setExternalHash(String str) { strExternalHash = str; }
	public String getRepresentativeID() { return strRepresentativeID; }
	public void setRepresentativeID(String str) { strRepresentativeID = str; }

	/**
	 * A null key matches any value.
	 */
	public static ResultSet getMatchingRowsR(Connection conn, String strKeyExternalDBID, String strKeyExternalHash) throws SQLException
	{
		// Key values go in column order, database ID first.
		return getRowsR(conn, "O2O_REPRESENTATIVEMAP", COLUMNS, strKeyExternalDBID, strKeyExternalHash);
	}

	public static ResultSet getAllRowsR(Connection conn) throws SQLException
	{
		return getRowsR(conn, "O2O_REPRESENTATIVEMAP", COLUMNS);
	}
}
