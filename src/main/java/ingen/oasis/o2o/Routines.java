package ingen.oasis.o2o;

import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.UserContext;
import istad.chs.attachments.CHSC_ATTACHMENTS;
import istad.chs.orders.CHSC_PO;

/**
 * The factories and the mapper that Boot installs, for the plug-in's classes and the host to get.
 */
public class Routines
{
	static IDocumentFactory documentFactory;
	static IPartyFactory partyFactory;
	static IMapper mapper;

	public static IDocumentFactory getDocumentFactory()
	{
		return documentFactory;
	}
	public static void setDocumentFactory(IDocumentFactory fact)
	{
		documentFactory = fact;
	}
	public static IPartyFactory getPartyFactory()
	{
		return partyFactory;
	}
	public static void setPartyFactory(IPartyFactory fact)
	{
		partyFactory = fact;
	}
	public static IMapper getMapper()
	{
		return mapper;
	}
	public static void setMapper(IMapper m)
	{
		mapper = m;
	}

	/**
	 * A new attachment of the PO holding the document's XML as received, named after its type
	 * with the extension .o2o; the caller saves it.
	 */
	public static IAttachment addDocumentAsAttchment(UserContext context, CHSC_PO po, IDocument doc) throws Exception
	{
		return new CHSC_ATTACHMENTS(po, doc.getTransactionTag() + ".o2o", doc.getRaw().getBytes());
	}
}
