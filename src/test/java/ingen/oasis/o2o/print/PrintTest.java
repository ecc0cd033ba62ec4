/*
 * Prints each sample document to a PDF through the document factory and JPDFPrinter, then reads
 * the text back with PDFBox. Every party name, catalog, project and PO value in the sample's XML
 * must appear in that text. The earnings flag must show or hide the earnings labels and amounts.
 * White space is collapsed on both sides so that line breaks in the PDF do not spoil the matches.
 */
package ingen.oasis.o2o.print;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.o2o.Boot;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IDocumentFactory;
import ingen.oasis.o2o.Routines;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.print.templates.JPDFPrinter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import org.w3c.dom.NodeList;

class PrintTest
{
	static UserContext context;
	@TempDir
	static Path pathTemp;

	@BeforeAll
	static void login() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:print");
		context = UserLogin.login("jdoe");
		new Boot().registerFeatures(new BootSequence());
	}

	static Path sample(String strType)
	{
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		return Path.of("src/test/resources/samples", strType + ".o2o");
	}

	/**
	 * Prints the sample of the type to a PDF and returns the PDF's text, white space run together.
	 */
	static String print(String strType, boolean bShowEarnings) throws Exception
	{
		IDocumentFactory fact = Routines.getDocumentFactory();
		IDocument doc = fact.createDocumentFromXML(Files.readString(sample(strType)));
		// The flag is part of the file name, so the true and false prints of one type do not
		// overwrite each other.
		File file = pathTemp.resolve(strType + bShowEarnings + ".pdf").toFile();
		JPDFPrinter pdf = new JPDFPrinter(file);
		pdf.setFrontAndBack(false);
		fact.getPrinterDocument(context, doc, bShowEarnings).print(pdf);
		pdf.save();
		try (PDDocument pd = Loader.loadPDF(file))
		{
			// Collapsing white space turns, for example, "Best\nSupply Co" into "Best Supply Co",
			// the form the XML values are reduced to.
			return new PDFTextStripper().getText(pd).replaceAll("\\s+", " ");
		}
	}

	@ParameterizedTest
	@ValueSource(strings = {"NewOrder", "ChangeOrder", "Invoice", "OrderStatus", "Pick", "PriceList", "Quote",
			"QuoteBreakout", "RFQ", "SpecificationRegistration"})
	void printsValuesLinesAndParties(String strType) throws Exception
	{
		String strText = print(strType, false);
		// Every party's name and every line's catalog number; an invoice prints no factory items of its lines.
		NodeList nl = (NodeList)XPathFactory.newInstance().newXPath().evaluate(
				"//Party/NAME | //CatalogNumber[count(ancestor::InvoiceLine) < 2] | //Catalog | //ProjectName | //PONumber",
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sample(strType).toFile()), XPathConstants.NODESET);
		// Requiring more than two matches stops an XPath that finds nothing from passing the loop
		// below unchecked.
		assertTrue(nl.getLength() > 2, strType);
		for (int i = 0; i < nl.getLength(); i++)
		{
			String strValue = nl.item(i).getTextContent().strip().replaceAll("\\s+", " ");
			assertTrue(strText.contains(strValue), strType + " lacks " + strValue);
		}
	}

	@ParameterizedTest
	@CsvSource({"Invoice, ExpectedCommission:", "OrderStatus, CommissionRate:"})
	void earningsFlagShowsAndHidesEarnings(String strType, String strLabel) throws Exception
	{
		// The same type is printed both ways, so the label's presence depends only on the flag.
		assertTrue(print(strType, true).contains(strLabel));
		assertFalse(print(strType, false).contains(strLabel));
	}

	/**
	 * Each expected string ends in a space, so 62.75 cannot pass by matching the start of a longer
	 * number such as 62.750.
	 */
	@ParameterizedTest
	@CsvSource({"NewOrder, 'ExtendedEarnings: 62.75 '", "ChangeOrder, 'ExtendedEarnings: 75.30 '", "OrderStatus, 'Total Commission: 98.2000 '"})
	void printsEarningsAndCommissionAsMoney(String strType, String strText) throws Exception
	{
		// earnings are money, not a percentage; commission is on the extended net of each line
		assertTrue(print(strType, true).contains(strText), strType);
	}
}
