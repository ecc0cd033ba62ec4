/* Stand-in for the OASIS host: shows a PDF file's pages, rendered by PDFBox, with an Edit button. */
package norian.pdf.viewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import norian.pdf.editor.Editor_dialog;
import norian.swing.Message;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class Viewer extends JPanel
{
	File file;
	boolean bAllowEdit = true;
	JPanel pnlPages = new JPanel();
	JButton cmdEdit = new JButton("Edit");

	public Viewer()
	{
		super(new BorderLayout());
		pnlPages.setLayout(new BoxLayout(pnlPages, BoxLayout.Y_AXIS));
		JPanel pnlTools = new JPanel(new FlowLayout(FlowLayout.LEFT));
		cmdEdit.addActionListener(e -> CMDEdit());
		pnlTools.add(cmdEdit);
		add(pnlTools, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(pnlPages);
		scroll.getVerticalScrollBar().setUnitIncrement(16);
		add(scroll, BorderLayout.CENTER);
	}

	public Viewer(File file) throws Exception
	{
		this();
		setValues(file);
	}

	/**
	 * Shows each page of the file as an image, one below the other.
	 */
	public void setValues(File file) throws Exception
	{
		this.file = file;
		pnlPages.removeAll();
		try (PDDocument pdf = Loader.loadPDF(file))
		{
			PDFRenderer renderer = new PDFRenderer(pdf);
			for (int n = 0; n < pdf.getNumberOfPages(); n++)
				pnlPages.add(new JLabel(new ImageIcon(renderer.renderImage(n))));
		}
		revalidate();
		repaint();
	}

	public File getFile()
	{
		return file;
	}

	public void setAllowEdit(boolean b)
	{
		bAllowEdit = b;
	}

	/**
	 * The Edit button: opens the file in the PDF editor when editing is allowed and shows what it
	 * returns.
	 */
	public void CMDEdit()
	{
		try
		{
			if (bAllowEdit)
			{
				File fileEdited = Editor_dialog.activate(this, file);
				if (fileEdited != null)
					setValues(fileEdited);
			}
		}
		catch (Exception ex)
		{
			Message.msg(this, "Error editing PDF", ex);
		}
	}
}
