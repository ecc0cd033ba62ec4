/* Stand-in for the OASIS host: one file held in an archive, unpacked to a temporary file. */
package istad.io.archive;

import java.io.File;

public interface IArchiveFile
{
	public File getContentFile();
}
