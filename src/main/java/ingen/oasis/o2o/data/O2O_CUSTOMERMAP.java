/*
 * Resolves an external database ID and external hash to a distributor ID, reading mapping rows
 * through the inherited table methods and keeping found values in a class-wide string cache.
 * setMap writes a mapping by updating or creating its row, saves it, then empties the cache; the
 * insert, update and delete overrides each report the change to SyncTrigger after the superclass
 * call returns.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.interapp.supervisor.SyncTrigger;
import ingen.oasis.main.Cache;

import istad.chs.data._O2O_CUSTOMERMAP;
import istad.util.StringExtras;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class O2O_CUSTOMERMAP extends _O2O_CUSTOMERMAP
{
	/**
	 * Keys have the form externalDBID:externalHash; entries are only added by getDistributorID and
	 * only removed by the full clear in setMap.
	 */
	static Cache<String> cache = new Cache(O2O_CUSTOMERMAP.class);

	O2O_CUSTOMERMAP(ResultSet res) throws SQLException
	{
		set(res);
	}

	O2O_CUSTOMERMAP(String strExternalDBID, String strExternalHash, String strDistributorID) throws SQLException
	{
		setExternalDBID(strExternalDBID);
		setExternalHash(strExternalHash);
		setDistributorID(strDistributorID);
	}

	public static String getDistributorID(Connection conn, String strKeyExternalDBID, String strKeyExternalHash) throws SQLException
	{
		String strKey = strKeyExternalDBID + ":" + strKeyExternalHash;
		String strDistributorID = cache.get(strKey);
		// On a cache miss every matching row is read and cached in turn, so with several matches
		// the last row's ID wins. With no match, null is returned and nothing is cached, so the
		// next call queries again.
		if (strDistributorID == null)
		{
			ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, strKeyExternalHash);
			while (res.next())
			{
				O2O_CUSTOMERMAP m = new O2O_CUSTOMERMAP(res);
				strDistributorID = m.getDistributorID();
				cache.put(strKey, strDistributorID);
			}
			close(res);
		}
		return(strDistributorID);
	}

	public static O2O_CUSTOMERMAP[] getMapForDBID(Connection conn, String strKeyExternalDBID) throws SQLException
	{
		ArrayList<O2O_CUSTOMERMAP> al = new ArrayList<O2O_CUSTOMERMAP>();
		ResultSet res = getMatchingRowsR(conn, strKeyExternalDBID, null);
		while (res.next())
		{
			O2O_CUSTOMERMAP m = new O2O_CUSTOMERMAP(res);
			al.add(m);
		}
		close(res);
		O2O_CUSTOMERMAP[] am = new O2O_CUSTOMERMAP[al.size()];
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
			O2O_CUSTOMERMAP m = new O2O_CUSTOMERMAP(res);
			al.add(m);
		}
		close(res);
		return(al);
	}

	public static void setMap(Connection conn, String strExternalDBID, String strExternalHash, String strDistributorID) throws SQLException
	{
		// If isBlankNULL flags any of the three arguments, the call does nothing at all: no read,
		// no save, no cache clear.
		if (!StringExtras.isBlankNULL(strExternalDBID) && !StringExtras.isBlankNULL(strExternalHash) && !StringExtras.isBlankNULL(strDistributorID))
		{
			O2O_CUSTOMERMAP m = null;
			ResultSet res = getMatchingRowsR(conn, strExternalDBID, strExternalHash);
			while (res.next())
			{
				m = new O2O_CUSTOMERMAP(res);
			}
			close(res);
			// The last matching row is reused with only its distributor ID changed; with no match
			// a new row is built from the three arguments.
			if (m == null)
			{
				m = new O2O_CUSTOMERMAP(strExternalDBID, strExternalHash, strDistributorID);
			}
			else
				m.setDistributorID(strDistributorID);
			m.save(conn);
			cache.clear();
		}
	}

	public void update(Connection conn) throws SQLException
	{
		super.update(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_CUSTOMERMAP", getExternalDBID(), 0, 0, 1500, 2);
	}

	public void insert(Connection conn) throws SQLException
	{
		super.insert(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_CUSTOMERMAP", getExternalDBID(), 0, 0, 1500, 1);
	}
	
	public void delete(Connection conn) throws SQLException
	{
		super.delete(conn);
   		SyncTrigger.getInstance().didChange(conn, "O2O_CUSTOMERMAP", getExternalDBID(), 0, 0, 1500, 3);
	}
	
}
