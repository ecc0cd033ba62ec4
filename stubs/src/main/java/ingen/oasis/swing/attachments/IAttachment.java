/* Stand-in for the OASIS host: a file attached to a record. */
package ingen.oasis.swing.attachments;

public interface IAttachment
{
	/**
	 * The file's extension with its dot, e.g. ".o2o".
	 */
	public String getType();

	public byte[] getAttachment() throws Exception;
}
