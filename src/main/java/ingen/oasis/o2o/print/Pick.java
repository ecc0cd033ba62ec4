/*
 * Fills the O2O-Pick.xml template with a pick document: header values, party tables, freight
 * fields and an 18-column line table with one row per pick line. getPrinterDocument casts the
 * inherited document to IPick. It formats dates, numbers, money and rates with the inherited
 * styles before storing them. Line rows carry per-unit prices and rates, and no extended sell
 * price or earnings are written for them.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IPick;
import ingen.oasis.o2o.IPickLine;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;
import istad.util.StringExtras;

public class Pick extends PrinterDocument
{
	/**
	 * Column indexes into the line table. Each must be unique and below COLS, since the same index
	 * places the header and the cells of its column.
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
	 * Column count for the DynamicTable constructor, one more than the highest index, 17.
	 */
	static final int COLS = 18;

	public Pick(UserContext context, IDocument doc)
	{
		super(context, doc);
	}

	@Override
	public Document getPrinterDocument() throws Exception
	{
		Document docP = getBlankDocument("O2O-Pick.xml");

		// The cast throws ClassCastException when the document is not an IPick.
		IPick order = (IPick)doc;
		docP.setData("DocumentDate", styles.DFormat(order.getDocumentDate()));

		// Each party becomes its own table through the inherited getPartyDT, so every address
		// block carries the same fields.
		docP.setData("From", getPartyDT(order.getFrom()));
		docP.setData("To", getPartyDT(order.getTo()));
		docP.setData("Bill", getPartyDT(order.getBillTo()));
		docP.setData("Sold", getPartyDT(order.getSoldTo()));
		docP.setData("Ship", getPartyDT(order.getShipTo()));

		docP.setData("MyReferenceType", order.getMyReferenceType());
		docP.setData("MyReferenceDBID", order.getMyPODBID());
		docP.setData("MyReferenceID", order.getMyPOID());
		
		docP.setData("PONumber", order.getPONumber());
		
		docP.setData("PickNumber", order.getPickNumber());
		docP.setData("EntryDate", styles.DFormat(order.getEntryDate()));
		docP.setData("Remarks", order.getRemarks());
		docP.setData("PONotes", order.getNotes());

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

		// Adds one row per pick line, in the order getLines returns them. Quantities and IDs use
		// NFormat, prices CFormat and rates PFormat100, while text and PartQuantity are stored as
		// returned.
		for (IPickLine line : order.getLines())
		{
			dtLines.addRow();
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
		}
		docP.setData("Lines", dtLines);

		// HasCommission is always Y here, with no check on the document, and NoCommission is never
		// set.
		docP.setData("HasCommission", "Y");

		// LotPriceOrder is written only when the value equals Y under isEqualNULL; otherwise the
		// key is left unset rather than storing N.
		if (StringExtras.isEqualNULL(order.getLotPriceOrder(), "Y"))
			docP.setData("LotPriceOrder", "Y");

		// Freight values are stored as returned, without formatting.
		docP.setData("FreightType", order.getFreightType());
		docP.setData("FreightAllowed", order.getFreightAllowed());
		docP.setData("FreightAccount", order.getFreightAccount());
		
		return docP;
	}
}
