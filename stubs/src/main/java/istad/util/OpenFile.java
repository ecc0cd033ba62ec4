/* Stand-in for the OASIS host: opens a file by path, through the handler for its extension or else the desktop. */
package istad.util;

import java.awt.Component;
import java.awt.Desktop;
import java.io.File;
import java.util.HashMap;

public class OpenFile
{
	static OpenFile instance = new OpenFile();
	HashMap<String, OpenFileHandler> map = new HashMap<String, OpenFileHandler>();

	public static OpenFile getInstance()
	{
		return instance;
	}

	/**
	 * strExtension has no dot; any case.
	 */
	public void addHandler(String strExtension, OpenFileHandler handler)
	{
		map.put(strExtension.toUpperCase(), handler);
	}

	public OpenFileHandler getHandler(String strExtension)
	{
		return map.get(strExtension.toUpperCase());
	}

	/**
	 * The handler registered for the file's extension opens it; other files go to the desktop's
	 * application for them (an exception where there is none).
	 */
	public int open(Component cmp, String path) throws Exception
	{
		String strName = new File(path).getName();
		OpenFileHandler handler = getHandler(strName.substring(strName.lastIndexOf('.') + 1));
		if (handler != null)
			return handler.open(cmp, path);
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
			throw new Exception("No application to open " + path);
		Desktop.getDesktop().open(new File(path));
		return 0;
	}
}
