/*
 * Starts a local PAT service and points the oasis.server.TS2 setting at it. It then registers the
 * plug-in and passes generated PDFs through DropActions. A PDF with an embedded NewOrder.o2o comes
 * back as the document parsed from that XML. A PDF without one comes back as the very same File.
 */
package ingen.oasis.o2o.interapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.DropActions;
import ingen.oasis.o2o.Boot;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.data.DocumentFactory;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import norian.pat.PATService;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PATTest
{
	static UserContext context;
	@TempDir
	static Path pathTemp;

	@BeforeAll
	static void start() throws Exception
	{
		// Port 0 lets the service bind any free port; getPort then reports the bound port, and
		// that port goes into the server URL.
		System.setProperty("oasis.pat.port", "0");
		PATService.start();
		System.setProperty("oasis.server.TS2", "http://127.0.0.1:" + PATService.getPort());
		DBLogin.open("jdbc:h2:mem:pat");
		context = UserLogin.login("jdoe");
		// The DropActions singleton starts with no translators, so whatever turns a dropped PDF
		// into a document is added by this registration.
		new Boot().registerFeatures(new BootSequence());
	}

	@AfterAll
	static void stop()
	{
		PATService.stop();
		// Cleared so that later test classes in the same JVM do not reach the stopped service.
		System.clearProperty("oasis.server.TS2");
	}

	/**
	 * A one-page PDF; with XML, that XML is embedded in it as NewOrder.o2o.
	 */
	static File pdf(String strName, String strXML) throws Exception
	{
		// @TempDir gives a folder JUnit deletes after the class, so the PDFs need no cleanup.
		File file = pathTemp.resolve(strName).toFile();
		try (PDDocument doc = new PDDocument())
		{
			doc.addPage(new PDPage());
			if (strXML != null)
			{
				PDComplexFileSpecification spec = new PDComplexFileSpecification();
				spec.setFile("NewOrder.o2o");
				spec.setEmbeddedFile(new PDEmbeddedFile(doc, new ByteArrayInputStream(strXML.getBytes())));
				PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
				tree.setNames(Map.of("NewOrder.o2o", spec));
				PDDocumentNameDictionary names = new PDDocumentNameDictionary(doc.getDocumentCatalog());
				names.setEmbeddedFiles(tree);
				// Without the names dictionary on the catalog, the embedded file would not be
				// reachable from the saved PDF.
				doc.getDocumentCatalog().setNames(names);
			}
			doc.save(file);
		}
		return file;
	}

	@Test
	void pdfWithEmbeddedO2OBecomesThatDocument() throws Exception
	{
		String strXML = Files.readString(Path.of("src/test/resources/samples/NewOrder.o2o"));
		Object o = DropActions.getInstance().translate(context, null, pdf("order.pdf", strXML));
		// Compares the XML each document writes, so the dropped document must match one built
		// straight from the same text.
		assertEquals(new DocumentFactory().createDocumentFromXML(strXML).getXML(), ((IDocument)o).getXML());
	}

	@Test
	void pdfWithoutO2OComesBackUnchanged() throws Exception
	{
		File file = pdf("plain.pdf", null);
		// assertSame requires the untouched File object itself back, not an equal copy.
		assertSame(file, DropActions.getInstance().translate(context, null, file));
	}
}
