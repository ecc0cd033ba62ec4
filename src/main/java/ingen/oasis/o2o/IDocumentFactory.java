/*
 * Builds a document from an XML string and turns a document into a printable template document
 * that can show or hide earnings.
 */
package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.print.templates.Document;

public interface IDocumentFactory
{
	IDocument createDocumentFromXML(String strXML);
	Document getPrinterDocument(UserContext context, IDocument doc, boolean bShowEarnings) throws Exception;
}
