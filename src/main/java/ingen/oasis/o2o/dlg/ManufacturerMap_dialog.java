/*
 * Shows a modal dialog that maps a manufacturer ID received from an external database to a local
 * manufacturer ID, and returns the chosen local ID. The static activate methods build the dialog
 * on the nearest owning frame or dialog. They call setValues to fill the labels, preselect any
 * stored mapping and load the existing map table, then block in setVisible until the dialog
 * closes. Ok runs save, which writes the mapping and commits. Cancel adds the external ID to a
 * class-wide ignore set, so later activations for that ID skip the dialog. activate then reads the
 * result from strManufacturerID.
 */
package ingen.oasis.o2o.dlg;

import ingen.oasis.core.MainFontAdjust;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;

import istad.chs.UserContext;
import istad.sql.DBTableModel;
import istad.swing.GUI;
import istad.swing.Message;

import java.awt.Component;
import java.sql.SQLException;
import java.util.HashSet;

import javax.swing.JDialog;
import javax.swing.JFrame;

import norian.util.NString;

public class ManufacturerMap_dialog extends javax.swing.JDialog 
{
    /**
     * Set by setValues and read by save, so setValues must run before the dialog is shown.
     */
    UserContext     context;
    IParty          partyExternal;
    String          strExternalDBID;
    String          strExternalManufacturerID;
    /**
     * Result read by activate after the modal dialog closes. It stays null on Cancel, on window
     * close or when setValues declines; a failed save resets it to null; Ok with no selection
     * leaves it as "_".
     */
    String          strManufacturerID               = null;
    String          strCatalog;

    public static String activate(Component cmp, UserContext context, 
                                  IDocument doc, String strExternalManufacturerID, String strCatalog)
    {
        // Takes the external party and its database ID from the document's sender.
        return activate(cmp, context, doc.getFrom(), doc.getFromDBID(), strExternalManufacturerID, strCatalog);
    }
    /**
     * Returns the local manufacturer ID chosen for the external ID, or null when cmp has no owning
     * window, the ID is blank or ignored, the user cancels, or loading throws.
     */
    public static String activate(Component cmp, UserContext context, IParty partyExternal, String strExternalDBID,
                                  String strExternalManufacturerID, String strCatalog)
    {
        String                      strManufacturerID = null;
        ManufacturerMap_dialog      dlg = null;

        // An owning frame is preferred over a dialog; if cmp sits in neither, no dialog is built
        // and null is returned.
        if (GUI.locateJFrame(cmp) != null) {
            dlg = new ManufacturerMap_dialog(GUI.locateJFrame(cmp));
        } else if (GUI.locateJDialog(cmp) != null) {
            dlg = new ManufacturerMap_dialog(GUI.locateJDialog(cmp));
        }
        if (dlg != null) {
            try {
                // A false result means the external ID is blank or was cancelled before, so the
                // dialog is never shown and null is returned without asking.
                boolean b = dlg.setValues(context, partyExternal, strExternalDBID, strExternalManufacturerID, strCatalog);
                if (b) {
                    dlg.setSize(MainFontAdjust.getRatio(500), MainFontAdjust.getRatio(300));
                    GUI.centerWindowOnWindow(dlg, cmp);
                    // ESC is bound to Cancel and Enter to Ok before showing, because setVisible
                    // blocks on this modal dialog until one of them disposes it.
                    GUI.addESCListener(dlg, dlg.cmdCancel);
                    dlg.getRootPane().setDefaultButton(dlg.cmdOk);
                    dlg.setVisible(true);
                    // Only valid here, after the modal setVisible has returned, because Ok, Cancel
                    // or window close must first have ended the dialog.
                    strManufacturerID = dlg.strManufacturerID;
                }
            }
            catch (Exception ex)
            {
                Message.msg(cmp, "Error starting RFQ Response listing", ex);
            }
            // Releases a dialog that was never shown; one already closed is left as it was.
            dlg.dispose();
        }
        return strManufacturerID;
    }

    public ManufacturerMap_dialog(JFrame parent) {
        super(parent);
        initComponents();
    }
    public ManufacturerMap_dialog(JDialog dlg) {
        super(dlg);
        initComponents();
    }
    /**
     * Copies the keys that save needs into fields and prepares the form. It returns false without
     * touching the database when the external ID is blank or appears in hsIgnore.
     */
    boolean setValues(UserContext context, IParty partyExternal, String strExternalDBID, 
                        String strExternalManufacturerID, String strCatalog) throws SQLException
    {
        boolean                     b;

        this.context = context;
        this.partyExternal = partyExternal;
        this.strExternalDBID = strExternalDBID;
        this.strExternalManufacturerID = strExternalManufacturerID;

        tfManufacturer.setRole ("Manufacturer");
        // hsIgnore is filled by Cancel, so once a user cancels for an ID, every later call with
        // that ID returns false while the class stays loaded.
        if (!NString.isBlank(strExternalManufacturerID) && !hsIgnore.contains(strExternalManufacturerID)) 
        {
            // Without an external party the whole identity panel is hidden, rather than left
            // showing its default label texts.
            if (partyExternal != null) {
                this.lblCompany.setText(partyExternal.getName());
                this.lblCompanyCSZ.setText  (partyExternal.getCity() + " " + partyExternal.getState() + " " + partyExternal.getZip());
            } else {
                this.pnlExternalParty.setVisible(false);
            }
            if (strCatalog == null) {
                strCatalog = "";
            }
            this.lblCatalog.setText(strCatalog);
            lblExternalManufacturerID.setText(strExternalManufacturerID);
            tfManufacturer.setRole ("Manufacturer");
            tfManufacturer.setAllowContact(false);
            tfManufacturer.setShowOrderEntryNotes(false);

            // Looks up any mapping already stored for this database and external ID and preselects
            // it, so reopening for a mapped ID shows its current target.
            String strGuess = O2O_MANUFACTURERMAP.getManufacturerID(context.getAnyConnection(),
                                                                        strExternalDBID, strExternalManufacturerID);
            tfManufacturer.setManufacturerID(strGuess);
            // Loads every stored mapping for the external database into the Existing Map tab,
            // showing model columns 2 and 3 under the headings External and Internal.
            O2O_MANUFACTURERMAP[] am = O2O_MANUFACTURERMAP.getMapForDBID(context.getAnyConnection(), strExternalDBID);
            DBTableModel model = new DBTableModel(am);
                model.addColumn("External", 2);
                model.addColumn("Internal", 3);
            table.setModel(model);
            table.rightSize();
            context.commit();
            b = true;
        } else {
            b = false;
        }
        return b;
    }
    /**
     * Writes the mapping from the external ID to the selected manufacturer and commits, returning
     * true only if both succeed, which is what lets Ok close the dialog. With nothing selected,
     * "_" is stored as the target, so Ok on an empty selector still records a mapping. On any
     * exception the result is cleared to null, an error is shown and false keeps the dialog open.
     */
    boolean save()
    {
        boolean b = false;

        try 
        {
            if (tfManufacturer.getManufacturer() == null) {
                strManufacturerID = "_";
            } else {
                strManufacturerID = tfManufacturer.getManufacturerID();
            }
            O2O_MANUFACTURERMAP.setMap(context.getAnyConnection(), strExternalDBID, strExternalManufacturerID, strManufacturerID);
            context.commit();
            b = true;
        }
        catch (Exception ex)    {       strManufacturerID = null; Message.msg(this, "Error saving manufacturer ID mapping", ex);        }
        return b;
    }
    /**
     * Shared by all instances and never cleared in this class, so each external ID cancelled once
     * is skipped by setValues for as long as the class stays loaded.
     */
    static HashSet<String> hsIgnore = new HashSet<String>();
    /**
     * Reads the ID back from the label that setValues filled with the external manufacturer ID.
     */
    void ignoreThisBrand() 
    {
        hsIgnore.add(this.lblExternalManufacturerID.getText());
    }

    private void initComponents() {//GEN-BEGIN:initComponents

        jPanel1 = new javax.swing.JPanel();
        cmdOk = new javax.swing.JButton();
        cmdCancel = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        pnlExternalParty = new javax.swing.JPanel();
        lblCompany = new javax.swing.JLabel();
        lblCompanyCSZ = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lblExternalManufacturerID = new javax.swing.JLabel();
        lblCatalog = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        tfManufacturer = new istad.chs.swing.LabeledBusinessSelector();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        table = new istad.sql.IntegratedTable();

        // Closing through the window frame disposes without save or ignoreThisBrand, so activate
        // gets null but the ID will still prompt next time.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Map external to internal Manufacturer Identifiers");
        // Modality is what makes setVisible in activate block until the dialog is disposed.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            // Puts focus on the manufacturer selector when the window first opens.
            public void windowOpened(java.awt.event.WindowEvent evt) {
                ManufacturerMap_dialog.this.windowOpened(evt);
            }
        });

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        cmdOk.setText("Ok");
        cmdOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdOkActionPerformed(evt);
            }
        });

        jPanel1.add(cmdOk);

        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdCancelActionPerformed(evt);
            }
        });

        jPanel1.add(cmdCancel);

        getContentPane().add(jPanel1, java.awt.BorderLayout.PAGE_END);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Three stacked rows: external identity, external data, and the Map To selector.
        jPanel3.setLayout(new java.awt.GridLayout(3, 1));

        pnlExternalParty.setBorder(javax.swing.BorderFactory.createTitledBorder("External Identity"));
        pnlExternalParty.setLayout(new javax.swing.BoxLayout(pnlExternalParty, javax.swing.BoxLayout.Y_AXIS));

        lblCompany.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblCompany.setText("Company");
        pnlExternalParty.add(lblCompany);

        lblCompanyCSZ.setText("City State Zip");
        pnlExternalParty.add(lblCompanyCSZ);

        jPanel3.add(pnlExternalParty);

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("External Data"));
        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.Y_AXIS));

        lblExternalManufacturerID.setFont(new java.awt.Font("Tahoma", 1, 11));
        lblExternalManufacturerID.setText("MFGID");
        jPanel5.add(lblExternalManufacturerID);

        lblCatalog.setText("CATALOG NUMBER");
        jPanel5.add(lblCatalog);

        jPanel3.add(jPanel5);

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("Map To"));
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.Y_AXIS));

        tfManufacturer.setCoerceRole("<Not Set>");
        tfManufacturer.setColumns(18);
        jPanel6.add(tfManufacturer);

        jPanel3.add(jPanel6);

        jPanel2.add(jPanel3);

        jTabbedPane1.addTab("New Map", jPanel2);

        jPanel4.setLayout(new java.awt.BorderLayout());

        jLabel1.setText("Existing Mapping from External IDs to Local");
        jPanel4.add(jLabel1, java.awt.BorderLayout.PAGE_START);
        jPanel4.add(table, java.awt.BorderLayout.CENTER);

        jTabbedPane1.addTab("Existing Map", jPanel4);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdCancelActionPerformed
        // Marks the external ID as ignored before closing, so this ID will not prompt again while
        // the class stays loaded.
        ignoreThisBrand();
        dispose();
    }//GEN-LAST:event_cmdCancelActionPerformed

private void cmdOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdOkActionPerformed
    // When save fails the dialog stays open, so the user can change the choice or cancel.
    if (save()) {
        dispose();
    }
}//GEN-LAST:event_cmdOkActionPerformed

private void windowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_windowOpened
    this.tfManufacturer.requestFocus();
}//GEN-LAST:event_windowOpened


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cmdCancel;
    private javax.swing.JButton cmdOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lblCatalog;
    private javax.swing.JLabel lblCompany;
    private javax.swing.JLabel lblCompanyCSZ;
    private javax.swing.JLabel lblExternalManufacturerID;
    private javax.swing.JPanel pnlExternalParty;
    private istad.sql.IntegratedTable table;
    private istad.chs.swing.LabeledBusinessSelector tfManufacturer;
    // End of variables declaration//GEN-END:variables

}
