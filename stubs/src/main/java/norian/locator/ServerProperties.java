/* Stand-in for the OASIS host: a located server's properties. */
package norian.locator;

public class ServerProperties
{
	String strURL;

	public ServerProperties(String strURL)
	{
		this.strURL = strURL;
	}

	public String getURL()
	{
		return strURL;
	}
}
