/*
 * Shows the stored external-to-local ID mappings for manufacturers, customers and representatives
 * in a modal dialog, one tab each, and lets the user tick rows to delete. activate finds a parent
 * frame or dialog for the given component, builds the dialog, loads all three tables through
 * setValues and then shows it. Showing it blocks until the dialog is disposed. Each tab is backed
 * by a CurrentMaps_model subclass that holds the loaded rows and one tick flag per row. Ok runs
 * save through the same UserContext and closes only if that succeeded, while Cancel, ESC and the
 * window close just dispose the dialog.
 */
package ingen.oasis.o2o.dlg;

import ingen.oasis.o2o.data.O2O_CUSTOMERMAP;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;
import ingen.oasis.o2o.data.O2O_REPRESENTATIVEMAP;

import istad.chs.UserContext;
import istad.sql.IntegratedTable;
import istad.swing.GUI;
import istad.swing.Message;
import istad.util.Debug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class CurrentMaps_dialog extends JDialog {
  // Begin static section
  public static void activate(Component cmp, UserContext context) {
    CurrentMaps_dialog dlg=null;
    // The JFrame lookup wins when both exist; if the component has neither a frame nor a dialog
    // ancestor, dlg stays null and the method returns without showing anything.
    if (GUI.locateJFrame(cmp)!=null) dlg=new CurrentMaps_dialog(GUI.locateJFrame(cmp));
    else if (GUI.locateJDialog(cmp)!=null) dlg=new CurrentMaps_dialog(GUI.locateJDialog(cmp));
    if (dlg!=null) try {
      // Loading must come before setVisible, because the dialog is modal and setVisible does not
      // return until it is disposed; a failed load reaches the catch below, which disposes the
      // half-built dialog and reports the error.
      dlg.setValues(context);
      dlg.setSize(500,300);
      GUI.centerWindowOnWindow(dlg,cmp);
      GUI.addESCListener(dlg,dlg.cmdCancel);
      dlg.getRootPane().setDefaultButton(dlg.cmdOk);
      dlg.setVisible(true);
      // Don't retrieve any state here!
    } catch (Exception ex) { dlg.dispose(); Message.msg(cmp,"Error starting o2o maps",ex); }
  }
  // End static section


  // Begin instance section
  UserContext              context;
  /**
   * The three models stay null until setValues runs, and save dereferences all of them, so save
   * must not be reached before a successful load.
   */
  CurrentMaps_model_manufacturer modelManufacturer;
  CurrentMaps_model_customer       modelCustomer;
  CurrentMaps_model_representative modelRepresentative;

  void setValues(UserContext context) throws SQLException {
    this.context=context;
    // Every row of each map table is read, not just those for one sender, and each table is
    // right-sized after its model is set so the columns fit the loaded data.
    modelCustomer=new CurrentMaps_model_customer(O2O_CUSTOMERMAP.getAllRows(context.getAnyConnection()));
    tableCustomers.setModel(modelCustomer);
    tableCustomers.rightSize();
    modelManufacturer=new CurrentMaps_model_manufacturer(O2O_MANUFACTURERMAP.getAllRows(context.getAnyConnection()));
    tableManufacturers.setModel(modelManufacturer);
    tableManufacturers.rightSize();
    modelRepresentative=new CurrentMaps_model_representative(O2O_REPRESENTATIVEMAP.getAllRows(context.getAnyConnection()));
    tableReps.setModel(modelRepresentative);
    tableReps.rightSize();
    // Commits the transaction the three reads ran in before the dialog starts waiting for input.
    context.commit();
  }

  /**
   * Deletes the ticked rows of all three tabs, then commits once. If any delete throws, the deletes
   * made so far are rolled back, the error is shown and false is returned.
   */
  boolean save() {
    boolean bSaved=false;
    try {
      modelCustomer.save(context.getAnyConnection());
      modelManufacturer.save(context.getAnyConnection());
      modelRepresentative.save(context.getAnyConnection());
      context.commit();
      bSaved=true;
    } catch (Exception ex) {
      try { context.rollback(); } catch (SQLException exRollback) { Debug.log(exRollback); }
      Message.msg(this,"Error saving changes",ex);
    }
    return bSaved;
  }

  
  /**
   * The dialog is made modal before it is shown, which is what makes activate block on setVisible.
   */
  public CurrentMaps_dialog(Window parent) {
    super(parent);
    setModal(true);
    initComponents();
  }

  private void initComponents() {
    jPanel1 = new JPanel();
    cmdOk = new JButton();
    cmdCancel = new JButton();
    jTabbedPane1 = new JTabbedPane();
    jPanel4 = new JPanel();
    jLabel1 = new JLabel();
    tableManufacturers = new IntegratedTable();
    jPanel5 = new JPanel();
    jLabel2 = new JLabel();
    tableCustomers = new IntegratedTable();
    jPanel6 = new JPanel();
    jLabel3 = new JLabel();
    tableReps = new IntegratedTable();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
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

    jPanel4.setLayout(new BorderLayout());

    jLabel1.setText("Existing Mapping from External IDs to Local");
    jPanel4.add(jLabel1, BorderLayout.PAGE_START);

    jPanel4.add(tableManufacturers, BorderLayout.CENTER);

    jTabbedPane1.addTab("Manufacturers", jPanel4);

    jPanel5.setLayout(new BorderLayout());

    jLabel2.setText("Existing Mapping from External IDs to Local");
    jPanel5.add(jLabel2, BorderLayout.PAGE_START);

    jPanel5.add(tableCustomers, BorderLayout.CENTER);

    jTabbedPane1.addTab("Customers", jPanel5);

    jPanel6.setLayout(new BorderLayout());

    jLabel3.setText("Existing Mapping from External IDs to Local");
    jPanel6.add(jLabel3, BorderLayout.PAGE_START);

    jPanel6.add(tableReps, BorderLayout.CENTER);

    jTabbedPane1.addTab("Representatives", jPanel6);

    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    pack();
  }

  private void cmdCancelActionPerformed(ActionEvent evt) {
    dispose();
  }

  private void cmdOkActionPerformed(ActionEvent evt) {
    // On a failed save the dialog stays open with the ticks still set, so the user can retry or
    // cancel.
    if (save()) dispose();
  }

  private JButton cmdCancel;
  private JButton cmdOk;
  private JLabel jLabel1;
  private JLabel jLabel2;
  private JLabel jLabel3;
  private JPanel jPanel1;
  private JPanel jPanel4;
  private JPanel jPanel5;
  private JPanel jPanel6;
  private JTabbedPane jTabbedPane1;
  private IntegratedTable tableCustomers;
  private IntegratedTable tableManufacturers;
  private IntegratedTable tableReps;
}
