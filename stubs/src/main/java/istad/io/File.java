/* Stand-in for the OASIS host: file helpers (whole-file bytes, gzip text, temporary files). */
package istad.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

public class File
{
	public static byte[] getBytes(java.io.File file) throws IOException
	{
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * The text of a gzip-compressed file, read as UTF-8.
	 */
	public static String getStringZ(java.io.File file) throws IOException
	{
		try (InputStream in = new GZIPInputStream(new FileInputStream(file)))
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * A new empty temporary file, deleted when the program ends.
	 */
	public static java.io.File createTempFile(String strPrefix, String strSuffix) throws IOException
	{
		java.io.File file = java.io.File.createTempFile(strPrefix, strSuffix);
		file.deleteOnExit();
		return file;
	}
}
