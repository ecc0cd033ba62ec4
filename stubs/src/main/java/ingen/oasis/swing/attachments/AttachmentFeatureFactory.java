/* Stand-in for the OASIS host: the registered attachment features. */
package ingen.oasis.swing.attachments;

import java.util.ArrayList;
import java.util.List;

public class AttachmentFeatureFactory
{
	static AttachmentFeatureFactory instance = new AttachmentFeatureFactory();
	ArrayList<IAttachmentFeature> alFeatures = new ArrayList<IAttachmentFeature>();

	public static AttachmentFeatureFactory getInstance()
	{
		return instance;
	}

	public void addFeature(IAttachmentFeature feature)
	{
		alFeatures.add(feature);
	}

	public List<IAttachmentFeature> getFeatures()
	{
		return alFeatures;
	}

	/**
	 * The features compatible with the selected attachments, as a panel offers them.
	 */
	public List<IAttachmentFeature> getFeatures(IAttachment[] attachments)
	{
		ArrayList<IAttachmentFeature> al = new ArrayList<IAttachmentFeature>();
		for (IAttachmentFeature feature : alFeatures)
			if (feature.isCompatible(attachments))
				al.add(feature);
		return al;
	}
}
