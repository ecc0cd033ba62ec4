/*
 * Builds the printable form of a quote breakout from the IQuoteBreakout held by the base class,
 * filling the O2O-QuoteBreakout.xml template. The header, party, alias and specifier values are
 * set the same way as for a quote. The lines are then grouped into one table per manufacturer,
 * each carrying that manufacturer's name, notes and a running total of its line totals. The tables
 * are stored as a Vector under Lines, and the overall total comes from the breakout itself.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IQuoteBreakout;
import ingen.oasis.o2o.IQuoteBreakoutLine;
import ingen.oasis.o2o.IQuoteBreakoutManufacturer;

import istad.chs.UserContext;
import istad.math.BDMath;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * IQuoteBreakout document printer object.
 *
 *
 */
public class QuoteBreakout extends PrinterDocument {

	/**
	 * Column indexes of each manufacturer table, with no commission or overageable columns. COLS
	 * must stay one past the highest index (12 + 1 = 13).
	 */
	static final int COL_QuoteLineCode			= 0;
	static final int COL_MyLineUID				= 1;
	static final int COL_YourLineUID			= 2;
	static final int COL_Quantity				= 3;
	static final int COL_FixtureType			= 4;
	static final int COL_MyManufacturerID		= 5;
	static final int COL_CatalogNumber			= 6;
	static final int COL_Description			= 7;
	static final int COL_Notes					= 8;
	static final int COL_UnitQuantityCount		= 9;
	static final int COL_PartQuantity			= 10;

	static final int COL_SellPrice				= 11;
	static final int COL_ExtendedSellPrice		= 12;

	static final int COLS						= 13;

	public QuoteBreakout(UserContext context, IDocument doc) {
		super(context, doc);
	}

	public Document getPrinterDocument() throws Exception {

		Document docP = getBlankDocument("O2O-QuoteBreakout.xml");

		// Throws ClassCastException unless the constructor received an IQuoteBreakout.
		IQuoteBreakout quote = (IQuoteBreakout) doc;

		// Setup document
		docP.setData("DocumentDate", styles.DFormat(quote.getDocumentDate()));
		docP.setData("From", getPartyDT(quote.getFrom()));
		docP.setData("To", getPartyDT(quote.getTo()));
		docP.setData("MyReferenceType", quote.getMyReferenceType());
		// As in Quote, the reference keys repeat the quote's own DBID and ID.
		docP.setData("MyReferenceDBID", quote.getMyQuoteDBID());
		docP.setData("MyReferenceID", quote.getMyQuoteID());
		docP.setData("MyQuoteDBID", quote.getMyQuoteDBID());
		docP.setData("MyQuoteID", quote.getMyQuoteID());
		docP.setData("YourQuoteDBID", quote.getYourQuoteDBID());
		docP.setData("YourQuoteID", quote.getYourQuoteID());
		docP.setData("MyQuoteNumber", quote.getMyQuoteNumber());
		docP.setData("ProjectName", quote.getProjectName());

		DynamicTable dtAlias = new DynamicTable(1);
		dtAlias.setHeader(0, "AliasName");

		for (String str: quote.getProjectNameAlias()) {
			dtAlias.addRow();
			dtAlias.set(0, str);
		}

		docP.setData("AliasTable", dtAlias);

		docP.setData("LocationCity", quote.getLocationCity());
		docP.setData("LocationState", quote.getLocationState());

		DynamicTable dtSpecifier = getBlankPartyDT();

		for (IParty p: quote.getSpecifiers()) {
			addParty(dtSpecifier, p);
		}

		docP.setData("Specifiers", dtSpecifier);

		docP.setData("BidDate", styles.DFormat(quote.getBidDate()));
		docP.setData("ExpirationDate", styles.DFormat(quote.getExpirationDate()));

		docP.setData("Notes", quote.getNotes());
		docP.setData("Terms", quote.getTerms());

		// Holds one lines table per manufacturer, in the order getManufacturers returns them.
		Vector v = new Vector();

		for (IQuoteBreakoutManufacturer m: quote.getManufacturers()) {

			DynamicTable dtLines = new DynamicTable(COLS);
			dtLines.setHeader(COL_QuoteLineCode, "QuoteLineCode");
			dtLines.setHeader(COL_MyLineUID, "MyLineUID");
			dtLines.setHeader(COL_YourLineUID, "YourLineUID");
			dtLines.setHeader(COL_Quantity, "Quantity");
			dtLines.setHeader(COL_FixtureType, "FixtureType");
			dtLines.setHeader(COL_MyManufacturerID, "MyManufacturerID");
			dtLines.setHeader(COL_CatalogNumber, "CatalogNumber");
			dtLines.setHeader(COL_Description, "Description");
			dtLines.setHeader(COL_Notes, "Notes");
			dtLines.setHeader(COL_UnitQuantityCount, "UnitQuantityCount");
			dtLines.setHeader(COL_PartQuantity, "PartQuantity");

			dtLines.setHeader(COL_SellPrice, "SellPrice");
			dtLines.setHeader(COL_ExtendedSellPrice, "ExtendedSellPrice");

			// The table is added before it is filled; the Vector holds the reference, so the rows
			// and subtotal set later still appear in it.
			v.add(dtLines);

			// The manufacturer name is set only when a manufacturer party is present, and the
			// notes only when the group itself is non-null.
			if (m != null) {
				if (m.getManufacturer() != null )
					dtLines.setData("ManufacturerName", m.getManufacturer().getName());
				dtLines.setData("ManufacturerNotes", m.getNotes());
			}

			// Running total for this manufacturer, restarted for each group. It starts as null,
			// and each line's total sell price is added with BDMath.add. For lines totalling
			// 100.00 and 50.00 it ends at 150.00; with no lines it stays null, and null is what
			// CFormat receives.
			BigDecimal bdManufacturerTotal = null;
			for (IQuoteBreakoutLine l: m.getLines()) {

				dtLines.addRow();

				dtLines.set(COL_QuoteLineCode, l.getQuoteLineCode());
				dtLines.set(COL_MyLineUID, styles.NFormat(l.getMyLineUID()));
				dtLines.set(COL_YourLineUID, styles.NFormat(l.getYourLineUID()));
				dtLines.set(COL_Quantity, styles.NFormat(l.getQuantity()));
				dtLines.set(COL_FixtureType, l.getFixtureType());
				dtLines.set(COL_MyManufacturerID, l.getMyManufacturerID());
				dtLines.set(COL_CatalogNumber, l.getCatalogNumber());
				dtLines.set(COL_Description, l.getDescription());
				dtLines.set(COL_Notes, l.getNotes());

				dtLines.set(COL_UnitQuantityCount, styles.NFormat(l.getUnitQuantityCount()));
				dtLines.set(COL_PartQuantity, l.getPartQuantity());

				dtLines.set(COL_SellPrice, styles.CFormat(l.getSellPrice()));
				dtLines.set(COL_ExtendedSellPrice, styles.CFormat(l.getTotalSellPrice()));

				bdManufacturerTotal = BDMath.add(bdManufacturerTotal, l.getTotalSellPrice());
			}

			// Stored on the manufacturer's own table, so each group carries its own subtotal.
			dtLines.setData("ManufacturerTotal", styles.CFormat(bdManufacturerTotal));

		}

		docP.setData("Lines", v);

		// The overall total comes from the breakout, not from the manufacturer subtotals computed
		// above.
		docP.setData("TotalPrice", styles.CFormat(quote.getTotalSellPrice()));

		return docP;
	}
}
