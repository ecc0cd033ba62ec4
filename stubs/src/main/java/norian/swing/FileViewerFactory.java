/* Stand-in for the OASIS host: the file previewers, by file extension (any case). */
package norian.swing;

import java.util.HashMap;

public class FileViewerFactory
{
	static FileViewerFactory instance = new FileViewerFactory();
	HashMap<String, IFileViewer> map = new HashMap<String, IFileViewer>();

	public static FileViewerFactory getInstance()
	{
		return instance;
	}

	public void addViewer(String strExtension, IFileViewer viewer)
	{
		map.put(strExtension.toUpperCase(), viewer);
	}

	/**
	 * The viewer for the extension (without its dot), or null.
	 */
	public IFileViewer getViewer(String strExtension)
	{
		return map.get(strExtension.toUpperCase());
	}
}
