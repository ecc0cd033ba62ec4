/*
 * Turns O2O XML into document objects, and documents into print templates, each time by a chain of
 * checks where the first match wins. createDocumentFromXML parses the string with the JDK's DOM
 * parser and picks the data subclass from the root element's name. It hands that subclass the root
 * node to read, then keeps the original string so getRaw returns the input unchanged.
 * getPrinterDocument picks the print class from the interfaces the document implements and returns
 * the template that class fills.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IChangeOrder;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.IPick;
import ingen.oasis.o2o.IPriceList;
import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.IQuoteBreakout;
import ingen.oasis.o2o.IRFQ;
import ingen.oasis.o2o.ISpecificationRegistration;
import ingen.oasis.o2o.print.PrinterDocument;

import istad.chs.UserContext;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads O2O documents from XML by their transaction tag and picks the print class for each type.
 */
public class DocumentFactory implements IDocumentFactory
{
	/**
	 * Returns null for XML that does not parse or whose root is no O2O transaction tag.
	 */
	public IDocument createDocumentFromXML(String strXML)
	{
		Node node;
		try
		{
			// Any failure while parsing, such as text that is not XML at all, lands in the catch
			// below, so the method returns null instead of throwing.
			node = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(strXML))).getDocumentElement();
		}
		catch (Exception e)
		{
			return null;
		}
		// Only the root element's name chooses the class; for a name that matches none of the ten
		// tags, doc stays null.
		String strTag = node.getNodeName();
		Document doc = null;
		if (Util.isTag(strTag, "O2O-NewOrder"))
			doc = new NewOrder(node);
		else if (Util.isTag(strTag, "O2O-ChangeOrder"))
			doc = new ChangeOrder(node);
		else if (Util.isTag(strTag, "O2O-Invoice"))
			doc = new Invoice(node);
		else if (Util.isTag(strTag, "O2O-OrderStatus"))
			doc = new OrderStatus(node);
		else if (Util.isTag(strTag, "O2O-Pick"))
			doc = new Pick(node);
		else if (Util.isTag(strTag, "O2O-PriceList"))
			doc = new PriceList(node);
		else if (Util.isTag(strTag, "O2O-Quote"))
			doc = new Quote(node);
		else if (Util.isTag(strTag, "O2O-QuoteBreakout"))
			doc = new QuoteBreakout(node);
		else if (Util.isTag(strTag, "O2O-RFQ"))
			doc = new RFQ(node);
		else if (Util.isTag(strTag, "O2O-SpecificationRegistration"))
			doc = new SpecificationRegistration(node);
		// The raw text is stored only after a class is chosen and its constructor has read the
		// node; getRaw then returns this exact string rather than regenerated XML.
		if (doc != null)
			doc.strRaw = strXML;
		return doc;
	}

	/**
	 * The filled template of the print class for the document's type. The earnings flag reaches the
	 * classes that print earnings on request (invoice and order status).
	 */
	public istad.print.templates.Document getPrinterDocument(UserContext context, IDocument doc, boolean bShowEarnings) throws Exception
	{
		PrinterDocument docP = null;
		// A document implementing more than one of these interfaces gets the first class in this
		// order; a null document matches none, since instanceof is false for null.
		if (doc instanceof INewOrder)
			docP = new ingen.oasis.o2o.print.NewOrder(context, doc);
		else if (doc instanceof IChangeOrder)
			docP = new ingen.oasis.o2o.print.ChangeOrder(context, doc);
		else if (doc instanceof IInvoice)
		{
			ingen.oasis.o2o.print.Invoice inv = new ingen.oasis.o2o.print.Invoice(context, doc);
			inv.setShowEarnings(bShowEarnings);
			docP = inv;
		}
		else if (doc instanceof IOrderStatus)
		{
			ingen.oasis.o2o.print.OrderStatus os = new ingen.oasis.o2o.print.OrderStatus(context, doc);
			os.setShowEarnings(bShowEarnings);
			docP = os;
		}
		else if (doc instanceof IPick)
			docP = new ingen.oasis.o2o.print.Pick(context, doc);
		else if (doc instanceof IPriceList)
			docP = new ingen.oasis.o2o.print.PriceList(context, doc);
		else if (doc instanceof IQuote)
			docP = new ingen.oasis.o2o.print.Quote(context, doc);
		else if (doc instanceof IQuoteBreakout)
			docP = new ingen.oasis.o2o.print.QuoteBreakout(context, doc);
		else if (doc instanceof IRFQ)
			docP = new ingen.oasis.o2o.print.RFQ(context, doc);
		else if (doc instanceof ISpecificationRegistration)
			docP = new ingen.oasis.o2o.print.SpecificationRegistration(context, doc);
		// With no match, docP stays null and no template is built.
		return docP != null ? docP.getPrinterDocument() : null;
	}
}
