package ingen.oasis.o2o.interapp;

import ingen.oasis.core.IDropTranslator;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.io.archive.Archive_Factory;
import istad.io.archive.IArchive;
import istad.io.archive.IArchiveFile;
import istad.util.StringExtras;

import java.awt.Component;
import java.io.File;
import java.util.Iterator;

public class DropTranslator implements IDropTranslator{


	/**
	* Translates a dropped O2O file (or the first O2O attachment of a dropped .MSG file)
	* into a document; anything else is returned unchanged.
	*/
	public Object translate(UserContext context, Component cmp, Object o) throws Exception{
		if (o instanceof File){
			File file = (File)o;

			// For a .MSG, the first attachment with an O2O name replaces the file. If there is
			// none, the .MSG fails the check below and is returned unchanged.
			if (isMSG(file.getName())){
				IArchive archive = Archive_Factory.getInstance().getArchive(file);
				Iterator i = archive.getFileList().iterator();
				while (i.hasNext()){
					IArchiveFile fil = (IArchiveFile)i.next();
					if (isO2O(fil.getContentFile().getName())){
						file = fil.getContentFile();
						break;
					}
				}
			}

			if (isO2O(file.getName())){
				String strXML;
				// .O2OZ holds compressed XML; plain .O2O bytes are decoded with the platform
				// default charset.
				if (file.getName().toUpperCase().endsWith(".O2OZ"))
					strXML = istad.io.File.getStringZ(file);
				else
					strXML = new String(istad.io.File.getBytes(file));
				IDocumentFactory fact = Routines.getDocumentFactory();
				IDocument doc = fact.createDocumentFromXML(strXML);
				if (doc != null){
					// Comparing against this database's ID stops a document from being imported
					// back into the database that sent it.
					if (StringExtras.isEqualNULL(doc.getMyReferenceDBID(),DBLogin.getDBID()))
						throw new Exception("Attempted to import an O2O document sent from this database - not allowed as the result might cause data loss.");
					// If parsing gives null, the File is returned as is, but the commit below
					// still runs.
					o = doc;
				}
				context.commit();//Need to commit the translation (it might have maps which we want to save).
			}
		}
		return o;
	}

	/**
	* Online drops are not translated.
	*/
	public Object translateOnline(UserContext context, Object opnl, Object o) throws Exception{
		return false;
	}

	/**
	 * Names are trimmed and matched case-insensitively, so "a.o2oz " counts.
	 */
	boolean isO2O(String strName){
		String strUC = strName.trim().toUpperCase();
		return strUC.endsWith(".O2O") || strUC.endsWith(".O2OZ");
	}

	boolean isMSG(String strName){
		String strUC = strName.trim().toUpperCase();
		return strUC.endsWith(".MSG");
		
	}

}
