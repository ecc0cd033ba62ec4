/*
 * Checks Mapper's lookups against the customer, manufacturer and representative map tables. An
 * unmapped key gives null, and setMap makes the next lookup return the new ID. A second setMap of
 * the same key replaces the ID instead of adding a row. Lookups are scoped by database ID, so a
 * map stored under EXT is not found under OTHER.
 */
package ingen.oasis.o2o.interapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ingen.oasis.o2o.data.O2O_CUSTOMERMAP;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;
import ingen.oasis.o2o.data.O2O_REPRESENTATIVEMAP;
import ingen.oasis.o2o.data.Party;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.sql.DBObject;

import java.sql.Connection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MapperTest
{
	static UserContext context;
	static Connection conn;
	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh Mapper and
	 * Party.
	 */
	Mapper mapper = new Mapper();
	Party party = new Party();

	@BeforeAll
	static void login() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:mapper");
		context = UserLogin.login("jdoe");
		conn = context.getAnyConnection();
	}

	@Test
	void customerMap() throws Exception
	{
		party.setName("Best Supply Co");
		assertNull(mapper.getCustomerID(context, "EXT", party));
		// Customer maps are stored under Mapper.getHash(party), the same key the lookup computes
		// from the party.
		O2O_CUSTOMERMAP.setMap(conn, "EXT", Mapper.getHash(party), "D100");
		assertEquals("D100", mapper.getCustomerID(context, "EXT", party));
		// A second map of the key updates the row and drops the cached D100.
		O2O_CUSTOMERMAP.setMap(conn, "EXT", Mapper.getHash(party), "D200");
		assertEquals("D200", mapper.getCustomerID(context, "EXT", party));
		assertNull(mapper.getCustomerID(context, "OTHER", party));
		assertEquals(1, O2O_CUSTOMERMAP.getMapForDBID(conn, "EXT").length);
		// Column 3 of the single stored row holds the mapped distributor ID.
		assertEquals("D200", ((DBObject)O2O_CUSTOMERMAP.getAllRows(conn).get(0)).get(3));
	}

	@Test
	void manufacturerMap() throws Exception
	{
		assertNull(mapper.getManufactuerID(context, "EXT", "BL"));
		// Manufacturer maps are keyed by the plain code BL, with no hash.
		O2O_MANUFACTURERMAP.setMap(conn, "EXT", "BL", "M100");
		assertEquals("M100", mapper.getManufactuerID(context, "EXT", "BL"));
		O2O_MANUFACTURERMAP.setMap(conn, "EXT", "BL", "M200");
		// The changed map shows up at once, so an earlier M100 result is not reused.
		assertEquals("M200", mapper.getManufactuerID(context, "EXT", "BL"));
	}

	@Test
	void representativeMap() throws Exception
	{
		party.setName("Sam Rep");
		assertNull(mapper.getRepresentativeID(context, "EXT", party));
		O2O_REPRESENTATIVEMAP.setMap(conn, "EXT", Mapper.getHash(party), "R100");
		assertEquals("R100", mapper.getRepresentativeID(context, "EXT", party));
		O2O_REPRESENTATIVEMAP.setMap(conn, "EXT", Mapper.getHash(party), "R200");
		assertEquals("R200", mapper.getRepresentativeID(context, "EXT", party));
	}
}
