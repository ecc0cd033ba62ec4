/* Stand-in for the OASIS host: a territory (workgroup) of this agency, read from the CHSC_TERRITORY table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;

public class CHSC_TERRITORY extends DBObject
{
	static final String[] COLUMNS = { "TerritoryID", "Description", "LocationID", "MailName", "MailLine1", "MailLine2",
		"MailCity", "MailState", "MailZip", "MailCountry", "MailCounty" };

	protected String getTableName()
	{
		return "CHSC_TERRITORY";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_TERRITORY getTerritory(UserContext context, String strTerritoryID) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_TERRITORY::new, "TerritoryID = ?", strTerritoryID);
	}

	public String getTerritoryID() { return getString("TerritoryID"); }
	public String getDescription() { return getString("Description"); }
	public String getLocationID() { return getString("LocationID"); }
	public String getMailName() { return getString("MailName"); }
	public String getMailLine1() { return getString("MailLine1"); }
	public String getMailLine2() { return getString("MailLine2"); }
	public String getMailCity() { return getString("MailCity"); }
	public String getMailState() { return getString("MailState"); }
	public String getMailZip() { return getString("MailZip"); }
	public String getMailCountry() { return getString("MailCountry"); }
	public String getMailCounty() { return getString("MailCounty"); }
	public String toString() { return getDescription(); }
}
