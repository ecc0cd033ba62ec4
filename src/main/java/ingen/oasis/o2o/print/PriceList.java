/*
 * Builds the printable form of a price list from the IPriceList held by the base class, filling a
 * template loaded through getBlankDocument. Header values and the From, To and Brand party tables
 * are set first. Next comes one PriceList table with a row per price entry, then a Vector of
 * per-series tables stored under Series. Each series table carries the series-level values as
 * table data, and its rows come from the series options, where only options of type L and their
 * items produce rows. Money, rate and date values pass through the shared styles formatters before
 * being stored.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IPrice;
import ingen.oasis.o2o.IPriceList;
import ingen.oasis.o2o.ISeries;
import ingen.oasis.o2o.ISeriesOption;
import ingen.oasis.o2o.ISeriesOptionItem;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

import java.util.Vector;

/**
 * IPriceList document printer object.
 *
 *
 */
public class PriceList extends PrinterDocument {

	/**
	 * Column indexes into the PriceList table. Each index must be below COLS_PL, which sizes the
	 * table, so adding a column means adding an index and raising COLS_PL to the highest index
	 * plus one (now 12 + 1 = 13).
	 */
	static final int COL_PL_Catalog							= 0;
	static final int COL_PL_BookPrice 						= 1;
	static final int COL_PL_BookCommission 					= 2;
	static final int COL_PL_OverageablePrice 				= 3;
	static final int COL_PL_OverageableCommission 			= 4;
	static final int COL_PL_OverageSplit 					= 5;
	static final int COL_PL_LowPrice 						= 6;
	static final int COL_PL_LowCommission 					= 7;
	static final int COL_PL_SpecialQuotedPrice 				= 8;
	static final int COL_PL_SpecialQuotedCommission 		= 9;
	static final int COL_PL_SpecialQuoteNumber 				= 10;
	static final int COL_PL_EffectiveStart 					= 11;
	static final int COL_PL_EffectiveEnd 					= 12;
	static final int COLS_PL								= 13;

	/**
	 * Column indexes for each series table. Indexes 0 to 4 are filled only on option rows and 5 to
	 * 8 only on item rows. COLS_SE is 9, one past the highest index.
	 */
	static final int COL_SE_OptionUID						= 0;
	static final int COL_SE_Description						= 1;
	static final int COL_SE_Required						= 2;
	static final int COL_SE_OptionType						= 3;
	static final int COL_SE_MinLength						= 4;

	static final int COL_SE_ItemCode						= 5;
	static final int COL_SE_ItemDescription					= 6;

	static final int COL_SE_BaseSell						= 7;
	static final int COL_SE_OverageableSell					= 8;
	static final int COLS_SE								= 9;

	public PriceList(UserContext context, IDocument doc) {
		super(context, doc);
	}

	public Document getPrinterDocument() throws Exception {

		Document docP = getBlankDocument("O2O-PriceList.xml");

		// Throws ClassCastException unless the document passed to the constructor is an
		// IPriceList.
		IPriceList pl = (IPriceList) doc;

		// Setup document
		docP.setData("DocumentDate", styles.DFormat(pl.getDocumentDate()));
		docP.setData("From", getPartyDT(pl.getFrom()));
		docP.setData("To", getPartyDT(pl.getTo()));
		docP.setData("Brand", getPartyDT(pl.getBrand()));
		docP.setData("MyReferenceType", pl.getMyReferenceType());
		docP.setData("MyReferenceDBID", pl.getMyReferenceDBID());
		docP.setData("MyReferenceID", pl.getMyReferenceID());

		// Always set to Y for price lists, whereas Quote sets it only when the quote has
		// commission.
		docP.setData("HasCommission", "Y");

		DynamicTable dtPriceList = new DynamicTable(COLS_PL);
		dtPriceList.setHeader(COL_PL_Catalog, "Catalog");
		dtPriceList.setHeader(COL_PL_BookPrice, "BookPrice");
		dtPriceList.setHeader(COL_PL_BookCommission, "BookCommission");
		dtPriceList.setHeader(COL_PL_OverageablePrice, "OverageablePrice");
		dtPriceList.setHeader(COL_PL_OverageableCommission, "OverageableCommission");
		dtPriceList.setHeader(COL_PL_OverageSplit, "OverageSplit");
		dtPriceList.setHeader(COL_PL_LowPrice, "LowPrice");
		dtPriceList.setHeader(COL_PL_LowCommission, "LowCommission");
		dtPriceList.setHeader(COL_PL_SpecialQuotedPrice, "SpecialQuotedPrice");
		dtPriceList.setHeader(COL_PL_SpecialQuotedCommission, "SpecialQuotedCommission");
		dtPriceList.setHeader(COL_PL_SpecialQuoteNumber, "SpecialQuoteNumber");
		dtPriceList.setHeader(COL_PL_EffectiveStart, "EffectiveStart");
		dtPriceList.setHeader(COL_PL_EffectiveEnd, "EffectiveEnd");

		// One row per price entry; addRow comes first so that the following set calls fill that
		// row's columns. An empty price list leaves the table with headers only.
		for (IPrice l: pl.getPriceList()) {
			dtPriceList.addRow();
			dtPriceList.set(COL_PL_Catalog, l.getCatalog());
			dtPriceList.set(COL_PL_BookPrice, styles.CFormat(l.getBookPrice()));
			dtPriceList.set(COL_PL_BookCommission, styles.PFormat100(l.getBookCommission()));
			dtPriceList.set(COL_PL_OverageablePrice, styles.CFormat(l.getOverageablePrice()));
			dtPriceList.set(COL_PL_OverageableCommission, styles.PFormat100(l.getOverageableCommission()));
			dtPriceList.set(COL_PL_OverageSplit, styles.PFormat100(l.getOverageSplit()));
			dtPriceList.set(COL_PL_LowPrice, styles.CFormat(l.getLowPrice()));
			dtPriceList.set(COL_PL_LowCommission, styles.PFormat100(l.getLowCommission()));
			dtPriceList.set(COL_PL_SpecialQuotedPrice, styles.CFormat(l.getSpecialQuotedPrice()));
			dtPriceList.set(COL_PL_SpecialQuotedCommission, styles.PFormat100(l.getSpecialQuotedCommission()));
			dtPriceList.set(COL_PL_SpecialQuoteNumber, l.getSpecialQuoteNumber());
			dtPriceList.set(COL_PL_EffectiveStart, styles.DFormat(l.getEffectiveStart()));
			dtPriceList.set(COL_PL_EffectiveEnd, styles.DFormat(l.getEffectiveEnd()));
		}

		docP.setData("PriceList", dtPriceList);

		// Collects one DynamicTable per series, and the whole Vector is stored under Series once
		// the loop ends.
		Vector vSeries = new Vector();
		for (ISeries series: pl.getAllSeries()) {

			DynamicTable dtSeries = new DynamicTable(COLS_SE);
			dtSeries.setHeader(COL_SE_OptionUID, "OptionUID");
			dtSeries.setHeader(COL_SE_Description, "OptionDescription");
			dtSeries.setHeader(COL_SE_Required, "OptionRequired");
			dtSeries.setHeader(COL_SE_OptionType, "OptionType");
			dtSeries.setHeader(COL_SE_MinLength, "OptionMinLength");
			dtSeries.setHeader(COL_SE_ItemCode, "ItemCode");
			dtSeries.setHeader(COL_SE_ItemDescription, "ItemDescription");
			dtSeries.setHeader(COL_SE_BaseSell, "ItemBaseSell");
			dtSeries.setHeader(COL_SE_OverageableSell, "ItemOverageableSell");
			// The table is added before it is filled. Because the Vector holds the reference, the
			// data and rows set below still appear in it.
			vSeries.add(dtSeries);

			dtSeries.setData("Series", series.getSeries());
			dtSeries.setData("ProductClass", series.getProductClass());
			dtSeries.setData("Description", series.getDescription());
			dtSeries.setData("BaseSell", styles.CFormat(series.getBaseSell()));
			dtSeries.setData("BaseCommission", styles.PFormat100(series.getBaseCommission()));
			dtSeries.setData("OverageableSell", styles.CFormat(series.getOverageableSell()));
			dtSeries.setData("OverageableCommission", styles.PFormat100(series.getOverageableCommission()));
			dtSeries.setData("OverageableSplit", styles.PFormat100(series.getOverageableSplit()));
			dtSeries.setData("EffectiveEnd", styles.DFormat(series.getEffectiveEnd()));

			// Options whose type is not exactly L are skipped entirely, so their items never
			// print. Each L option adds one row with columns 0 to 4 filled, followed by one row
			// per item with columns 5 to 8 filled. An option with two items therefore produces
			// three rows.
			for (ISeriesOption so: series.getOptions()) {

				if (so.getOptionType().equals("L")) {

					dtSeries.addRow("");
					// Concatenating with an empty string converts the UID, and below the minimum
					// length, to text for the cell.
					dtSeries.set(COL_SE_OptionUID, "" + so.getOptionUID());
					dtSeries.set(COL_SE_Description, so.getDescription());
					dtSeries.set(COL_SE_Required, so.getRequired());
					dtSeries.set(COL_SE_OptionType, so.getOptionType());
					dtSeries.set(COL_SE_MinLength, "" + so.getMinLength());

					// Item rows leave the option columns 0 to 4 unset, just as the option row
					// leaves the item columns 5 to 8 unset.
					for (ISeriesOptionItem soi: so.getItems()) {
						dtSeries.addRow("");

						dtSeries.set(COL_SE_ItemCode, soi.getItemCode());
						dtSeries.set(COL_SE_ItemDescription, soi.getDescription());

						dtSeries.set(COL_SE_BaseSell, styles.CFormat(soi.getBaseSell()));
						dtSeries.set(COL_SE_OverageableSell, styles.CFormat(soi.getOverageableSell()));
					}

				}
			}
		}

		// An IPriceList with no series stores an empty Vector here.
		docP.setData("Series", vSeries);

		return docP;
	}

}
