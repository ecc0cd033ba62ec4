/*
 * Builds the printable form of a request for quote by loading the O2O-RFQ.xml template and filling
 * its named data slots from an IRFQ. Single values such as dates, reference IDs, project name and
 * location are set directly, with dates passed through styles.DFormat. Repeating data goes into
 * DynamicTable objects: a one-column alias table, a specifier table built from party rows, and a
 * twelve-column line table whose positions come from the COL_ constants. The filled template is
 * returned to the caller for printing or preview.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IRFQ;
import ingen.oasis.o2o.IRFQLine;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

/**
 * The doc and styles members used below are not declared in this class and come from
 * PrinterDocument, as do getBlankDocument, getPartyDT, getBlankPartyDT and addParty.
 */
public class RFQ extends PrinterDocument
{
   // Indexes in the Data Table
   static final int COL_QuoteLineCode       = 0;
   /**
    * Each COL_ value is a column index in the Lines table; the indexes run from 0 with no gaps,
    * which keeps setHeader and set aligned.
    */
   static final int COL_MyLineUID           = 1;
   static final int COL_YourLineUID         = 2;
   static final int COL_Quantity            = 3;
   static final int COL_FixtureType         = 4;
   static final int COL_MyManufacturerID    = 5;
   static final int COL_CatalogNumber       = 6;
   static final int COL_Description         = 7;
   static final int COL_Notes               = 8;
   static final int COL_UnitQuantityCount   = 9;
   static final int COL_PartQuantity        = 10;
   static final int COL_TargetPrice         = 11;

   /**
    * Derived from the last index, so COL_TargetPrice 11 gives 12 columns. A new column must take
    * the next index and become the new base of COLS, or set would write past the table width.
    */
   static final int COLS = COL_TargetPrice+1;


   /**
    * Nothing is checked here; the document must be an IRFQ, or the cast in getPrinterDocument
    * throws ClassCastException.
    */
   public RFQ(UserContext context, IDocument doc)
   {
      super(context, doc);
   }

   @Override
   public Document getPrinterDocument() throws Exception
   {
      /**
       * Load the RFQ print template.
       */
      Document docP = getBlankDocument("O2O-RFQ.xml");

      /**
       * Get this document as an IRFQ.
       */
      IRFQ rfq = (IRFQ)doc;

      /**
       * Data from the document to print.
       */
      docP.setData("DocumentDate", styles.DFormat(rfq.getDocumentDate()));
      // Sender and receiver are each turned into a party table by getPartyDT rather than stored as
      // plain strings.
      docP.setData("From", getPartyDT(rfq.getFrom()));
      docP.setData("To", getPartyDT(rfq.getTo()));
   
      // Document References
      docP.setData("MyReferenceType",  rfq.getMyReferenceType());
      docP.setData("MyReferenceDBID",  rfq.getMyQuoteDBID());
      docP.setData("MyReferenceID",    rfq.getMyQuoteID());

      docP.setData("MyQuoteDBID",      rfq.getMyQuoteDBID());
      docP.setData("MyQuoteID",        rfq.getMyQuoteID());
      docP.setData("YourQuoteDBID",    rfq.getYourQuoteDBID());
      docP.setData("YourQuoteID",      rfq.getYourQuoteID());
      docP.setData("MyQuoteNumber",    rfq.getMyQuoteNumber());

      docP.setData("ProjectName",      rfq.getProjectName()); 
      // AgentNumber appears on this form but not on the specification registration form.
      docP.setData("AgentNumber",      rfq.getAgentNumber());

      // Project Alias Name
      DynamicTable dtAlias = new DynamicTable(1);
      // With no aliases the table still goes to the template, holding only its header.
      dtAlias.setHeader(0, "AliasName");
      for ( String alias : rfq.getProjectNameAlias())
      {
         dtAlias.addRow();
         dtAlias.set(0, alias);
      }
      docP.setData("AliasTable", dtAlias); 

      docP.setData("LocationCity",     rfq.getLocationCity());
      docP.setData("LocationState",    rfq.getLocationState()); 

      // Specifiers
      DynamicTable dtSpecifier = getBlankPartyDT(); 
      // Each specifier goes through addParty into a table from getBlankPartyDT; an empty list
      // leaves that table with no rows.
      for ( IParty party : rfq.getSpecifiers())
      {
         addParty(dtSpecifier, party); 
      }
      docP.setData("Specifiers", dtSpecifier); 

      docP.setData("BidDate",    styles.DFormat(rfq.getBidDate()));
      docP.setData("Notes",      rfq.getNotes());

      // Quote Lines 
      DynamicTable dtLines = new DynamicTable(COLS);
      // Headers are set through the constants, so each index stays paired with its header name.
      dtLines.setHeader(COL_QuoteLineCode, "QuoteLineCode");
      dtLines.setHeader(COL_MyLineUID,     "MyLineUID");
      dtLines.setHeader(COL_YourLineUID,   "YourLineUID");
      dtLines.setHeader(COL_Quantity,      "Quantity");
      dtLines.setHeader(COL_FixtureType,   "FixtureType");
      dtLines.setHeader(COL_MyManufacturerID, "MyManufacturerID");
      dtLines.setHeader(COL_CatalogNumber, "CatalogNumber");
      dtLines.setHeader(COL_Description,   "Description");
      dtLines.setHeader(COL_Notes,         "Notes");
      dtLines.setHeader(COL_UnitQuantityCount, "UnitQuantityCount");
      dtLines.setHeader(COL_PartQuantity,  "PartQuantity");
      dtLines.setHeader(COL_TargetPrice,   "TargetPrice");

      // addRow comes before the set calls so that they fill the newly added row; one row is added
      // for each quote line, in list order.
      for (IRFQLine line : rfq.getLines())
      {
         dtLines.addRow(); 
         dtLines.set(COL_QuoteLineCode,      line.getQuoteLineCode());
         // The numeric IDs and counts go through styles.NFormat and the target price through
         // styles.CFormat, while PartQuantity is stored as returned without formatting.
         dtLines.set(COL_MyLineUID,          styles.NFormat(line.getMyLineUID()));
         dtLines.set(COL_YourLineUID,        styles.NFormat(line.getYourLineUID()));
         dtLines.set(COL_Quantity,           styles.NFormat(line.getQuantity()));
         dtLines.set(COL_FixtureType,        line.getFixtureType());
         dtLines.set(COL_MyManufacturerID,   line.getMyManufacturerID()); 
         dtLines.set(COL_CatalogNumber,      line.getCatalogNumber());
         dtLines.set(COL_Description,        line.getDescription());
         dtLines.set(COL_Notes,              line.getNotes()); 
         dtLines.set(COL_UnitQuantityCount,  styles.NFormat(line.getUnitQuantityCount()));
         dtLines.set(COL_PartQuantity,       line.getPartQuantity());
         dtLines.set(COL_TargetPrice,        styles.CFormat(line.getTargetPrice())); 
      }

      docP.setData("Lines", dtLines); 
   
      /**
       * Return our document.
       */
      return docP;
   }
}
