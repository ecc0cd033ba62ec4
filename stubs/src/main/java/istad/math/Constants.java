/* Stand-in for the OASIS host: numeric constants. */
package istad.math;

import java.math.BigDecimal;

public class Constants
{
	public static final BigDecimal bd100 = new BigDecimal(100);
}
