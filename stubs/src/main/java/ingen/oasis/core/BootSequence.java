/* Stand-in for the OASIS host: the desktop boot sequence; keeps the features the plug-ins register. */
package ingen.oasis.core;

import java.util.ArrayList;
import java.util.List;

public class BootSequence
{
	ArrayList<FeatureWrapper> alFeatures = new ArrayList<FeatureWrapper>();

	public void addFeature(FeatureWrapper feature)
	{
		alFeatures.add(feature);
	}

	public List<FeatureWrapper> getFeatures()
	{
		return alFeatures;
	}

	/**
	 * The registered feature with this ID, or null.
	 */
	public FeatureWrapper getFeature(String strID)
	{
		for (FeatureWrapper feature : alFeatures)
			if (feature.getID().equals(strID))
				return feature;
		return null;
	}
}
