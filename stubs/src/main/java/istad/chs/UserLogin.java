/* Stand-in for the OASIS host: the logged-in user, an agency user of one territory, on the database's main connection. */
package istad.chs;

import ingen.oasis.core.preferences.GlobalArea;
import ingen.oasis.core.preferences.OldGlobalArea;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_LOCATION;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_USERS;
import istad.math.Intenger;
import istad.sql.DBObject;
import istad.util.Debug;

import java.awt.Component;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;

import javax.swing.ImageIcon;

import norian.cd.ICDContext;
import norian.cd.ds.CDJdbcContext;
import norian.pref.IArea;

public class UserLogin implements UserContext
{
	static UserLogin current;

	Connection conn;
	ICDContext cdcontext;
	CHSC_USERS user;
	CHSC_TERRITORY trty;
	CHSC_LOCATION loc;
	HashSet<String> hsAccess = new HashSet<String>();
	int nSessionID = Intenger.getRandomNumber();

	UserLogin(String strUserID) throws SQLException
	{
		conn = DBLogin.getConnection();
		cdcontext = new CDJdbcContext(conn);
		user = CHSC_USERS.getUser(conn, strUserID);
		if (user == null)
			throw new SQLException("No user " + strUserID);
		trty = CHSC_TERRITORY.getTerritory(this, user.getTerritoryID());
		loc = CHSC_LOCATION.getLocation(conn, trty.getLocationID());
		hsAccess.add(trty.getTerritoryID());
		conn.commit();
	}

	/**
	 * Logs the user in on the database DBLogin opened; the context is then the current one.
	 */
	public static UserContext login(String strUserID) throws SQLException
	{
		current = new UserLogin(strUserID);
		return current;
	}

	public static UserContext getContext()
	{
		return current;
	}

	public static UserContext getContext(Component cmp, int nApplication, int nMode) throws NoAccessException
	{
		current.tryAccess(nApplication, nMode);
		return current;
	}

	/**
	 * The login's connection stays open for the whole session.
	 */
	public void close() { }
	public void commit() throws SQLException { conn.commit(); }
	public void rollback() throws SQLException { conn.rollback(); }
	public ICDContext getDBContext() { return cdcontext; }
	public Connection getAnyConnection() { return conn; }

	public Connection getConnection(int nApplication, int nMode) throws NoAccessException
	{
		tryAccess(nApplication, nMode);
		return conn;
	}

	public CHSC_LOCATION getAssignedLocation() { return loc; }
	public String getAssignedLocationID() { return loc.getLocationID(); }
	public CHSC_TERRITORY getAssignedTerritory() { return trty; }
	public String getAssignedTerritoryID() { return trty.getTerritoryID(); }
	public CHSC_TERRITORY getUserTerritory() { return trty; }
	public String getUserTerritoryID() { return trty.getTerritoryID(); }
	public String getCompanyName() { return trty.getDescription(); }
	// An agency user is no contact, distributor or manufacturer.
	public CHSC_CONTACTS getContact() { return null; }
	public String getContactDBID() { return null; }
	public int getContactID() { return -1; }
	public CHSC_DISTRIBUTORS getDistributor() { return null; }
	public String getDistributorID() { return null; }
	public CHSC_MANUFACTURERS getManufacturer() { return null; }
	public String getManufacturerID() { return null; }
	public Date getDBTime() { return DBObject.getDBTime(conn); }
	public String getDBID() { return DBLogin.getDBID(); }
	// The stand-in has no images.
	public ImageIcon getFooterImageIcon() { return null; }
	public ImageIcon getTitleImageIcon() { return null; }
	public String getSubmittalTag() { throw new UnsupportedOperationException(); }
	public String getSystemPreference(String strKey, String strDefaultValue) { return CHSC_PREFERENCES.getPreference(strKey, strDefaultValue); }
	public boolean getSystemPreference(String strKey, boolean bDefaultValue) { return CHSC_PREFERENCES.getPreference(strKey, bDefaultValue); }
	public IArea getSessionPreferences(String strArea) { throw new UnsupportedOperationException(); }
	public IArea getUserPreferences(String strArea) { throw new UnsupportedOperationException(); }
	public IArea getGlobalPreferences(String strArea) { return strArea == null ? new OldGlobalArea(this) : new GlobalArea(this, strArea); }
	public String getTerritoryIDAccessList() { return DBObject.quote(trty.getTerritoryID()); }
	public HashSet<String> getTerritoryIDAccessHashSet() { return hsAccess; }
	public CHSC_USERS getUser() { return user; }
	public String getUserID() { return user.getUserID(); }
	public String getUserDisplayID() { return user.getUserID(); }
	public String getUserName() { return user.getUserName(); }
	public String getFullName() { return user.getUserName(); }
	public int getSessionID() { return nSessionID; }
	// The logged-in user may use every application.
	public boolean hasAccess(int nApplication, int nMode) { return true; }

	public void tryAccess(int nApplication, int nMode) throws NoAccessException
	{
		if (!hasAccess(nApplication, nMode))
			throw new NoAccessException(nApplication);
	}

	public boolean hasTerritoryAccess(String strTerritoryID) { return hsAccess.contains(strTerritoryID); }
	public boolean isAgencyUser() { return true; }
	public boolean isCustomerUser() { return false; }
	public boolean isManufacturerUser() { return false; }
	public void notify(Object source, String strTitle, String strMessage) { Debug.log(strTitle + ": " + strMessage); }
	public void notify(Object source, String strTitle, Exception ex) { Debug.log(ex); }
	public void launch(Object source, String strTarget) { throw new UnsupportedOperationException(); }
}
