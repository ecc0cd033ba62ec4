/* Stand-in for the OASIS host: a named area of the global preferences, kept in CHSC_PREFERENCES. */
package ingen.oasis.core.preferences;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.UserContext;

import norian.pref.IArea;

public class GlobalArea implements IArea
{
	UserContext context;
	String strArea;

	public GlobalArea(UserContext context, String strArea)
	{
		this.context = context;
		this.strArea = strArea;
	}

	public String get(String strKey, String strDefaultValue) throws Exception
	{
		return CHSC_PREFERENCES.getPreference(context.getAnyConnection(), strArea, strKey, strDefaultValue);
	}
}
