/* Stand-in for the OASIS host: a quote, read from the CHSC_QUOTE table. */
package istad.chs.quotes;

import istad.sql.DBObject;

public class CHSC_QUOTE extends DBObject
{
	static final String[] COLUMNS = { "QuoteID", "QuoteNumber", "JobName" };

	protected String getTableName()
	{
		return "CHSC_QUOTE";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public String getQuoteNumber() { return getString("QuoteNumber"); }

	/**
	 * The job name trimmed; bOneLine puts its line breaks and tabs on one line as spaces.
	 */
	public String getCleanJobName(boolean bOneLine)
	{
		String str = getString("JobName") == null ? "" : getString("JobName").trim();
		return bOneLine ? str.replaceAll("[\\r\\n\\t]+", " ") : str;
	}
}
