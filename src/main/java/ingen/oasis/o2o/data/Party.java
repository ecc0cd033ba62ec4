/*
 * Holds one party's role, name, address lines, location, account, warehouse and manufacturer
 * identifiers, plus a list of contacts, and reads and writes them as XML. parse walks a DOM node's
 * children, and parseItem stores each recognised element, building Contact objects from a CONTACTS
 * child. getXML writes the fields back inside a Party element, and isEqual compares the
 * address-related fields with another IParty. The getSuggested methods use the manufacturer ID,
 * name and account to look up manufacturer and distributor records through the supervisor
 * factories. The two-argument distributor lookup needs a manufacturer, such as one returned by
 * getSuggestedManufacturer.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IContact;
import ingen.oasis.o2o.IParty;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.util.StringExtras;

import java.sql.SQLException;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Party implements IParty
{
	String	strRole;
	String	strName;
	String	strLine1;
	String	strLine2;
	String	strLineCO;
	String	strCity;
	String	strState;
	String	strZip;
	String	strCountry;	
	String	strCounty;	
	String	strAccount;	
	String	strWarehouseID;
	String	strManufacturerID;
	String	strRepresentativeID;
	/**
	 * Created with the object and never replaced, so getContacts never returns null; parse and
	 * addContact both append to it.
	 */
	ArrayList<IContact> alContacts = new ArrayList<IContact>();
	
	public Party ()
	{
	
	}
	
	public Party (Node nodeP)
    {
        parse (nodeP);
    }
	
	/**
	 * Compares eleven fields through Util.isEqual and stops at the first mismatch. Role,
	 * manufacturer ID and contacts are not compared, so two parties that differ only there count
	 * as equal; addr must be non-null.
	 */
	public boolean isEqual (IParty addr)
    {
        return Util.isEqual (strName, addr.getName()) &&
               Util.isEqual (strLine1, addr.getLine1()) &&
               Util.isEqual (strLine2, addr.getLine2()) &&
               Util.isEqual (strLineCO, addr.getLineCO()) &&
               Util.isEqual (strCity, addr.getCity()) &&
               Util.isEqual (strState, addr.getState()) &&
               Util.isEqual (strZip, addr.getZip()) &&
               Util.isEqual (strCountry, addr.getCountry()) &&
               Util.isEqual (strCounty, addr.getCounty()) &&
               Util.isEqual (strAccount, addr.getAccount()) &&
               Util.isEqual (strWarehouseID, addr.getWarehouseID());
      }
	
	public String getRole() 
	{
		return strRole;
	}	
	public void setRole(String role) 
	{
		strRole = role;
	}
	
	public String getName() 
	{
		return strName;
	}	
	public void setName(String name) 
	{
		strName = name;
	}
	
	public String getLine1() 
	{
		return strLine1;
	}	
	public void setLine1(String line1) 
	{
		strLine1 = line1;
	}
	
	public String getLine2() 
	{
		return strLine2;
	}
	public String getLineCO() 
	{
		return strLineCO;
	}	
	public void setLine2(String line2) 
	{
		strLine2 = line2;
	}
	public void setLineCO(String lineCO) 
	{
		strLineCO = lineCO;
	}
	
	public String getCity() 
	{
		return strCity;
	}	
	public void setCity(String city) 
	{
		strCity = city;
	}
	
	public String getState() 
	{
		return strState;
	}	
	public void setState(String state) 
	{
		strState = state;
	}
	
	public String getZip() 
	{
		return strZip;
	}	
	public void setZip(String zip) 
	{
		strZip = zip;
	}
	
	public String getCountry() 
	{
		return strCountry;
	}	
	public void setCountry(String country) 
	{
		strCountry = country;
	}
	
	public String getCounty() 
	{
		return strCounty;
	}	
	public void setCounty(String county) 
	{
		strCounty = county;
	}
	
	public String getAccount() 
	{
		return strAccount;
	}	
	public void setAccount(String account) 
	{
		strAccount = account;
	}	

	public String getWarehouseID() 
	{
		return strWarehouseID;
	}
	public String getManufacturerID() 
	{
		return strManufacturerID;
	}	

	public void setWarehouseID(String warehouseID) 
	{
		strWarehouseID = warehouseID;
	}
	public void setManufacturerID(String manufacturerID) 
	{
		strManufacturerID = manufacturerID;
	}
	/**
	 * Returns the list object itself, not a copy, so changes a caller makes show up in this party
	 * and in later getXML output.
	 */
	public ArrayList<IContact> getContacts ()
	{
		return alContacts;
	}
	/**
	 * When StringExtras.isBlankNULL reports the name, nothing is added and null is returned, so
	 * callers must check the result. Otherwise the new Contact is appended and returned.
	 */
	public IContact addContact (String strName, String strPhone, String strEMail)
	{
		IContact cnt = null;
		if (!StringExtras.isBlankNULL(strName))
		{
			cnt = new Contact (strName, strPhone, strEMail);
			alContacts.add(cnt);
		}
		return cnt;
	}
	/**
	 * Visits direct children only and dispatches each by name to parseItem; nested contacts are
	 * handled there.
	 */
	public void parse (Node nodeP)
    {
        NodeList    list = nodeP.getChildNodes();
        for (int nIndex = 0; nIndex < list.getLength (); nIndex++)
        {
            Node    node = list.item (nIndex);
            if (node != null && node.getNodeName () != null)
            {
                String strName = node.getNodeName();
                parseItem (strName, node);
            }
        }
    }
	
	/**
	 * Each scalar tag replaces its field with what Util.get returns for the node and the current
	 * value. Names matching no tag are ignored.
	 */
	protected void parseItem (String strName, Node node)
    {	
            if (Util.isTag (strName, "ROLE"))
            {
                setRole (Util.get (node, getRole ()));
            }
            else if (Util.isTag (strName, "NAME"))
            {
                setName (Util.get (node, getName ()));
            }
            else if (Util.isTag (strName, "LINE1"))
            {
                setLine1 (Util.get (node, getLine1 ()));
            }
            else if (Util.isTag (strName, "LINE2"))
            {
                setLine2 (Util.get (node, getLine2 ()));
            }
            else if (Util.isTag (strName, "LINECO"))
            {
                setLineCO (Util.get (node, getLineCO ()));
            }
            else if (Util.isTag (strName, "CITY"))
            {
                setCity (Util.get (node, getCity ()));
            }
            else if (Util.isTag (strName, "STATE"))
            {
                setState (Util.get (node, getState ()));
            }
            else if (Util.isTag (strName, "ZIP"))
            {
                setZip (Util.get (node, getZip ()));
            }
            else if (Util.isTag (strName, "COUNTY"))
            {
                setCounty (Util.get (node, getCounty ()));
            }
            else if (Util.isTag (strName, "COUNTRY"))
            {
                setCountry (Util.get (node, getCountry ()));
            }
            else if (Util.isTag (strName, "ACCOUNT"))
            {
                setAccount (Util.get (node, getAccount ()));
            }
            else if (Util.isTag (strName, "WAREHOUSEID"))
            {
                setWarehouseID (Util.get (node, getWarehouseID ()));
            }
            else if (Util.isTag (strName, "MANUFACTURERID"))
            {
                setManufacturerID (Util.get (node, getManufacturerID ()));
            }
            else if (Util.isTag (strName, "CONTACTS"))
            {
                  // Only children that Util.isTag reports as Contact become Contact objects. They
                  // are appended after any contacts already held, so parsing twice into the same
                  // party keeps both sets.
                  NodeList    listI = node.getChildNodes();
                  for (int nI = 0; nI < listI.getLength (); nI++)
                  {
                      Node    nodeI = listI.item (nI);
                      if (Util.isTag (nodeI, "Contact"))
                      {
                          alContacts.add (new Contact(nodeI));
                      }
                  }

                  
            }
    }
	

	
	/**
	 * Scalar fields are written in a fixed order. The Contacts wrapper is emitted only when at
	 * least one contact exists, so an empty list produces no Contacts element.
	 */
	public String getXML()
	{
		StringBuffer	sb = new StringBuffer();
		Util.startTag (sb, "Party");
		{
			Util.addTag (sb, "ROLE", strRole);
			Util.addTag (sb, "NAME", strName);
			Util.addTag (sb, "LINE1", strLine1);
			Util.addTag (sb, "LINE2", strLine2);
			Util.addTag (sb, "LINECO", strLineCO);
			Util.addTag (sb, "CITY", strCity);
			Util.addTag (sb, "STATE", strState);
			Util.addTag (sb, "ZIP", strZip);
			Util.addTag (sb, "COUNTRY", strCountry);
			Util.addTag (sb, "COUNTY", strCounty);
			Util.addTag (sb, "ACCOUNT", strAccount);
			Util.addTag (sb, "WAREHOUSEID", strWarehouseID);
			Util.addTag (sb, "MANUFACTURERID", strManufacturerID);
			if (alContacts.size() > 0)
			{
				Util.startTag (sb, "Contacts");
				for (IContact c : alContacts)
				{
					// Every entry must be a Contact for its getXML to be reached; an entry of any
					// other IContact type throws ClassCastException here.
					Contact cc = (Contact)c;
					sb.append(cc.getXML());
				}
				Util.endTag(sb, "Contacts");
			}
		}
		Util.endTag (sb, "Party");
		return sb.toString();
	}


	public CHSC_MANUFACTURERS getSuggestedManufacturer(UserContext context) throws SQLException
	//
	// Try to find by Manufacturer ID, then by Name
	//
	{
		// Since mfg starts as null, the ID lookup always runs. The name lookup runs only when that
		// returns null, and null is returned when both fail; a SQLException from either call
		// propagates.
		CHSC_MANUFACTURERS mfg = null;
		if (mfg == null)
			mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strManufacturerID);
		
		if (mfg == null)
			mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturerByName(context, strName);
		
		return mfg;
	}
	public CHSC_DISTRIBUTORS getSuggestedDistributor(UserContext context) throws SQLException
	//
	// Try to find by distributor "name"
	//
	{
		// Returns whatever the factory's by-name lookup gives for strName, with no fallback.
		return CHSC_DISTRIBUTORS_Factory.getInstance().getDistributorByName(context, strName);
	}
	
	public CHSC_DISTRIBUTORS getSuggestedDistributor(UserContext context, CHSC_MANUFACTURERS mfg) throws SQLException
	//
	// Try to find by account number to mfg account number
	//
	{
		CHSC_DISTRIBUTORS dist = null;
	
		// Without a manufacturer or an account value, no query runs and null is returned.
		// Otherwise the account is matched together with that manufacturer's ID, and the
		// distributor is then loaded by the ID held in the account record.
		if (mfg != null && !StringExtras.isBlankNULL(strAccount))
		{
			CHSC_DISTRIBUTORACCOUNTS acct = CHSC_DISTRIBUTORACCOUNTS.getAccountByMFGIDAndNumber(context, mfg.getManufacturerID(), strAccount); 
			if (acct != null)
				dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor(context, acct.getDistributorID());
		}
		return dist;
	}


}
