/* Stand-in for the OASIS host: shows (and may change) one part of an e-mail message. */
package norian.email.editor;

import java.awt.Component;

public interface IContentViewer
{
	public Component getComponent();

	public void commitChanges() throws Exception;
}
