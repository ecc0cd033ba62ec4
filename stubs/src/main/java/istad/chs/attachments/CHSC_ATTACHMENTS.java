/* Stand-in for the OASIS host: a file attached to a PO, a row of the CHSC_ATTACHMENTS table. */
package istad.chs.attachments;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.orders.CHSC_PO;
import istad.sql.DBObject;

import java.util.UUID;

public class CHSC_ATTACHMENTS extends DBObject implements IAttachment
{
	static final String[] COLUMNS = { "AttachmentID", "POID", "FileName", "Type", "Attachment" };

	protected String getTableName()
	{
		return "CHSC_ATTACHMENTS";
	}

	protected String[] getColumns()
	{
		return COLUMNS;
	}

	public CHSC_ATTACHMENTS()
	{
	}

	/**
	 * A new attachment of the PO, its type the file name's extension with the dot; save stores it.
	 */
	public CHSC_ATTACHMENTS(CHSC_PO po, String strFileName, byte[] bytes)
	{
		put(1, UUID.randomUUID().toString());
		put(2, po.getPOID());
		put(3, strFileName);
		put(4, strFileName.substring(strFileName.lastIndexOf('.')));
		put(5, bytes);
	}

	public String getType()
	{
		return getString("Type");
	}

	public byte[] getAttachment()
	{
		return (byte[])get(5);
	}
}
