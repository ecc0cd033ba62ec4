/* Stand-in for the OASIS host: a modal dialog that picks a PO from the database. */
package istad.chs.payments;

import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.sql.DBObject;
import istad.swing.Message;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class MultipleInvoiceEntry_SelectObject extends JDialog
{
	/**
	 * Lists the POs whose number holds the text of the PO number field, preset to strPONumber, of
	 * the manufacturer and project given (null: any); bSelectFirst selects the first one listed.
	 * Returns the PO selected when Ok is pressed, else null.
	 */
	public static CHSC_PO activatePO(Component cmp, String strTitle, String strManufacturerID, String strProject, String strPONumber, boolean bSelectFirst)
	{
		MultipleInvoiceEntry_SelectObject dlg = new MultipleInvoiceEntry_SelectObject(cmp, strTitle, strManufacturerID, strProject);
		dlg.tfPONumber.setText(strPONumber == null ? "" : strPONumber);
		if (bSelectFirst && !dlg.modelPOs.isEmpty())
			dlg.listPOs.setSelectedIndex(0);
		dlg.setSize(400, 300);
		dlg.setLocationRelativeTo(cmp);
		dlg.setVisible(true);
		return dlg.po;
	}

	String strManufacturerID;
	String strProject;
	ArrayList<CHSC_PO> alPOs = new ArrayList<CHSC_PO>();
	DefaultListModel<String> modelPOs = new DefaultListModel<String>();
	JList<String> listPOs = new JList<String>(modelPOs);
	JTextField tfPONumber = new JTextField(16);
	JButton cmdOk = new JButton("Ok");
	JButton cmdCancel = new JButton("Cancel");
	CHSC_PO po;

	MultipleInvoiceEntry_SelectObject(Component cmp, String strTitle, String strManufacturerID, String strProject)
	{
		super(cmp == null ? null : SwingUtilities.getWindowAncestor(cmp), strTitle, ModalityType.APPLICATION_MODAL);
		this.strManufacturerID = strManufacturerID;
		this.strProject = strProject;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JPanel pnlSearch = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pnlSearch.add(tfPONumber);
		getContentPane().add(pnlSearch, BorderLayout.PAGE_START);
		getContentPane().add(new JScrollPane(listPOs), BorderLayout.CENTER);
		JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pnlButtons.add(cmdOk);
		pnlButtons.add(cmdCancel);
		getContentPane().add(pnlButtons, BorderLayout.PAGE_END);
		tfPONumber.getDocument().addDocumentListener(new javax.swing.event.DocumentListener()
		{
			public void insertUpdate(javax.swing.event.DocumentEvent e) { search(); }
			public void removeUpdate(javax.swing.event.DocumentEvent e) { search(); }
			public void changedUpdate(javax.swing.event.DocumentEvent e) { search(); }
		});
		cmdOk.addActionListener(e ->
		{
			if (listPOs.getSelectedIndex() >= 0)
				po = alPOs.get(listPOs.getSelectedIndex());
			dispose();
		});
		cmdCancel.addActionListener(e -> dispose());
		getRootPane().setDefaultButton(cmdOk);
		search();
	}

	void search()
	{
		try
		{
			alPOs = DBObject.getRows(UserLogin.getContext().getAnyConnection(), CHSC_PO::new,
				"PONumber LIKE ? AND COALESCE(ManufacturerID, '') LIKE ? AND COALESCE(Project, '') LIKE ? ORDER BY PONumber",
				"%" + tfPONumber.getText() + "%", strManufacturerID == null ? "%" : strManufacturerID, strProject == null ? "%" : strProject);
			modelPOs.clear();
			for (CHSC_PO po : alPOs)
				modelPOs.addElement(po.getPONumber() + "  " + po.getProject());
		}
		catch (SQLException ex) { Message.msg(this, "Error listing POs", ex); }
	}
}
