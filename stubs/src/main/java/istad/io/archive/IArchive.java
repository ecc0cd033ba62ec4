/* Stand-in for the OASIS host: an archive (here an Outlook .MSG) and the files it holds. */
package istad.io.archive;

import java.util.List;

public interface IArchive
{
	public List<IArchiveFile> getFileList();
}
