/*
 * Runs the mapper and the current maps feature through real Swing dialogs on the dialogs database.
 * Dialogs.answer starts a watcher that waits for the next dialog of a type to show, sets a choice
 * in it and presses Ok. The test then reads the map table to check that the choice was saved under
 * the document's database ID. Each answer is queued before the call that opens its modal dialog,
 * because that call does not return until the dialog closes.
 */
package ingen.oasis.o2o.dlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.FeatureAction;
import ingen.oasis.o2o.Boot;
import ingen.oasis.o2o.IMapper;
import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.Routines;
import ingen.oasis.o2o.data.DocumentFactory;
import ingen.oasis.o2o.data.O2O_CUSTOMERMAP;
import ingen.oasis.o2o.data.O2O_MANUFACTURERMAP;
import ingen.oasis.o2o.data.O2O_REPRESENTATIVEMAP;
import ingen.oasis.o2o.data.Party;
import ingen.oasis.o2o.interapp.Mapper;
import ingen.oasis.representatives.dc.LabeledRepresentativeSelector;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.swing.LabeledBusinessSelector;
import istad.sql.IntegratedTable;

import java.awt.EventQueue;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MapDialogsTest
{
	static UserContext context;
	static Connection conn;
	/**
	 * Static so the features registered in login are the ones the last test looks up.
	 */
	static BootSequence bs = new BootSequence();
	/**
	 * Owner window for the mapper calls; it is never made visible here.
	 */
	JFrame frame = new JFrame();

	@BeforeAll
	static void login() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:dialogs");
		context = UserLogin.login("jdoe");
		conn = context.getAnyConnection();
		new Boot().registerFeatures(bs);
	}

	@Test
	void mapperSavesWhatTheDialogsChose() throws Exception
	{
		INewOrder doc = (INewOrder)new DocumentFactory().createDocumentFromXML(new String(getClass().getResourceAsStream("/samples/NewOrder.o2o").readAllBytes()));
		IMapper mapper = Routines.getMapper();
		Dialogs.answer(CustomerMap_dialog.class, dlg -> { Dialogs.find(dlg, LabeledBusinessSelector.class).setDistributorID("D200"); Dialogs.ok(dlg); });
		assertEquals("D200", mapper.getCustomerID(frame, context, doc, doc.getSoldTo()));
		// The sample order's database ID is REMOTE1, and its customer map is keyed by
		// Mapper.getHash of the sold-to party, not by its name.
		assertEquals("D200", O2O_CUSTOMERMAP.getDistributorID(conn, "REMOTE1", Mapper.getHash(doc.getSoldTo())));
		Dialogs.answer(ManufacturerMap_dialog.class, dlg -> { Dialogs.find(dlg, LabeledBusinessSelector.class).setManufacturerID("M200"); Dialogs.ok(dlg); });
		assertEquals("M200", mapper.getManufactuerID(frame, context, doc, "BRIGHT", "CAT-1"));
		// The manufacturer map is read back by the sender's code BRIGHT alone; the catalog number
		// CAT-1 plays no part in the key.
		assertEquals("M200", O2O_MANUFACTURERMAP.getManufacturerID(conn, "REMOTE1", "BRIGHT"));
		Dialogs.answer(RepresentativeMap_dialog.class, dlg -> { Dialogs.find(dlg, LabeledRepresentativeSelector.class).setRepresentativeID("R100"); Dialogs.ok(dlg); });
		assertEquals("R100", mapper.getRepresentativeID(frame, context, doc, doc.getFrom()));
		assertEquals("R100", O2O_REPRESENTATIVEMAP.getRepresentativeID(conn, "REMOTE1", Mapper.getHash(doc.getFrom())));
		// A customer named PAT AUTO is not asked for.
		Party party = new Party();
		party.setName("PAT AUTO");
		// No answer is queued here, so a dialog that opened would hang the test; null comes back
		// without one.
		assertNull(mapper.getCustomerID(frame, context, doc, party));
	}

	@Test
	void customerOkWithNoChoiceKeepsTheDialogOpen() throws Exception
	{
		INewOrder doc = (INewOrder)new DocumentFactory().createDocumentFromXML(new String(getClass().getResourceAsStream("/samples/NewOrder.o2o").readAllBytes()));
		Party party = new Party();
		party.setName("Unlisted Supply");
		// One-element arrays carry results out of the lambdas, which can only capture effectively
		// final locals.
		boolean[] abOpen = new boolean[1];
		Dialogs.answer(CustomerMap_dialog.class, dlg ->
		{
			// Queued inside the map dialog's step, so its watcher is already polling when Ok
			// raises the message.
			Dialogs.answer(JDialog.class, "No customer selected", JDialog::dispose);
			Dialogs.ok(dlg);
			// with no choice the dialog stays open; it is closed as Cancel does
			abOpen[0] = dlg.isShowing();
			dlg.dispose();
		});
		// Asked on the event thread, as the program's windows ask, so the message's modal loop
		// nests inside the map dialog's.
		String[] astrID = { "unset" };
		EventQueue.invokeAndWait(() ->
		{
			try { astrID[0] = Routines.getMapper().getCustomerID(frame, context, doc, party); }
			catch (SQLException ex) { throw new RuntimeException(ex); }
		});
		// Null rather than "unset" shows that the call ran and returned after the map dialog was
		// disposed.
		assertNull(astrID[0]);
		assertTrue(abOpen[0]);
	}

	@Test
	void currentMapsDeletesTickedRow() throws Exception
	{
		O2O_MANUFACTURERMAP.setMap(conn, "MAPS", "A", "M100");
		O2O_MANUFACTURERMAP.setMap(conn, "MAPS", "B", "M200");
		Dialogs.answer(CurrentMaps_dialog.class, dlg ->
		{
			// The first table is the Manufacturers tab.
			IntegratedTable table = Dialogs.find(dlg, IntegratedTable.class);
			// Ticking column 3 on the row whose column 1 is A marks only that row, and Ok deletes
			// it.
			for (int nRow = 0; nRow < table.getRowCount(); nRow++)
				if ("A".equals(table.getValueAt(nRow, 1)))
					table.setValueAt(Boolean.TRUE, nRow, 3);
			Dialogs.ok(dlg);
		});
		// The feature is fetched by ID from the BootSequence filled in login; getFeature gives
		// null for an ID that was never registered.
		bs.getFeature("ingen.oasis.o2o.feature.CurrentO2OMaps").action(new FeatureAction(frame));
		assertEquals(1, O2O_MANUFACTURERMAP.getMapForDBID(conn, "MAPS").length);
		// Column 2 of the remaining row holds its code, B.
		assertEquals("B", O2O_MANUFACTURERMAP.getMapForDBID(conn, "MAPS")[0].get(2));
	}
}
