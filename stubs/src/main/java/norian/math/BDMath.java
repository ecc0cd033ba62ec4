/* Stand-in for the OASIS host: BigDecimal comparison. */
package norian.math;

import java.math.BigDecimal;

public class BDMath
{
	/**
	 * Equal in value (2 and 2.0 are equal); two nulls are equal.
	 */
	public static boolean equal(BigDecimal bd1, BigDecimal bd2)
	{
		return bd1 == null ? bd2 == null : bd2 != null && bd1.compareTo(bd2) == 0;
	}
}
