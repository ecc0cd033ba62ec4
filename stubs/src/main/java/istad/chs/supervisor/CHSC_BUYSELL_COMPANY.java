/* Stand-in for the OASIS host: a buy/sell company, read from the CHSC_BUYSELL_COMPANY table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;

public class CHSC_BUYSELL_COMPANY extends DBObject
{
	static final String[] COLUMNS = { "CompanyID", "CompanyName", "BillLine1", "BillLine2", "BillCity", "BillState", "BillZip",
		"BillCountry", "BillCounty" };

	protected String getTableName()
	{
		return "CHSC_BUYSELL_COMPANY";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_BUYSELL_COMPANY getACompany(UserContext context, String strCompanyID) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_BUYSELL_COMPANY::new, "CompanyID = ?", strCompanyID);
	}

	public String getCompanyName() { return getString("CompanyName"); }
	public String getBillLine1() { return getString("BillLine1"); }
	public String getBillLine2() { return getString("BillLine2"); }
	public String getBillCity() { return getString("BillCity"); }
	public String getBillState() { return getString("BillState"); }
	public String getBillZip() { return getString("BillZip"); }
	public String getBillCountry() { return getString("BillCountry"); }
	public String getBillCounty() { return getString("BillCounty"); }
}
