/*
 * Turns an O2O file into a PDF viewer component. The file is read as XML and parsed into an
 * IDocument, then printed through its printer template to a temporary PDF, and that PDF is wrapped
 * in a Viewer.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import norian.pdf.viewer.Viewer;
import norian.swing.IFileViewer;

public class AttachmentPreview_O2O implements IFileViewer  {
	public Component getViewer(File file) throws Exception {
		Component cmp = null;
		UserContext context = UserLogin.getContext();
		String strXML;
		// Names ending in ".O2OZ", in any letter case, are read through getStringZ; all others are
		// decoded from raw bytes with the default charset.
		if (file.getName().toUpperCase().endsWith(".O2OZ"))
			strXML = istad.io.File.getStringZ(file);
		else
			strXML = new String(istad.io.File.getBytes(file));
		IDocumentFactory fact = Routines.getDocumentFactory();
		IDocument doc = fact.createDocumentFromXML(strXML);
		// When parsing gives no document, the method returns null, though it still commits the
		// context first.
		if (doc != null) {
			File filePDF = istad.io.File.createTempFile("O2O", ".pdf");
			JPDFPrinter pdf = new JPDFPrinter(filePDF);
			pdf.setFrontAndBack(false);
			Document docP = fact.getPrinterDocument(context, doc, true);
			docP.print(pdf);
			pdf.save();
			cmp = new Viewer(filePDF);
		}				
		context.commit();
		return cmp;
	}

	public Image getImage(File file, int nWidth, int nHeight) throws Exception {
		return null;
	}
}
