/*
 * Checks DocumentFactory and the data classes behind it. Each of the ten samples is read and its
 * header checked, and its written XML is compared with the input leaf by leaf and read back to the
 * same text. Documents built in code are checked against totals worked out by hand, each line
 * class against the unit-count division, and two inputs that are no O2O document against a null
 * result. The default time zone is set before these checks and restored after them.
 */
package ingen.oasis.o2o.data;

import static org.junit.jupiter.api.Assertions.*;

import ingen.oasis.o2o.*;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

class DocumentFactoryTest
{
	/**
	 * Kept so the default zone, which the whole JVM shares, is put back after this class.
	 */
	static TimeZone tzSaved;
	DocumentFactory fact = new DocumentFactory();

	@BeforeAll
	static void zone()
	{
		// the samples' dates are written in this zone, so getXML gives them back letter for letter
		tzSaved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
	}

	@AfterAll
	static void restore()
	{
		TimeZone.setDefault(tzSaved);
	}

	static String sample(String strType) throws Exception
	{
		return new String(DocumentFactoryTest.class.getResourceAsStream("/samples/" + strType + ".o2o").readAllBytes(), StandardCharsets.UTF_8);
	}

	static List<String> leaves(String strXML)
	{
		List<String> al = new ArrayList<String>();
		// Matches only elements holding plain text between a matching open and close tag, such as
		// <PONumber>PO-1001</PONumber>; elements with children or attributes are skipped, and
		// sorting makes the comparison ignore order.
		Matcher m = Pattern.compile("<([\\w-]+)>([^<]*)</\\1>").matcher(strXML);
		while (m.find())
			al.add(m.group());
		Collections.sort(al);
		return al;
	}

	@ParameterizedTest
	@ValueSource(strings = {"NewOrder", "ChangeOrder", "Invoice", "OrderStatus", "Pick", "PriceList", "Quote", "QuoteBreakout", "RFQ", "SpecificationRegistration"})
	void readsAndWritesEachType(String strType) throws Exception
	{
		String strXML = sample(strType);
		IDocument doc = fact.createDocumentFromXML(strXML);

		assertEquals(strType, doc.getClass().getSimpleName());
		assertEquals("O2O-" + strType, doc.getTransactionTag());
		// The raw text is the input string itself, not regenerated XML.
		assertEquals(strXML, doc.getRaw());
		assertEquals("REMOTE1", doc.getFromDBID());
		assertEquals("REMOTE1", doc.getMyReferenceDBID());
		// Dates compare as instants, so this check holds in any zone; the zone matters only for
		// the text getXML writes.
		assertEquals(Date.from(OffsetDateTime.parse("2024-03-15T09:30:00-05:00").toInstant()), doc.getDocumentDate());
		assertEquals("Harper & Vail Lighting", doc.getTo().getName());
		IContact c = doc.getFrom().getContacts().get(1);
		assertEquals("Raj Patel / 214-555-0177 / raj.patel@summit.example", c.getFullName() + " / " + c.getPhoneNumber() + " / " + c.getEMail());

		// every field of the sample comes back under its own tag, and nothing else
		assertEquals(leaves(strXML), leaves(doc.getXML()));
		// Reading the written XML and writing it again gives the same text, so nothing drifts on a
		// second round.
		assertEquals(doc.getXML(), fact.createDocumentFromXML(doc.getXML()).getXML());
	}

	@Test
	void computesTotalsOfDocumentsBuiltInCode()
	{
		Party party = new Party();
		party.setName("Summit Electric Supply");
		party.addContact("Dana Whitfield", "214-555-0141", null);

		NewOrder order = new NewOrder();
		order.setFrom(party);
		order.setPONumber("PO-1001");
		IOrderLine ol = order.addLine();
		ol.setQuantity(new BigDecimal("10"));
		ol.setSellPrice(new BigDecimal("125.50"));
		ol.setCommissionRate(new BigDecimal("5"));
		ol = order.addLine();
		ol.setQuantity(new BigDecimal("200"));
		ol.setSellPrice(new BigDecimal("45.00"));
		ol.setUnitQuantityCount(new BigDecimal("100"));
		ol.setCommissionRate(new BigDecimal("8"));
		// 10 × 125.50 = 1255.00, plus 200 × 45.00 / 100 = 90.00 because the unit count divides the
		// line; 1345.00 in all.
		assertEquals("1345.00", order.getTotalSellPrice().toString());
		// Earnings are the rate as a percent of each line's total: 1255.00 × 5% = 62.75 and 90.00
		// × 8% = 7.20, so 69.95.
		assertEquals("69.95", order.getTotalSellEarnings().toString());

		Invoice inv = new Invoice();
		inv.setTo(party);
		IInvoiceLine il = inv.addLine();
		il.setInvoiceLineCode("L");
		il.setQuantity(new BigDecimal("10"));
		il.setSellPrice(new BigDecimal("125.50"));
		il.setExpectedCommission(new BigDecimal("6.28"));
		il.setExpectedOverage(new BigDecimal("1.55"));
		il = inv.addLine();
		il.setInvoiceLineCode("T");
		il.setQuantity(BigDecimal.ONE);
		il.setSellPrice(new BigDecimal("103.54"));
		il = inv.addLine();
		il.setInvoiceLineCode("F");
		il.setQuantity(BigDecimal.ONE);
		il.setSellPrice(new BigDecimal("45.00"));
		assertEquals("1403.54", inv.getTotalSellPrice().toString());
		// Only the L line counts as material and only the T line as tax; the F line's 45.00 counts
		// toward the total alone: 1255.00 + 103.54 + 45.00 = 1403.54.
		assertEquals("1255.00", inv.getTotalMaterialSellPrice().toString());
		assertEquals("103.54", inv.getTotalTax().toString());
		// Expected commission and overage are per unit, times the quantity: 10 × 6.28 = 62.80 and
		// 10 × 1.55 = 15.50.
		assertEquals("62.80", inv.getTotalExpectedCommission().toString());
		assertEquals("15.50", inv.getTotalExpectedOverage().toString());

		Quote quote = new Quote();
		IQuoteLine ql = quote.addLine();
		ql.setQuantity(new BigDecimal("200"));
		ql.setSellPrice(new BigDecimal("45.00"));
		ql.setUnitQuantityCount(new BigDecimal("100"));
		ql.setSellCommissionRate(new BigDecimal("8"));
		ql = quote.addLine();
		ql.setQuantity(new BigDecimal("3"));
		ql.setSellPrice(new BigDecimal("10.00"));
		ql.setSellCommissionRate(new BigDecimal("10"));
		assertEquals("120.00", quote.getTotalSellPrice().toString());
		// 200 × 45.00 / 100 = 90.00 and 3 × 10.00 = 30.00 give 120.00; earnings are 90.00 × 8% =
		// 7.20 plus 30.00 × 10% = 3.00.
		assertEquals("10.20", quote.getTotalSellEarnings().toString());

		for (IDocument doc : new IDocument[] {order, inv, quote})
			assertEquals(doc.getXML(), fact.createDocumentFromXML(doc.getXML()).getXML());
	}

	@Test
	void unitCountDividesToCentsOnEveryKindOfLine() throws Exception
	{
		Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
				"<Line><Quantity>1</Quantity><SellPrice>10</SellPrice><UnitQuantityCount>3</UnitQuantityCount><ExpectedCommission>1</ExpectedCommission></Line>"))).getDocumentElement();
		// 1 × 10 / 3 is 3.333…, which each line class gives to two places as 3.33; the commission,
		// 1 × 1 / 3, gives 0.33.
		for (BigDecimal bd : new BigDecimal[] {new OrderLine(node).getTotalSellPrice(), new OrderStatusLine(node).getTotalSellPrice(), new QuoteLine(node).getTotalSellPrice(),
				new QuoteBreakoutLine(node).getTotalSellPrice(), new InvoiceLine(node).getTotalSellPrice(), new PickLine(node).getTotalSellPrice()})
			assertEquals("3.33", bd.toString());
		assertEquals("0.33", new InvoiceLine(node).getTotalExpectedCommission().toString());
	}

	@Test
	void returnsNullForXMLThatIsNoO2ODocument()
	{
		assertNull(fact.createDocumentFromXML("<Order><PONumber>PO-1001</PONumber></Order>"));
		// The first input parses but has no O2O root tag, the second fails to parse, and both end
		// in null.
		assertNull(fact.createDocumentFromXML("PO-1001, 10 troffers"));
	}
}
