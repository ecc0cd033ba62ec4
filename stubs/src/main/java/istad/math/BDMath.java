/* Stand-in for the OASIS host: BigDecimal arithmetic where null means "no value". */
package istad.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BDMath
{
	/**
	 * A null side is left out; null only when both are null.
	 */
	public static BigDecimal add(BigDecimal bd1, BigDecimal bd2)
	{
		if (bd1 == null)
			return bd2;
		if (bd2 == null)
			return bd1;
		return bd1.add(bd2);
	}

	/**
	 * Null when either side is null.
	 */
	public static BigDecimal multiply(BigDecimal bd1, BigDecimal bd2)
	{
		return bd1 == null || bd2 == null ? null : bd1.multiply(bd2);
	}

	/**
	 * Rounded half up to nScale places; null when either side is null or the divisor is zero.
	 */
	public static BigDecimal divide(BigDecimal bd1, BigDecimal bd2, int nScale)
	{
		return bd1 == null || bd2 == null || bd2.signum() == 0 ? null : bd1.divide(bd2, nScale, RoundingMode.HALF_UP);
	}

	public static boolean greaterThanEqual(BigDecimal bd1, BigDecimal bd2)
	{
		return bd1 != null && bd2 != null && bd1.compareTo(bd2) >= 0;
	}
}
