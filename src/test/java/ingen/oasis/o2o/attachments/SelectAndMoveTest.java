/*
 * Runs the attachment feature that moves O2O attachments onto a picked purchase order, then reads
 * the attachment rows stored for that order. A stub panel stands in for the attachment list, and a
 * preset dialog answer stands in for the user's pick. A second test checks which attachment types
 * the feature accepts.
 */
package ingen.oasis.o2o.attachments;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.o2o.Boot;
import ingen.oasis.o2o.dlg.Dialogs;
import ingen.oasis.swing.attachments.AttachmentFeatureFactory;
import ingen.oasis.swing.attachments.IAttachment;
import ingen.oasis.swing.attachments.IAttachmentPanel;

import istad.chs.DBLogin;
import istad.chs.UserLogin;
import istad.chs.attachments.CHSC_ATTACHMENTS;
import istad.chs.payments.MultipleInvoiceEntry_SelectObject;
import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class SelectAndMoveTest
{
	static class Panel extends JPanel implements IAttachmentPanel
	{
		/**
		 * remove ignores bAsk and only drops the entry, so an empty list afterwards shows the
		 * feature removed each attachment it moved.
		 */
		List<IAttachment> al = new ArrayList<IAttachment>();

		public void remove(boolean bAsk, IAttachment att)
		{
			al.remove(att);
		}
	}

	/**
	 * The bytes may be null where only the type is checked.
	 */
	static IAttachment attachment(String strType, byte[] bytes)
	{
		return new IAttachment()
		{
			public String getType() { return strType; }
			public byte[] getAttachment() { return bytes; }
		};
	}

	SelectAndMove feature = new SelectAndMove();

	@Test
	void movesTheDocumentToThePickedPO() throws Exception
	{
		DBLogin.open("jdbc:h2:mem:move");
		Connection conn = UserLogin.login("jdoe").getAnyConnection();
		// Listed first, so only the document's PO number as the filter leaves PO-1001 (POID 1) first.
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO CHSC_PO (POID, PONumber) VALUES (?, ?)"))
		{
			ps.setInt(1, 2);
			ps.setString(2, "PO-0999");
			ps.executeUpdate();
		}
		new Boot().registerFeatures(new BootSequence());
		byte[] bytes = getClass().getResourceAsStream("/samples/NewOrder.o2o").readAllBytes();
		// A second, different document in the selection is moved with its own XML.
		byte[] bytesStatus = getClass().getResourceAsStream("/samples/OrderStatus.o2o").readAllBytes();
		Panel pnl = new Panel();
		pnl.al.add(attachment(".o2o", bytes));
		pnl.al.add(attachment(".o2o", bytesStatus));
		// The select dialog is answered with OK, so the order it shows first is the one picked.
		Dialogs.answer(MultipleInvoiceEntry_SelectObject.class, Dialogs::ok);
		// Taken as an array before the action, which removes entries from the panel's list.
		IAttachment[] atts = pnl.al.toArray(new IAttachment[0]);
		AttachmentFeatureFactory.getInstance().getFeatures(atts).get(0).action(pnl, atts);
		assertTrue(pnl.al.isEmpty());
		ArrayList<CHSC_ATTACHMENTS> al = DBObject.getRows(conn, CHSC_ATTACHMENTS::new, "POID = ?", 1);
		assertEquals(2, al.size());
		// No row order is asserted, so the rows are sorted by column 3, the name checked below.
		al.sort((a, b) -> a.get(3).toString().compareTo(b.get(3).toString()));
		assertEquals("O2O-NewOrder.o2o", al.get(0).get(3));
		assertArrayEquals(bytes, al.get(0).getAttachment());
		assertEquals("O2O-OrderStatus.o2o", al.get(1).get(3));
		assertArrayEquals(bytesStatus, al.get(1).getAttachment());
	}

	@Test
	void otherTypeIsNotCompatible()
	{
		// The type check ignores case, yet one other type in the selection makes the whole
		// selection incompatible.
		assertTrue(feature.isCompatible(new IAttachment[] { attachment(".O2O", null) }));
		assertFalse(feature.isCompatible(new IAttachment[] { attachment(".O2O", null), attachment(".o2oz", null) }));
	}
}
