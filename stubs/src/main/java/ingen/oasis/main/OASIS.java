/*
 * Stand-in for the OASIS host: its start. It does the host's part and no more: opens (and on first
 * use creates) the database, logs in, loads the O2O plug-in through its Boot class and carries out
 * the one user action named on the command line through what Boot registered.
 */
package ingen.oasis.main;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.DropActions;
import ingen.oasis.core.FeatureAction;
import ingen.oasis.core.FeatureWrapper;
import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.o2o.Boot;
import ingen.oasis.o2o.IDocument;
import ingen.oasis.o2o.IInvoice;
import ingen.oasis.o2o.IInvoiceLine;
import ingen.oasis.o2o.IMapper;
import ingen.oasis.o2o.INewOrder;
import ingen.oasis.o2o.IOrderLine;
import ingen.oasis.o2o.IParty;
import ingen.oasis.o2o.Routines;
import ingen.oasis.swing.attachments.AttachmentApplicationFactory;
import ingen.oasis.swing.attachments.AttachmentFeatureFactory;
import ingen.oasis.swing.attachments.IAttachment;
import ingen.oasis.swing.attachments.IAttachmentFeature;
import ingen.oasis.swing.attachments.IAttachmentPanel;

import istad.chs.DBLogin;
import istad.chs.UserContext;
import istad.chs.UserLogin;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import norian.email.IMessageItem;
import norian.email.editor.ContentViewerRegistry;
import norian.email.editor.IContentViewer;
import norian.pat.PATService;
import norian.swing.FileViewerFactory;

public class OASIS
{
	static final String USAGE = "usage: OASIS [--awi] boot | drop FILE | preview FILE | open FILE | openpath FILE | mail FILE"
		+ " | map FILE | feature ID | move FILE...";

	public static void main(String[] args) throws Exception
	{
		boolean bAwi = args.length > 0 && args[0].equals("--awi");
		if (bAwi)
			args = Arrays.copyOfRange(args, 1, args.length);
		if (args.length == 0 || (args.length == 1 && !args[0].equals("boot")))
		{
			System.err.println(USAGE);
			System.exit(2);
		}
		DBLogin.open();
		UserContext context = UserLogin.login(System.getProperty("oasis.user", "jdoe"));
		if (Boolean.getBoolean("oasis.pat.start"))
			PATService.start();
		BootSequence bs = new BootSequence();
		if (bAwi)
			new Boot().registerFeatures(new IBootSequence() {});
		else
			new Boot().registerFeatures(bs);
		run(context, bs, args[0], Arrays.copyOfRange(args, 1, args.length));
		context.commit();
		waitForWindows();
		PATService.stop();
		System.exit(0);
	}

	static void run(UserContext context, BootSequence bs, String strAction, String[] astrArgs) throws Exception
	{
		File file = astrArgs.length > 0 ? new File(astrArgs[0]) : null;
		switch (strAction)
		{
			case "boot":
				System.out.println("document factory: " + name(Routines.getDocumentFactory()));
				System.out.println("party factory: " + name(Routines.getPartyFactory()));
				System.out.println("mapper: " + name(Routines.getMapper()));
				for (String strExt : new String[] { "O2O", "O2OZ" })
					System.out.println("file viewer " + strExt + ": " + name(FileViewerFactory.getInstance().getViewer(strExt)));
				AttachmentApplicationFactory.getApplications().forEach(o -> System.out.println("attachment application: " + name(o)));
				AttachmentFeatureFactory.getInstance().getFeatures().forEach(o -> System.out.println("attachment feature: " + o.getName()));
				DropActions.getInstance().getTranslators().forEach(o -> System.out.println("drop translator: " + name(o)));
				for (String strExt : new String[] { "o2o", "o2oz" })
					System.out.println("content viewer " + strExt + ": " + name(ContentViewerRegistry.getInstance().getHandler(strExt)));
				bs.getFeatures().forEach(o -> System.out.println("feature: " + o.getName() + " (" + o.getID() + ")"));
				break;
			case "drop":
				Object o = DropActions.getInstance().translate(context, null, file);
				if (o instanceof IDocument)
					System.out.println(((IDocument)o).getTransactionTag() + "\n" + ((IDocument)o).getXML());
				else
					System.out.println("unchanged: " + o);
				break;
			case "preview":
				Component cmpViewer = FileViewerFactory.getInstance().getViewer(extension(file)).getViewer(file);
				if (cmpViewer == null)
					System.out.println("no preview for " + file.getName());
				else
					show(cmpViewer, file.getName());
				break;
			case "open":
				if (!AttachmentApplicationFactory.open(frame(file.getName()), attachment(file), null))
					System.out.println("no attachment application for " + file.getName());
				break;
			case "openpath":
				istad.util.OpenFile.getInstance().open(null, file.getPath());
				break;
			case "mail":
				IContentViewer v = ContentViewerRegistry.getInstance().getHandler(extension(file)).getViewer(item(file));
				JFrame frame = show(v.getComponent(), file.getName());
				frame.addWindowListener(new java.awt.event.WindowAdapter()
				{
					public void windowClosed(java.awt.event.WindowEvent e)
					{
						try
						{
							v.commitChanges();
							System.out.println("committed");
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
				});
				break;
			case "map":
				Object oDoc = DropActions.getInstance().translate(context, null, file);
				if (oDoc instanceof IDocument)
					map(context, (IDocument)oDoc);
				else
					System.out.println(file.getName() + " is no O2O document");
				break;
			case "feature":
				FeatureWrapper fw = bs.getFeature(astrArgs[0]);
				if (fw == null)
					System.out.println("no feature " + astrArgs[0]);
				else
					fw.action(new FeatureAction(frame(fw.getName())));
				break;
			case "move":
				move(astrArgs);
				break;
			default:
				System.err.println(USAGE);
		}
	}

	/**
	 * Asks the mapper for the document's customer, each line's manufacturer and the
	 * representative, as the host does when it takes in a document.
	 */
	static void map(UserContext context, IDocument doc) throws Exception
	{
		IMapper mapper = Routines.getMapper();
		Component cmp = frame("Map");
		IParty party = doc.getTo();
		ArrayList<String[]> al = new ArrayList<String[]>();
		if (doc instanceof INewOrder)
		{
			party = ((INewOrder)doc).getSoldTo();
			for (IOrderLine line : ((INewOrder)doc).getLines())
				al.add(new String[] { line.getMyManufacturerID(), line.getCatalogNumber() });
		}
		else if (doc instanceof IInvoice)
		{
			party = ((IInvoice)doc).getSoldTo();
			for (IInvoiceLine line : ((IInvoice)doc).getLines())
				al.add(new String[] { line.getMyManufacturerID(), line.getCatalogNumber() });
		}
		if (party != null)
			System.out.println("customer " + party.getName() + ": " + mapper.getCustomerID(cmp, context, doc, party));
		for (String[] astr : al)
			System.out.println("manufacturer " + astr[0] + ": " + mapper.getManufactuerID(cmp, context, doc, astr[0], astr[1]));
		if (doc.getFrom() != null)
			System.out.println("representative " + doc.getFrom().getName() + ": " + mapper.getRepresentativeID(cmp, context, doc, doc.getFrom()));
	}

	/**
	 * The files as attachments of a panel; the first registered attachment feature compatible
	 * with them runs.
	 */
	static void move(String[] astrFiles) throws Exception
	{
		IAttachment[] atts = new IAttachment[astrFiles.length];
		AttachmentPanel pnl = new AttachmentPanel();
		for (int nIndex = 0; nIndex < atts.length; nIndex++)
		{
			atts[nIndex] = attachment(new File(astrFiles[nIndex]));
			pnl.model.addElement(atts[nIndex]);
		}
		show(pnl, "Attachments");
		java.util.List<IAttachmentFeature> al = AttachmentFeatureFactory.getInstance().getFeatures(atts);
		if (al.isEmpty())
			System.out.println("no attachment feature for these files");
		else
		{
			System.out.println("running " + al.get(0).getName());
			al.get(0).action(pnl, atts);
			System.out.println(pnl.model.size() + " attachment(s) left in the panel");
		}
	}

	/**
	 * The host's attachment panel: a list of a record's attachments.
	 */
	static class AttachmentPanel extends JPanel implements IAttachmentPanel
	{
		DefaultListModel<IAttachment> model = new DefaultListModel<IAttachment>();

		AttachmentPanel()
		{
			add(new JList<IAttachment>(model));
		}

		public void remove(boolean bAsk, IAttachment att)
		{
			model.removeElement(att);
		}
	}

	/**
	 * A file as an attachment, its type the extension with the dot.
	 */
	static IAttachment attachment(File file)
	{
		return new IAttachment()
		{
			public String getType()
			{
				return "." + extension(file);
			}
			public byte[] getAttachment() throws Exception
			{
				return Files.readAllBytes(file.toPath());
			}
			public String toString()
			{
				return file.getName();
			}
		};
	}

	/**
	 * An e-mail item holding the file.
	 */
	static IMessageItem item(File file)
	{
		return new IMessageItem()
		{
			File fileContent = file;

			public Object getContent(boolean bEditable)
			{
				return fileContent;
			}
			public String getContentType()
			{
				return "application/" + extension(file);
			}
			public void setContent(String strContentType, File f)
			{
				fileContent = f;
			}
			public boolean isEditable()
			{
				return true;
			}
		};
	}

	static String extension(File file)
	{
		return file.getName().substring(file.getName().lastIndexOf('.') + 1);
	}

	static String name(Object o)
	{
		return o == null ? "none" : o.getClass().getName();
	}

	static JFrame frame(String strTitle)
	{
		JFrame frame = new JFrame(strTitle);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setSize(300, 100);
		return frame;
	}

	static JFrame show(Component cmp, String strTitle)
	{
		JFrame frame = frame(strTitle);
		frame.add(cmp);
		frame.setSize(800, 600);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		return frame;
	}

	/**
	 * A window action stays up until its windows are closed.
	 */
	static void waitForWindows() throws InterruptedException
	{
		while (Arrays.stream(Window.getWindows()).anyMatch(Window::isShowing))
			Thread.sleep(200);
	}
}
