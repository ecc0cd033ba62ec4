package ingen.oasis.o2o.dlg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JButton;

/**
 * Drives a modal dialog the code under test opens: waits for it to show, then acts on it on the
 * event thread.
 */
public class Dialogs
{
	public interface Step<T>
	{
		void run(T t) throws Exception;
	}

	public static <T extends Window> void answer(Class<T> type, Step<T> step)
	{
		answer(type, null, step);
	}

	/**
	 * The same for the first showing window of the type with that title, such as a message.
	 */
	public static <T extends Window> void answer(Class<T> type, String strTitle, Step<T> step)
	{
		Thread thread = new Thread(() ->
		{
			try
			{
				while (true)
				{
					for (Window w : Window.getWindows())
					{
						if (type.isInstance(w) && w.isShowing() && (strTitle == null || w instanceof Dialog && strTitle.equals(((Dialog)w).getTitle())))
						{
							EventQueue.invokeAndWait(() ->
							{
								try { step.run(type.cast(w)); }
								catch (Exception ex) { throw new RuntimeException(ex); }
							});
							return;
						}
					}
					Thread.sleep(50);
				}
			}
			catch (Exception ex) { ex.printStackTrace(); }
		});
		thread.setDaemon(true);
		thread.start();
	}

	public static <T extends Component> T find(Container cnt, Class<T> type)
	{
		for (Component cmp : cnt.getComponents())
		{
			if (type.isInstance(cmp))
				return type.cast(cmp);
			T t = cmp instanceof Container ? find((Container)cmp, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	public static void ok(Container cnt)
	{
		for (Component cmp : cnt.getComponents())
		{
			if (cmp instanceof JButton && ((JButton)cmp).getText().equals("Ok"))
				((JButton)cmp).doClick();
			else if (cmp instanceof Container)
				ok((Container)cmp);
		}
	}
}
