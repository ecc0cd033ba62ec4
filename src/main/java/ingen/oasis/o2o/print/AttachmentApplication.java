/*
 * Lets the attachment framework and the file-open mechanism display O2O documents. Attachments
 * whose type is ".O2O" are parsed from their bytes into an IDocument and shown in a print preview
 * dialog. Files opened by path are wrapped in an Envelope and shown in an envelope viewer.
 * Building an instance registers it with the shared OpenFile instance, so creating one is what
 * hooks up file opening.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;
import ingen.oasis.o2o.print.viewer.PrintPreviewDialog;
import ingen.oasis.swing.attachments.IAttachment;
import ingen.oasis.swing.attachments.IAttachmentApplication;
import ingen.oasis.swing.attachments.IAttachmentFactory;

import istad.chs.UserContext;
import istad.swing.Message;
import istad.util.OpenFile;
import istad.util.OpenFileHandler;

import java.awt.Component;
import java.io.File;

import javax.swing.Icon;

public class AttachmentApplication implements IAttachmentApplication, OpenFileHandler {

	public boolean canCreate() { return false; }
	
	public AttachmentApplication() {
		// Registration happens here, so each construction calls addHandler again under the "o2o"
		// key.
		OpenFile.getInstance().addHandler("o2o", this);
	}

	public IAttachment createNew(IAttachmentFactory factory) { return null; }

	public Icon getImage() { return null; }
	
	/**
	 * The type is trimmed and upper-cased before the match, so " .o2o " counts as a match. A null
	 * type gives false, while a null att throws NullPointerException.
	 */
	public static boolean isOXTX(IAttachment att) {
		String type = att.getType();
		if( type == null ) return false;
		return (type.trim().toUpperCase().equals(".O2O"));
	}
	
	/**
	 * Returns true for every O2O attachment, even when the bytes are null, parsing yields no
	 * document or an exception is reported to the user. Any other type returns false without being
	 * read.
	 */
	public boolean open(Component cmp, IAttachment att, IAttachmentFactory factory) {
		if( isOXTX(att) ) {
			try {
				UserContext context = istad.chs.UserLogin.getContext();
				byte[] bytes = att.getAttachment();
				if (bytes != null) {
					String strXML = new String(att.getAttachment());
					IDocumentFactory fact = Routines.getDocumentFactory();
					IDocument doc = fact.createDocumentFromXML(strXML);
					if (doc != null) 
						PrintPreviewDialog.activate(context, cmp, doc, factory);
				}				
				// Commit runs whether or not a document was shown, but is skipped when an earlier
				// step throws.
				context.commit();
			} catch (Exception ex) {
				Message.msg(cmp,"Could not open attachment", ex);
			}
			return true;
		}
		return false;
	}

	@Override
	public int open(Component cmp, String path) throws Exception {
		// The whole file is decoded with the platform default charset and handed on as XML.
		byte[] bytes = istad.io.File.getBytes(new File(path));
		String strXML = new String(bytes);
		UserContext context = istad.chs.UserLogin.getContext();
		istad.chs.datatransfer.Envelope envelope = new istad.chs.datatransfer.Envelope(context, strXML);
		istad.chs.datatransfer.EnvelopeViewer.activate(cmp, context, false, envelope, "OASIS Transaction");
		return 0;
	}
	
}
