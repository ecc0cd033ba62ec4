/* Stand-in for the OASIS host: an area of preferences. */
package norian.pref;

public interface IArea
{
	public String get(String strKey, String strDefaultValue) throws Exception;
}
