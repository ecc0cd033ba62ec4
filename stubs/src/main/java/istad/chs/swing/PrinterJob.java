/* Stand-in for the OASIS host: printing. A printer is a device: here the "PDF" printer writes each job to a PDF file in the folder from setting oasis.printer.dir. */
package istad.chs.swing;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.JPDFPrinter;

import java.awt.Component;
import java.io.File;
import java.util.Vector;

public class PrinterJob
{
	public static final String PDF = "PDF";
	public static final String SEND_MESSAGE = "Send as Message";

	/**
	 * The choices a printer selector offers: the printers, then sending as a message.
	 */
	public static String[] getPrinters()
	{
		return new String[] { PDF, SEND_MESSAGE };
	}

	public static boolean isSendMessage(String strPrinter)
	{
		return SEND_MESSAGE.equals(strPrinter);
	}

	/**
	 * Prints the documents, in order, to one new PDF file in the printer folder and returns it.
	 * bDialog would show the printer's own dialog, which a PDF file has none of.
	 */
	public static File print(UserContext context, Component cmp, String strPrinter, Vector vDocuments, boolean bDialog) throws Exception
	{
		String strHome = System.getProperty("oasis.home", System.getProperty("user.home") + File.separator + ".oasis");
		File dir = new File(System.getProperty("oasis.printer.dir", strHome + File.separator + "printer"));
		dir.mkdirs();
		File file = File.createTempFile(strPrinter + "-", ".pdf", dir);
		JPDFPrinter pdf = new JPDFPrinter(file);
		for (Object o : vDocuments)
			((Document)o).print(pdf);
		pdf.save();
		System.out.println("Printed to " + file);
		return file;
	}
}
