/* Stand-in for the OASIS host: the debug log, written to stderr. */
package istad.util;

public class Debug
{
	public static void log(Throwable ex)
	{
		ex.printStackTrace();
	}

	public static void log(String str)
	{
		System.err.println(str);
	}
}
