/*
 * Shows a modal dialog that maps a representative described by an external sender to a local
 * representative ID. The external representative is identified by a hash that Mapper computes from
 * its party data. That hash, together with the sender's database ID, is the key used to look up,
 * show and store the mapping. activate builds the dialog on the nearest owning frame or dialog,
 * and setValues fills the labels, preselects any stored mapping and loads the existing map table.
 * The modal setVisible call blocks until Ok saves and closes or Cancel closes, and the chosen ID
 * is then read from strRepresentativeID.
 */
package ingen.oasis.o2o.dlg;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.data.O2O_REPRESENTATIVEMAP;
import ingen.oasis.o2o.interapp.Mapper;

import istad.chs.UserContext;
import istad.sql.DBTableModel;
import istad.swing.GUI;
import istad.swing.Message;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class RepresentativeMap_dialog extends javax.swing.JDialog 
{
    UserContext     context;
    IParty          partySender;
    String          strExternalDBID;
    /**
     * Lookup key for the external representative, computed in activate; save writes the mapping
     * under this key.
     */
    String          strExternalHash;
    /**
     * Result read by activate after the dialog closes. It stays null on Cancel or window close,
     * and a failed save resets it to null.
     */
    String          strRepresentativeID               = null;
    String          strCatalog;

    /**
     * Takes the sender party and its database ID from the document.
     */
    public static String activate(Component cmp, UserContext context, IDocument doc, IParty partyRepresentative)
    {
        return activate(cmp, context, doc.getFrom(), doc.getFromDBID(), partyRepresentative);
    }
    /**
     * Shows the dialog that maps the representative sent by an external sender
     * to a local representative, keyed by a hash of the representative's data.
     * 
     * @return the chosen local representative ID, or null if none was chosen
     */
    public static String activate(Component cmp, UserContext context, IParty partySender, 
                                            String strExternalDBID, IParty partyRepresentative)
    {
        String                      strRepresentativeID = null;
        RepresentativeMap_dialog      dlg = null;

        // An owning frame is preferred over a dialog; if cmp sits in neither, no dialog is built
        // and null is returned.
        if (GUI.locateJFrame(cmp) != null) {
            dlg = new RepresentativeMap_dialog(GUI.locateJFrame(cmp));
        } else if (GUI.locateJDialog(cmp) != null) {
            dlg = new RepresentativeMap_dialog(GUI.locateJDialog(cmp));
        }
        if (dlg != null) {
            try {
                // The hash is computed before setValues so that the stored mapping is found and
                // later written under the same key. An exception here or in setValues disposes the
                // unshown dialog, reports the error and returns null.
                String strExternalHash = Mapper.getHash(partyRepresentative);
                dlg.setValues(context, partySender, strExternalDBID, partyRepresentative, strExternalHash);
                dlg.setSize(500, 300);
                GUI.centerWindowOnWindow(dlg, cmp);
                GUI.addESCListener(dlg, dlg.cmdCancel);
                dlg.getRootPane().setDefaultButton(dlg.cmdOk);
                // Blocks until Ok or Cancel disposes the modal dialog, so the result read next is
                // final.
                dlg.setVisible(true);
                strRepresentativeID = dlg.strRepresentativeID;
            }
            catch (Exception ex)
            {
                dlg.dispose();
                Message.msg(cmp, "Error starting RFQ Response listing", ex);
            }
        }
        return strRepresentativeID;
    }

    public RepresentativeMap_dialog(JFrame parent) {
        super(parent);
        initComponents();
    }
    public RepresentativeMap_dialog(JDialog dlg) {
        super(dlg);
        initComponents();
    }
    /**
     * Copies the keys that save needs into fields and fills the sender and representative panels,
     * hiding either panel when its party is null. It then preselects the stored mapping and loads
     * the existing map table. It has no early exit, so activate shows the dialog for any input
     * that does not throw.
     */
    void setValues(UserContext context, IParty partySender, String strExternalDBID,
                                            IParty partyRepresentative, String strExternalHash) throws SQLException
    {
        this.context = context;
        this.partySender = partySender;
        this.strExternalDBID = strExternalDBID;
        this.strExternalHash = strExternalHash;

        tfRepresentative.setContext(context);
        if (partySender != null) {
            this.lblCompany.setText(partySender.getName());
            this.lblCompanyCSZ.setText  (partySender.getCity() + " " + partySender.getState() + " " + partySender.getZip());
        } else {
            this.pnlExternalParty.setVisible(false);
        }    
        if (partyRepresentative != null) {
            this.lblPartyCompany.setText(partyRepresentative.getName());
            this.lblPartyCompanyCSZ.setText  (partyRepresentative.getCity() + " " + partyRepresentative.getState() + " " + partyRepresentative.getZip());
        } else {
            this.pnlExternalData.setVisible(false);
        }    

        if (strCatalog == null) {
            strCatalog = "";
        }
        tfRepresentative.setAllowContact(false);

        // Any representative already mapped for this database and hash is preselected, so
        // reopening for the same external data shows the earlier choice.
        String strGuess = O2O_REPRESENTATIVEMAP.getRepresentativeID(context.getAnyConnection(),
                                                    strExternalDBID, strExternalHash);
        tfRepresentative.setRepresentativeID(strGuess);
        // Loads every stored mapping for the sender's database into the Existing Map tab, showing
        // model columns 2 and 3 under the headings External and Internal.
        O2O_REPRESENTATIVEMAP[] am = O2O_REPRESENTATIVEMAP.getMapForDBID(
                                                context.getAnyConnection(), strExternalDBID);
        DBTableModel model = new DBTableModel(am);
            model.addColumn("External", 2);
            model.addColumn("Internal", 3);
        table.setModel(model);
        table.rightSize();
        context.commit();
    }    

    /**
     * An empty selection is refused: a message asks for a choice, nothing is written, and false
     * keeps the dialog open. Otherwise it stores the hash-to-ID mapping under the database ID and
     * commits, and true lets Ok close. On exception the result is cleared to null and an error is
     * shown.
     */
    boolean save()
    {
        boolean b = false;

        try 
        {
            if (this.tfRepresentative.getRepresentative() == null) {
                Message.msg   (this, "No representative selected", "Select representative to map the external data to. Press cancel if no known.");
                return b;
            }
            strRepresentativeID = tfRepresentative.getRepresentativeID();
            O2O_REPRESENTATIVEMAP.setMap(context.getAnyConnection(), strExternalDBID, strExternalHash, strRepresentativeID);
            context.commit();
            b = true;
        }
        catch (Exception ex)    {       strRepresentativeID = null; Message.msg(this, "Error saving representative ID mapping", ex);        }
        return b;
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
        pnlExternalData = new javax.swing.JPanel();
        lblPartyCompany = new javax.swing.JLabel();
        lblPartyCompanyCSZ = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        tfRepresentative = new ingen.oasis.representatives.dc.LabeledRepresentativeSelector();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        table = new istad.sql.IntegratedTable();

        // Closing through the window frame disposes without saving, so activate returns null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Map Representative");
        // Modality is what makes setVisible in activate block until the dialog is disposed.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                RepresentativeMap_dialog.this.windowOpened(evt);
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

        // Three stacked rows: sender identity, the external representative's data, and the Map To
        // selector.
        jPanel3.setLayout(new java.awt.GridLayout(3, 1));

        pnlExternalParty.setBorder(javax.swing.BorderFactory.createTitledBorder("External Identity"));
        pnlExternalParty.setLayout(new javax.swing.BoxLayout(pnlExternalParty, javax.swing.BoxLayout.Y_AXIS));

        lblCompany.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblCompany.setText("Company");
        pnlExternalParty.add(lblCompany);

        lblCompanyCSZ.setText("City State Zip");
        pnlExternalParty.add(lblCompanyCSZ);

        jPanel3.add(pnlExternalParty);

        pnlExternalData.setBorder(javax.swing.BorderFactory.createTitledBorder("External Data"));
        pnlExternalData.setLayout(new javax.swing.BoxLayout(pnlExternalData, javax.swing.BoxLayout.Y_AXIS));

        lblPartyCompany.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblPartyCompany.setText("Company");
        pnlExternalData.add(lblPartyCompany);

        lblPartyCompanyCSZ.setText("City State Zip");
        pnlExternalData.add(lblPartyCompanyCSZ);

        jPanel3.add(pnlExternalData);

        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("Map To"));
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.Y_AXIS));
        jPanel6.add(tfRepresentative);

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

    /**
     * Cancel only closes and records nothing, so the same hash will prompt again on the next
     * activation.
     */
    private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdCancelActionPerformed
        dispose();
    }//GEN-LAST:event_cmdCancelActionPerformed

private void cmdOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmdOkActionPerformed
    // The dialog stays open when save refuses an empty selection or fails.
    if (save()) {
        dispose();
    }
}//GEN-LAST:event_cmdOkActionPerformed

/**
 * Puts focus on the representative selector when the window first opens.
 */
private void windowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_windowOpened
    tfRepresentative.requestFocus();
}//GEN-LAST:event_windowOpened


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cmdCancel;
    private javax.swing.JButton cmdOk;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lblCompany;
    private javax.swing.JLabel lblCompanyCSZ;
    private javax.swing.JLabel lblPartyCompany;
    private javax.swing.JLabel lblPartyCompanyCSZ;
    private javax.swing.JPanel pnlExternalData;
    private javax.swing.JPanel pnlExternalParty;
    private istad.sql.IntegratedTable table;
    private ingen.oasis.representatives.dc.LabeledRepresentativeSelector tfRepresentative;
    // End of variables declaration//GEN-END:variables

}
