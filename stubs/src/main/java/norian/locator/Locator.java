/* Stand-in for the OASIS host: finds server URLs from the settings oasis.server.<NAME>. */
package norian.locator;

import norian.pat.PATService;

public class Locator
{
	static Locator locator = new Locator();

	public static Locator getInstance()
	{
		return locator;
	}

	/**
	 * "TS2", when not set, is the PAT service on this machine: port oasis.pat.port, or the port the
	 * service in this program is bound to.
	 */
	public ServerProperties locateServer(String strName)
	{
		String strURL = System.getProperty("oasis.server." + strName);
		if (strURL == null && strName.equals("TS2"))
		{
			int nPort = Integer.getInteger("oasis.pat.port", 0);
			strURL = "http://127.0.0.1:" + (nPort == 0 ? PATService.getPort() : nPort);
		}
		return strURL == null ? null : new ServerProperties(strURL);
	}
}
