/* Stand-in for the OASIS host: one part (body or attachment) of an e-mail message. */
package norian.email;

import java.io.File;

public interface IMessageItem
{
	/**
	 * The content as a File or an InputStream; bEditable asks for a copy that may be changed.
	 */
	public Object getContent(boolean bEditable) throws Exception;

	public String getContentType();

	public void setContent(String strContentType, File file) throws Exception;

	public boolean isEditable();
}
