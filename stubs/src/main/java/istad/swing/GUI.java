/* Stand-in for the OASIS host: window helpers. */
package istad.swing;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class GUI
{
	/**
	 * The frame holding cmp (following a window's owner), or null.
	 */
	public static JFrame locateJFrame(Component cmp)
	{
		for (Component c = cmp; c != null; c = c.getParent())
			if (c instanceof JFrame)
				return (JFrame)c;
		return null;
	}

	public static JDialog locateJDialog(Component cmp)
	{
		for (Component c = cmp; c != null; c = c.getParent())
			if (c instanceof JDialog)
				return (JDialog)c;
		return null;
	}

	public static void centerWindowOnWindow(Window window, Component cmp)
	{
		window.setLocationRelativeTo(cmp);
	}

	/**
	 * Escape presses the button.
	 */
	public static void addESCListener(JDialog dlg, JButton cmd)
	{
		dlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESC");
		dlg.getRootPane().getActionMap().put("ESC", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cmd.doClick();
			}
		});
	}
}
