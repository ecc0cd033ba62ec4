/* Stand-in for the OASIS host: a labelled field with a button that picks a distributor, manufacturer or representative (by its role) from the database. */
package istad.chs.swing;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_REPRESENTATIVES;
import istad.sql.DBObject;
import istad.swing.Message;

import java.awt.FlowLayout;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The records of all three roles hold their ID in column 1 and their name in column 2.
 */
public class LabeledBusinessSelector extends JPanel
{
	UserContext context;
	String strRole = "Distributor";
	String strCoerceRole = "";
	protected DBObject dbo;
	JLabel lbl = new JLabel(strRole);
	JTextField tf = new JTextField();
	JButton cmdPick = new JButton("...");

	public LabeledBusinessSelector()
	{
		setLayout(new FlowLayout(FlowLayout.LEFT));
		tf.setEditable(false);
		add(lbl);
		add(tf);
		add(cmdPick);
		cmdPick.addActionListener(e -> pick());
	}

	/**
	 * Without a context the selector reads through the logged-in one.
	 */
	public void setContext(UserContext context)
	{
		this.context = context;
	}

	protected UserContext getContext()
	{
		return context != null ? context : UserLogin.getContext();
	}

	/**
	 * "Manufacturer" and "Representative" pick from those records; any other role from the distributors.
	 */
	public void setRole(String strRole)
	{
		this.strRole = strRole;
		lbl.setText(strRole);
	}

	/**
	 * The text shown while nothing is selected.
	 */
	public void setCoerceRole(String strCoerceRole)
	{
		this.strCoerceRole = strCoerceRole;
		select(dbo);
	}

	public void setColumns(int nColumns)
	{
		tf.setColumns(nColumns);
	}

	/**
	 * The stand-in offers no contacts of the record, as if false.
	 */
	public void setAllowContact(boolean bAllowContact)
	{
	}

	/**
	 * The stand-in shows no order entry notes, as if false.
	 */
	public void setShowOrderEntryNotes(boolean bShowOrderEntryNotes)
	{
	}

	protected void select(DBObject dbo)
	{
		this.dbo = dbo;
		tf.setText(dbo == null ? strCoerceRole : (String)dbo.get(2));
	}

	/**
	 * Lets the user choose one of the records of the role.
	 */
	void pick()
	{
		try
		{
			ArrayList<? extends DBObject> al;
			if (strRole.equals("Manufacturer"))
				al = CHSC_MANUFACTURERS_Factory.getInstance().getAll(getContext());
			else if (strRole.equals("Representative"))
				al = CHSC_REPRESENTATIVES.getAll(getContext());
			else
				al = CHSC_DISTRIBUTORS_Factory.getInstance().getAll(getContext());
			String[] astrNames = new String[al.size()];
			for (int nIndex = 0; nIndex < astrNames.length; nIndex++)
				astrNames[nIndex] = al.get(nIndex).get(2) + " (" + al.get(nIndex).get(1) + ")";
			Object o = JOptionPane.showInputDialog(this, "Select " + strRole, strRole, JOptionPane.PLAIN_MESSAGE, null, astrNames, null);
			if (o != null)
				select(al.get(java.util.Arrays.asList(astrNames).indexOf(o)));
		}
		catch (SQLException ex) { Message.msg(this, "Error listing " + strRole, ex); }
	}

	protected String getID()
	{
		return dbo == null ? null : (String)dbo.get(1);
	}

	public void setDistributorID(String strDistributorID) throws SQLException
	{
		select(CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(getContext(), strDistributorID));
	}

	public CHSC_DISTRIBUTORS getDistributor()
	{
		return (CHSC_DISTRIBUTORS)dbo;
	}

	public String getDistributorID()
	{
		return getID();
	}

	public void setManufacturerID(String strManufacturerID) throws SQLException
	{
		select(CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(getContext(), strManufacturerID));
	}

	public CHSC_MANUFACTURERS getManufacturer()
	{
		return (CHSC_MANUFACTURERS)dbo;
	}

	public String getManufacturerID()
	{
		return getID();
	}
}
