/*
 * Fills the O2O-NewOrder.xml print template with the data of a new-order document.
 * getPrinterDocument casts the inherited document to INewOrder and copies its header values under
 * named keys. It turns each party into a table through the inherited party helpers, and builds an
 * alias table and an 18-column line table. Dates, numbers, money and rates pass through the
 * inherited styles formatters before they are stored, while text fields are stored as returned.
 * Flags are written as their key with the value Y only when they hold.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.IOrderLine;
import ingen.oasis.o2o.IParty;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;
import istad.util.StringExtras;

public class NewOrder extends PrinterDocument
{
	/**
	 * Column indexes into the line table built by getPrinterDocument. Each index must be unique
	 * and below COLS, because the same index places both the header and every cell of that column.
	 */
	static final int COL_OrderLineCode = 0;
	static final int COL_MyLineUID = 1;
	static final int COL_YourLineUID = 2;
	static final int COL_Quantity = 3;
	static final int COL_FixtureType = 4;
	static final int COL_MyManufacturerID = 5;
	static final int COL_CatalogNumber = 6;
	static final int COL_Description = 7;
	static final int COL_Notes = 8;
	static final int COL_UnitQuantityCount = 9;
	static final int COL_PartQuantity = 10;
	static final int COL_NetPrice = 11;
	static final int COL_CommissionRate = 12;
	static final int COL_Overage = 13;
	static final int COL_OverageSplit = 14;
	static final int COL_SellPrice = 15;
	static final int COL_ExtendedSellPrice = 16;
	static final int COL_ExtendedEarnings = 17;
	/**
	 * Column count passed to the DynamicTable constructor. It must be one more than the highest
	 * index above, 17, so adding a column means adding its index and raising this value.
	 */
	static final int COLS = 18;

	/**
	 * Keeps nothing of its own: the context and document go to PrinterDocument, which supplies the
	 * doc, styles and template helpers used below.
	 */
	public NewOrder(UserContext context, IDocument doc)
	{
		super(context, doc);
	}

	@Override
	public Document getPrinterDocument() throws Exception
	{
		// Starts from the named template. Every setData call below stores a value under a key, and
		// the filled Document is returned to the caller.
		Document docP = getBlankDocument("O2O-NewOrder.xml");

		// The cast throws ClassCastException if this printer was built with a document that is not
		// an INewOrder.
		INewOrder order = (INewOrder)doc;
		docP.setData("DocumentDate", styles.DFormat(order.getDocumentDate()));

		// Each party, including the alternate ship-to, becomes its own table through getPartyDT,
		// so every address block carries the same fields.
		docP.setData("From", getPartyDT(order.getFrom()));
		docP.setData("To", getPartyDT(order.getTo()));
		docP.setData("Bill", getPartyDT(order.getBillTo()));
		docP.setData("Sold", getPartyDT(order.getSoldTo()));
		docP.setData("Ship", getPartyDT(order.getShipTo()));
		docP.setData("AlternateWhenToUse", order.getAlternateWhenToUse());
		docP.setData("AlternateShip", getPartyDT(order.getAlternateShipTo()));

		docP.setData("MyReferenceType", order.getMyReferenceType());
		docP.setData("MyReferenceDBID", order.getMyPODBID());
		docP.setData("MyReferenceID", order.getMyPOID());
		docP.setData("MyQuoteDBID", order.getMyQuoteDBID());
		docP.setData("MyQuoteID", order.getMyQuoteID());
		docP.setData("YourQuoteDBID", order.getYourQuoteDBID());
		docP.setData("YourQuoteID", order.getYourQuoteID());
		docP.setData("MyQuoteNumber", order.getMyQuoteNumber());

		docP.setData("ProjectName", order.getProjectName());
		docP.setData("AgentNumber", order.getAgentNumber());

		// One column, with one row per alias in the order they are returned. With no aliases, the
		// table is stored with its header and no rows.
		DynamicTable dtAlias = new DynamicTable(1);
		dtAlias.setHeader(0, "AliasName");
		for (String aliasName : order.getProjectNameAlias())
		{
			dtAlias.addRow();
			dtAlias.set(0, aliasName);
		}
		docP.setData("AliasTable", dtAlias);

		docP.setData("LocationCity", order.getLocationCity());
		docP.setData("LocationState", order.getLocationState());

		// Specifiers share the party table layout, with one row per specifier added by addParty.
		DynamicTable dtSpecifier = getBlankPartyDT();
		for (IParty party : order.getSpecifiers())
			addParty(dtSpecifier, party);
		docP.setData("Specifiers", dtSpecifier);

		docP.setData("Stamp", order.getStamp());
		docP.setData("PONumber", order.getPONumber());
		docP.setData("EndCustomerPONumber", order.getEndCustomerPONumber());
		docP.setData("EntryDate", styles.DFormat(order.getEntryDate()));
		docP.setData("Remarks", order.getRemarks());
		docP.setData("PONotes", order.getNotes());
		docP.setData("ShippingInstructions", order.getShippingInstructions());
		docP.setData("Terms", order.getTerms());

		// Headers are set by column index, so each header name lands at the index its cells use
		// below.
		DynamicTable dtLines = new DynamicTable(COLS);
		dtLines.setHeader(COL_OrderLineCode, "OrderLineCode");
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
		dtLines.setHeader(COL_NetPrice, "NetPrice");
		dtLines.setHeader(COL_CommissionRate, "CommissionRate");
		dtLines.setHeader(COL_Overage, "Overage");
		dtLines.setHeader(COL_OverageSplit, "OverageSplit");
		dtLines.setHeader(COL_SellPrice, "SellPrice");
		dtLines.setHeader(COL_ExtendedSellPrice, "ExtendedSellPrice");
		dtLines.setHeader(COL_ExtendedEarnings, "ExtendedEarnings");

		// Adds one row per order line, in the order getLines returns them. Quantities and IDs go
		// through NFormat, prices through CFormat and rates through PFormat100, while codes, text
		// and PartQuantity are stored as returned.
		for (IOrderLine line : order.getLines())
		{
			dtLines.addRow();
			dtLines.set(COL_OrderLineCode, line.getOrderLineCode());
			dtLines.set(COL_MyLineUID, styles.NFormat(line.getMyLineUID()));
			dtLines.set(COL_YourLineUID, styles.NFormat(line.getYourLineUID()));
			dtLines.set(COL_Quantity, styles.NFormat(line.getQuantity()));
			dtLines.set(COL_FixtureType, line.getFixtureType());
			dtLines.set(COL_MyManufacturerID, line.getMyManufacturerID());
			dtLines.set(COL_CatalogNumber, line.getCatalogNumber());
			dtLines.set(COL_Description, line.getDescription());
			dtLines.set(COL_Notes, line.getNotes());
			dtLines.set(COL_UnitQuantityCount, styles.NFormat(line.getUnitQuantityCount()));
			dtLines.set(COL_PartQuantity, line.getPartQuantity());
			dtLines.set(COL_NetPrice, styles.CFormat(line.getNetPrice()));
			dtLines.set(COL_CommissionRate, styles.PFormat100(line.getCommissionRate()));
			dtLines.set(COL_Overage, styles.CFormat(line.getOverage()));
			dtLines.set(COL_OverageSplit, styles.PFormat100(line.getOverageSplit()));
			dtLines.set(COL_SellPrice, styles.CFormat(line.getSellPrice()));
			dtLines.set(COL_ExtendedSellPrice, styles.CFormat(line.getTotalSellPrice()));
			dtLines.set(COL_ExtendedEarnings, styles.CFormat(line.getTotalEarnings()));
		}
		docP.setData("Lines", dtLines);

		// Order totals come from the order itself, not from summing the rows above.
		docP.setData("TotalPrice", styles.CFormat(order.getTotalSellPrice()));
		docP.setData("TotalEarnings", styles.CFormat(order.getTotalSellEarnings()));

		// Exactly one of HasCommission and NoCommission is set, each to Y, so the template only
		// has to test whether a key is present.
		if (order.hasCommission())
		{
			docP.setData("HasCommission", "Y");
		}
		else
		{
			docP.setData("NoCommission", "Y");
		}

		// LotPriceOrder and ShipTogether are written only when the order's value equals Y as
		// checked by isEqualNULL. Any other value leaves the key unset rather than storing N.
		if (StringExtras.isEqualNULL(order.getLotPriceOrder(), "Y"))
			docP.setData("LotPriceOrder", "Y");

		if (StringExtras.isEqualNULL(order.getShipTogether(), "Y"))
			docP.setData("ShipTogether", "Y");

		docP.setData("FreightType", order.getFreightType());
		docP.setData("FreightAllowed", order.getFreightAllowed());
		docP.setData("FreightAccount", order.getFreightAccount());
		// Both ship dates use the same date formatter as the document and entry dates.
		docP.setData("DoNotShipBefore", styles.DFormat(order.getDoNotShipBefore()));
		docP.setData("RequiredOnSite", styles.DFormat(order.getRequiredOnSite()));

		return docP;
	}

}
