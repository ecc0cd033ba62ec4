/* Stand-in for the OASIS host: null-safe string tests. */
package istad.util;

public class StringExtras
{
	public static boolean isBlankNULL(String str)
	{
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEqualNULL(String str1, String str2)
	{
		return str1 == null ? str2 == null : str1.equals(str2);
	}
}
