/*
 * Builds the printable form of a specification registration from the
 * O2O-SpecificationRegistration.xml template and an ISpecificationRegistration. It fills the same
 * header slots as the RFQ form except AgentNumber, along with the alias and specifier tables. Its
 * line table adds two alternate-product columns, giving fourteen columns in all. Each line row is
 * filled in the order of the constants, and the finished template Document is returned for
 * printing or preview.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.ISpecificationRegistration;
import ingen.oasis.o2o.ISpecificationRegistrationLine;

import istad.chs.UserContext;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;

/**
 * Depends on PrinterDocument for doc, styles, getBlankDocument, getPartyDT, getBlankPartyDT and
 * addParty, none of which are declared here.
 */
public class SpecificationRegistration extends PrinterDocument
{
   // Indexes in the Data Table
   static final int COL_QuoteLineCode       = 0;
   /**
    * Column positions in the Lines table. Indexes 0 to 11 match the RFQ form's layout, and the two
    * alternate columns take 12 and 13.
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
    * The alternate columns are filled from getSpecifiedManufacturer and getSpecifiedCatalogNumber,
    * so their header names do not follow the getter names.
    */
   static final int COL_AltManufacturer     = 12;
   static final int COL_AltCatalogNumber    = 13;

   /**
    * Follows the last index, so COL_AltCatalogNumber 13 gives 14 columns. Any column added later
    * must become the new base here, or set would reach past the table width.
    */
   static final int COLS = COL_AltCatalogNumber+1;


   /**
    * The document is not type-checked here; getPrinterDocument casts it to
    * ISpecificationRegistration and throws ClassCastException for any other IDocument.
    */
   public SpecificationRegistration(UserContext context, IDocument doc)
   {
      super(context, doc);
   }

   @Override
   public Document getPrinterDocument() throws Exception
   {
      /**
       * Load the specification registration print template.
       */
      Document docP = getBlankDocument("O2O-SpecificationRegistration.xml");

      /**
       * Get this document as an ISpecificationRegistration.
       */
      ISpecificationRegistration quote = (ISpecificationRegistration)doc;

      /**
       * Data from the document to print.
       */
      docP.setData("DocumentDate", styles.DFormat(quote.getDocumentDate()));
      // The From and To parties become party tables through getPartyDT, the same helper the RFQ
      // form uses.
      docP.setData("From", getPartyDT(quote.getFrom()));
      docP.setData("To", getPartyDT(quote.getTo()));
   
      // Document References
      docP.setData("MyReferenceType",  quote.getMyReferenceType());
      docP.setData("MyReferenceDBID",  quote.getMyQuoteDBID());
      docP.setData("MyReferenceID",    quote.getMyQuoteID());

      docP.setData("MyQuoteDBID",      quote.getMyQuoteDBID());
      docP.setData("MyQuoteID",        quote.getMyQuoteID());
      docP.setData("YourQuoteDBID",    quote.getYourQuoteDBID());
      docP.setData("YourQuoteID",      quote.getYourQuoteID());
      docP.setData("MyQuoteNumber",    quote.getMyQuoteNumber());

      // Unlike the RFQ form, no AgentNumber slot is filled after ProjectName.
      docP.setData("ProjectName",      quote.getProjectName());

      // Project Alias Name
      DynamicTable dtAlias = new DynamicTable(1);
      // This table has a single column; with an empty alias list only the header reaches the
      // template.
      dtAlias.setHeader(0, "AliasName");
      for ( String alias : quote.getProjectNameAlias())
      {
         dtAlias.addRow();
         dtAlias.set(0, alias);
      }
      docP.setData("AliasTable", dtAlias); 

      docP.setData("LocationCity",     quote.getLocationCity());
      docP.setData("LocationState",    quote.getLocationState()); 

      // Specifiers
      DynamicTable dtSpecifier = getBlankPartyDT(); 
      // Each specifier is added as a party row with addParty; with no specifiers the blank table
      // from getBlankPartyDT is passed on unchanged.
      for ( IParty party : quote.getSpecifiers())
      {
         addParty(dtSpecifier, party); 
      }
      docP.setData("Specifiers", dtSpecifier); 

      // The bid date uses the same styles.DFormat formatting as the document date.
      docP.setData("BidDate",    styles.DFormat(quote.getBidDate()));
      docP.setData("Notes",      quote.getNotes());

      // Quote Lines 
      DynamicTable dtLines = new DynamicTable(COLS);
      // Headers are keyed by the constants, so reordering the constants moves the names with them.
      dtLines.setHeader(COL_QuoteLineCode,    "QuoteLineCode");
      dtLines.setHeader(COL_MyLineUID,        "MyLineUID");
      dtLines.setHeader(COL_YourLineUID,      "YourLineUID");
      dtLines.setHeader(COL_Quantity,         "Quantity");
      dtLines.setHeader(COL_FixtureType,      "FixtureType");
      dtLines.setHeader(COL_MyManufacturerID, "MyManufacturerID");
      dtLines.setHeader(COL_CatalogNumber,    "CatalogNumber");
      dtLines.setHeader(COL_Description,      "Description");
      dtLines.setHeader(COL_Notes,            "Notes");
      dtLines.setHeader(COL_UnitQuantityCount, "UnitQuantityCount");
      dtLines.setHeader(COL_PartQuantity,     "PartQuantity");
      dtLines.setHeader(COL_TargetPrice,      "TargetPrice");
      dtLines.setHeader(COL_AltManufacturer,  "AltManufacturer");
      dtLines.setHeader(COL_AltCatalogNumber, "AltCatalogNumber"); 

      // Each registration line adds one row before its cells are set, so every set call lands in
      // that new row.
      for (ISpecificationRegistrationLine line : quote.getLines())
      {
         dtLines.addRow(); 
         dtLines.set(COL_QuoteLineCode,      line.getQuoteLineCode());
         // The IDs, quantity and unit count pass through styles.NFormat and the target price
         // through styles.CFormat. The text fields and PartQuantity are stored as returned.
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
         // These two cells are the only per-line difference from the RFQ layout.
         dtLines.set(COL_AltManufacturer,    line.getSpecifiedManufacturer());
         dtLines.set(COL_AltCatalogNumber,   line.getSpecifiedCatalogNumber());
      }

      docP.setData("Lines", dtLines); 
   
      /**
       * Return our document.
       */
      return docP;
   }
}
