/*
 * Holds one row of the manufacturer map table for DBObject: table name, three columns with the
 * first two as key, and access to the fields by column number; two static queries read rows over
 * the same columns.
 */
package istad.chs.data;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A row of O2O_MANUFACTURERMAP: an external database ID and manufacturer ID mapped to a manufacturer.
 * The first two columns are the key.
 */
public class _O2O_MANUFACTURERMAP extends DBObject
{
	/**
	 * Column numbers follow this order from 1, so get, put and this list must stay in step.
	 */
	static final String[] COLUMNS = { "ExternalDBID", "ExternalManufacturerID", "ManufacturerID" };
	protected String strExternalDBID;
	protected String strExternalManufacturerID;
	protected String strManufacturerID;

	protected String getTableName()
	{
		return "O2O_MANUFACTURERMAP";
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
		// Column 2 is the only read path for the external manufacturer ID; any number other than 1
		// or 2 reads the manufacturer ID.
		return nColumn == 1 ? strExternalDBID : nColumn == 2 ? strExternalManufacturerID : strManufacturerID;
	}

	protected void put(int nColumn, Object o)
	{
		// Each value is cast to String, so a value of another type throws ClassCastException,
		// while null is stored as is.
		if (nColumn == 1)
			strExternalDBID = (String)o;
		else if (nColumn == 2)
			strExternalManufacturerID = (String)o;
		else
			strManufacturerID = (String)o;
	}

	public String getExternalDBID() { return strExternalDBID; }
	public void setExternalDBID(String str) { strExternalDBID = str; }
	public void setExternalManufacturerID(String str) { strExternalManufacturerID = str; }
	public String getManufacturerID() { return strManufacturerID; }
	public void setManufacturerID(String str) { strManufacturerID = str; }

	/**
	 * A null key matches any value.
	 */
	public static ResultSet getMatchingRowsR(Connection conn, String strKeyExternalDBID, String strKeyExternalManufacturerID) throws SQLException
	{
		// Key values go in column order, database ID first.
		return getRowsR(conn, "O2O_MANUFACTURERMAP", COLUMNS, strKeyExternalDBID, strKeyExternalManufacturerID);
	}

	public static ResultSet getAllRowsR(Connection conn) throws SQLException
	{
		return getRowsR(conn, "O2O_MANUFACTURERMAP", COLUMNS);
	}
}
