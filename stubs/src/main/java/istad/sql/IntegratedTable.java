/* Stand-in for the OASIS host: a JTable that edits and shows the columns whose class is one of the host's cell editors, and sizes its columns to their contents. */
package istad.sql;

import istad.swing.jtable.CheckEditor;
import istad.swing.jtable.TextEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class IntegratedTable extends JTable
{
	public IntegratedTable()
	{
		setDefaultEditor(TextEditor.class, new TextEditor());
		setDefaultEditor(CheckEditor.class, new CheckEditor());
		setDefaultRenderer(TextEditor.class, getDefaultRenderer(Object.class));
		setDefaultRenderer(CheckEditor.class, getDefaultRenderer(Boolean.class));
	}

	/**
	 * Gives each column the width of its widest cell or header.
	 */
	public void rightSize()
	{
		for (int nCol = 0; nCol < getColumnCount(); nCol++)
		{
			TableColumn col = getColumnModel().getColumn(nCol);
			Component cmp = getTableHeader().getDefaultRenderer().getTableCellRendererComponent(this, col.getHeaderValue(), false, false, -1, nCol);
			int nWidth = cmp.getPreferredSize().width;
			for (int nRow = 0; nRow < getRowCount(); nRow++)
			{
				cmp = prepareRenderer(getCellRenderer(nRow, nCol), nRow, nCol);
				nWidth = Math.max(nWidth, cmp.getPreferredSize().width);
			}
			col.setPreferredWidth(nWidth + getIntercellSpacing().width + 4);
		}
	}
}
