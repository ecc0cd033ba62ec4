/*
 * Base for the printer objects: a subclass is built with the user context and an IDocument, and
 * its getPrinterDocument turns that document into a template Document. getBlankDocument loads the
 * named template and adds today, user and territory values. getBlankPartyDT and addParty build the
 * twelve-column party table that subclasses fill for From, To, Brand and specifier parties. The
 * styles formatter is one static instance shared by every subclass.
 */
package ingen.oasis.o2o.print;

import ingen.oasis.o2o.IContact;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IParty;

import istad.chs.UserContext;
import istad.print.Styles;
import istad.print.templates.Document;
import istad.print.templates.DynamicTable;
import istad.sql.DBObject;
import istad.util.StringExtras;

/**
 * Abstract IDocument document printer object.
 *
 * Converts an IDocument (or implementation, such as IQuote or IPriceList) into a printable
 * representation (istad.print.templates.Document).
 *
 *
 */
public abstract class PrinterDocument {

	
	/**
	 * Column indexes of the party table; PARTY_COLS sizes it and must stay one past the highest
	 * index (11 + 1 = 12).
	 */
	public static final int PARTY_ROLE = 0;
	public static final int PARTY_NAME = 1;
	public static final int PARTY_LINECO = 2;
	public static final int PARTY_LINE1 = 3;
	public static final int PARTY_LINE2 = 4;
	public static final int PARTY_CITY = 5;
	public static final int PARTY_STATE = 6;
	public static final int PARTY_ZIP = 7;
	public static final int PARTY_COUNTY = 8;
	public static final int PARTY_COUNTRY = 9;
	public static final int PARTY_ID = 10;
	public static final int PARTY_CONTACT = 11;
	public static final int PARTY_COLS = 12;
	
	
	static Styles styles = Styles.getInstance();

	/**
	 * Both fields are set once by the constructor and read by subclasses, which cast doc to their
	 * concrete document interface.
	 */
	UserContext context;
	IDocument doc;

	public PrinterDocument(UserContext context, IDocument doc) {
		super();

		this.context = context;
		this.doc = doc;
	}

	public abstract Document getPrinterDocument() throws Exception;

	/**
	 * Loads the template through ingen.oasis.documents.Document.getDocument, passing this printer
	 * object along with the context. It then stamps the database time, user and assigned territory
	 * on it, so every subclass document carries them.
	 */
	protected Document getBlankDocument(String strTemplateXML) throws Exception {

		Document docP  = ingen.oasis.documents.Document.getDocument(context, this, strTemplateXML);

		docP.setData("today", Styles.getInstance().DFormat(DBObject.getDBTime(null)));
		docP.setData("user", context.getUser());
		docP.setData("territory", context.getAssignedTerritory());

		return docP;
	}

	protected DynamicTable getBlankPartyDT() {
		DynamicTable dt = new DynamicTable(PARTY_COLS);
		dt.setHeader(PARTY_ROLE, "ROLE");
		dt.setHeader(PARTY_NAME, "NAME");
		dt.setHeader(PARTY_LINECO, "LINECO");
		dt.setHeader(PARTY_LINE1, "LINE1");
		dt.setHeader(PARTY_LINE2, "LINE2");
		dt.setHeader(PARTY_CITY, "CITY");
		dt.setHeader(PARTY_STATE, "STATE");
		dt.setHeader(PARTY_ZIP, "ZIP");
		dt.setHeader(PARTY_COUNTY, "COUNTY");
		dt.setHeader(PARTY_COUNTRY, "COUNTRY");
		dt.setHeader(PARTY_ID, "ID");
		dt.setHeader(PARTY_CONTACT, "CONTACT");

		return dt;
	}

	/**
	 * A null party yields a table with headers and no rows instead of failing, so callers can pass
	 * optional parties straight through.
	 */
	protected DynamicTable getPartyDT(IParty party) {

		DynamicTable dt = getBlankPartyDT();

		if (party != null) {
			addParty(dt, party);
		}

		return dt;
	}

	/**
	 * The party must not be null, since its getters are called directly. The ID column takes the
	 * first non-blank of account, manufacturer ID and warehouse ID, and stays empty when all three
	 * are blank or null.
	 */
	protected void addParty(DynamicTable dt, IParty party) {

		String strID = "";
		if (!StringExtras.isBlankNULL(party.getAccount())) {
			strID = party.getAccount();
		} else if (!StringExtras.isBlankNULL(party.getManufacturerID())) {
			strID = party.getManufacturerID();
		} else if (!StringExtras.isBlankNULL(party.getWarehouseID())) {
			strID = party.getWarehouseID();
		}

		// Each contact becomes one newline-terminated line: the name, then phone and email only
		// when present. A contact with full name N and phone P but no email gives "N  ph: P"
		// followed by a newline. With no contacts the column is an empty string.
		String strContact = "";
		for (IContact c: party.getContacts()) {
			String str = c.getFullName();

			if (!StringExtras.isBlankNULL(c.getPhoneNumber()))
				str += "  ph: " + c.getPhoneNumber();

			if (!StringExtras.isBlankNULL(c.getEMail()))
				str += "  email: " + c.getEMail();

			strContact = strContact + str + "\n";
		}

		// Appends one new row per call, so repeated calls on the same table, as Quote makes for
		// specifiers, stack several parties.
		dt.addRow("");
		dt.set(PARTY_ROLE, party.getRole());
		dt.set(PARTY_NAME, party.getName());
		dt.set(PARTY_LINECO, party.getLineCO());
		dt.set(PARTY_LINE1, party.getLine1());
		dt.set(PARTY_LINE2, party.getLine2());
		dt.set(PARTY_CITY, party.getCity());
		dt.set(PARTY_STATE, party.getState());
		dt.set(PARTY_ZIP, party.getZip());
		dt.set(PARTY_COUNTY, party.getCounty());
		dt.set(PARTY_COUNTRY, party.getCountry());
		dt.set(PARTY_ID, strID);
		dt.set(PARTY_CONTACT, strContact);

	}
}
