/* Stand-in for the OASIS host: the cell editor of a text column; a table model names it as a column's class. */
package istad.swing.jtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class TextEditor extends DefaultCellEditor
{
	public TextEditor()
	{
		super(new JTextField());
	}
}
