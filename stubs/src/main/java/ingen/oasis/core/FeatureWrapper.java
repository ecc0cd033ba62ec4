/* Stand-in for the OASIS host: a feature a plug-in offers; the host runs it through action(FeatureAction). */
package ingen.oasis.core;

import javax.swing.Icon;

public abstract class FeatureWrapper
{
	String strID;
	String strName;
	String strVersion;
	String strDescription;
	Icon icon;

	public FeatureWrapper(String strID, String strName, String strVersion, String strDescription, Icon icon)
	{
		this.strID = strID;
		this.strName = strName;
		this.strVersion = strVersion;
		this.strDescription = strDescription;
		this.icon = icon;
	}

	public String getID()
	{
		return strID;
	}

	public String getName()
	{
		return strName;
	}

	public abstract void action(FeatureAction action);
}
