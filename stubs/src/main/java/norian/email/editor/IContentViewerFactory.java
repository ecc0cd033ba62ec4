/* Stand-in for the OASIS host: makes the content viewer for an e-mail part. */
package norian.email.editor;

import norian.email.IMessageItem;

public interface IContentViewerFactory
{
	public IContentViewer getViewer(IMessageItem item) throws Exception;
}
