/* Stand-in for the OASIS host: the cell editor of a check box column; a table model names it as a column's class. */
package istad.swing.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;

public class CheckEditor extends DefaultCellEditor
{
	public CheckEditor()
	{
		super(new JCheckBox());
	}
}
