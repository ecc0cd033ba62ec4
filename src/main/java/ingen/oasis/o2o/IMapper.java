package ingen.oasis.o2o;

import istad.chs.UserContext;

import java.awt.Component;
import java.sql.SQLException;

/**
 * Maps external identifiers to local manufacturer, customer and representative IDs. Each lookup
 * comes in two overloads: one takes a Swing component and the whole document, the other takes the
 * external database ID directly. Every method can throw SQLException.
 */
public interface IMapper
{
	String getManufactuerID(Component cmp, UserContext context, IDocument doc, String strExternalManufacturerID, String strCatalog) throws SQLException;
	String getManufactuerID(UserContext context, String strExternalDBID, String strExternalManufacturerID) throws SQLException;
	String getCustomerID(Component cmp, UserContext context, IDocument doc, IParty party) throws SQLException;
	String getCustomerID(UserContext context, String strExternalDBID, IParty party) throws SQLException;
	String getRepresentativeID(Component cmp, UserContext context, IDocument doc, IParty party) throws SQLException;
	String getRepresentativeID(UserContext context, String strExternalDBID, IParty party) throws SQLException;
}
