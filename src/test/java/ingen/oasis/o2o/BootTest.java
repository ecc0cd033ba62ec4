/*
 * Boots the O2O module once against an in-memory H2 database and checks what registration leaves
 * behind: the factories and mapper in Routines, file and content viewers, attachment applications
 * and features, drop translators and the map feature in the boot sequence. Further checks drop a
 * new order as a plain file, gzipped and inside a mail message, and expect the order back each
 * time. A document naming this database as its sender must be refused, and any other file must
 * pass through untouched. A quote is also opened in each viewer and opener.
 */
package ingen.oasis.o2o;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.DropActions;
import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.o2o.feature.CurrentO2OMaps;
import ingen.oasis.o2o.interapp.PATDropTranslator;
import ingen.oasis.o2o.print.viewer.PrintPreviewDialog;
import ingen.oasis.swing.attachments.AttachmentApplicationFactory;
import ingen.oasis.swing.attachments.AttachmentFeatureFactory;
import ingen.oasis.swing.attachments.IAttachment;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.util.OpenFile;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import javax.swing.JDialog;
import javax.swing.JFrame;

import norian.email.IMessageItem;
import norian.email.editor.ContentViewerRegistry;
import norian.email.editor.IContentViewer;
import norian.pdf.viewer.Viewer;
import norian.swing.FileViewerFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BootTest
{
	static UserContext context;
	/**
	 * Shared across tests: boot registers into it, and the first test later looks up the map
	 * feature in it by class name.
	 */
	static BootSequence bs = new BootSequence();
	@TempDir
	static Path pathTemp;

	@BeforeAll
	static void boot() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:boot");
		context = UserLogin.login("jdoe");
		new Boot().registerFeatures(bs);
	}

	/**
	 * Copies a classpath sample into the temp folder; Files.copy refuses an existing target, so
	 * each name can be copied only once per run of this class.
	 */
	static File sample(String strName) throws Exception
	{
		File file = pathTemp.resolve(strName).toFile();
		Files.copy(BootTest.class.getResourceAsStream("/samples/" + strName), file.toPath());
		return file;
	}

	static Object drop(File file) throws Exception
	{
		// Runs the file through the registered drop translators with the login context; a file
		// none of them handles comes back as the same object.
		return DropActions.getInstance().translate(context, null, file);
	}

	@Test
	void bothVariantsFillRoutinesAndTheDesktopOneTheRegistries() throws Exception
	{
		// Clearing the three slots first means the non-null checks below can pass only if this
		// second registerFeatures call fills them.
		Routines.setDocumentFactory(null);
		Routines.setPartyFactory(null);
		Routines.setMapper(null);
		// The anonymous sequence overrides nothing, so registration here gets only the interface's
		// default behaviour.
		new Boot().registerFeatures(new IBootSequence() {});
		assertNotNull(Routines.getDocumentFactory());
		assertNotNull(Routines.getPartyFactory());
		assertNotNull(Routines.getMapper());
		assertNotNull(FileViewerFactory.getInstance().getViewer("O2OZ"));
		assertNotNull(ContentViewerRegistry.getInstance().getHandler("o2oz"));
		assertTrue(AttachmentApplicationFactory.getApplications().size() > 0);
		assertEquals("Select PO and Move", AttachmentFeatureFactory.getInstance().getFeatures().get(0).getName());
		assertTrue(DropActions.getInstance().getTranslators().stream().anyMatch(t -> t instanceof PATDropTranslator));
		assertInstanceOf(CurrentO2OMaps.class, bs.getFeature("ingen.oasis.o2o.feature.CurrentO2OMaps"));
	}

	@Test
	void dropsBecomeDocuments() throws Exception
	{
		String strXML = new String(BootTest.class.getResourceAsStream("/samples/NewOrder.o2o").readAllBytes());
		File fileZ = pathTemp.resolve("NewOrder.o2oz").toFile();
		// Closing the gzip stream writes its trailer; the drop below reads the file only after
		// this block ends and the file is complete.
		try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(fileZ)))
		{
			out.write(strXML.getBytes());
		}
		for (File file : new File[] { sample("NewOrder.o2o"), fileZ, sample("NewOrder.msg") })
			assertEquals("PO-1001", ((INewOrder)drop(file)).getPONumber());
		File fileOwn = pathTemp.resolve("Own.o2o").toFile();
		// Putting this database's own ID into the MyPODBID element must make the drop fail; if the
		// sample did not contain the search text exactly, nothing would be replaced and
		// assertThrows would fail.
		Files.writeString(fileOwn.toPath(), strXML.replace("<MyPODBID>REMOTE1<", "<MyPODBID>" + DBLogin.getDBID() + "<"));
		Exception ex = assertThrows(Exception.class, () -> drop(fileOwn));
		assertTrue(ex.getMessage().startsWith("Attempted to import an O2O document sent from this database"));
		File fileOther = pathTemp.resolve("notes.txt").toFile();
		Files.writeString(fileOther.toPath(), "text");
		// A plain text file is no O2O document, so the translators return the very same File.
		assertSame(fileOther, drop(fileOther));
	}

	@Test
	void viewersShowTheDocument() throws Exception
	{
		File file = sample("Quote.o2o");
		assertInstanceOf(Viewer.class, FileViewerFactory.getInstance().getViewer("o2o").getViewer(file));
		IMessageItem item = new IMessageItem()
		{
			public Object getContent(boolean bEditable) { return file; }
			public String getContentType() { return "application/o2o"; }
			// The item is not editable, so commitChanges below must not write content back; if it
			// did, this call would fail the test.
			public void setContent(String strContentType, File f) { fail("an unedited item keeps its O2O content"); }
			public boolean isEditable() { return false; }
		};
		IContentViewer viewer = ContentViewerRegistry.getInstance().getHandler("o2o").getViewer(item);
		assertInstanceOf(Viewer.class, viewer.getComponent());
		viewer.commitChanges();
		IAttachment att = new IAttachment()
		{
			public String getType() { return ".o2o"; }
			public byte[] getAttachment() throws Exception { return Files.readAllBytes(file.toPath()); }
		};
		JFrame frame = new JFrame();
		assertTrue(AttachmentApplicationFactory.open(frame, att, null));
		// After this, both a print preview dialog and a dialog titled OASIS Transaction must be on
		// screen.
		OpenFile.getInstance().open(frame, file.getPath());
		assertTrue(showing(PrintPreviewDialog.class));
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof JDialog && ((JDialog)w).getTitle().equals("OASIS Transaction")));
		// Disposing every window keeps this test's dialogs out of later ones.
		Arrays.stream(Window.getWindows()).forEach(Window::dispose);
	}

	static boolean showing(Class<?> type)
	{
		return Arrays.stream(Window.getWindows()).anyMatch(w -> type.isInstance(w) && w.isShowing());
	}
}
