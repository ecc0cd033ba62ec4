/* Stand-in for the OASIS host: an application that opens attachments of the types it knows. */
package ingen.oasis.swing.attachments;

import java.awt.Component;

public interface IAttachmentApplication
{
	/**
	 * False when the attachment is not of a type this application opens.
	 */
	public boolean open(Component cmp, IAttachment att, IAttachmentFactory factory);
}
