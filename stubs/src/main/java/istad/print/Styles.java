/* Stand-in for the OASIS host: the print formats for dates, numbers, currency and percents. A null value gives "". */
package istad.print;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Styles
{
	static Styles styles = new Styles();

	public static Styles getInstance()
	{
		return styles;
	}

	public String DFormat(Date date)
	{
		return date == null ? "" : new SimpleDateFormat("MM/dd/yyyy").format(date);
	}

	public String NFormat(BigDecimal bd)
	{
		return bd == null ? "" : new DecimalFormat("0.######").format(bd);
	}

	public String CFormat(BigDecimal bd)
	{
		return bd == null ? "" : new DecimalFormat("#,##0.00").format(bd);
	}

	/**
	 * The value is already on a scale of 100, so 15 prints as "15%".
	 */
	public String PFormat100(BigDecimal bd)
	{
		return bd == null ? "" : new DecimalFormat("#,##0.##").format(bd) + "%";
	}
}
