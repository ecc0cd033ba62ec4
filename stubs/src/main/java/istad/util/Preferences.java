/* Stand-in for the OASIS host: the user's preferences, kept in a properties file (setting oasis.prefs). */
package istad.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JCheckBox;

public class Preferences
{
	static File getFile()
	{
		String strHome = System.getProperty("oasis.home", System.getProperty("user.home") + File.separator + ".oasis");
		return new File(System.getProperty("oasis.prefs", strHome + File.separator + "preferences.properties"));
	}

	static Properties load()
	{
		Properties props = new Properties();
		File file = getFile();
		if (file.exists())
		{
			try (InputStream in = new FileInputStream(file))
			{
				props.load(in);
			}
			catch (IOException ex)
			{
				Debug.log(ex);
			}
		}
		return props;
	}

	/**
	 * The value, or null when none is stored.
	 */
	public static String get(String strKey)
	{
		return load().getProperty(strKey);
	}

	public static int get(String strKey, int nDefault)
	{
		String str = get(strKey);
		return str == null ? nDefault : Integer.parseInt(str);
	}

	/**
	 * Ticks the checkbox as stored, or as bDefault when nothing is stored.
	 */
	public static void get(String strKey, JCheckBox chk, boolean bDefault)
	{
		String str = get(strKey);
		chk.setSelected(str == null ? bDefault : Boolean.parseBoolean(str));
	}

	public static void set(String strKey, String str)
	{
		Properties props = load();
		props.setProperty(strKey, str);
		File file = getFile();
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file))
		{
			props.store(out, null);
		}
		catch (IOException ex)
		{
			Debug.log(ex);
		}
	}

	public static void set(String strKey, int n)
	{
		set(strKey, String.valueOf(n));
	}

	public static void set(String strKey, JCheckBox chk)
	{
		set(strKey, String.valueOf(chk.isSelected()));
	}
}
