/* Stand-in for the OASIS host: a feature run on the attachments selected in an attachment panel. */
package ingen.oasis.swing.attachments;

import ingen.oasis.core.FeatureWrapper;

import javax.swing.Icon;

public abstract class IAttachmentFeature extends FeatureWrapper
{
	public IAttachmentFeature(String strID, String strName, String strVersion, String strDescription, Icon icon)
	{
		super(strID, strName, strVersion, strDescription, icon);
	}

	public abstract String getType();

	public abstract boolean isCompatible(IAttachment att);

	public abstract boolean isCompatible(IAttachment[] attachments);

	public abstract void action(IAttachmentPanel pnl, IAttachment att);

	public abstract void action(IAttachmentPanel pnl, IAttachment[] attachments);
}
