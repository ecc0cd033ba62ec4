/*
 * Builds the printable form of a change order by filling the "O2O-ChangeOrder.xml" template with
 * header values, party tables, an alias table, a specifier table and a table of change lines.
 * getPrinterDocument casts the inherited doc to IChangeOrder, so it must only be given change
 * orders, or the cast throws ClassCastException. Each change line becomes a header row naming the
 * action, followed by detail rows that addLine writes for the before and after order lines. Dates,
 * numbers and money pass through the inherited styles formatters before reaching the template.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IChangeOrder;
import ingen.oasis.o2o.IChangeOrderLine;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IOrderLine;
import ingen.oasis.o2o.IParty;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;
import istad.util.StringExtras;

public class ChangeOrder extends PrinterDocument {

	/**
	 * Column indexes of the line table. Each is a distinct position below COLS, and the header
	 * names set for them are the field names the template reads.
	 */
	static final int COL_ChangeAction		= 0;
	static final int COL_OrderLineCode 		= 1;
	static final int COL_MyLineUID     		= 2;
	static final int COL_YourLineUID 	    = 3;
	static final int COL_Quantity      	 	= 4;
	static final int COL_FixtureType   	 	= 5;
	static final int COL_MyManufacturerID   = 6;
	static final int COL_CatalogNumber 	    = 7;
	static final int COL_Description   		= 8;
	static final int COL_Notes     			= 9;
	static final int COL_UnitQuantityCount	= 10;
	static final int COL_PartQuantity 		= 11;
	static final int COL_NetPrice		  	= 12;
	static final int COL_CommissionRate		= 13;
	static final int COL_Overage			= 14;
	static final int COL_OverageSplit		= 15;
	static final int COL_SellPrice 		 	= 16;
	static final int COL_ExtendedSellPrice 	= 17;
	static final int COL_ExtendedEarnings   = 18;
	/**
	 * Column count handed to DynamicTable. It must stay one more than the highest index, 18, so
	 * every column above has a slot.
	 */
	static final int COLS			 	 	= 19;
	
	public ChangeOrder(UserContext context, IDocument doc) { super(context, doc); }
	
	@Override
	public Document getPrinterDocument() throws Exception {
		Document docP = getBlankDocument("O2O-ChangeOrder.xml");
		IChangeOrder order = (IChangeOrder) doc;
		docP.setData("DocumentDate",   styles.DFormat(order.getDocumentDate()));
		docP.setData("From",  getPartyDT(order.getFrom()));
		docP.setData("To", getPartyDT(order.getTo()));
		docP.setData("Bill",  getPartyDT(order.getBillTo()));
		docP.setData("Sold",  getPartyDT(order.getSoldTo()));
		docP.setData("Ship",  getPartyDT(order.getShipTo()));
		docP.setData("AlternateWhenToUse", order.getAlternateWhenToUse());
		docP.setData("AlternateShip", getPartyDT(order.getAlternateShipTo()));
		docP.setData("MyReferenceType",order.getMyReferenceType());    
		docP.setData("MyReferenceDBID", order.getMyPODBID());         
		docP.setData("MyReferenceID",order.getMyPOID());              
		docP.setData("MyQuoteDBID", order.getMyQuoteDBID());          
		docP.setData("MyQuoteID", order.getMyQuoteID());              
		docP.setData("YourQuoteDBID", order.getYourQuoteDBID());      
		docP.setData("YourQuoteID", order.getYourQuoteID());          
		docP.setData("MyQuoteNumber", order.getMyQuoteNumber());       
		docP.setData("ProjectName", order.getProjectName());
		// One-column table with one row per alias; when there are no aliases, only the header is
		// set.
		DynamicTable dtAlias = new DynamicTable(1);
		dtAlias.setHeader(0, "AliasName");
		for( String alias : order.getProjectNameAlias() ) {
			dtAlias.addRow();
			dtAlias.set(0,alias);
		}
		docP.setData("AliasTable", dtAlias);
		docP.setData("LocationCity", order.getLocationCity());
		docP.setData("LocationState", order.getLocationState());
		// Specifiers reuse the party table layout, with one row added per specifier through
		// addParty.
		DynamicTable dtSpecifier = getBlankPartyDT();
		for( IParty p : order.getSpecifiers() ) addParty(dtSpecifier, p);
		docP.setData("Specifiers", dtSpecifier);
		docP.setData("Stamp", order.getStamp());
		docP.setData("PONumber", order.getPONumber());
		docP.setData("EntryDate", styles.DFormat(order.getEntryDate()));
		docP.setData("Remarks", order.getRemarks());
		docP.setData("PONotes", order.getNotes());
		docP.setData("ShippingInstructions", order.getShippingInstructions());
		docP.setData("Terms", order.getTerms());
		DynamicTable dtLines = new DynamicTable(COLS);
		dtLines.setHeader(COL_ChangeAction, "ChangeAction");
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
		dtLines.setHeader(COL_PartQuantity,"PartQuantity");
		dtLines.setHeader(COL_NetPrice,"NetPrice");
		dtLines.setHeader(COL_CommissionRate,"CommissionRate");
		dtLines.setHeader(COL_Overage,"Overage");
		dtLines.setHeader(COL_OverageSplit,"OverageSplit");		
		dtLines.setHeader(COL_SellPrice,"SellPrice");
		dtLines.setHeader(COL_ExtendedSellPrice,"ExtendedSellPrice");					
		dtLines.setHeader(COL_ExtendedEarnings,"ExtendedEarnings");		
		// Each change gets a header row with the action, followed by the before and after lines
		for( IChangeOrderLine cl : order.getLines() ) {
			dtLines.addRow();
			// Codes other than A, X, C or R get no action text written in the header row.
			if( StringExtras.isEqualNULL(cl.getChangeAction(), "A") ) {
				dtLines.set(COL_ChangeAction,  "ADD");
			}
			if( StringExtras.isEqualNULL(cl.getChangeAction(), "X") )	dtLines.set(COL_ChangeAction,  "CANCEL");
			if( StringExtras.isEqualNULL(cl.getChangeAction(), "C") )	dtLines.set(COL_ChangeAction,  "CHANGE");
			if( StringExtras.isEqualNULL(cl.getChangeAction(), "R") )	dtLines.set(COL_ChangeAction,  "RELEASE");
			if( cl.getBefore() != null ) addLine(dtLines, cl.getBefore(), cl.getChangeAction());
			if( cl.getAfter() != null ) addLine(dtLines, cl.getAfter(), cl.getChangeAction());
		}
		docP.setData("Lines",dtLines);
		docP.setData("TotalPrice", styles.CFormat(order.getTotalSellPrice()));
		docP.setData("TotalEarnings", styles.CFormat(order.getTotalSellEarnings()));
		// Exactly one of the two keys is set to "Y", so the template can test for either one; the
		// other key is not set at all.
		if( order.hasCommission() )	docP.setData("HasCommission","Y");
		else  docP.setData("NoCommission", "Y");
		// These flags are set only when the order value is "Y"; any other value leaves the key
		// unset.
		if( StringExtras.isEqualNULL(order.getLotPriceOrder(),"Y")) docP.setData("LotPriceOrder", "Y");
		if( StringExtras.isEqualNULL(order.getShipTogether(),"Y")) docP.setData("ShipTogether", "Y");
		docP.setData("FreightType", order.getFreightType());
		docP.setData("FreightAllowed", order.getFreightAllowed());
		docP.setData("FreightAccount", order.getFreightAccount());
		docP.setData("DoNotShipBefore",styles.DFormat(order.getDoNotShipBefore()));
		docP.setData("RequiredOnSite", styles.DFormat(order.getRequiredOnSite()));
		docP.setData("Revision", styles.NFormat(order.getRevision()));
		return docP;
	}

	/**
	 * Appends one detail row for an order line. The action cell is written as an empty string, so
	 * only the header rows from getPrinterDocument carry action text. Counts go through NFormat,
	 * money through CFormat and rates through PFormat100.
	 */
	void addLine(DynamicTable dtLines, IOrderLine l, String strChangeAction) {
		dtLines.addRow();
		dtLines.set(COL_ChangeAction,     "");
		dtLines.set(COL_OrderLineCode,    l.getOrderLineCode());
		dtLines.set(COL_MyLineUID,        styles.NFormat(l.getMyLineUID()));
		dtLines.set(COL_YourLineUID, 	  styles.NFormat(l.getYourLineUID()));
		dtLines.set(COL_Quantity,         styles.NFormat(l.getQuantity()));
		dtLines.set(COL_FixtureType,      l.getFixtureType());
		dtLines.set(COL_MyManufacturerID, l.getMyManufacturerID());
		dtLines.set(COL_CatalogNumber,    l.getCatalogNumber());
		dtLines.set(COL_Description,      l.getDescription());
		dtLines.set(COL_Notes,            l.getNotes());
		dtLines.set(COL_UnitQuantityCount, styles.NFormat(l.getUnitQuantityCount()));
		// Part quantity is passed unformatted, unlike the other numeric columns.
		dtLines.set(COL_PartQuantity,      l.getPartQuantity());	
		dtLines.set(COL_NetPrice,         styles.CFormat(l.getNetPrice()));
		dtLines.set(COL_CommissionRate,     styles.PFormat100(l.getCommissionRate()));
		dtLines.set(COL_Overage,       	  styles.CFormat(l.getOverage()));
		dtLines.set(COL_OverageSplit,     styles.PFormat100(l.getOverageSplit()));
		dtLines.set(COL_SellPrice,        styles.CFormat(l.getSellPrice()));
		dtLines.set(COL_ExtendedSellPrice,styles.CFormat(l.getTotalSellPrice()));
		dtLines.set(COL_ExtendedEarnings, styles.CFormat(l.getTotalEarnings()));
	}

}
