/* Stand-in for the OASIS host: the e-mail content viewer factories, by file extension (any case). */
package norian.email.editor;

import java.util.HashMap;

public class ContentViewerRegistry
{
	static ContentViewerRegistry instance = new ContentViewerRegistry();
	HashMap<String, IContentViewerFactory> map = new HashMap<String, IContentViewerFactory>();

	public static ContentViewerRegistry getInstance()
	{
		return instance;
	}

	public void addHandler(String strExtension, IContentViewerFactory factory)
	{
		map.put(strExtension.toUpperCase(), factory);
	}

	/**
	 * The factory for the extension (without its dot), or null.
	 */
	public IContentViewerFactory getHandler(String strExtension)
	{
		return map.get(strExtension.toUpperCase());
	}
}
