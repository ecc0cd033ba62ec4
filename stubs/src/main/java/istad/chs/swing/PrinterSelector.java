/* Stand-in for the OASIS host: chooses a printer (see PrinterJob) or sending as a message. */
package istad.chs.swing;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PrinterSelector extends JPanel
{
	JComboBox<String> cboPrinter = new JComboBox<String>(PrinterJob.getPrinters());

	public PrinterSelector()
	{
		super(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		add(cboPrinter);
	}

	/**
	 * The chosen printer, or null when none is chosen.
	 */
	public String getPrinter(Component cmp)
	{
		return (String)cboPrinter.getSelectedItem();
	}
}
