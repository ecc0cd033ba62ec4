/* Stand-in for the OASIS host: the PDF editor, here a modal window showing the PDF with Ok and Cancel (no editing engine). */
package norian.pdf.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import norian.pdf.viewer.Viewer;

public class Editor_dialog extends JDialog
{
	File fileResult;

	Editor_dialog(Window owner, File file) throws Exception
	{
		super(owner, "PDF Editor - " + file.getName(), ModalityType.APPLICATION_MODAL);
		Viewer viewer = new Viewer(file);
		viewer.setAllowEdit(false);
		JButton cmdOk = new JButton("Ok");
		JButton cmdCancel = new JButton("Cancel");
		cmdOk.addActionListener(e -> { fileResult = file; dispose(); });
		cmdCancel.addActionListener(e -> dispose());
		JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		pnlButtons.add(cmdOk);
		pnlButtons.add(cmdCancel);
		getContentPane().add(viewer, BorderLayout.CENTER);
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(cmdOk);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(800, 600);
	}

	/**
	 * The file when Ok is pressed, null on Cancel or when the window is closed.
	 */
	public static File activate(Component cmp, File file) throws Exception
	{
		Window owner = cmp == null || cmp instanceof Window ? (Window)cmp : SwingUtilities.getWindowAncestor(cmp);
		Editor_dialog dlg = new Editor_dialog(owner, file);
		dlg.setLocationRelativeTo(cmp);
		dlg.setVisible(true);
		return dlg.fileResult;
	}
}
