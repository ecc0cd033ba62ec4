package ingen.oasis.o2o;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Contract for a party on a document: its role, name, address lines including a care-of line,
 * city, state, zip, country and county, account, warehouse and manufacturer IDs, and contacts. It
 * also suggests a matching manufacturer or distributor from the database.
 */
public interface IParty
{
	/**
	 * Compares two parties, separately from the getters.
	 */
	boolean isEqual(IParty addr);
	String getRole();
	void setRole(String role);
	String getName();
	void setName(String name);
	String getLine1();
	void setLine1(String line1);
	String getLine2();
	String getLineCO();
	void setLine2(String line2);
	void setLineCO(String lineCO);
	String getCity();
	void setCity(String city);
	String getState();
	void setState(String state);
	String getZip();
	void setZip(String zip);
	String getCountry();
	void setCountry(String country);
	String getCounty();
	void setCounty(String county);
	String getAccount();
	void setAccount(String account);
	String getWarehouseID();
	String getManufacturerID();
	void setWarehouseID(String warehouseID);
	void setManufacturerID(String manufacturerID);
	ArrayList<IContact> getContacts();
	/**
	 * Contacts are created from name, phone and e-mail through addContact, which returns the new
	 * contact.
	 */
	IContact addContact(String strName, String strPhone, String strEMail);
	/**
	 * Each suggestion lookup needs a UserContext and can throw SQLException. The distributor
	 * lookup can be narrowed by a manufacturer.
	 */
	CHSC_MANUFACTURERS getSuggestedManufacturer(UserContext context) throws SQLException;
	CHSC_DISTRIBUTORS getSuggestedDistributor(UserContext context) throws SQLException;
	CHSC_DISTRIBUTORS getSuggestedDistributor(UserContext context, CHSC_MANUFACTURERS mfg) throws SQLException;
}
