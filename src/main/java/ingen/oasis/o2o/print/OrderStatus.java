/*
 * Fills the O2O-OrderStatus.xml template with an order-status document: header values, a sorted
 * 28-column line table that mixes line, factory and shipment rows, running totals, and the list of
 * manufacturer sales orders. getPrinterDocument sets up the header, sorts the lines and calls
 * addRow for each one. addRow writes the row, adds to the total fields, appends shipment rows and
 * recurses once for factory items. The totals and the soNumbers set are fields shared by the two
 * methods, so addRow relies on getPrinterDocument having created soNumbers first. Shipment rows
 * may trigger database lookups that replace a warehouse ID with its ship name.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IOrderStatus;
import ingen.oasis.o2o.IOrderStatusLine;
import ingen.oasis.o2o.IOrderStatusShipment;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURER_WAREHOUSE;
import istad.chs.supervisor.CHSC_MANUFACTURER_WAREHOUSE_Factory;
import istad.math.BDMath;
import istad.math.Constants;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;
import istad.util.Debug;
import istad.util.StringExtras;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class OrderStatus extends PrinterDocument
{
	/**
	 * Every row kind uses these indexes: line and factory rows write the line columns, while
	 * shipment rows write only the type column and the Ship columns.
	 */
	static final int COL_LineType = 0; //This special column represents the type of line this item represents
	static final int COL_OrderLineCode = 1;
	static final int COL_MyLineUID = 2;
	static final int COL_YourLineUID = 3;
	static final int COL_Quantity = 4;
	static final int COL_FixtureType = 5;
	static final int COL_MyManufacturerID = 6;
	static final int COL_CatalogNumber = 7;
	static final int COL_Description = 8;
	static final int COL_Notes = 9;
	static final int COL_UnitQuantityCount = 10;
	static final int COL_PartQuantity = 12;
	static final int COL_NetPrice = 13;
	static final int COL_CommissionRate = 14;
	static final int COL_Overage = 15;
	static final int COL_OverageSplit = 16;
	static final int COL_SellPrice = 17;
	static final int COL_ExtendedSellPrice = 18;
	static final int COL_ExtendedEarnings = 19;

	/**
	 * Shipment columns, filled only on rows whose type column is S.
	 */
	static final int COL_ShipQuantity = 20;
	static final int COL_ShipMFGSO= 21;
	static final int COL_ShipDate= 22;
	static final int COL_ShipMFGWHSEID = 23;
	static final int COL_ShipMFGWHSEName= 24;
	static final int COL_ShipSCAC = 25;
	static final int COL_ShipTracking = 26;
	static final int COL_ShipType = 27;
	/**
	 * Column count for the DynamicTable constructor, one more than the highest index, 27.
	 */
	static final int COLS = 28;

	/**
	 * Chooses whether ShowEarnings is written as Y or N. It defaults to false, so it must be set
	 * to true before getPrinterDocument for earnings to show.
	 */
	private boolean bShowEarnings = false;
	public void setShowEarnings(boolean bShowEarnings)
	{
		this.bShowEarnings = bShowEarnings;
	}

	/**
	 * Holds the manufacturer sales-order numbers met while adding shipment rows; as a HashSet, a
	 * number shared by several shipments is kept once. It is created in getPrinterDocument, so
	 * addRow may only run after that.
	 */
	Set<String> soNumbers;

	public OrderStatus(UserContext context, IDocument doc)
	{
		super(context, doc);
	}

	@Override
	public Document getPrinterDocument() throws Exception
	{
		Document docP = getBlankDocument("O2O-OrderStatus.xml");

		IOrderStatus order = (IOrderStatus)doc;
		// A new set on each call keeps the sales orders of an earlier print out of this one.
		soNumbers = new HashSet<String>();
		docP.setData("DocumentDate", styles.DFormat(order.getDocumentDate()));

		docP.setData("From", getPartyDT(order.getFrom()));
		docP.setData("To", getPartyDT(order.getTo()));
		docP.setData("Bill", getPartyDT(order.getBillTo()));
		docP.setData("Sold", getPartyDT(order.getSoldTo()));
		docP.setData("Ship", getPartyDT(order.getShipTo()));

		docP.setData("MyReferenceType", order.getMyReferenceType());
		docP.setData("MyReferenceDBID", order.getMyPODBID());
		docP.setData("MyReferenceID", order.getMyPOID());
		docP.setData("MyQuoteDBID", order.getMyQuoteDBID());
		docP.setData("MyQuoteID", order.getMyQuoteID());
		docP.setData("YourQuoteDBID", order.getYourQuoteDBID());
		docP.setData("YourQuoteID", order.getYourQuoteID());
		docP.setData("MyQuoteNumber", order.getMyQuoteNumber());

		docP.setData("ProjectName", order.getProjectName());

		docP.setData("PONumber", order.getPONumber());
		docP.setData("EntryDate", styles.DFormat(order.getEntryDate()));
		docP.setData("Notes", order.getNotes());

		DynamicTable dtLines = new DynamicTable(COLS);
		dtLines.setHeader(COL_LineType, "__LINETYPE__");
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

		dtLines.setHeader(COL_ShipQuantity, "ShipQuantity");
		dtLines.setHeader(COL_ShipMFGSO, "ShipMFGSO");
		dtLines.setHeader(COL_ShipDate, "ShipDate");
		dtLines.setHeader(COL_ShipMFGWHSEID, "ShipMFGWHSEID");
		dtLines.setHeader(COL_ShipMFGWHSEName, "ShipMFGWHSEName");
		dtLines.setHeader(COL_ShipSCAC, "ShipSCAC");
		dtLines.setHeader(COL_ShipTracking, "ShipTracking");
		dtLines.setHeader(COL_ShipType, "ShipType");

		// Unlike the commission flags, ShowEarnings is always written, as either Y or N.
		if(bShowEarnings)
		{
			docP.setData("ShowEarnings", "Y");
		}
		else
		{
			docP.setData("ShowEarnings", "N");
		}

		// Collections.sort reorders the list returned by getLines by YourLineUID. Any exception
		// from sorting is caught below, and rows are then added from the list as it stands.
		ArrayList<IOrderStatusLine> alLines = order.getLines();
		try
		{
			final Comparator comp = new Comparator<IOrderStatusLine>()
			{
				@Override
				public int compare(IOrderStatusLine o1, IOrderStatusLine o2)
				{
					// A null line or a null YourLineUID makes compare return -1, whichever
					// argument it is in.
					if(o1 == null || o1.getYourLineUID() == null ||
							o2 == null || o2.getYourLineUID() == null)
						return -1;

					return o1.getYourLineUID().compareTo(o2.getYourLineUID());
				}
			};
			Collections.sort(alLines, comp);
		}
		catch (Exception  e)
		{ /* just swallow the exception */ }

		// Each top-level line is added with bSplit false, so it counts toward the totals and
		// brings in its factory items.
		for (IOrderStatusLine line : alLines)
		{
			addRow(dtLines, line, false);
		}
		docP.setData("Lines", dtLines);

		// Computes the order-wide commission rate as total commission divided by total extended
		// net to 2 places, then times 100. For example, 10.00 of commission on 200.00 of net gives
		// 0.05, and then 5.
		BigDecimal bdTotalCommRate = BDMath.divide(bdTotalComm, bdTotalNet, 2);
		bdTotalCommRate = BDMath.multiply(bdTotalCommRate, Constants.bd100);

		docP.setData("TotalNet", styles.CFormat(bdTotalNet));
		docP.setData("TotalSell", styles.CFormat(bdTotalSell));
		docP.setData("TotalComm", styles.PFormat100(bdTotalCommRate));
		// Commission dollars are stored as the raw BigDecimal, not passed through CFormat like the
		// other totals.
		docP.setData("TotalCommDollars", bdTotalComm);
		docP.setData("TotalOverage", styles.CFormat(bdTotalOver));

		if (order.hasCommission())
			docP.setData("HasCommission", "Y");
		else
			docP.setData("NoCommission", "Y");

		// Joins the non-null sales-order numbers with ", " and sets SONumbers only when the set is
		// not empty. HashSet order is unspecified, so A and B may print as "A, B" or "B, A". A set
		// holding only null gives an empty string.
		if(!soNumbers.isEmpty()){
			String strSONumbers = "";
			boolean bFirst = true;
			for(String soNumber : soNumbers)
			{
				if(soNumber != null)
				{
					if(bFirst)//no comma first
						bFirst = false;
					else
						soNumber = ", " + soNumber;

					strSONumbers += soNumber;
				}
			}
			docP.setData("SONumbers", strSONumbers);
		}

		return docP;
	}

	/**
	 * Running totals filled by addRow for top-level lines only. They start at zero when the object
	 * is created and are read after the line loop in getPrinterDocument.
	 */
	BigDecimal bdTotalNet = BigDecimal.ZERO;
	BigDecimal bdTotalSell = BigDecimal.ZERO;
	BigDecimal bdTotalOver = BigDecimal.ZERO;
	BigDecimal bdTotalComm = BigDecimal.ZERO;

	/**
	 * Adds one row for the line, marked L when bSplit is false or F for a factory item, then one S
	 * row per shipment. For a top-level line only, it then recurses into its factory items. For
	 * example, a line with two shipments and one factory item with one shipment yields rows L, S,
	 * S, F, S.
	 */
	void addRow(DynamicTable dtLines, IOrderStatusLine line, boolean bSplit)
	{
		dtLines.addRow();

		if(!bSplit)
			dtLines.set(COL_LineType, "L"); //L = Line
		else
			dtLines.set(COL_LineType, "F"); //F = Factory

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

		// Only top-level lines feed the totals; factory rows are shown but not counted. Extended
		// net is net price times quantity, so 3 units at 40.00 add 120.00 to bdTotalNet.
		if(!bSplit)
		{
			bdTotalNet = BDMath.add(bdTotalNet, BDMath.multiply(line.getNetPrice(), line.getQuantity()));
			bdTotalSell = BDMath.add(bdTotalSell, line.getTotalSellPrice());
			bdTotalOver = BDMath.add(bdTotalOver, line.getOverage());

			// A rate of 1 or more is taken as a percentage and divided by 100 to 2 places. A
			// smaller rate is used as a fraction. For example, 5 becomes 0.05, so an extended
			// net of 200 adds 10.00. A rate of exactly 1 becomes 0.01.
			BigDecimal bdCommRate = line.getCommissionRate();
			if (line.getCommissionRate() != null &&
				BDMath.greaterThanEqual(line.getCommissionRate(), BigDecimal.ONE))
			{
				bdCommRate = BDMath.divide(line.getCommissionRate(), Constants.bd100, 2);
			}

			bdTotalComm = BDMath.add(bdTotalComm, BDMath.multiply(BDMath.multiply(line.getNetPrice(), line.getQuantity()), bdCommRate));
		}

		for (IOrderStatusShipment shipment : line.getShipments())
		{
			dtLines.addRow();
			dtLines.set(COL_LineType, "S"); //S = Shipment

			dtLines.set(COL_ShipQuantity, styles.NFormat(shipment.getQuantity()));
			dtLines.set(COL_ShipMFGSO, shipment.getMFGSalesOrder());
			dtLines.set(COL_ShipDate, styles.DFormat(shipment.getDate()));
			dtLines.set(COL_ShipMFGWHSEID, shipment.getMFGWarehouseID());
			// The warehouse ID is the fallback name. It is replaced only when both lookups succeed
			// and a warehouse record is found.
			String strWhseName = shipment.getMFGWarehouseID();
			if (!StringExtras.isBlankNULL(shipment.getMFGWarehouseID()))
			{
				try
				{
					// Maps the line's manufacturer ID, for the document's sender database, to a
					// manufacturer ID; that ID and the warehouse ID then select the warehouse
					// record. Any exception is logged and the ID stays as the name, so a failed
					// lookup does not stop the print.
					String strMFGID = O2O_MANUFACTURERMAP.getManufacturerID(context.getAnyConnection(),
							doc.getFromDBID(), line.getMyManufacturerID());

					if (!StringExtras.isBlankNULL(strMFGID))
					{
						CHSC_MANUFACTURER_WAREHOUSE whse =
							CHSC_MANUFACTURER_WAREHOUSE_Factory.getInstance().getManufacturerWarehouse(
								context.getAnyConnection(), strMFGID,
								shipment.getMFGWarehouseID());

						if (whse != null)
						{
							strWhseName = whse.getShipName();
						}
					}
				}
				catch (Exception ex)
				{
					Debug.log(ex);
				}
			}
			dtLines.set(COL_ShipMFGWHSEName, strWhseName);
			dtLines.set(COL_ShipSCAC, shipment.getSCAC());
			dtLines.set(COL_ShipTracking, shipment.getPRONumber());
			// Added even when null; the join in getPrinterDocument skips null entries.
			soNumbers.add(shipment.getMFGSalesOrder());

			// Date type 1 maps to Scheduled and 2 to Shipped, while null or any other value keeps
			// Acknowledged.
			String strType = "Acknowledged"; //Default Value
			if (shipment.getDateType() != null)
			{
				int nDateType = shipment.getDateType().intValue();
				if (nDateType == 1) // Scheduled
					strType = "Scheduled";
				else if (nDateType == 2) // Shipped
					strType = "Shipped";
			}
			dtLines.set(COL_ShipType, strType);
		}

		// Recursion stops after one level, because factory rows are added with bSplit true and so
		// skip this block.
		if(!bSplit)
		{
			for (IOrderStatusLine factoryLine : line.getFactoryItems())
				addRow(dtLines, factoryLine, true);
		}
	}
}
