/* Stand-in for the OASIS host: a print template filled through setData. No renderer: print writes the template's title,
   then its fields and tables in order with their values, as plain lines of text. */
package istad.print.templates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Document
{
	Element elTemplate;
	HashMap<String, Object> hmData = new HashMap<>();

	public Document(Element elTemplate)
	{
		this.elTemplate = elTemplate;
	}

	public void setData(String strKey, Object value)
	{
		hmData.put(strKey, value);
	}

	/**
	 * A field prints when its key holds a value that is not blank; a table prints when its key holds a DynamicTable
	 * or a collection of them. An element with if="KEY=VALUE" prints only when the document's KEY holds VALUE.
	 */
	public void print(JPDFPrinter printer)
	{
		printer.startDocument();
		printer.println(elTemplate.getAttribute("title"));
		for (Element el : children(elTemplate, null))
		{
			if (!isShown(el))
				continue;
			Object value = hmData.get(el.getAttribute("key"));
			if (el.getTagName().equals("field"))
				printField(printer, "", el, value);
			else if (value instanceof DynamicTable)
				printTable(printer, el, (DynamicTable)value);
			else if (value instanceof Collection)
				for (Object o : (Collection<?>)value)
					printTable(printer, el, (DynamicTable)o);
		}
	}

	void printField(JPDFPrinter printer, String strIndent, Element el, Object value)
	{
		if (value != null && !value.toString().isBlank())
			printer.println(strIndent + el.getAttribute("label") + ": " + value);
	}

	/**
	 * The table's label, its own values named by field elements, then one line per row. Listed column elements print
	 * in their order under their labels; with none listed every column prints under its header. Blank cells are left out.
	 */
	void printTable(JPDFPrinter printer, Element el, DynamicTable dt)
	{
		printer.println(el.getAttribute("label"));
		for (Element elField : children(el, "field"))
			if (isShown(elField))
				printField(printer, "  ", elField, dt.hmData.get(elField.getAttribute("key")));

		LinkedHashMap<Integer, String> hmColumns = new LinkedHashMap<>();
		ArrayList<Element> alColumns = children(el, "column");
		for (Element elColumn : alColumns)
			if (isShown(elColumn))
				hmColumns.put(Arrays.asList(dt.astrHeaders).indexOf(elColumn.getAttribute("name")), elColumn.getAttribute("label"));
		if (alColumns.isEmpty())
			for (int i = 0; i < dt.astrHeaders.length; i++)
				hmColumns.put(i, dt.astrHeaders[i]);

		for (String[] astrRow : dt.alRows)
		{
			String strLine = "";
			for (Map.Entry<Integer, String> e : hmColumns.entrySet())
				if (astrRow[e.getKey()] != null && !astrRow[e.getKey()].isBlank())
					strLine += e.getValue() + ": " + astrRow[e.getKey()] + "   ";
			if (!strLine.isBlank())
				printer.println("  " + strLine.strip());
		}
	}

	boolean isShown(Element el)
	{
		String strIf = el.getAttribute("if");
		if (strIf.isEmpty())
			return true;
		String[] astr = strIf.split("=", 2);
		return astr[1].equals(String.valueOf(hmData.get(astr[0])));
	}

	static ArrayList<Element> children(Element el, String strTag)
	{
		ArrayList<Element> al = new ArrayList<>();
		for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (strTag == null || ((Element)n).getTagName().equals(strTag)))
				al.add((Element)n);
		return al;
	}
}
