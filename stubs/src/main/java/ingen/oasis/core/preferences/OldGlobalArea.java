/* Stand-in for the OASIS host: the old single area of global preferences, "GLOBAL" in CHSC_PREFERENCES. */
package ingen.oasis.core.preferences;

import istad.chs.UserContext;

public class OldGlobalArea extends GlobalArea
{
	public OldGlobalArea(UserContext context)
	{
		super(context, "GLOBAL");
	}
}
