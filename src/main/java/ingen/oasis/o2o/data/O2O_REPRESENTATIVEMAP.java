/*
 * Looks up the representative ID that an external database ID and external hash map to, using the
 * inherited table access with a static cache in front. getRepresentativeID fills the cache from a
 * query that finds rows, setMap updates the matching row or builds a new one before flushing the
 * cache, and getMapForDBID and getAllRows return stored rows as objects. Every insert, update or
 * delete of a row is followed by a SyncTrigger call for this table and the row's external database
 * ID.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.interapp.supervisor.SyncTrigger;
import ingen.oasis.main.Cache;

import istad.chs.data._O2O_REPRESENTATIVEMAP;
import istad.util.StringExtras;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class O2O_REPRESENTATIVEMAP extends _O2O_REPRESENTATIVEMAP
{
	static Cache<String> cache = new Cache(O2O_REPRESENTATIVEMAP.class);

	/**
	 * Builds an object from the current row of the result set, which the callers advance; they
	 * close the set themselves once their loop ends.
	 */
	O2O_REPRESENTATIVEMAP(ResultSet res) throws SQLException
	{
		set(res);
	}

	O2O_REPRESENTATIVEMAP(String strExternalDBID, String strExternalHash, String strRepresentativeID) throws SQLException
	{
		setExternalDBID(strExternalDBID);
		setExternalHash(strExternalHash);
		setRepresentativeID(strRepresentativeID);
	}

	public static String getRepresentativeID(Connection conn, String strKeyExternalDBID, String strKeyExternalHash) throws SQLException
	{
		String strKey = strKeyExternalDBID + ":" + strKeyExternalHash;
		String strRepresentativeID = cache.get(strKey);
		if (strRepresentativeID == null)
		{
			ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, strKeyExternalHash);
			while (res.next())
			{
				O2O_REPRESENTATIVEMAP m = new O2O_REPRESENTATIVEMAP(res);
				strRepresentativeID = m.getRepresentativeID();
				cache.put(strKey, strRepresentativeID);
			}
			close(res);
		}
		return(strRepresentativeID);
	}

	public static O2O_REPRESENTATIVEMAP[] getMapForDBID(Connection conn, String strKeyExternalDBID) throws SQLException
	{
		ArrayList<O2O_REPRESENTATIVEMAP> al = new ArrayList<O2O_REPRESENTATIVEMAP>();
		ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, null);
		while (res.next())
		{
			O2O_REPRESENTATIVEMAP m = new O2O_REPRESENTATIVEMAP(res);
			al.add(m);
		}
		close(res);
		O2O_REPRESENTATIVEMAP[] am = new O2O_REPRESENTATIVEMAP[al.size()];
		for (int nIndex = 0; nIndex < am.length; nIndex++)
			am[nIndex] = al.get(nIndex);
		return(am);
	}

	/**
	 * Returns a raw ArrayList whose elements are O2O_REPRESENTATIVEMAP objects, one per row in the
	 * order the result set gives them.
	 */
	public static ArrayList getAllRows(Connection conn) throws SQLException
	{
		ArrayList al = new ArrayList();
		ResultSet res = getAllRowsR(conn);
		while (res.next())
		{
			O2O_REPRESENTATIVEMAP m = new O2O_REPRESENTATIVEMAP(res);
			al.add(m);
		}
		close(res);
		return(al);
	}

	public static void setMap(Connection conn, String strExternalDBID, String strExternalHash, String strRepresentativeID) throws SQLException
	{
		if (!StringExtras.isBlankNULL(strExternalDBID) && !StringExtras.isBlankNULL(strExternalHash) && !StringExtras.isBlankNULL(strRepresentativeID))
		{
			// Stays null unless the query returns a row; when several match, the last one read is
			// the one updated.
			O2O_REPRESENTATIVEMAP m = null;
			ResultSet res = getMatchingRowsR(conn, strExternalDBID, strExternalHash);
			while (res.next())
			{
				m = new O2O_REPRESENTATIVEMAP(res);
			}
			close(res);
			if (m == null)
			{
				m = new O2O_REPRESENTATIVEMAP(strExternalDBID, strExternalHash, strRepresentativeID);
			}
			else
				m.setRepresentativeID(strRepresentativeID);
			m.save(conn);
			// Runs only when save returns normally, and drops every cached representative ID, not
			// just this key.
			cache.clear();
		}
	}

	
	public void update(Connection conn) throws SQLException
	{
		super.update(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_REPRESENTATIVEMAP", getExternalDBID(), 0, 0, 1500, 2);
	}

	public void insert(Connection conn) throws SQLException
	{
		super.insert(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_REPRESENTATIVEMAP", getExternalDBID(), 0, 0, 1500, 1);
	}
	
	public void delete(Connection conn) throws SQLException
	{
		super.delete(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_REPRESENTATIVEMAP", getExternalDBID(), 0, 0, 1500, 3);
	}
}
