/* Stand-in for the OASIS host: null-safe string tests. */
package norian.util;

public class NString
{
	public static boolean blank(String str)
	{
		return str == null || str.trim().length() == 0;
	}

	public static boolean isBlank(String str)
	{
		return blank(str);
	}

	public static boolean equals(String str1, String str2)
	{
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	/**
	 * Ignores case, so "a.pdf" ends with ".PDF".
	 */
	public static boolean endsWith(String str, String strEnd)
	{
		return str != null && str.toUpperCase().endsWith(strEnd.toUpperCase());
	}
}
