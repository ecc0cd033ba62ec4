/* Stand-in for the OASIS host: temporary files, deleted when the program ends. */
package norian.io;

import java.io.File;
import java.io.IOException;

public class TempFile
{
	/**
	 * A new empty temporary file whose name ends with strName (so it keeps its extension).
	 */
	public static File createTempFile(String strName) throws IOException
	{
		File file = File.createTempFile("tmp", "-" + strName);
		file.deleteOnExit();
		return file;
	}
}
