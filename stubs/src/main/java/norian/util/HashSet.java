/* Stand-in for the OASIS host: set helpers. */
package norian.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class HashSet
{
	/**
	 * The set's entries as a new list in natural order.
	 */
	public static ArrayList<String> getAndSortKeys(Set<String> set)
	{
		ArrayList<String> al = new ArrayList<String>(set);
		Collections.sort(al);
		return al;
	}
}
