/*
 * Resolves IDs sent from another database into local manufacturer, customer and representative IDs
 * through stored map tables keyed by the sender's database ID. Customers and representatives are
 * keyed by a normalized text hash of their account and address fields, built by getHash. Each kind
 * has two methods: one that only reads the map, and one taking a component and document that opens
 * a mapping dialog when nothing is stored.
 */
package ingen.oasis.o2o.interapp;

import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IMapper;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.data.O2O_CUSTOMERMAP;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;
import ingen.oasis.o2o.data.O2O_REPRESENTATIVEMAP;
import ingen.oasis.o2o.dlg.CustomerMap_dialog;
import ingen.oasis.o2o.dlg.ManufacturerMap_dialog;
import ingen.oasis.o2o.dlg.RepresentativeMap_dialog;

import istad.chs.UserContext;
import istad.util.StringExtras;

import java.awt.Component;
import java.sql.SQLException;

import norian.util.NString;

public class Mapper implements IMapper{

	public static final int MAX_HASH_LENGTH = 128;

	/**
	 * Joins account, name, address lines, city, state, zip, county and country with spaces, turns
	 * tabs and line breaks into spaces, collapses each run to one space and adds an underscore in
	 * front. For example, account "42", name "Acme  Co", line1 "1 Main" and the rest empty give
	 * "_42 Acme Co 1 Main". Keys longer than MAX_HASH_LENGTH are truncated, so parties that differ
	 * only past that point share a key.
	 */
	public static String getHash(IParty party){
		String strHash = party.getAccount() + " " + party.getName() + " " + party.getLine1() + " " +
									  party.getLine2() + " " + party.getCity() + " " + party.getState() + " " +
									  party.getZip() + " " + party.getCounty() + " " + party.getCountry();
		strHash = strHash.trim();
		//Regularize whitespace into 1 space.
		StringBuffer sb = new StringBuffer();
		// Starting as true drops leading whitespace, and a space is written only after a
		// non-space, so each run shrinks to one.
		boolean bLastWasSpace = true;
		for (int nIndex = 0; nIndex < strHash.length(); nIndex++){
			char ch = strHash.charAt(nIndex);
			if (ch == '\n' || ch == '\r' || ch == '\t')
				ch = ' ';
			if (ch == ' '){
				if (!bLastWasSpace)
					sb.append(' ');
				bLastWasSpace = true;
			}else{
				bLastWasSpace = false;
				sb.append(ch);
			}
		}
		strHash = "_" + sb;
		if (strHash.length() > MAX_HASH_LENGTH)
			strHash = strHash.substring(0, MAX_HASH_LENGTH - 1);
		return strHash;
	}

	/**
	 * A blank external ID returns blank with no lookup or dialog; otherwise the stored map is
	 * tried first, and the dialog opens only when it yields nothing.
	 */
	public String getManufactuerID(Component cmp, UserContext context, IDocument doc, String strExternalManufacturerID, String strCatalog) throws SQLException{
		String strManufacturerID = "";//Assume blankness
		if (!NString.blank(strExternalManufacturerID)){
			strManufacturerID = O2O_MANUFACTURERMAP.getManufacturerID(context.getAnyConnection(),
																																doc.getFromDBID(), 
																																strExternalManufacturerID);
			if (StringExtras.isBlankNULL(strManufacturerID))
				strManufacturerID = ManufacturerMap_dialog.activate(cmp,context,doc, strExternalManufacturerID, strCatalog);
		}
		return strManufacturerID;
	}

	public String getManufactuerID(UserContext context, String strExternalDBID, String strExternalManufacturerID) throws SQLException{
		return O2O_MANUFACTURERMAP.getManufacturerID(context.getAnyConnection(), strExternalDBID, strExternalManufacturerID);
	}

	public String getCustomerID(Component cmp, UserContext context, IDocument doc, IParty party) throws SQLException{
		String strDistributorID = O2O_CUSTOMERMAP.getDistributorID(context.getAnyConnection(),
																																doc.getFromDBID(), 
																																getHash(party));
		if (StringExtras.isBlankNULL(strDistributorID)){
			// Parties with a blank name or named PAT AUTO get no dialog, so the blank lookup
			// result is returned.
			if (!NString.isBlank(party.getName()) && !NString.equals(party.getName(),"PAT AUTO"))
				strDistributorID = CustomerMap_dialog.activate(cmp,context,doc, party);
		}
		return strDistributorID;
	}

	public String getCustomerID(UserContext context, String strExternalDBID, IParty party) throws SQLException{
		return O2O_CUSTOMERMAP.getDistributorID(context.getAnyConnection(), strExternalDBID,getHash(party));
	}

	public String getRepresentativeID(Component cmp, UserContext context, IDocument doc, IParty party) throws SQLException{
		String strRepresentativeID = O2O_REPRESENTATIVEMAP.getRepresentativeID(context.getAnyConnection(),
																																doc.getFromDBID(), 
																																getHash(party));
		if (StringExtras.isBlankNULL(strRepresentativeID))
			strRepresentativeID = RepresentativeMap_dialog.activate(cmp,context,doc, party);
		return strRepresentativeID;
	}

	public String getRepresentativeID(UserContext context, String strExternalDBID, IParty party) throws SQLException{
		return O2O_REPRESENTATIVEMAP.getRepresentativeID(context.getAnyConnection(), strExternalDBID,getHash(party));
	}

}
