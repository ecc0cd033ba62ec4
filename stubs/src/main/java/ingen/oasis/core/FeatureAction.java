/* Stand-in for the OASIS host: what a feature is run with (the component it is started from). */
package ingen.oasis.core;

import java.awt.Component;

public class FeatureAction
{
	Component cmp;

	public FeatureAction(Component cmp)
	{
		this.cmp = cmp;
	}

	public Component getComponent()
	{
		return cmp;
	}
}
