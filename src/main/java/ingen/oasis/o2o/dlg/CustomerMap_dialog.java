/*
 * Asks the user which local customer an external customer record should map to, stores that choice
 * and returns the chosen distributor ID. activate builds the modal dialog on the component's frame
 * or dialog and hashes the external customer party with Mapper. setValues then fills the sender
 * and customer panels, pre-selects the distributor ID found for that database ID and hash, and
 * lists the existing mappings for the database ID in a second tab. Ok calls save, which writes the
 * mapping and commits. The ID is read from the dialog after the blocking setVisible returns, so it
 * is null unless a save succeeded.
 */
package ingen.oasis.o2o.dlg;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.data.O2O_CUSTOMERMAP;
import ingen.oasis.o2o.interapp.Mapper;

import istad.chs.UserContext;
import istad.chs.specialization.Specialization;
import istad.chs.swing.LabeledBusinessSelector;
import istad.sql.IntegratedTable;
import istad.swing.GUI;
import istad.swing.Message;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class CustomerMap_dialog
  extends JDialog {
  // Begin Class
  public static String activate(Component cmp, UserContext context, IDocument doc, IParty partyCustomer) {
    // The document's sender serves as the external party, and its sender database ID becomes the
    // key of the mapping.
    return activate(cmp,context,doc.getFrom(),doc.getFromDBID(),partyCustomer);
  }

  /**
   * Returns null when no parent window is found, when the user cancels or closes the dialog, or
   * when setup fails.
   */
  public static String activate(Component cmp, UserContext context, IParty partySender, String strExternalDBID, IParty partyCustomer) {
    String           strDistributorID=null;
    CustomerMap_dialog   dlg=null;
    if (GUI.locateJFrame(cmp)!=null) dlg=new CustomerMap_dialog(GUI.locateJFrame(cmp));
    else if (GUI.locateJDialog(cmp)!=null) dlg=new CustomerMap_dialog(GUI.locateJDialog(cmp));
    if (dlg!=null) try {
      // The hash is paired with strExternalDBID, and the same pair is used both to look up the
      // pre-selected customer and to store the mapping in save.
      String strExternalHash=Mapper.getHash(partyCustomer);
      dlg.setValues(context,partySender,strExternalDBID,partyCustomer,strExternalHash);
      dlg.setSize(500,300);
      GUI.centerWindowOnWindow(dlg,cmp);
      GUI.addESCListener(dlg,dlg.cmdCancel);
      dlg.getRootPane().setDefaultButton(dlg.cmdOk);
      dlg.setVisible(true);
      // Reached only after the modal dialog has been disposed; strDistributorID is set only by a
      // successful save.
      strDistributorID=dlg.strDistributorID;
    } catch (Exception ex) { dlg.dispose(); Message.msg(cmp,"Error starting RFQ Response listing",ex); }
    return strDistributorID;
  }

  // End Class

  // Begin Instance
  UserContext               context;
  IParty                    partySender;
  String                    strExternalDBID;
  String                    strExternalHash;
  /**
   * Stays null unless save succeeded, and is reset to null when setMap or commit throws.
   */
  String                    strDistributorID=null;
  String                    strCatalog;

  public CustomerMap_dialog(javax.swing.JFrame parent) {
    super(parent);
    initComponents();
  }

  public CustomerMap_dialog(JDialog parent) {
    super(parent);
    initComponents();
  }

  void setValues(UserContext context, IParty partySender, String strExternalDBID, IParty partyCustomer, String strExternalHash) throws SQLException {
    this.context=context;
    this.partySender=partySender;
    this.strExternalDBID=strExternalDBID;
    this.strExternalHash=strExternalHash;
    // A null party hides its panel instead of failing; otherwise the second label joins city,
    // state and zip with single spaces, so Austin, TX and 78701 give "Austin TX 78701".
    if (partySender!=null) {
      lblCompany.setText(partySender.getName());
      lblCompanyCSZ.setText(partySender.getCity()+" "+partySender.getState()+" "+partySender.getZip());
    } else pnlExternalParty.setVisible(false);
    if (partyCustomer!=null) {
      lblPartyCompany.setText(partyCustomer.getName());
      lblPartyCompanyCSZ.setText(partyCustomer.getCity()+" "+partyCustomer.getState()+" "+partyCustomer.getZip());
    } else pnlExternalData.setVisible(false);

    if (strCatalog==null) strCatalog="";
    // The selector is limited to the configured direct-customer role, without contacts or
    // order-entry notes.
    tfCustomer.setRole(Specialization.getApplication().getDirectCustomerConfigured());
    tfCustomer.setAllowContact(false);
    tfCustomer.setShowOrderEntryNotes(false);
    // The distributor ID that O2O_CUSTOMERMAP returns for this database ID and hash is
    // pre-selected, so reopening the dialog for an already mapped customer shows its current
    // target.
    String strGuess=O2O_CUSTOMERMAP.getDistributorID(context.getAnyConnection(),strExternalDBID,strExternalHash);
    tfCustomer.setDistributorID(strGuess);

    O2O_CUSTOMERMAP[] am=O2O_CUSTOMERMAP.getMapForDBID(context.getAnyConnection(),strExternalDBID);
    // The existing-map tab shows fields 2 and 3 of every mapping row for this database ID, under
    // the headers External and Internal.
    istad.sql.DBTableModel model=new istad.sql.DBTableModel(am);
    model.addColumn("External",2);
    model.addColumn("Internal",3);
    table.setModel(model);
    table.rightSize();
    
    // Commits the read transaction before the dialog waits for input.
    context.commit();
  }

  boolean save() {
    boolean b=false;
    try {
      // With no customer selected, nothing is written and false is returned, so the dialog stays
      // open.
      if (tfCustomer.getDistributor()==null) {
        Message.msg(this,"No customer selected","Select customer to map the external data to. Press cancel if no known.");
        return b;
      }
      strDistributorID=tfCustomer.getDistributorID();
      // The mapping is keyed by database ID and hash and written before the commit; if either call
      // throws, the returned ID is cleared and the error is shown.
      O2O_CUSTOMERMAP.setMap(context.getAnyConnection(),strExternalDBID,strExternalHash,strDistributorID);
      context.commit();
      b=true;
    } catch (Exception ex) { strDistributorID=null; Message.msg(this,"Error saving customer ID mapping",ex); }
    return b;
  }


  private void initComponents() {
    jPanel1 = new JPanel();
    cmdOk = new JButton();
    cmdCancel = new JButton();
    jTabbedPane1 = new JTabbedPane();
    jPanel2 = new JPanel();
    jPanel3 = new JPanel();
    pnlExternalParty = new JPanel();
    lblCompany = new JLabel();
    lblCompanyCSZ = new JLabel();
    pnlExternalData = new JPanel();
    lblPartyCompany = new JLabel();
    lblPartyCompanyCSZ = new JLabel();
    jPanel6 = new JPanel();
    tfCustomer = new LabeledBusinessSelector();
    jPanel4 = new JPanel();
    jLabel1 = new JLabel();
    table = new IntegratedTable();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Map external to internal Customer Identifiers");
    // Modal, so setVisible in activate blocks until dispose.
    setModal(true);
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowOpened(java.awt.event.WindowEvent evt) {
        CustomerMap_dialog.this.windowOpened(evt);
      }
    });

    jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

    cmdOk.setText("Ok");
    cmdOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdOkActionPerformed(evt);
      }
    });

    jPanel1.add(cmdOk);

    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdCancelActionPerformed(evt);
      }
    });

    jPanel1.add(cmdCancel);

    getContentPane().add(jPanel1, BorderLayout.PAGE_END);

    jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

    // Three stacked rows: the sending party, the external customer data, and the selector to map
    // to.
    jPanel3.setLayout(new GridLayout(3, 1));

    pnlExternalParty.setBorder(BorderFactory.createTitledBorder("External Identity"));
    pnlExternalParty.setLayout(new BoxLayout(pnlExternalParty, BoxLayout.Y_AXIS));

    lblCompany.setFont(new Font("Tahoma", 1, 14));
    lblCompany.setText("Company");
    pnlExternalParty.add(lblCompany);

    lblCompanyCSZ.setText("City State Zip");
    pnlExternalParty.add(lblCompanyCSZ);

    jPanel3.add(pnlExternalParty);

    pnlExternalData.setBorder(BorderFactory.createTitledBorder("External Data"));
    pnlExternalData.setLayout(new BoxLayout(pnlExternalData, BoxLayout.Y_AXIS));

    lblPartyCompany.setFont(new Font("Tahoma", 1, 14));
    lblPartyCompany.setText("Company");
    pnlExternalData.add(lblPartyCompany);

    lblPartyCompanyCSZ.setText("City State Zip");
    pnlExternalData.add(lblPartyCompanyCSZ);

    jPanel3.add(pnlExternalData);

    jPanel6.setBorder(BorderFactory.createTitledBorder("Map To"));
    jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.Y_AXIS));

    tfCustomer.setCoerceRole("<Not Set>");
    tfCustomer.setColumns(18);
    jPanel6.add(tfCustomer);

    jPanel3.add(jPanel6);

    jPanel2.add(jPanel3);

    jTabbedPane1.addTab("New Map", jPanel2);

    jPanel4.setLayout(new BorderLayout());

    jLabel1.setText("Existing Mapping from External IDs to Local");
    jPanel4.add(jLabel1, BorderLayout.PAGE_START);

    jPanel4.add(table, BorderLayout.CENTER);

    jTabbedPane1.addTab("Existing Map", jPanel4);

    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    pack();
  }

  private void cmdCancelActionPerformed(ActionEvent evt) {
    dispose();
  }

  private void cmdOkActionPerformed(ActionEvent evt) {
    if (save()) dispose();
  }

  /**
   * Puts the keyboard focus on the customer selector as soon as the dialog appears.
   */
  private void windowOpened(java.awt.event.WindowEvent evt) {
    tfCustomer.requestFocus();
  }

  private JButton cmdCancel;
  private JButton cmdOk;
  private JLabel jLabel1;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JPanel jPanel4;
  private JPanel jPanel6;
  private JTabbedPane jTabbedPane1;
  private JLabel lblCompany;
  private JLabel lblCompanyCSZ;
  private JLabel lblPartyCompany;
  private JLabel lblPartyCompanyCSZ;
  private JPanel pnlExternalData;
  private JPanel pnlExternalParty;
  private IntegratedTable table;
  private LabeledBusinessSelector tfCustomer;

}
