/*
 * Builds the printable form of an invoice or credit by filling the "O2O-Invoice.xml" template with
 * header values, party tables and one row per invoice line. The inherited doc is cast to IInvoice,
 * so only invoices may be passed in. The bShowEarnings flag, set through setShowEarnings before
 * getPrinterDocument runs, decides where the line table is published. When it is true, the table
 * and the earnings totals go under the earnings keys; otherwise the table goes under the plain
 * "Lines" key.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.IInvoiceLine;

import istad.chs.UserContext;
import istad.math.BDMath;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

import java.math.BigDecimal;

public class Invoice extends PrinterDocument {

	/**
	 * Line table column indexes; the headers set for them are the names the template reads. COLS
	 * must stay one more than the highest index, 16.
	 */
	static final int COL_OrderLineCode 		= 0;
	static final int COL_MyLineUID     		= 1;
	static final int COL_YourLineUID 	    = 2;
	static final int COL_Quantity      		= 3;
	static final int COL_FixtureType   		= 4;
	static final int COL_MyManufacturerID   = 5;
	static final int COL_CatalogNumber 	    = 6;
	static final int COL_Description   		= 7;
	static final int COL_Notes     			= 8;
	static final int COL_UnitQuantityCount	= 9;
	static final int COL_PartQuantity 		= 10;
	static final int COL_SellPrice 		 	= 11;
	static final int COL_ExtendedSellPrice 	= 12;
	static final int COL_ExpectedCommission 	= 13;
	static final int COL_ExtendedExpectedCommission 	= 14;
	static final int COL_ExpectedOverage 	= 15;
	static final int COL_ExtendedExpectedOverage 	= 16;
	static final int COLS			 		= 17;
	
	/**
	 * Read only inside getPrinterDocument, so changing it afterwards does not alter a document
	 * already built.
	 */
	boolean bShowEarnings = false;
	
	public Invoice(UserContext context, IDocument doc) { super(context, doc); }
	
	public void setShowEarnings(boolean bShowEarnings) {
		this.bShowEarnings = bShowEarnings;
	}
	
	public boolean isShowEarnings() {
		return bShowEarnings;
	}
	
	@Override
	public Document getPrinterDocument() throws Exception {
		Document docP = getBlankDocument("O2O-Invoice.xml");
		IInvoice inv = (IInvoice) doc;
		docP.setData("DocumentDate",   styles.DFormat(inv.getDocumentDate()));
		docP.setData("From",  getPartyDT(inv.getFrom()));
		docP.setData("To", getPartyDT(inv.getTo()));
		docP.setData("Bill",  getPartyDT(inv.getBillTo()));
		docP.setData("Sold",  getPartyDT(inv.getSoldTo()));
		docP.setData("Ship",  getPartyDT(inv.getShipTo()));
		docP.setData("MyReferenceType",inv.getMyReferenceType());    
		docP.setData("MyReferenceDBID", inv.getMyPODBID());         
		docP.setData("MyReferenceID",inv.getMyPOID());              
		docP.setData("ProjectName", inv.getProjectName());
		docP.setData("PONumber", inv.getPONumber());
		docP.setData("EntryDate", styles.DFormat(inv.getEntryDate()));
		docP.setData("InvoiceNumber",inv.getInvoiceNumber());
		// The label is the only place where the credit type shows; the amounts are not negated
		// here.
		if( inv.isTypeCredit()) 
			docP.setData("InvoiceTypeText", "Credit");
		else
			docP.setData("InvoiceTypeText", "Invoice");
		docP.setData("InvoiceDate",styles.DFormat(inv.getInvoiceDate()));
		docP.setData("Notes",inv.getNotes());
		docP.setData("SystemMessage",inv.getSystemMessage());
		docP.setData("InvoiceTerms",inv.getInvoiceTerms());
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
		dtLines.setHeader(COL_PartQuantity,"PartQuantity");
		dtLines.setHeader(COL_SellPrice,"SellPrice");
		dtLines.setHeader(COL_ExtendedSellPrice,"ExtendedSellPrice");					
		dtLines.setHeader(COL_ExpectedCommission,"ExpectedCommission");		
		dtLines.setHeader(COL_ExtendedExpectedCommission,"ExtendedExpectedCommission");		
		dtLines.setHeader(COL_ExpectedOverage,"ExpectedOverage");		
		dtLines.setHeader(COL_ExtendedExpectedOverage,"ExtendedExpectedOverage");		
		// Each invoice line yields exactly one row, and the invoice line code fills the column
		// headed OrderLineCode.
		for( IInvoiceLine l : inv.getLines() ) {
			dtLines.addRow();
			dtLines.set(COL_OrderLineCode,    l.getInvoiceLineCode());
			dtLines.set(COL_MyLineUID,        styles.NFormat(l.getMyLineUID()));
			dtLines.set(COL_YourLineUID, 	  styles.NFormat(l.getYourLineUID()));
			dtLines.set(COL_Quantity,         styles.NFormat(l.getQuantity()));
			dtLines.set(COL_FixtureType,      l.getFixtureType());
			dtLines.set(COL_MyManufacturerID, l.getMyManufacturerID());
			dtLines.set(COL_CatalogNumber,    l.getCatalogNumber());
			dtLines.set(COL_Description,      l.getDescription());
			dtLines.set(COL_Notes,            l.getNotes());
			dtLines.set(COL_UnitQuantityCount, styles.NFormat(l.getUnitQuantityCount()));
			dtLines.set(COL_PartQuantity,      l.getPartQuantity());	
			// The null check comes first, so equals is never called on a null code. "R" lines take
			// this branch; every other code, and null, takes the else branch.
			if (l.getInvoiceLineCode()!=null && l.getInvoiceLineCode().equals("R")) {
				BigDecimal bdSell = l.getSellPrice();
				BigDecimal bdSellExt = l.getTotalSellPrice();
				BigDecimal bdComm = l.getExpectedCommission();
				BigDecimal bdCommExt = l.getTotalExpectedCommission();
				BigDecimal bdOver = l.getExpectedOverage();
				BigDecimal bdOverExt = l.getTotalExpectedOverage();
				dtLines.set(COL_SellPrice,          styles.CFormat(bdSell));
				dtLines.set(COL_ExtendedSellPrice,  styles.CFormat(bdSellExt));
				dtLines.set(COL_ExpectedCommission, styles.CFormat(bdComm));
				dtLines.set(COL_ExtendedExpectedCommission, styles.CFormat(bdCommExt));
				dtLines.set(COL_ExpectedOverage,    styles.CFormat(bdOver));
				dtLines.set(COL_ExtendedExpectedOverage, styles.CFormat(bdOverExt));
			}
			else {
				dtLines.set(COL_SellPrice,          styles.CFormat(l.getSellPrice()));
				dtLines.set(COL_ExtendedSellPrice,  styles.CFormat(l.getTotalSellPrice()));
				dtLines.set(COL_ExpectedCommission, styles.CFormat(l.getExpectedCommission()));
				dtLines.set(COL_ExtendedExpectedCommission, styles.CFormat(l.getTotalExpectedCommission()));
				dtLines.set(COL_ExpectedOverage,    styles.CFormat(l.getExpectedOverage()));
				dtLines.set(COL_ExtendedExpectedOverage, styles.CFormat(l.getTotalExpectedOverage()));				
			}
		}
		// With earnings shown, the same line table is published as "LinesWithEarnings" along with
		// the commission, overage and combined totals. Otherwise it goes out as "Lines" and those
		// totals are left unset. ShowEarnings is set to "Y" or "N" in both cases.
		if( bShowEarnings ) {
			docP.setData("ShowEarnings","Y");
			docP.setData("TotalExpectedCommission", styles.CFormat(inv.getTotalExpectedCommission()));
			docP.setData("TotalExpectedOverage", styles.CFormat(inv.getTotalExpectedOverage()));
			// Total earnings are the overage and commission totals combined by BDMath.add. For
			// example, overage 10.00 and commission 25.00 give 35.00 before formatting.
			docP.setData("TotalExpectedEarnings", styles.CFormat(BDMath.add(inv.getTotalExpectedOverage(), inv.getTotalExpectedCommission())));
			docP.setData("LinesWithEarnings", dtLines);
		}
		else {
			docP.setData("ShowEarnings","N");
			docP.setData("Lines",dtLines);
		}
		// The total sell price is set in both cases, after the earnings choice.
		docP.setData("TotalPrice", styles.CFormat(inv.getTotalSellPrice()));
		return docP;
	}
}
