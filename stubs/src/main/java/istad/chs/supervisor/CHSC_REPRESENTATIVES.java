/* Stand-in for the OASIS host: a representative, read from the CHSC_REPRESENTATIVES table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;
import java.util.ArrayList;

public class CHSC_REPRESENTATIVES extends DBObject
{
	static final String[] COLUMNS = { "RepresentativeID", "RepresentativeName", "MailName", "MailLine1", "MailLine2",
		"MailCity", "MailState", "MailZip", "MailCountry", "MailCounty", "BillName", "BillLine1",
		"BillLine2", "BillCity", "BillState", "BillZip", "BillCountry", "BillCounty" };

	protected String getTableName()
	{
		return "CHSC_REPRESENTATIVES";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_REPRESENTATIVES getRepresentative(UserContext context, String strRepresentativeID) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_REPRESENTATIVES::new, "RepresentativeID = ?", strRepresentativeID);
	}

	public static ArrayList<CHSC_REPRESENTATIVES> getAll(UserContext context) throws SQLException
	{
		return getRows(context.getAnyConnection(), CHSC_REPRESENTATIVES::new, null);
	}

	public String getRepresentativeID() { return getString("RepresentativeID"); }
	public String getRepresentativeName() { return getString("RepresentativeName"); }
	public String getMailName() { return getString("MailName"); }
	public String getMailLine1() { return getString("MailLine1"); }
	public String getMailLine2() { return getString("MailLine2"); }
	public String getMailCity() { return getString("MailCity"); }
	public String getMailState() { return getString("MailState"); }
	public String getMailZip() { return getString("MailZip"); }
	public String getMailCountry() { return getString("MailCountry"); }
	public String getMailCounty() { return getString("MailCounty"); }
	public String getBillName() { return getString("BillName"); }
	public String getBillLine1() { return getString("BillLine1"); }
	public String getBillLine2() { return getString("BillLine2"); }
	public String getBillCity() { return getString("BillCity"); }
	public String getBillState() { return getString("BillState"); }
	public String getBillZip() { return getString("BillZip"); }
	public String getBillCountry() { return getString("BillCountry"); }
	public String getBillCounty() { return getString("BillCounty"); }
}
