/* Stand-in for the OASIS host: gathers the lines that documents print and saves them as a PDF file through PDFBox,
   in a Standard 14 font, wrapping long lines and breaking pages as needed. */
package istad.print.templates;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class JPDFPrinter
{
	static final float MARGIN = 40;
	static final float SIZE = 9;
	static final float LEADING = 11;

	File file;
	boolean bFrontAndBack = false;
	/**
	 * The printed lines; a null starts the next document on a new page.
	 */
	ArrayList<String> alLines = new ArrayList<>();

	public JPDFPrinter(File file)
	{
		this.file = file;
	}

	/**
	 * When set, each document starts on a front page: a blank back page is put in where needed.
	 */
	public void setFrontAndBack(boolean bFrontAndBack)
	{
		this.bFrontAndBack = bFrontAndBack;
	}

	void startDocument()
	{
		alLines.add(null);
	}

	void println(String str)
	{
		for (String strLine : str.split("\n", -1))
			alLines.add(strLine);
	}

	public void save() throws IOException
	{
		try (PDDocument pdf = new PDDocument())
		{
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			float fWidth = PDRectangle.LETTER.getWidth() - 2 * MARGIN;
			PDPageContentStream cs = null;
			float y = 0;
			for (String strLine : alLines)
			{
				if (strLine == null)
				{
					if (bFrontAndBack && pdf.getNumberOfPages() % 2 == 1)
						pdf.addPage(new PDPage(PDRectangle.LETTER));
					y = 0;
					continue;
				}
				for (String strPart : wrap(font, strLine, fWidth))
				{
					if (y < MARGIN)
					{
						if (cs != null)
							cs.close();
						PDPage page = new PDPage(PDRectangle.LETTER);
						pdf.addPage(page);
						cs = new PDPageContentStream(pdf, page);
						y = PDRectangle.LETTER.getHeight() - MARGIN;
					}
					cs.beginText();
					cs.setFont(font, SIZE);
					cs.newLineAtOffset(MARGIN, y);
					cs.showText(strPart);
					cs.endText();
					y -= LEADING;
				}
			}
			if (cs != null)
				cs.close();
			if (pdf.getNumberOfPages() == 0)
				pdf.addPage(new PDPage(PDRectangle.LETTER));
			pdf.save(file);
		}
	}

	/**
	 * Splits a line at spaces to fit the width, cutting a word that alone is too wide. White space becomes a space and
	 * a character the font cannot show becomes '?'.
	 */
	static ArrayList<String> wrap(PDType1Font font, String str, float fWidth) throws IOException
	{
		StringBuilder sb = new StringBuilder();
		for (char c : str.replaceAll("\\s", " ").toCharArray())
		{
			try
			{
				font.encode(String.valueOf(c));
				sb.append(c);
			}
			catch (IllegalArgumentException ex)
			{
				sb.append('?');
			}
		}
		ArrayList<String> al = new ArrayList<>();
		String strRest = sb.toString();
		while (font.getStringWidth(strRest) / 1000 * SIZE > fWidth)
		{
			int n = strRest.length();
			while (n > 1 && font.getStringWidth(strRest.substring(0, n)) / 1000 * SIZE > fWidth)
				n--;
			int nSpace = strRest.lastIndexOf(' ', n);
			if (nSpace > 0)
				n = nSpace;
			al.add(strRest.substring(0, n).stripTrailing());
			strRest = strRest.substring(n).stripLeading();
		}
		al.add(strRest);
		return al;
	}
}
