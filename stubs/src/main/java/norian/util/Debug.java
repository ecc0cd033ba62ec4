/* Stand-in for the OASIS host: the debug log, written to stderr. */
package norian.util;

public class Debug
{
	static Debug debug = new Debug();

	public static Debug getInstance()
	{
		return debug;
	}

	public void log(String strMessage)
	{
		System.err.println(strMessage);
	}
}
