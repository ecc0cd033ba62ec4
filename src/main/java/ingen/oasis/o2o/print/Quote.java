/*
 * Builds the printable form of a quote from the IQuote held by the base class, filling the
 * O2O-Quote.xml template. Header values, the From and To party tables, a one-column alias table
 * and a specifier party table are set first. Then come a Lines table with one row per quote line
 * and the quote totals. Prices, rates, counts and dates are formatted through the shared styles
 * before being stored, and exactly one of HasCommission or NoCommission is set at the end.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IQuote;
import ingen.oasis.o2o.IQuoteLine;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

/**
 * IQuote document printer object.
 * 
 *
 */
public class Quote extends PrinterDocument {

	/**
	 * Column indexes of the Lines table; 11 to 13 hold overageable values and 14 to 16 sell
	 * values. COLS must stay one past the highest index (16 + 1 = 17).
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

	static final int COL_OverageablePrice		= 11;
	static final int COL_OverageableCommissionRate = 12;
	static final int COL_OverageableSplit		= 13;

	static final int COL_SellPrice				= 14;
	static final int COL_ExtendedSellPrice		= 15;
	static final int COL_SellCommissionRate		= 16;

	static final int COLS						= 17;
		
	public Quote(UserContext context, IDocument doc) {
		super(context, doc);
	}
	
	public Document getPrinterDocument() throws Exception {
		
		Document docP = getBlankDocument("O2O-Quote.xml");
		
		// Throws ClassCastException unless the constructor received an IQuote.
		IQuote quote = (IQuote) doc;
		
		// Setup document
		docP.setData("DocumentDate", styles.DFormat(quote.getDocumentDate()));
		docP.setData("From", getPartyDT(quote.getFrom()));
		docP.setData("To", getPartyDT(quote.getTo()));
		docP.setData("MyReferenceType", quote.getMyReferenceType());
		// The generic reference keys are filled from the quote's own DBID and ID, so
		// MyReferenceDBID equals MyQuoteDBID and MyReferenceID equals MyQuoteID.
		docP.setData("MyReferenceDBID", quote.getMyQuoteDBID());
		docP.setData("MyReferenceID", quote.getMyQuoteID());
		docP.setData("MyQuoteDBID", quote.getMyQuoteDBID());
		docP.setData("MyQuoteID", quote.getMyQuoteID());
		docP.setData("YourQuoteDBID", quote.getYourQuoteDBID());
		docP.setData("YourQuoteID", quote.getYourQuoteID());
		docP.setData("MyQuoteNumber", quote.getMyQuoteNumber());
		docP.setData("ProjectName", quote.getProjectName());
		
		// One column with one row per project name alias; with no aliases the table keeps only its
		// header.
		DynamicTable dtAlias = new DynamicTable(1);
		dtAlias.setHeader(0, "AliasName");

		for (String str: quote.getProjectNameAlias()) {
			dtAlias.addRow();
			dtAlias.set(0, str);
		}
		
		docP.setData("AliasTable", dtAlias);
		
		docP.setData("LocationCity", quote.getLocationCity());
		docP.setData("LocationState", quote.getLocationState());
		
		// All specifiers share one party table, each adding a row through addParty. Unlike
		// getPartyDT, this path has no null check, so every specifier must be non-null.
		DynamicTable dtSpecifier = getBlankPartyDT();

		for (IParty p: quote.getSpecifiers()) {
			addParty(dtSpecifier, p);
		}

		docP.setData("Specifiers", dtSpecifier);

		docP.setData("BidDate", styles.DFormat(quote.getBidDate()));
		docP.setData("ExpirationDate", styles.DFormat(quote.getExpirationDate()));

		docP.setData("Notes", quote.getNotes());
		docP.setData("Terms", quote.getTerms());

		DynamicTable dtLines = new DynamicTable(COLS);
		dtLines.setHeader(COL_QuoteLineCode, "QuoteLineCode");
		dtLines.setHeader(COL_MyLineUID, "MyLineUID");
		dtLines.setHeader(COL_YourLineUID, "YourLineUID");
		dtLines.setHeader(COL_Quantity, "Quantity");
		dtLines.setHeader(COL_FixtureType, "FixtureType");
		dtLines.setHeader(COL_MyManufacturerID, "MyManufacturerID");
		dtLines.setHeader(COL_CatalogNumber, "CatalogNumber");
		dtLines.setHeader(COL_Description, "Description");
		dtLines.setHeader(COL_Notes, "LineNote");
		dtLines.setHeader(COL_UnitQuantityCount, "UnitQuantityCount");
		dtLines.setHeader(COL_PartQuantity, "PartQuantity");

		dtLines.setHeader(COL_OverageablePrice, "OverageablePrice");
		dtLines.setHeader(COL_OverageableCommissionRate, "OverageableCommissionRate");
		dtLines.setHeader(COL_OverageableSplit, "OverageableSplit");

		dtLines.setHeader(COL_SellPrice, "SellPrice");
		dtLines.setHeader(COL_ExtendedSellPrice, "ExtendedSellPrice");
		dtLines.setHeader(COL_SellCommissionRate, "SellCommissionRate");

		// Each line is appended with addRow before its cells are set. The extended sell price
		// column takes the line's total sell price, and PartQuantity is stored as returned,
		// without formatting.
		for (IQuoteLine l: quote.getLines()) {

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

			dtLines.set(COL_OverageablePrice, styles.CFormat(l.getOverageablePrice()));
			dtLines.set(COL_OverageableCommissionRate, styles.PFormat100(l.getOverageableCommissionRate()));
			dtLines.set(COL_OverageableSplit, styles.PFormat100(l.getOverageableSplit()));

			dtLines.set(COL_SellPrice, styles.CFormat(l.getSellPrice()));
			dtLines.set(COL_ExtendedSellPrice, styles.CFormat(l.getTotalSellPrice()));
		    dtLines.set(COL_SellCommissionRate, styles.PFormat100(l.getSellCommissionRate()));
		}
		
		docP.setData("Lines", dtLines);

		// Both totals come from the quote itself, not from summing the rows above.
		docP.setData("TotalPrice", styles.CFormat(quote.getTotalSellPrice()));
		docP.setData("TotalEarnings", styles.CFormat(quote.getTotalSellEarnings()));
		
		// Exactly one flag key is set, with Y in either case, so the document holds HasCommission
		// or NoCommission but never both.
		if (quote.hasCommission()) {
			docP.setData("HasCommission", "Y");
		} else {
			docP.setData("NoCommission", "Y");
		}
			
		
		return docP;
	}
}
