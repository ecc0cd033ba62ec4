/* Stand-in for the OASIS host: the panel that lists a record's attachments. */
package ingen.oasis.swing.attachments;

public interface IAttachmentPanel
{
	/**
	 * Takes the attachment out of the panel; bAsk asks the user first.
	 */
	public void remove(boolean bAsk, IAttachment att) throws Exception;
}
