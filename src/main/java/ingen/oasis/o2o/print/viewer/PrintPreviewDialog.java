/*
 * Shows an O2O document as a PDF preview in a dialog and lets the user print it, send it as a
 * message, or open its raw XML. The activate method picks an owner window, then setValues stores
 * the context, document and attachment factory, restores saved bounds and the Show Earnings state,
 * and builds the first preview. The update, print and showRaw methods all read those stored
 * fields, so setValues must run before any of them. Each preview renders the factory's printer
 * Document into a new temporary PDF. Window bounds are saved to Preferences when the window
 * closes, and that saved x position decides whether the next dialog is centred.
 */
package ingen.oasis.o2o.print.viewer;

import ingen.oasis.interapp.messaging.SendMessage;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.Routines;
import ingen.oasis.swing.attachments.IAttachmentFactory;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.quotes.CHSC_QUOTE;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.swing.PrinterJob;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;
import istad.swing.GUI;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.OpenFile;
import istad.util.Preferences;
import istad.util.StringExtras;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

import norian.pdf.viewer.Viewer;

public class PrintPreviewDialog extends javax.swing.JDialog
{
   /**
    * The context, o2oDoc and fact fields stay null after construction until setValues fills them.
    */
   private UserContext context;
   private IDocument     o2oDoc;
   /**
    * Passed to the message sender, and also checked for CHSC_PO or CHSC_QUOTE to build the message
    * subject.
    */
   private IAttachmentFactory fact;

   /**
    * The constructor only builds the components; no preview exists until setValues runs.
    */
   public PrintPreviewDialog(JDialog dlg)
   {
      super(dlg);
      initComponents();
   }

   public PrintPreviewDialog(JFrame f)
   {
      super(f);
      initComponents();
   }

   public static void activate(
         UserContext context, 
         Component   cmpParent, 
         IDocument     o2oDoc,
         IAttachmentFactory fact)
   {
      try
      {
         PrintPreviewDialog dlg = null; 

         // A JFrame owner is preferred; a JDialog owner is looked up only when no frame is found.
         if (GUI.locateJFrame(cmpParent) != null) 
            dlg = new PrintPreviewDialog(GUI.locateJFrame(cmpParent)); 
         else if (GUI.locateJDialog(cmpParent) != null)
            dlg = new PrintPreviewDialog(GUI.locateJDialog(cmpParent));

         // If both of these are null, then we have a problem.
         if (dlg != null) 
         {
            // Values are set before the window becomes visible, so the saved bounds and the first
            // preview are in place when it appears. It is centred only when no position is saved.
            dlg.setValues(context, o2oDoc, fact);
            // setValues has already moved the window to the saved position, or to 0,0 when none is
            // saved, so centring happens only in that second case.
            if (Preferences.get("o2o.preview.x") == null)
               GUI.centerWindowOnWindow(dlg, cmpParent);
            dlg.setVisible(true);
            dlg.toFront();
         }
      }
      catch (Exception ex)
      {
         // Any failure while opening the dialog is logged only; the user sees no message.
         Debug.log(ex);
      }
   }

   public void setValues(
         UserContext context, 
         IDocument o2oDoc,
         IAttachmentFactory fact)
   {
      this.context = context;
      this.o2oDoc  = o2oDoc;
      this.fact    = fact;

      // The checkbox is restored, defaulting to unchecked, before update runs, so the first
      // preview already honours the saved earnings choice.
      Preferences.get("o2o.preview.chkShowEarnings", chkShowEarnings, false);

      // Without saved bounds the window opens at 0,0 with a size of 800 by 600.
      setLocation(Preferences.get("o2o.preview.x", 0), Preferences.get("o2o.preview.y", 0));
      setSize(Preferences.get("o2o.preview.width", 800), Preferences.get("o2o.preview.height", 600));

      update();
   }

   private void update()
   {
      try
      {
         // The previous Viewer is removed first, so the panel only ever holds the latest preview.
         pnlPreview.removeAll();

         // Get document
         Document doc = Routines.getDocumentFactory().getPrinterDocument(context, o2oDoc, chkShowEarnings.isSelected());

         // Generate
         File file = istad.io.File.createTempFile("O2OPreview", ".pdf");
         // Each call writes a new temporary file named with the O2OPreview prefix, so toggling the
         // checkbox creates a new PDF each time.
         JPDFPrinter pdfp = new JPDFPrinter(file);
         pdfp.setFrontAndBack(false);

         doc.print(pdfp);
         // The PDF must be saved before the Viewer opens the file.
         pdfp.save();

         // Show
         Viewer view = new Viewer(file);
         pnlPreview.add(view, BorderLayout.CENTER);
         // After a component is added to a visible container, invalidate and validate make it lay
         // out again so the new Viewer appears.
         invalidate(); 
         validate();
      }
      catch (Exception ex)
      {
         // A failed render leaves the preview panel empty and reports the error in a dialog.
         Message.msg(this, "Error showing form", ex);
      }
   }

   private void showRaw()
   {
      try
      {
         String strXML = o2oDoc.getRaw(); 
         File file = istad.io.File.createTempFile("O2O-Document", ".xml");
         FileOutputStream fos = new FileOutputStream(file);
         // The raw text is written with the platform default charset from String.getBytes, then
         // opened through OpenFile.
         fos.write(strXML.getBytes());
         fos.close();

         OpenFile.getInstance().open(this, file.getAbsolutePath());
      }
      catch (Exception ex)
      {
         Debug.log(ex);
      }
   }

   private void print()
   {
      try
      {
         // When no printer option is chosen this returns null, and the method stops at the check
         // below with a message.
         String strPrinter = printerSelector1.getPrinter(this);
         // The document is built with the same earnings flag as the preview, so the printed output
         // matches what is shown.
         Document doc = Routines.getDocumentFactory().getPrinterDocument(context, o2oDoc, chkShowEarnings.isSelected());
         Vector v = new Vector();
         v.add(doc);

         if (strPrinter == null)
         {
            Message.msg(this, "No Print Option Selected", "Please select a printer option before printing.");
            return;
         }

         // A send-message choice skips the printer entirely and puts the document into a message
         // via SendMessage.
         if (PrinterJob.isSendMessage(strPrinter))
         {
            ingen.oasis.interapp.messaging.Message xml = new ingen.oasis.interapp.messaging.Message(context, fact);

            xml.setFrom(context.getUser());

            String strSignature = Preferences.get("istad_swing_Message_Signature");
            String strMessage   = "";
            // The body stays empty unless a signature is saved; in that case it is two newlines
            // followed by the signature.
            if (!StringExtras.isBlankNULL(strSignature))
               strMessage = strMessage + "\n\n" + strSignature;
            xml.setContent("text/plain", strMessage);

            String strSubject = "";

            // For a PO the subject reads like "PO# 1234 Maker Project", using the manufacturer
            // name looked up from the PO's manufacturer ID.
            if (fact instanceof CHSC_PO)
            {
               CHSC_PO po = (CHSC_PO)fact;

               String strMFG     = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerName(context, po.getManufacturerID());
               String strProject = po.getProject();

               strSubject = "PO# " + po.getPONumber() + " " + strMFG + " " + strProject;
            }
            else if (fact instanceof CHSC_QUOTE)
            {
               CHSC_QUOTE quote = (CHSC_QUOTE)fact;
               // When fact is neither a CHSC_PO nor a CHSC_QUOTE, the subject stays empty.
               strSubject = "Job: " + quote.getCleanJobName(true) + 
                           " Quote# " + quote.getQuoteNumber();
            }

            xml.setSubject(strSubject);
            SendMessage.getInstance().sendMessage(this, true, context, null, fact, xml);
         }
         else
         {
            // The Vector holds the single document built above.
            PrinterJob.print(context, this, strPrinter, v, false);
         }
      }
      catch (Exception ex)
      {
         Message.msg(this, "Error printing document", ex);
      }
   }

   private void close()
   {
      // dispose does not fire windowClosing, so the bounds are saved here before the window goes
      // away.
      getValues();
      dispose();
   }

   private void getValues()
   {
      // These four keys are read back by setValues, and the x key alone decides whether activate
      // centres the window.
      Preferences.set("o2o.preview.x", getX());
      Preferences.set("o2o.preview.y", getY());
      Preferences.set("o2o.preview.width", getWidth());
      Preferences.set("o2o.preview.height", getHeight());
   }

   private void initComponents()
   {
      jPanel1 = new javax.swing.JPanel();
      pnlPreview = new javax.swing.JPanel();
      jPanel3 = new javax.swing.JPanel();
      jPanel4 = new javax.swing.JPanel();
      jPanel6 = new javax.swing.JPanel();
      chkShowEarnings = new javax.swing.JCheckBox();
      jPanel7 = new javax.swing.JPanel();
      printerSelector1 = new istad.chs.swing.PrinterSelector();
      jButton1 = new javax.swing.JButton();
      jMenuBar1 = new javax.swing.JMenuBar();
      jMenu1 = new javax.swing.JMenu();
      jMenuItem1 = new javax.swing.JMenuItem();
      jSeparator1 = new javax.swing.JPopupMenu.Separator();
      jMenuItem2 = new javax.swing.JMenuItem();
      jMenu2 = new javax.swing.JMenu();
      miShowRawData = new javax.swing.JMenuItem();

      // The title-bar close is routed through formWindowClosing, which saves the bounds, before
      // DISPOSE_ON_CLOSE disposes the window.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("O2O Document Preview");
      addWindowListener(new java.awt.event.WindowAdapter() {
         public void windowClosing(java.awt.event.WindowEvent evt) {
            formWindowClosing(evt);
         }
      });

      jPanel1.setLayout(new java.awt.BorderLayout());

      pnlPreview.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      pnlPreview.setLayout(new java.awt.BorderLayout());
      jPanel1.add(pnlPreview, java.awt.BorderLayout.CENTER);

      jPanel3.setPreferredSize(new java.awt.Dimension(400, 40));
      jPanel3.setLayout(new java.awt.BorderLayout());

      jPanel4.setPreferredSize(new java.awt.Dimension(676, 40));
      jPanel4.setLayout(new java.awt.BorderLayout());

      jPanel6.setPreferredSize(new java.awt.Dimension(200, 30));
      jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

      chkShowEarnings.setText("Show Earnings");
      chkShowEarnings.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            chkShowEarningsActionPerformed(evt);
         }
      });

      jPanel6.add(chkShowEarnings);

      jPanel4.add(jPanel6, java.awt.BorderLayout.WEST);

      jPanel7.setPreferredSize(new java.awt.Dimension(450, 30));
      jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
      jPanel7.add(printerSelector1);

      jButton1.setText("Print");
      jButton1.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
         }
      });

      jPanel7.add(jButton1);

      jPanel4.add(jPanel7, java.awt.BorderLayout.EAST);
      jPanel3.add(jPanel4, java.awt.BorderLayout.NORTH);

      jPanel1.add(jPanel3, java.awt.BorderLayout.NORTH);

      getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

      jMenu1.setText("File");
      // Ctrl+P prints through the same print method as the Print button; Ctrl+W closes after
      // saving the bounds.
      jMenuItem1.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
      jMenuItem1.setText("Print");
      jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jMenuItem1ActionPerformed(evt);
         }
      });

      jMenu1.add(jMenuItem1);
      jMenu1.add(jSeparator1);

      jMenuItem2.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
      jMenuItem2.setText("Close");
      jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            jMenuItem2ActionPerformed(evt);
         }
      });

      jMenu1.add(jMenuItem2);
      jMenuBar1.add(jMenu1);

      jMenu2.setText("Tools");
      miShowRawData.setText("Show Raw Data");
      miShowRawData.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            miShowRawDataActionPerformed(evt);
         }
      });

      jMenu2.add(miShowRawData);
      jMenuBar1.add(jMenu2);

      setJMenuBar(jMenuBar1);

      pack();
   }

   private void chkShowEarningsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_chkShowEarningsActionPerformed
   {//GEN-HEADEREND:event_chkShowEarningsActionPerformed
      // The new state is saved first, and the preview is then rebuilt because the earnings flag
      // changes the generated document.
      Preferences.set("o2o.preview.chkShowEarnings", chkShowEarnings);
      update();
   }//GEN-LAST:event_chkShowEarningsActionPerformed

   private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
   {//GEN-HEADEREND:event_jButton1ActionPerformed
      // This button and the File > Print menu item both lead to print.
      print();
   }//GEN-LAST:event_jButton1ActionPerformed

   private void miShowRawDataActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_miShowRawDataActionPerformed
   {//GEN-HEADEREND:event_miShowRawDataActionPerformed
      showRaw();
   }//GEN-LAST:event_miShowRawDataActionPerformed

   private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem1ActionPerformed
   {//GEN-HEADEREND:event_jMenuItem1ActionPerformed
      print();
   }//GEN-LAST:event_jMenuItem1ActionPerformed

   private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jMenuItem2ActionPerformed
   {//GEN-HEADEREND:event_jMenuItem2ActionPerformed
      close();
   }//GEN-LAST:event_jMenuItem2ActionPerformed

   private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
   {//GEN-HEADEREND:event_formWindowClosing
      // Only the bounds are saved here; disposal follows from the default close operation.
      getValues();
   }//GEN-LAST:event_formWindowClosing

	// Variables declaration - do not modify//GEN-BEGIN:variables
   private javax.swing.JCheckBox chkShowEarnings;
   private javax.swing.JButton jButton1;
   private javax.swing.JMenu jMenu1;
   private javax.swing.JMenu jMenu2;
   private javax.swing.JMenuBar jMenuBar1;
   private javax.swing.JMenuItem jMenuItem1;
   private javax.swing.JMenuItem jMenuItem2;
   private javax.swing.JPanel jPanel1;
   private javax.swing.JPanel jPanel3;
   private javax.swing.JPanel jPanel4;
   private javax.swing.JPanel jPanel6;
   private javax.swing.JPanel jPanel7;
   private javax.swing.JPopupMenu.Separator jSeparator1;
   private javax.swing.JMenuItem miShowRawData;
   /**
    * Holds the current Viewer in its centre; update empties it on each rebuild.
    */
   private javax.swing.JPanel pnlPreview;
   /**
    * Supplies the printer choice that print reads on each call.
    */
   private istad.chs.swing.PrinterSelector printerSelector1;
	// End of variables declaration//GEN-END:variables

}
