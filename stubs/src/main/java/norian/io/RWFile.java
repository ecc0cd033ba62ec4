/* Stand-in for the OASIS host: reads and writes whole files. */
package norian.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RWFile
{
	public static byte[] readBytes(File file) throws IOException
	{
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * Writes the stream to the file, replacing it, and closes the stream.
	 */
	public static void write(File file, InputStream is) throws IOException
	{
		try (InputStream in = is)
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
