/*
 * Holds one row of the customer map table and gives DBObject its table name, column list, key
 * width and column access by number; two static queries return result sets over the same columns.
 */
package istad.chs.data;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A row of O2O_CUSTOMERMAP: an external database ID and customer hash mapped to a distributor.
 * The first two columns are the key.
 */
public class _O2O_CUSTOMERMAP extends DBObject
{
	/**
	 * The order of these names fixes the column numbers that get and put use, counting from 1, so
	 * reordering them would swap fields.
	 */
	static final String[] COLUMNS = { "ExternalDBID", "ExternalHash", "DistributorID" };
	protected String strExternalDBID;
	protected String strExternalHash;
	protected String strDistributorID;

	protected String getTableName()
	{
		return "O2O_CUSTOMERMAP";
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
		// Any number other than 1 or 2, including 0 or one past the end, reads the distributor ID.
		return nColumn == 1 ? strExternalDBID : nColumn == 2 ? strExternalHash : strDistributorID;
	}

	protected void put(int nColumn, Object o)
	{
		// The value is cast to String, so a value of another type throws ClassCastException; null
		// passes through.
		if (nColumn == 1)
			strExternalDBID = (String)o;
		else if (nColumn == 2)
			strExternalHash = (String)o;
		else
			strDistributorID = (String)o;
	}

	public String getExternalDBID() { return strExternalDBID; }
	public void setExternalDBID(String str) { strExternalDBID = str; }
	public String getExternalHash() { return strExternalHash; }
	public void setExternalHash(String str) { strExternalHash = str; }
	public String getDistributorID() { return strDistributorID; }
	public void setDistributorID(String str) { strDistributorID = str; }

	/**
	 * A null key matches any value.
	 */
	public static ResultSet getMatchingRowsR(Connection conn, String strKeyExternalDBID, String strKeyExternalHash) throws SQLException
	{
		return getRowsR(conn, "O2O_CUSTOMERMAP", COLUMNS, strKeyExternalDBID, strKeyExternalHash);
	}

	public static ResultSet getAllRowsR(Connection conn) throws SQLException
	{
		return getRowsR(conn, "O2O_CUSTOMERMAP", COLUMNS);
	}
}
