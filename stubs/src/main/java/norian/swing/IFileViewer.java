/* Stand-in for the OASIS host: builds a component that previews a file. */
package norian.swing;

import java.awt.Component;
import java.io.File;

public interface IFileViewer
{
	public Component getViewer(File file) throws Exception;
}
