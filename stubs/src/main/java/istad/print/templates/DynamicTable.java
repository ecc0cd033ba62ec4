/* Stand-in for the OASIS host: a table of string cells with column headers and its own named values, filled row by row. */
package istad.print.templates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DynamicTable
{
	String[] astrHeaders;
	ArrayList<String[]> alRows = new ArrayList<>();
	HashMap<String, Object> hmData = new HashMap<>();

	public DynamicTable(int nCols)
	{
		astrHeaders = new String[nCols];
	}

	public void setHeader(int nCol, String strHeader)
	{
		astrHeaders[nCol] = strHeader;
	}

	public void addRow()
	{
		addRow(null);
	}

	/**
	 * Adds a row whose cells all start as strFill; set then writes into this row.
	 */
	public void addRow(String strFill)
	{
		String[] astr = new String[astrHeaders.length];
		Arrays.fill(astr, strFill);
		alRows.add(astr);
	}

	public void set(int nCol, String strValue)
	{
		alRows.get(alRows.size() - 1)[nCol] = strValue;
	}

	public void setData(String strKey, Object value)
	{
		hmData.put(strKey, value);
	}
}
