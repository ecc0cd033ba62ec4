/*
 * Gives automated O2O processing a fixed user identity ("OASIS") on top of the user and territory
 * of an existing context, while managing its own database connection. The constructor copies user,
 * territory and a connection from the given context and reads the location and software record
 * through it; most getters then return those cached values or fixed constants. startTransaction
 * and close form a nesting counter around the connection: each startTransaction must be matched by
 * a close, and only a close at depth zero frees the connection, after which the next
 * startTransaction opens a new one. getGlobalPreferences follows that pairing with
 * try-with-resources.
 */
package ingen.oasis.o2o;

import ingen.oasis.core.preferences.GlobalArea;
import ingen.oasis.core.preferences.OldGlobalArea;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.CHSC_SOFTWARE;
import istad.chs.DBLogin;
import istad.chs.NoAccessException;
import istad.chs.UserContext;
import istad.chs.contacts.CHSC_CONTACTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_LOCATION;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.chs.supervisor.CHSC_USERS;
import istad.sql.DBObject;
import istad.util.Debug;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;

import javax.swing.ImageIcon;

import norian.cd.ICDContext;
import norian.cd.ds.CDJdbcContext;
import norian.pref.IArea;

public class O2OContext implements UserContext {
    /**
     * Holds the connection that getAnyConnection, commit, rollback and getDBTime all go through;
     * it is null after a close at depth zero until startTransaction reopens it.
     */
    Connection conn;
    /**
     * Rebuilt together with conn so both wrap the same connection, and cleared together with it in
     * close.
     */
    ICDContext cdcontext;
    String strTerritory;
    CHSC_TERRITORY trty;
    CHSC_LOCATION loc;
    CHSC_USERS user;
    /**
     * As set by the constructor, the access list holds only the assigned territory, and hsAccess
     * starts with that one ID.
     */
    String strAccess;
    protected HashSet<String> hsAccess=new HashSet<>();
    /**
     * Counts startTransaction calls not yet matched by close; at zero, the next close frees the
     * connection.
     */
    int nTransactionDepth=0;
    CHSC_SOFTWARE software;

    /**
     * Reads the location and software version through the given context's connection, and the
     * commit at the end runs on that same connection, ending whatever work it had open. With a
     * null assigned territory the location stays null, so getAssignedLocationID returns null.
     */
    public O2OContext(UserContext context) throws SQLException {
        user=context.getUser();
        trty=context.getAssignedTerritory();
        strTerritory=context.getAssignedTerritoryID();
        conn=context.getAnyConnection();
        cdcontext=new CDJdbcContext(conn);
        software=CHSC_SOFTWARE.getVersion(conn);
        
        if (trty!=null) {
            loc=CHSC_LOCATION.getLocation(conn, trty.getLocationID());
        }

        strAccess=DBObject.quote(context.getAssignedTerritoryID());
        hsAccess.add(context.getAssignedTerritoryID());
        
        conn.commit();
    }

    /**
     * The copy takes user and territory from this context and gets a connection of its own, so
     * closing it at depth zero leaves this context's connection open.
     */
    public UserContext cloneNewConnection() throws Exception {
        O2OContext context=new O2OContext(this);
        // The constructor above still runs on this context's connection, including its commit,
        // before the copy swaps in a fresh connection and a matching CD context.
        context.conn=DBLogin.getNew2ndConnection();
        context.cdcontext=new CDJdbcContext(context.conn);
        return context;
    }
    
    /**
     * Raises the depth before checking the connection, so a reopened connection starts at depth
     * one. Example: after the constructor the depth is 0; startTransaction makes it 1, and the
     * matching close brings it back to 0 with the connection still open; one more close at 0 frees
     * it.
     */
    public UserContext startTransaction() throws Exception {
        nTransactionDepth++;
        
        if (conn==null) {
            conn=DBLogin.getNew2ndConnection();
            cdcontext=new CDJdbcContext(conn);
        }
        
        return this;
    }

    
    /* (non-Javadoc)
     * @see istad.chs.UserContext#close()
     */
    @Override
    public void close() throws IOException {
        // A nonzero depth means an enclosing transaction still uses the connection, so only the
        // counter moves.
        if (nTransactionDepth>0) {
            nTransactionDepth--;
        } else {
            if (conn!=null) {
                try {
                    // A failure to free is logged and swallowed, and then conn and cdcontext stay
                    // set.
                    DBLogin.freeConnection(conn);
                    conn=null;
                    cdcontext=null;
                } catch (Exception ex) {
                    Debug.log(ex);
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#commit()
     */
    @Override
    public void commit() throws SQLException {
        if (conn!=null) {
            // getAnyConnection returns conn, so the null check guards the commit; with no
            // connection, both commit and rollback do nothing.
            getAnyConnection().commit();
        }
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getDBContext()
     */
    @Override
    public ICDContext getDBContext() {
        return cdcontext;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getAnyConnection()
     */
    @Override
    public Connection getAnyConnection() {
        return conn;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getAssignedLocation()
     */
    @Override
    public CHSC_LOCATION getAssignedLocation() {
        return loc;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getAssignedLocationID()
     */
    @Override
    public String getAssignedLocationID() {
        if (loc!=null) {
            return loc.getLocationID();
        }
        
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getAssignedTerritory()
     */
    @Override
    public CHSC_TERRITORY getAssignedTerritory() {
        return trty;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getAssignedTerritoryID()
     */
    @Override
    public String getAssignedTerritoryID() {
        return strTerritory;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getCompanyName()
     */
    @Override
    public String getCompanyName() {
        return trty.getDescription();
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getConnection(int, int)
     */
    @Override
    public Connection getConnection(int nApplication, int nMode) throws NoAccessException, SQLException {
        // hasAccess always returns true here, so tryAccess never throws and this always returns
        // the current connection, which may be null after a close.
        tryAccess(nApplication, nMode);
        return getAnyConnection();
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getContact()
     */
    @Override
    public CHSC_CONTACTS getContact() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getContactDBID()
     */
    @Override
    public String getContactDBID() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getContactID()
     */
    @Override
    public int getContactID() {
        // No contact is tied to this automated identity: the contact getters return null and the
        // contact ID is -1.
        return -1;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getDBTime()
     */
    @Override
    public Date getDBTime() {
        return DBObject.getDBTime(getAnyConnection());
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getDistributor()
     */
    @Override
    public CHSC_DISTRIBUTORS getDistributor() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getDistributorID()
     */
    @Override
    public String getDistributorID() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getFooterImageIcon()
     */
    @Override
    public ImageIcon getFooterImageIcon() {
        // Image icons, submittal tag, session and user preferences, notify and launch all throw
        // UnsupportedOperationException in this context.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getFullName()
     */
    @Override
    public String getFullName() {
        // Fixed identity for automated work: full name and user name are the same text, and user
        // ID and display ID are both OASIS.
        return "OASIS Auto-Process";
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getManufacturer()
     */
    @Override
    public CHSC_MANUFACTURERS getManufacturer() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getManufacturerID()
     */
    @Override
    public String getManufacturerID() {
        return null;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getSubmittalTag()
     */
    @Override
    public String getSubmittalTag() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getSystemPreference(java.lang.String, java.lang.String)
     */
    @Override
    public String getSystemPreference(String strKey, String strDefaultValue) {
        // Delegates to CHSC_PREFERENCES without passing this context or its connection.
        return CHSC_PREFERENCES.getPreference(strKey, strDefaultValue);
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getSystemPreference(java.lang.String, boolean)
     */
    @Override
    public boolean getSystemPreference(String strKey, boolean bDefaultValue) {
        return CHSC_PREFERENCES.getPreference(strKey, bDefaultValue);
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getTerritoryIDAccessList()
     */
    @Override
    public String getTerritoryIDAccessList() {
        return strAccess;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getTerritoryIDAccessHashSet()
     */
    @Override
    public HashSet<String> getTerritoryIDAccessHashSet() {
        return hsAccess;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getTitleImageIcon()
     */
    @Override
    public ImageIcon getTitleImageIcon() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUser()
     */
    @Override
    public CHSC_USERS getUser() {
        return user;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserID()
     */
    @Override
    public String getUserID() {
        return "OASIS";
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserDisplayID()
     */
    @Override
    public String getUserDisplayID() {
        return "OASIS";
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserName()
     */
    @Override
    public String getUserName() {
        return "OASIS Auto-Process";
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getSessionPreferences(java.lang.String)
     */
    @Override
    public IArea getSessionPreferences(String strArea) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserPreferences(java.lang.String)
     */
    @Override
    public IArea getUserPreferences(String strArea) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getGlobalPreferences(java.lang.String)
     */
    @Override
    public IArea getGlobalPreferences(String strArea) throws Exception{
        // The transaction wrapper opens a connection if none exists while the area is built; on
        // leaving the block it only lowers the depth back, so it does not free the connection. A
        // null area name selects OldGlobalArea, and any other name a GlobalArea for that area.
        try (UserContext c = startTransaction()) {
            if (strArea == null) return new OldGlobalArea(this);
            return new GlobalArea(this, strArea);
        }
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserTerritory()
     */
    @Override
    public CHSC_TERRITORY getUserTerritory() {
        return trty;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#getUserTerritoryID()
     */
    @Override
    public String getUserTerritoryID() {
        return strTerritory;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#hasAccess(int, int)
     */
    @Override
    public boolean hasAccess(int nApp, int nMode) {
        return true;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#hasTerritoryAccess(java.lang.String)
     */
    @Override
    public boolean hasTerritoryAccess(String strTerritoryID) {
        // Compares only against the assigned territory, ignoring case: with territory "T1", "t1"
        // matches and any other ID does not.
        return strTerritory.equalsIgnoreCase(strTerritoryID);
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#isAgencyUser()
     */
    @Override
    public boolean isAgencyUser() {
        // Classed as an agency user, not a customer or manufacturer user.
        return true;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#isCustomerUser()
     */
    @Override
    public boolean isCustomerUser() {
        return false;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#isManufacturerUser()
     */
    @Override
    public boolean isManufacturerUser() {
        return false;
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#rollback()
     */
    @Override
    public void rollback() throws SQLException {
        if (conn!=null) {
            conn.rollback();
        }
    }

    /* (non-Javadoc)
     * @see istad.chs.UserContext#tryAccess(int, int)
     */
    @Override
    public void tryAccess(int nApp, int nMode) throws NoAccessException {
        if (!hasAccess(nApp, nMode)) {
            throw new NoAccessException(nApp);
        }
    }

    @Override
    public int getSessionID() {
        // No session is tied to this context, so the session ID is -1.
        return -1;
    }

    @Override
    public void notify(Object source, String title, String message) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void notify(Object source, String title, Exception ex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void launch(Object source, String target) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getDBID() {
        // The database ID comes from the software record read once in the constructor, not from
        // the current connection.
        return software.getDatabaseID();
    }
}
