/* Stand-in for the OASIS host: turns an object dropped on OASIS into another (or returns it unchanged). */
package ingen.oasis.core;

import istad.chs.UserContext;

import java.awt.Component;

public interface IDropTranslator
{
	public Object translate(UserContext context, Component cmp, Object o) throws Exception;
}
