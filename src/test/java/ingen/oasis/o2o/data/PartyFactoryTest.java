/*
 * Turns workgroups, buy/sell companies, purchase orders, distributors, manufacturers, warehouses
 * and representatives from the party database into IParty objects through PartyFactory, and checks
 * the names, roles and address lines each one carries. Unknown, blank or null keys give null
 * rather than an exception. The last test covers Party's suggestions. A manufacturer is matched by
 * ID first and then by name. A distributor is matched by name, or by account together with a
 * manufacturer.
 */
package ingen.oasis.o2o.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ingen.oasis.o2o.IParty;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_DISTRIBUTORS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_REPRESENTATIVES;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartyFactoryTest
{
	/**
	 * Set once by login and read by every test.
	 */
	static UserContext context;
	PartyFactory fact = new PartyFactory();

	@BeforeAll
	static void login() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:party");
		context = UserLogin.login("jdoe");
	}

	@Test
	void workgroupAndBuySellCompany() throws Exception
	{
		IParty p = fact.getWorkgroup(context, "T01");
		// Role, name and city are joined with spaces so one assertion checks all three.
		assertEquals("Agency Acme Agency Inc Springfield", p.getRole() + " " + p.getName() + " " + p.getCity());
		// getParty on the user's assigned territory also yields a party with the Agency role.
		assertEquals("Agency", fact.getParty(context.getAssignedTerritory()).getRole());
		assertEquals("Acme Buy Sell 200 Trade St", fact.getBuySellCompany(context, "B100").getName() + " " + fact.getBuySellCompany(context, "B100").getLine1());
		// A blank code gives null, as the unknown T99 does.
		assertNull(fact.getWorkgroup(context, " "));
		assertNull(fact.getWorkgroup(context, "T99"));
		assertNull(fact.getBuySellCompany(context, "B999"));
	}

	@Test
	void purchaseOrderParties() throws Exception
	{
		CHSC_PO po = CHSC_PO.getPO(context, 1);
		assertEquals("PO-1001", po.getPONumber());
		assertEquals("Best Supply Co", fact.getPartySoldTo(context, po).getName());
		assertEquals("Attn: Site Office", fact.getPartyShipTo(context, po).getLineCO());
		// The alternate ship-to is a party of its own, with its own name and its own care-of line.
		assertEquals("Riverside Annex Attn: Gym", fact.getPartyAlternateShipTo(context, po).getName() + " " + fact.getPartyAlternateShipTo(context, po).getLineCO());
		assertEquals("PO Box 55", fact.getPartyBillTo(context, po).getLine1());
	}

	@Test
	void customerAccount() throws Exception
	{
		assertEquals("ACCT-555", fact.getCustomer(context, "D100", "M100").getAccount());
		// M200 has no account of its own; its parent company M100 has.
		assertEquals("ACCT-555", fact.getCustomer(context, "D100", "M200").getAccount());
		// D200 has no account for M100, so a customer party still comes back, but with a null
		// account.
		assertNull(fact.getCustomer(context, "D200", "M100").getAccount());
		// A null manufacturer still yields the distributor D100 as the customer.
		assertEquals("Best Supply Co", fact.getCustomer(context, "D100", null).getName());
		// A blank distributor ID gives no party at all, which differs from a missing account.
		assertNull(fact.getCustomer(context, "", "M100"));
		assertNull(fact.getCustomer(context, "D999", "M100"));
	}

	@Test
	void manufacturerAndWarehouse() throws Exception
	{
		IParty p = fact.getManufacturer(context, "M100");
		assertEquals("Bright Lights M100 Dayton", p.getName() + " " + p.getManufacturerID() + " " + p.getCity());
		assertNull(fact.getManufacturer(context, "M999"));
		assertNull(fact.getManufacturer(context, null));
		// Warehouses are looked up through a plain Connection, not the UserContext.
		p = fact.getMFGWarehouse(context.getAnyConnection(), "M100", "W1");
		assertEquals("Bright Lights Warehouse W1 M100", p.getName() + " " + p.getWarehouseID() + " " + p.getManufacturerID());
		assertNull(fact.getMFGWarehouse(context.getAnyConnection(), "M100", ""));
		// A warehouse is found by manufacturer and warehouse ID together, so W1 under M200 gives
		// null.
		assertNull(fact.getMFGWarehouse(context.getAnyConnection(), "M200", "W1"));
	}

	@Test
	void distributorAndRepresentativeParties() throws Exception
	{
		CHSC_REPRESENTATIVES rep = CHSC_REPRESENTATIVES.getRepresentative(context, "R100");
		// The cast to Party lets the test read the representative ID field directly, so the
		// returned IParty must be a Party.
		assertEquals("R100", ((Party)fact.getParty(rep)).strRepresentativeID);
		assertEquals("Sam Rep Sales", fact.getPartyMailTo(rep).getName());
		// A blank bill name falls back to the representative's, a blank sold name to the distributor's.
		assertEquals("Sam Rep", fact.getPartyBillTo(rep).getName());
		// The cast selects the representative overload, and a null representative gives null.
		assertNull(fact.getParty((CHSC_REPRESENTATIVES)null));
		CHSC_DISTRIBUTORS_Factory dists = CHSC_DISTRIBUTORS_Factory.getInstance();
		assertEquals("City Electric", fact.getPartySoldTo(dists.getDistributor(context, "D200")).getName());
		assertEquals("Best Supply Accounts", fact.getPartyBillTo(dists.getDistributor(context, "D100")).getName());
		assertEquals("Best Supply Dock 3", fact.getPartyShipTo(dists.getDistributor(context, "D100")).getName());
	}

	@Test
	void suggestedManufacturerAndDistributor() throws Exception
	{
		Party party = new Party();
		party.setManufacturerID("M200");
		party.setName("Bright Lights");
		// An ID that exists (M200) is used as it stands, without looking at the name.
		assertEquals("M200", party.getSuggestedManufacturer(context).getManufacturerID());
		party.setManufacturerID("X1");
		// With ID X1 unknown, the name Bright Lights leads to M100.
		assertEquals("M100", party.getSuggestedManufacturer(context).getManufacturerID());
		party.setName("Unknown Co");
		// Neither the ID nor the name matches, so nothing is suggested.
		assertNull(party.getSuggestedManufacturer(context));
		party.setName("City Electric");
		assertEquals("D200", party.getSuggestedDistributor(context).getDistributorID());
		party.setAccount("ACCT-555");
		// Account ACCT-555 with manufacturer M100 points to D100, which customerAccount shows
		// holds that account for M100.
		assertEquals("D100", party.getSuggestedDistributor(context, CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, "M100")).getDistributorID());
		assertNull(party.getSuggestedDistributor(context, null));
	}
}
