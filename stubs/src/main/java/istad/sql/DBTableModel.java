/* Stand-in for the OASIS host: a read-only table model over rows of DBObject, each column showing one field by its number. */
package istad.sql;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class DBTableModel extends AbstractTableModel
{
	DBObject[] aRows;
	ArrayList<String> alNames = new ArrayList<String>();
	ArrayList<Integer> alFields = new ArrayList<Integer>();

	public DBTableModel(DBObject[] aRows)
	{
		this.aRows = aRows;
	}

	public void addColumn(String strName, int nField)
	{
		alNames.add(strName);
		alFields.add(nField);
		fireTableStructureChanged();
	}

	public int getRowCount()
	{
		return aRows.length;
	}

	public int getColumnCount()
	{
		return alNames.size();
	}

	public String getColumnName(int nCol)
	{
		return alNames.get(nCol);
	}

	public Object getValueAt(int nRow, int nCol)
	{
		return aRows[nRow].get(alFields.get(nCol));
	}
}
