/* Stand-in for the OASIS host: the registered attachment applications. */
package ingen.oasis.swing.attachments;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class AttachmentApplicationFactory
{
	static ArrayList<IAttachmentApplication> alApplications = new ArrayList<IAttachmentApplication>();

	public static void addApplication(IAttachmentApplication app)
	{
		alApplications.add(app);
	}

	public static List<IAttachmentApplication> getApplications()
	{
		return alApplications;
	}

	/**
	 * Offers the attachment to each application in turn; false when none of them takes its type.
	 */
	public static boolean open(Component cmp, IAttachment att, IAttachmentFactory factory)
	{
		for (IAttachmentApplication app : alApplications)
			if (app.open(cmp, att, factory))
				return true;
		return false;
	}
}
