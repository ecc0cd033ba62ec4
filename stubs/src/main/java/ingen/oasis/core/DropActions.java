/* Stand-in for the OASIS host: the drop translators, run in the order they were added. */
package ingen.oasis.core;

import istad.chs.UserContext;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class DropActions
{
	static DropActions instance = new DropActions();
	ArrayList<IDropTranslator> alTranslators = new ArrayList<IDropTranslator>();

	public static DropActions getInstance()
	{
		return instance;
	}

	public void addTranslator(IDropTranslator translator)
	{
		alTranslators.add(translator);
	}

	public List<IDropTranslator> getTranslators()
	{
		return alTranslators;
	}

	/**
	 * Each translator gets what the one before it returned; the last result is returned.
	 */
	public Object translate(UserContext context, Component cmp, Object o) throws Exception
	{
		for (IDropTranslator translator : alTranslators)
			o = translator.translate(context, cmp, o);
		return o;
	}
}
