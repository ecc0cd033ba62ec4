/* Stand-in for the OASIS host: shows an envelope's document, here as its XML text in a window. */
package istad.chs.datatransfer;

import istad.chs.UserContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class EnvelopeViewer
{
	/**
	 * Shows the window and returns it; with bModal it returns once the window is closed.
	 */
	public static JDialog activate(Component cmp, UserContext context, boolean bModal, Envelope envelope, String strTitle)
	{
		Window owner = cmp == null || cmp instanceof Window ? (Window)cmp : SwingUtilities.getWindowAncestor(cmp);
		JDialog dlg = new JDialog(owner, strTitle, bModal ? JDialog.ModalityType.APPLICATION_MODAL : JDialog.ModalityType.MODELESS);
		JTextArea txt = new JTextArea(envelope.getXML());
		txt.setEditable(false);
		JButton cmdClose = new JButton("Close");
		cmdClose.addActionListener(e -> dlg.dispose());
		JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		pnlButtons.add(cmdClose);
		dlg.getContentPane().add(new JScrollPane(txt), BorderLayout.CENTER);
		dlg.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.setSize(700, 500);
		dlg.setLocationRelativeTo(cmp);
		dlg.setVisible(true);
		return dlg;
	}
}
