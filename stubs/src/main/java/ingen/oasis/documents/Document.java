/* Stand-in for the OASIS host: loads a print template by name from the classpath. */
package ingen.oasis.documents;

import istad.chs.UserContext;

import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class Document
{
	/**
	 * The template is read through the owner's class loader; an unknown name throws FileNotFoundException.
	 */
	public static istad.print.templates.Document getDocument(UserContext context, Object owner, String strName) throws Exception
	{
		try (InputStream in = owner.getClass().getClassLoader().getResourceAsStream(strName))
		{
			if (in == null)
				throw new FileNotFoundException("No print template " + strName);
			return new istad.print.templates.Document(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
		}
	}
}
