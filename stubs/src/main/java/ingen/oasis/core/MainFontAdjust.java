/* Stand-in for the OASIS host: scales a size in pixels by the look and feel's font size (12 point is 1:1). */
package ingen.oasis.core;

import java.awt.Font;

import javax.swing.UIManager;

public class MainFontAdjust
{
	public static int getRatio(int n)
	{
		Font font = UIManager.getFont("Label.font");
		if (font == null)
			return n;
		return Math.round(n * font.getSize2D() / 12f);
	}
}
