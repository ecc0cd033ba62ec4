/*
 * Adds an attachment-panel action that moves O2O document attachments onto a PO the user picks.
 * Both action overloads decode attachment bytes into a document through the factory installed in
 * Routines, take a PO number from it to prefill the PO picker, and hand the picked PO to move.
 * move attaches the document to the PO, saves it, and only then removes the attachment from the
 * panel. With several attachments, only the first one decides the suggested PO, but all of them go
 * to the one picked PO.
 */
package ingen.oasis.o2o.attachments;

import ingen.oasis.core.FeatureAction;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.Routines;
import ingen.oasis.swing.attachments.IAttachment;
import ingen.oasis.swing.attachments.IAttachmentFeature;
import ingen.oasis.swing.attachments.IAttachmentPanel;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.payments.MultipleInvoiceEntry_SelectObject;
import istad.sql.DBObject;
import istad.swing.Message;

import java.awt.Component;

public class SelectAndMove extends IAttachmentFeature {

    public SelectAndMove() {
        super("ingen.oasis.o2o.attachments.SelectAndMove", "Select PO and Move", "1.0", "Select an OASIS PO to move the attachment to", null);
    }

    /* (non-Javadoc)
     * @see ingen.oasis.swing.attachments.IAttachmentFeature#getType()
     */
    @Override
    public String getType() {
        return ".o2o";
    }

    /* (non-Javadoc)
     * @see ingen.oasis.swing.attachments.IAttachmentFeature#isCompatible(ingen.oasis.swing.attachments.IAttachment)
     */
    @Override
    public boolean isCompatible(IAttachment att) {
        // Case-insensitive type match, so an attachment typed ".O2O" qualifies as well as ".o2o".
        return att.getType().equalsIgnoreCase(getType());
    }

    /* (non-Javadoc)
     * @see ingen.oasis.swing.attachments.IAttachmentFeature#isCompatible(ingen.oasis.swing.attachments.IAttachment[])
     */
    @Override
    public boolean isCompatible(IAttachment[] attachments) {
        // A null or empty array is incompatible; otherwise every attachment must match, so one
        // non-O2O attachment disables the action for the whole selection.
        if ((attachments!=null) && (attachments.length>0)) {
            for (int n=0; n<attachments.length; n++) {
                if (!isCompatible(attachments[n])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see ingen.oasis.swing.attachments.IAttachmentFeature#action(ingen.oasis.swing.attachments.IAttachmentPanel, ingen.oasis.swing.attachments.IAttachment)
     */
    @Override
    public void action(IAttachmentPanel pnl, IAttachment att) {
        try {
            if (att==null) return;
            UserContext context=UserLogin.getContext();
            byte[] bytes=att.getAttachment();
            if (bytes==null) return;
            // The bytes are decoded with the platform default charset before parsing.
            IDocument doc=Routines.getDocumentFactory().createDocumentFromXML(new String(bytes));
            if (doc==null) return;
            String strPO=null;
            
            // Only order status, new order and invoice documents supply a PO number; any other
            // document type leaves strPO null, so the prompt shows "(null)", and the document is
            // still moved to whatever PO is picked.
            if (doc instanceof IOrderStatus) {
                IOrderStatus osdoc=(IOrderStatus)doc;
                strPO=osdoc.getPONumber();
                
            } else if (doc instanceof INewOrder) {
                INewOrder nodoc=(INewOrder)doc;
                strPO=nodoc.getPONumber();
                
            } else if (doc instanceof IInvoice) {
                IInvoice invdoc=(IInvoice)doc;
                strPO=invdoc.getPONumber();
                
            }
            
            // No move happens when the picker returns null.
            CHSC_PO po=MultipleInvoiceEntry_SelectObject.activatePO(null, "Select PO to move download to ... (" + strPO + ")", null, null, strPO, true);
            if (po!=null) {
                // The already parsed document is passed on, so move does not parse the bytes a
                // second time.
                move(context, pnl, po, doc, att);
            }
        } catch (Exception ex) {
            Message.msg(null, "Failed to move file", ex);
        }
    }

    /* (non-Javadoc)
     * @see ingen.oasis.swing.attachments.IAttachmentFeature#action(ingen.oasis.swing.attachments.IAttachmentPanel, ingen.oasis.swing.attachments.IAttachment[])
     */
    @Override
    public void action(IAttachmentPanel pnl, IAttachment[] attachments) {
        try {
            if ((attachments==null) || (attachments.length<=0)) return;
            UserContext context=UserLogin.getContext();
         
            // Only the first attachment is parsed here to suggest the PO; the rest are not checked
            // against it.
            byte[] bytes=attachments[0].getAttachment();
            if (bytes==null) return;
            IDocument doc=Routines.getDocumentFactory().createDocumentFromXML(new String(bytes));
            if (doc==null) return;
            String strPO=null;
            
            if (doc instanceof IOrderStatus) {
                IOrderStatus osdoc=(IOrderStatus)doc;
                strPO=osdoc.getPONumber();
                
            } else if (doc instanceof INewOrder) {
                INewOrder nodoc=(INewOrder)doc;
                strPO=nodoc.getPONumber();
                
            } else if (doc instanceof IInvoice) {
                IInvoice invdoc=(IInvoice)doc;
                strPO=invdoc.getPONumber();
                
            }

            
            // Unlike the single-attachment action, the picker is parented to the panel, which is
            // cast to Component for that.
            CHSC_PO po=MultipleInvoiceEntry_SelectObject.activatePO((Component)pnl, "Select PO to move downloads to ... (" + strPO + ")", null, null, strPO, true);
            if (po!=null) {
                // Each move reads its own document and catches its own errors, so one failure does
                // not stop the rest.
                for (IAttachment att: attachments) {
                    move(context, pnl, po, null, att);
                }
            }
        } catch (Exception ex) {
            Message.msg(null, "Failed to move files", ex);
        }
        
    }

    /**
     * Saving happens before the panel removal, so an attachment whose save fails stays listed and
     * the error is shown instead.
     */
    private void move(final UserContext context, IAttachmentPanel pnl, final CHSC_PO po, final IDocument doc, IAttachment att) {
        try {
            // A null doc is read from the attachment. Content that is no O2O document fails here and
            // stays in the panel.
            IDocument docMove=(doc!=null) ? doc : Routines.getDocumentFactory().createDocumentFromXML(new String(att.getAttachment()));
            // addDocumentAsAttchment builds the attachment record, and the cast on the next line
            // relies on it being a DBObject so it can be saved on the context's connection.
            IAttachment attached=Routines.addDocumentAsAttchment(context, po, docMove);
            ((DBObject)attached).save(context.getAnyConnection());
            pnl.remove(false, att);
        } catch (Exception ex) {
            Message.msg(null, "Error attaching file", ex);
        }
    }

    @Override
    public void action(FeatureAction action) {
    }
    
}
