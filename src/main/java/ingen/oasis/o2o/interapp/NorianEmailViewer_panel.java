/*
 * Viewer panel for an e-mail attachment. PDFs are shown as they are, and O2O files are parsed and
 * printed into a temporary PDF; both start read-only. The first edit command swaps in the item's
 * editable content, enables editing as the item allows and opens the PDF editor. bFirstEdit
 * records that swap and is read by NorianEmailViewer before it writes changes back.
 */
package ingen.oasis.o2o.interapp;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;

import java.io.File;
import java.io.InputStream;

import norian.email.IMessageItem;
import norian.io.RWFile;
import norian.io.TempFile;
import norian.pdf.editor.Editor_dialog;
import norian.pdf.viewer.Viewer;
import norian.swing.Message;

public class NorianEmailViewer_panel extends Viewer{

	IMessageItem item;
	boolean bFirstEdit = true;
	public NorianEmailViewer_panel()throws Exception{
		super();
	}

	public void setValues(IMessageItem item)throws Exception{
		this.item = item;
		Object o = item.getContent(false);
		if (o instanceof File){
			File file = (File)o;
			if (file.getName().toUpperCase().endsWith(".PDF")){
				setValues(file);
				setAllowEdit(false);
			}else{
				UserContext context = UserLogin.getContext();

				//Render the O2O document into a temporary PDF for viewing.
				String strXML;
				if (file.getName().toUpperCase().endsWith(".O2OZ"))
					strXML = istad.io.File.getStringZ(file);
				else
					strXML = new String(istad.io.File.getBytes(file));
				IDocumentFactory fact = Routines.getDocumentFactory();
				IDocument doc = fact.createDocumentFromXML(strXML);
				if (doc != null){
					File filePDF = istad.io.File.createTempFile("O2O", ".pdf");
					JPDFPrinter pdf = new JPDFPrinter(filePDF);
					pdf.setFrontAndBack(false);
					Document docP = fact.getPrinterDocument(context,doc,true);
					docP.print(pdf);
					pdf.save();
					setValues(filePDF);
				}
				// Committed even when the XML yields no document, because building it can store
				// maps; editing stays off for the rendered view.
				context.commit();//Need to commit the translation (it might have maps which we want to save).
				setAllowEdit(false);
			}
		}

	}

	public void CMDEdit(){
		try{
			// Only the first call replaces the read-only rendering with getContent(true). Content
			// that is neither a File nor an InputStream leaves the current file in place but still
			// clears the flag.
			if (bFirstEdit){
				Object o = item.getContent(true);
				if (o instanceof File){
					File file = (File)o;
					setValues(file);
					setAllowEdit(item.isEditable());
				}
				if (o instanceof InputStream){
					InputStream is = (InputStream)o;
					File file = TempFile.createTempFile("pdf.pdf");
					RWFile.write(file,is);
					setValues(file);
					setAllowEdit(item.isEditable());
				}
				bFirstEdit = false;
			}
			
			File file = Editor_dialog.activate(this,getFile());
			if (file != null){
				setValues(file);
			}
		}catch(Exception ex){
			Message.msg(this,"Error editing PDF",ex);
		}
	}

}
