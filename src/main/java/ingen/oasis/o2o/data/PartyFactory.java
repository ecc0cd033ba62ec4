/*
 * Builds Party address objects from supervisor and order records. The lookup methods take an ID
 * and return null when the ID is blank or nothing is found. Otherwise they load the record and
 * copy its name and address fields into a new Party. The overloads that take a record or a CHSC_PO
 * copy one address block from it (sold, ship, alternate, bill or mail). Results built from a
 * territory or a buy/sell company also get strRole from the running application's specialization,
 * and getCustomer adds the account number the distributor holds with a manufacturer. No state is
 * kept between calls, so methods may be called in any order.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.IPartyFactory;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.specialization.Specialization;
import istad.chs.supervisor.CHSC_BUYSELL_COMPANY;
import istad.chs.supervisor.CHSC_DISTRIBUTORACCOUNTS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_WAREHOUSE;
import istad.chs.supervisor.CHSC_MANUFACTURER_WAREHOUSE_Factory;
import istad.chs.supervisor.CHSC_REPRESENTATIVES;
import istad.chs.supervisor.CHSC_TERRITORY;
import istad.util.StringExtras;

import java.sql.SQLException;

/**
 * Every method that returns a Party builds a new one, so callers never share a result object.
 */
public class PartyFactory implements IPartyFactory
{
	/**
	 * A new Party whose fields this factory leaves unset, for callers that fill it in themselves.
	 */
	public IParty getParty() { return new Party(); }

	public IParty getWorkgroup( UserContext context, String strWorkgroupID ) throws SQLException
	{
		Party addr = null;
		// A blank or null ID returns null without touching the database.
		if ( !StringExtras.isBlankNULL( strWorkgroupID ) )
		{
			CHSC_TERRITORY trty = CHSC_TERRITORY.getTerritory( context, strWorkgroupID );
			// If no territory is found for the ID, the result also stays null.
			if ( trty != null )
			{
				addr = new Party();
				
				// Role follows the application type, ranked Agency, then Distributor, then
				// Manufacturer; if none applies, strRole stays unset.
				if ( Specialization.getApplication().isRep() )
					addr.strRole = "Agency";
				else if ( Specialization.getApplication().isDistributor() )
					addr.strRole = "Distributor";
				else if ( Specialization.getApplication().isManufacturer() )
					addr.strRole = "Manufacturer";
	
				// The address comes from the territory's mailing block.
				addr.strName = trty.getMailName();
				addr.strLine1 = trty.getMailLine1();
				addr.strLine2 = trty.getMailLine2();
				addr.strCity = trty.getMailCity();
				addr.strState = trty.getMailState();
				addr.strZip = trty.getMailZip();
				addr.strCountry = trty.getMailCountry();
				addr.strCounty = trty.getMailCounty();
			}
		}
		return addr;
	}
	public IParty getBuySellCompany( UserContext context, String strBSID )
		throws SQLException
	{
		Party addr = null;
		// A blank ID or a missing company returns null, as in getWorkgroup.
		if ( !StringExtras.isBlankNULL( strBSID ) )
		{
			CHSC_BUYSELL_COMPANY bs = CHSC_BUYSELL_COMPANY.getACompany( context, strBSID );
			if ( bs != null )
			{
				addr = new Party();
	
				// Same role ranking as getWorkgroup.
				if ( Specialization.getApplication().isRep() )
					addr.strRole = "Agency";
				else if ( Specialization.getApplication().isDistributor() )
					addr.strRole = "Distributor";
				else if ( Specialization.getApplication().isManufacturer() )
					addr.strRole = "Manufacturer";
	
				// Uses the company's billing block, with the company name standing in for a bill
				// name.
				addr.strName = bs.getCompanyName();
				addr.strLine1 = bs.getBillLine1();
				addr.strLine2 = bs.getBillLine2();
				addr.strCity = bs.getBillCity();
				addr.strState = bs.getBillState();
				addr.strZip = bs.getBillZip();
				addr.strCountry = bs.getBillCountry();
				addr.strCounty = bs.getBillCounty();
			}
		}
		return addr;
	}
	
	public IParty getPartySoldTo( UserContext context, CHSC_PO po )
	{
		// po must not be null; the sold-to block is copied as is, with no fallback when the name
		// is blank.
		Party addr = new Party();
		addr.strName = po.getSoldName();
		addr.strLine1 = po.getSoldLine1();
		addr.strLine2 = po.getSoldLine2();
		addr.strCity = po.getSoldCity();
		addr.strState = po.getSoldState();
		addr.strZip = po.getSoldZip();
		addr.strCountry = po.getSoldCountry();
		addr.strCounty = po.getSoldCounty();
		return addr;
	}
	
	public IParty getPartyShipTo( UserContext context, CHSC_PO po )
	{
		// Unlike sold-to and bill-to, the ship-to copy also carries the care-of line.
		Party addr = new Party();
		addr.strName = po.getShipName();
		addr.strLine1 = po.getShipLine1();
		addr.strLine2 = po.getShipLine2();
		addr.strLineCO = po.getShipCO();
		addr.strCity = po.getShipCity();
		addr.strState = po.getShipState();
		addr.strZip = po.getShipZip();
		addr.strCountry = po.getShipCountry();
		addr.strCounty = po.getShipCounty();
		return addr;
	}
	
	public IParty getPartyAlternateShipTo( UserContext context, CHSC_PO po )
	{
		// The alternate ship-to block, which also includes the care-of line.
		Party addr = new Party();
		addr.strName = po.getAltName();
		addr.strLine1 = po.getAltLine1();
		addr.strLine2 = po.getAltLine2();
		addr.strLineCO = po.getAltCO();
		addr.strCity = po.getAltCity();
		addr.strState = po.getAltState();
		addr.strZip = po.getAltZip();
		addr.strCountry = po.getAltCountry();
		addr.strCounty = po.getAltCounty();
		return addr;
	}
	
	public IParty getPartyBillTo( UserContext context, CHSC_PO po )
	{
		// The PO's bill-to block, copied without a care-of line or any name fallback.
		Party addr = new Party();
		addr.strName = po.getBillName();
		addr.strLine1 = po.getBillLine1();
		addr.strLine2 = po.getBillLine2();
		addr.strCity = po.getBillCity();
		addr.strState = po.getBillState();
		addr.strZip = po.getBillZip();
		addr.strCountry = po.getBillCountry();
		addr.strCounty = po.getBillCounty();
		return addr;
	}
	
	public IParty getCustomer( UserContext context, 
		String strDistributorID, String strManufacturerID )
		throws SQLException
	{
		Party addr = null;
		// Without a distributor ID nothing is looked up and the result is null, even when a
		// manufacturer ID is given.
		if ( !StringExtras.isBlankNULL( strDistributorID ) )
		{
			CHSC_DISTRIBUTORS dist = CHSC_DISTRIBUTORS_Factory.getInstance().getDistributor( context, strDistributorID );
			if ( dist != null )
			{
				addr = new Party();
				// The address is the distributor's sold-to block; an account number is added below
				// only when one is found.
				addr.strName = dist.getSoldName();
				addr.strLine1 = dist.getSoldLine1();
				addr.strLine2 = dist.getSoldLine2();
				addr.strCity = dist.getSoldCity();
				addr.strState = dist.getSoldState();
				addr.strZip = dist.getSoldZip();
				addr.strCountry = dist.getSoldCountry();
				addr.strCounty = dist.getSoldCounty();
				
				// First tries the account the distributor holds with this manufacturer, then the
				// one held with the manufacturer's parent company. Example: distributor D and
				// manufacturer M with parent P. With no D/M account but a D/P account, the result
				// gets the D/P account number. If neither exists, strAccount stays unset.
				if ( !StringExtras.isBlankNULL( strManufacturerID ) )
				{
					CHSC_DISTRIBUTORACCOUNTS act = CHSC_DISTRIBUTORACCOUNTS.getAccount(
							context, 
							strDistributorID, 
							strManufacturerID );
					if ( act != null )
					{
						addr.strAccount = act.getAccountNumber();
					}
					else
					{
						// try for the parent company
						CHSC_MANUFACTURERS mfg =
							CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer( 
							context, strManufacturerID );
						// A missing manufacturer or a blank parent company leaves the account
						// unset, and the address is still returned.
						if ( mfg != null )
						{
							if ( !StringExtras.isBlankNULL( mfg.getParentCompany() ) )
							{
								act = CHSC_DISTRIBUTORACCOUNTS.getAccount(
									context, strDistributorID, mfg.getParentCompany() );
								if ( act != null )
								{
									addr.strAccount = act.getAccountNumber();
								}
							}
						}
					}
				}
			}
		}

		return addr;
	}
	
	public IParty getManufacturer(
		UserContext context, 
		String strManufacturerID ) 
		throws SQLException
	{
		Party addr = null;
		if ( !StringExtras.isBlankNULL( strManufacturerID ) )
		{
			CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer( context, strManufacturerID );
			// getParty(mfg) returns null when no manufacturer was found, so this returns null too;
			// the cast holds because that overload builds a Party.
			addr = (Party)getParty( mfg );
		}
		return addr;
	}
	
	public IParty getParty( CHSC_REPRESENTATIVES rep )
	{
		Party addr = null;
		// A null rep gives null. The name comes from the representative name rather than the mail
		// name, and the representative ID is kept.
		if ( rep != null )
		{
			addr = new Party();
			addr.strName = rep.getRepresentativeName();
			addr.strLine1 = rep.getMailLine1();
			addr.strLine2 = rep.getMailLine2();
			addr.strCity = rep.getMailCity();
			addr.strState = rep.getMailState();
			addr.strZip = rep.getMailZip();
			addr.strCountry = rep.getMailCountry();
			addr.strCounty = rep.getMailCounty();
			addr.strRepresentativeID = rep.getRepresentativeID();
		}
		return addr;
	}

	public IParty getParty( CHSC_MANUFACTURERS mfg )
	{
		Party addr = null;
		if ( mfg != null )
		{
			// The manufacturer's mailing block plus its manufacturer ID; a null mfg gives null.
			addr = new Party();
			addr.strName = mfg.getManufacturerName();
			addr.strLine1 = mfg.getMailLine1();
			addr.strLine2 = mfg.getMailLine2();
			addr.strCity = mfg.getMailCity();
			addr.strState = mfg.getMailState();
			addr.strZip = mfg.getMailZip();
			addr.strCountry = mfg.getMailCountry();
			addr.strCounty = mfg.getMailCounty();
			addr.strManufacturerID = mfg.getManufacturerID();
		}
		return addr;
	}

	public IParty getParty( CHSC_TERRITORY trty )
	{
		Party addr = null;
		if ( trty != null )
		{
			addr = new Party();
			// These checks run in turn and each overwrites the last, so Agency beats Manufacturer
			// and Manufacturer beats Distributor. getWorkgroup instead ranks Distributor above
			// Manufacturer.
			if ( Specialization.getApplication().isDistributor() )
				addr.strRole = "Distributor";
			if ( Specialization.getApplication().isManufacturer() )
				addr.strRole = "Manufacturer";
			if ( Specialization.getApplication().isRep() )
				addr.strRole = "Agency";

			addr.strName = trty.getMailName();
			addr.strLine1 = trty.getMailLine1();
			addr.strLine2 = trty.getMailLine2();
			addr.strCity = trty.getMailCity();
			addr.strState = trty.getMailState();
			addr.strZip = trty.getMailZip();
			addr.strCountry = trty.getMailCountry();
			addr.strCounty = trty.getMailCounty();
		}
		return addr;
	}

	public IParty getPartySoldTo( CHSC_DISTRIBUTORS dist )
	{
		// dist must not be null.
		Party addr = new Party();
		addr.strName = dist.getSoldName();
		addr.strLine1 = dist.getSoldLine1();
		addr.strLine2 = dist.getSoldLine2();
		addr.strCity = dist.getSoldCity();
		addr.strState = dist.getSoldState();
		addr.strZip = dist.getSoldZip();
		addr.strCountry = dist.getSoldCountry();
		addr.strCounty = dist.getSoldCounty();
		// Checked after copying, so a blank or null sold name falls back to the distributor name
		// while the sold address lines are kept.
		if ( StringExtras.isBlankNULL( addr.strName ) )
			addr.strName = dist.getDistributorName();
		return addr;
	}
	
	public IParty getPartyBillTo( CHSC_DISTRIBUTORS dist )
	{
		// The distributor's bill-to block, with the same name fallback.
		Party addr = new Party();
		addr.strName = dist.getBillName();
		addr.strLine1 = dist.getBillLine1();
		addr.strLine2 = dist.getBillLine2();
		addr.strCity = dist.getBillCity();
		addr.strState = dist.getBillState();
		addr.strZip = dist.getBillZip();
		addr.strCountry = dist.getBillCountry();
		addr.strCounty = dist.getBillCounty();
		if ( StringExtras.isBlankNULL( addr.strName ) )
			addr.strName = dist.getDistributorName();
		return addr;
	}

	public IParty getPartyShipTo( CHSC_DISTRIBUTORS dist )
	{
		// The distributor's ship-to block, with no care-of line and the same name fallback.
		Party addr = new Party();
		addr.strName = dist.getShipName();
		addr.strLine1 = dist.getShipLine1();
		addr.strLine2 = dist.getShipLine2();
		addr.strCity = dist.getShipCity();
		addr.strState = dist.getShipState();
		addr.strZip = dist.getShipZip();
		addr.strCountry = dist.getShipCountry();
		addr.strCounty = dist.getShipCounty();
		if ( StringExtras.isBlankNULL( addr.strName ) )
			addr.strName = dist.getDistributorName();
		return addr;
	}
		
	/**
	 * rep must not be null. A blank bill name is replaced by the representative name.
	 */
	public IParty getPartyBillTo( CHSC_REPRESENTATIVES rep )
	{
		Party addr = new Party();
		addr.strName = rep.getBillName();
		addr.strLine1 = rep.getBillLine1();
		addr.strLine2 = rep.getBillLine2();
		addr.strCity = rep.getBillCity();
		addr.strState = rep.getBillState();
		addr.strZip = rep.getBillZip();
		addr.strCountry = rep.getBillCountry();
		addr.strCounty = rep.getBillCounty();
		if ( StringExtras.isBlankNULL( addr.strName ) )
			addr.strName = rep.getRepresentativeName();
		return addr;
	}
	
	/**
	 * rep must not be null. A blank mail name is replaced by the representative name.
	 */
	public IParty getPartyMailTo( CHSC_REPRESENTATIVES rep )
	{
		Party addr = new Party();
		addr.strName = rep.getMailName();
		addr.strLine1 = rep.getMailLine1();
		addr.strLine2 = rep.getMailLine2();
		addr.strCity = rep.getMailCity();
		addr.strState = rep.getMailState();
		addr.strZip = rep.getMailZip();
		addr.strCountry = rep.getMailCountry();
		addr.strCounty = rep.getMailCounty();
		if ( StringExtras.isBlankNULL( addr.strName ) )
			addr.strName = rep.getRepresentativeName();
		return addr;
	}
	
	public IParty getMFGWarehouse( 
		java.sql.Connection conn, String strManufacturerID, String strMFGWHSID )
		throws SQLException
	{
		Party addr = null;
		// Takes a JDBC connection rather than a UserContext; both IDs must be nonblank, otherwise
		// the result is null.
		if ( !StringExtras.isBlankNULL( strManufacturerID ) 
			&& !StringExtras.isBlankNULL( strMFGWHSID ) )
		{
			CHSC_MANUFACTURER_WAREHOUSE whse = CHSC_MANUFACTURER_WAREHOUSE_Factory.getInstance().getManufacturerWarehouse(
				conn, strManufacturerID, strMFGWHSID );
			if ( whse != null )
			{
				addr = new Party();
				// Uses the warehouse's ship-to block and keeps both the warehouse and manufacturer
				// IDs, so the Party names that exact warehouse.
				addr.strName = whse.getShipName();
				addr.strLine1 = whse.getShipLine1();
				addr.strLine2 = whse.getShipLine2();
				addr.strCity = whse.getShipCity();
				addr.strState = whse.getShipState();
				addr.strZip = whse.getShipZip();
				addr.strCountry = whse.getShipCountry();
				addr.strCounty = whse.getShipCounty();
				
				addr.strWarehouseID = whse.getMFGWHSEID();
				addr.strManufacturerID = whse.getManufacturerID();
			}
		}
		return addr;
	}
}
