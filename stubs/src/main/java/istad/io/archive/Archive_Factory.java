/* Stand-in for the OASIS host: opens archives; an Outlook .MSG's attachments are read with Apache POI. */
package istad.io.archive;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hsmf.MAPIMessage;
import org.apache.poi.hsmf.datatypes.AttachmentChunks;
import org.apache.poi.hsmf.datatypes.StringChunk;

public class Archive_Factory
{
	static Archive_Factory instance = new Archive_Factory();

	public static Archive_Factory getInstance()
	{
		return instance;
	}

	/**
	 * Each attachment that holds data is written, under its long file name (else its short
	 * one), to a new temporary folder.
	 */
	public IArchive getArchive(File file) throws Exception
	{
		ArrayList<IArchiveFile> alFiles = new ArrayList<IArchiveFile>();
		File dir = Files.createTempDirectory("msg").toFile();
		dir.deleteOnExit();
		try (MAPIMessage msg = new MAPIMessage(file))
		{
			for (AttachmentChunks att : msg.getAttachmentFiles())
			{
				if (att.getAttachData() == null)
					continue;
				StringChunk name = att.getAttachLongFileName() != null ? att.getAttachLongFileName() : att.getAttachFileName();
				File fileContent = new File(dir, name != null ? new File(name.getValue()).getName() : "attachment" + alFiles.size());
				Files.write(fileContent.toPath(), att.getAttachData().getValue());
				fileContent.deleteOnExit();
				alFiles.add(() -> fileContent);
			}
		}
		return () -> alFiles;
	}
}
