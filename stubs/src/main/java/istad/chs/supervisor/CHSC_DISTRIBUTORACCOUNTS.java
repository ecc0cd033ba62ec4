/* Stand-in for the OASIS host: a distributor's account number with a manufacturer, read from the CHSC_DISTRIBUTORACCOUNTS table. */
package istad.chs.supervisor;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.sql.SQLException;

public class CHSC_DISTRIBUTORACCOUNTS extends DBObject
{
	static final String[] COLUMNS = { "DistributorID", "ManufacturerID", "AccountNumber" };

	protected String getTableName()
	{
		return "CHSC_DISTRIBUTORACCOUNTS";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public static CHSC_DISTRIBUTORACCOUNTS getAccount(UserContext context, String strDistributorID, String strManufacturerID) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_DISTRIBUTORACCOUNTS::new, "DistributorID = ? AND ManufacturerID = ?", strDistributorID, strManufacturerID);
	}

	public static CHSC_DISTRIBUTORACCOUNTS getAccountByMFGIDAndNumber(UserContext context, String strManufacturerID, String strAccountNumber) throws SQLException
	{
		return getRow(context.getAnyConnection(), CHSC_DISTRIBUTORACCOUNTS::new, "ManufacturerID = ? AND AccountNumber = ?", strManufacturerID, strAccountNumber);
	}

	public String getDistributorID() { return getString("DistributorID"); }
	public String getAccountNumber() { return getString("AccountNumber"); }
}
