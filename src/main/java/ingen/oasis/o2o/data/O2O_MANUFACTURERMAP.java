/*
 * Translates an external database ID and external manufacturer ID into a local manufacturer ID,
 * with rows held in the inherited table and hits remembered in a static string cache. Reads check
 * the cache before the table; setMap edits or adds a row, saves it and clears the cache so later
 * reads go back to the table. Row changes made through insert, update or delete are followed by a
 * SyncTrigger notice naming this table and the row's external database ID.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.interapp.supervisor.SyncTrigger;
import ingen.oasis.main.Cache;

import istad.chs.data._O2O_MANUFACTURERMAP;
import istad.util.StringExtras;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class O2O_MANUFACTURERMAP extends _O2O_MANUFACTURERMAP
{
	/**
	 * Filled lazily by getManufacturerID under keys like DB1:M7 for database ID DB1 and external
	 * manufacturer ID M7.
	 */
	static Cache<String> cache = new Cache(O2O_MANUFACTURERMAP.class);

	O2O_MANUFACTURERMAP(ResultSet res) throws SQLException
	{
		set(res);
	}

	O2O_MANUFACTURERMAP(String strExternalDBID, String strExternalManufacturerID, String strManufacturerID) throws SQLException
	{
		setExternalDBID(strExternalDBID);
		setExternalManufacturerID(strExternalManufacturerID);
		setManufacturerID(strManufacturerID);
	}

	public static String getManufacturerID(Connection conn, String strKeyExternalDBID, String strKeyExternalManufacturerID) throws SQLException
	{
		String strKey = strKeyExternalDBID + ":" + strKeyExternalManufacturerID;
		String strManufacturerID = cache.get(strKey);
		if (strManufacturerID == null)
		{
			ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, strKeyExternalManufacturerID);
			while (res.next())
			{
				O2O_MANUFACTURERMAP m = new O2O_MANUFACTURERMAP(res);
				strManufacturerID = m.getManufacturerID();
				cache.put(strKey, strManufacturerID);
			}
			close(res);
		}
		return(strManufacturerID);
	}

	public static O2O_MANUFACTURERMAP[] getMapForDBID(Connection conn, String strKeyExternalDBID) throws SQLException
	{
		ArrayList<O2O_MANUFACTURERMAP> al = new ArrayList<O2O_MANUFACTURERMAP>();
		// Null is passed as the external manufacturer ID so only the database ID narrows the
		// query; the result array is sized to the rows read, so zero rows give an empty array.
		ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, null);
		while (res.next())
		{
			O2O_MANUFACTURERMAP m = new O2O_MANUFACTURERMAP(res);
			al.add(m);
		}
		close(res);
		O2O_MANUFACTURERMAP[] am = new O2O_MANUFACTURERMAP[al.size()];
		for (int nIndex = 0; nIndex < am.length; nIndex++)
			am[nIndex] = al.get(nIndex);
		return(am);
	}

	public static ArrayList getAllRows(Connection conn) throws SQLException
	{
		ArrayList al = new ArrayList();
		ResultSet res = getAllRowsR(conn);
		while (res.next())
		{
			O2O_MANUFACTURERMAP m = new O2O_MANUFACTURERMAP(res);
			al.add(m);
		}
		close(res);
		return(al);
	}

	public static void setMap(Connection conn, String strExternalDBID, String strExternalManufacturerID, String strManufacturerID) throws SQLException
	{
		if (!StringExtras.isBlankNULL(strExternalDBID) && !StringExtras.isBlankNULL(strExternalManufacturerID) && !StringExtras.isBlankNULL(strManufacturerID))
		{
			O2O_MANUFACTURERMAP m = null;
			ResultSet res = getMatchingRowsR(conn, strExternalDBID, strExternalManufacturerID);
			while (res.next())
			{
				m = new O2O_MANUFACTURERMAP(res);
			}
			close(res);
			if (m == null)
			{
				m = new O2O_MANUFACTURERMAP(strExternalDBID, strExternalManufacturerID, strManufacturerID);
			}
			else
				m.setManufacturerID(strManufacturerID);
			m.save(conn);
			// The whole cache, not one key, is cleared after the save, so a changed manufacturer
			// ID cannot be served from an old entry.
			cache.clear();
		}
	}


	public void update(Connection conn) throws SQLException
	{
		super.update(conn);
   		// The notice follows super.update, so an update that throws sends none; the final argument
   		// differs per operation: 1 for insert, 2 here, 3 for delete.
   		SyncTrigger.getInstance().didChange(conn, "O2O_MANUFACTURERMAP", getExternalDBID(), 0, 0, 1500, 2);
	}

	public void insert(Connection conn) throws SQLException
	{
		super.insert(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_MANUFACTURERMAP", getExternalDBID(), 0, 0, 1500, 1);
	}
	
	public void delete(Connection conn) throws SQLException
	{
		super.delete(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_MANUFACTURERMAP", getExternalDBID(), 0, 0, 1500, 3);
	}

}
