/*
 * Checks that getTag pairs each phone key constant with its tag name and gives null for the keys 0
 * and 1005, which have no tag.
 */
package ingen.oasis.o2o.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ConstantsTest
{
	@Test
	void getTagPairsEachKeyWithItsTag()
	{
		assertEquals("MyPK", Constants.getTag(Constants.nPHONE_MY_PASS_KEY));
		assertEquals("TheirPK", Constants.getTag(Constants.nPHONE_THEIR_PASS_KEY));
		assertEquals("TheirDBID", Constants.getTag(Constants.nPHONE_THEIR_DBID));
		assertEquals("TheirURL", Constants.getTag(Constants.nPHONE_THEIR_URL));
		assertEquals("TheirManufactuerID", Constants.getTag(Constants.nPHONE_THEIR_MANUFACTURERID));
		// Keys with no tag give null rather than throwing.
		assertNull(Constants.getTag(0));
		assertNull(Constants.getTag(1005));
	}
}
