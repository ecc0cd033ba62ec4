/* Stand-in for the OASIS host: a manufacturer, read from the CHSC_MANUFACTURERS table. */
package istad.chs.supervisor;

import istad.sql.DBObject;

public class CHSC_MANUFACTURERS extends DBObject
{
	static final String[] COLUMNS = { "ManufacturerID", "ManufacturerName", "ParentCompany", "MailLine1", "MailLine2",
		"MailCity", "MailState", "MailZip", "MailCountry", "MailCounty" };

	protected String getTableName()
	{
		return "CHSC_MANUFACTURERS";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public String getManufacturerID() { return getString("ManufacturerID"); }
	public String getManufacturerName() { return getString("ManufacturerName"); }
	public String getParentCompany() { return getString("ParentCompany"); }
	public String getMailLine1() { return getString("MailLine1"); }
	public String getMailLine2() { return getString("MailLine2"); }
	public String getMailCity() { return getString("MailCity"); }
	public String getMailState() { return getString("MailState"); }
	public String getMailZip() { return getString("MailZip"); }
	public String getMailCountry() { return getString("MailCountry"); }
	public String getMailCounty() { return getString("MailCounty"); }
}
