/* Stand-in for the OASIS host: a logged-in user's view of the database (connection, user, territory, access, preferences). */
package istad.chs;

import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_LOCATION;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_USERS;

import java.io.Closeable;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;

import javax.swing.ImageIcon;

import norian.cd.ICDContext;
import norian.pref.IArea;

public interface UserContext extends Closeable
{
	public void close() throws IOException;
	public void commit() throws SQLException;
	public void rollback() throws SQLException;
	public ICDContext getDBContext();
	public Connection getAnyConnection();
	public Connection getConnection(int nApplication, int nMode) throws NoAccessException, SQLException;
	public CHSC_LOCATION getAssignedLocation();
	public String getAssignedLocationID();
	public CHSC_TERRITORY getAssignedTerritory();
	public String getAssignedTerritoryID();
	public CHSC_TERRITORY getUserTerritory();
	public String getUserTerritoryID();
	public String getCompanyName();
	public CHSC_CONTACTS getContact();
	public String getContactDBID();
	public int getContactID();
	public Date getDBTime();
	public String getDBID();
	public CHSC_DISTRIBUTORS getDistributor();
	public String getDistributorID();
	public CHSC_MANUFACTURERS getManufacturer();
	public String getManufacturerID();
	public ImageIcon getFooterImageIcon();
	public ImageIcon getTitleImageIcon();
	public String getSubmittalTag();
	public String getSystemPreference(String strKey, String strDefaultValue);
	public boolean getSystemPreference(String strKey, boolean bDefaultValue);
	public IArea getSessionPreferences(String strArea) throws Exception;
	public IArea getUserPreferences(String strArea) throws Exception;
	public IArea getGlobalPreferences(String strArea) throws Exception;
	public String getTerritoryIDAccessList();
	public HashSet<String> getTerritoryIDAccessHashSet();
	public CHSC_USERS getUser();
	public String getUserID();
	public String getUserDisplayID();
	public String getUserName();
	public String getFullName();
	public int getSessionID();
	public boolean hasAccess(int nApplication, int nMode);
	public void tryAccess(int nApplication, int nMode) throws NoAccessException;
	public boolean hasTerritoryAccess(String strTerritoryID);
	public boolean isAgencyUser();
	public boolean isCustomerUser();
	public boolean isManufacturerUser();
	public void notify(Object source, String strTitle, String strMessage);
	public void notify(Object source, String strTitle, Exception ex);
	public void launch(Object source, String strTarget);
}
