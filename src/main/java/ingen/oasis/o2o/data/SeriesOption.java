/*
 * Holds one option of a series, with its list of items, and converts it to and from a SeriesOption
 * XML element. parse passes each direct child to parseItem. parseItem sets a field or, for Items,
 * appends one SeriesOptionItem per matching child, and ignores other tags. getXML writes the
 * fields and nests each item's XML inside Items.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.ISeriesOption;
import ingen.oasis.o2o.ISeriesOptionItem;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeriesOption implements ISeriesOption 
	{
	/**
	 * Unlike the other classes' numeric fields, these are int primitives, so they start at 0 and
	 * are never null. When no tag was read, 0 is what Util.addTag receives.
	 */
	int nOptionUID;
	String strDescription;
	String strRequired;
	String strOptionType;
	int nMinLength;
	ArrayList<ISeriesOptionItem> alItems = new ArrayList<ISeriesOptionItem>();
	public SeriesOption()
		{
		}
	public SeriesOption(Node node)
		{
		parse(node);
		}
	public String getXML() {
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb,"SeriesOption");
		Util.addTag(sb,"OptionUID", nOptionUID);
		Util.addTag(sb,"Description", strDescription);
		Util.addTag(sb,"Required", strRequired);
		Util.addTag(sb,"OptionType", strOptionType);
		Util.addTag(sb,"MinLength", nMinLength);
		Util.startTag(sb,"Items");
		// Items is written even when empty. Each entry is cast to SeriesOptionItem, so any other
		// ISeriesOptionItem implementation throws ClassCastException here.
		for (ISeriesOptionItem p : alItems)
			{
			sb.append(((SeriesOptionItem)p).getXML());
			}
		Util.endTag(sb,"Items");
		Util.endTag(sb,"SeriesOption");	
		return sb.toString();
		}
	public void parse(Node nodeP) {
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
			{
			Node node = list.item(nIndex);
			if (node != null && node.getNodeName() != null)
				{
				String strName = node.getNodeName();
				parseItem(strName,node);
				}
			}
		}
	
	protected void parseItem(String strName, Node node)
		{
		if (Util.isTag(strName, "OptionUID"))
			{
			setOptionUID(Util.get(node, getOptionUID()));
			}
		else if (Util.isTag(strName, "Description"))
			{
			setDescription(Util.get(node, getDescription()));
			}
		else if (Util.isTag(strName, "Required"))
			{
			setRequired(Util.get(node, getRequired()));
			}
		else if (Util.isTag(strName, "OptionType"))
			{
			setOptionType(Util.get(node, getOptionType()));
			}
		else if (Util.isTag(strName, "MinLength"))
			{
			// Uses the int form of Util.get, with the current value, 0 unless already set, as its
			// second argument.
			setMinLength(Util.get(node, getMinLength()));
			}
		else if (Util.isTag(strName, "Items"))
			{
			// Each SeriesOptionItem child is appended after any existing items, and nothing is
			// cleared first.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
				{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "SeriesOptionItem"))
					{
					alItems.add(new SeriesOptionItem(nodeI));
					}
				}
			}
		}
	public int getOptionUID() {return nOptionUID;}
	public void setOptionUID(int n) { nOptionUID=n;}
	public String getDescription() {return strDescription;}
	public void setDescription(String str) { strDescription=str;}
	public String getRequired() {return strRequired;}
	public void setRequired(String str) { strRequired=str;}
	public String getOptionType() {return strOptionType;}
	public void setOptionType(String str) { strOptionType=str;}
	public int getMinLength() {return nMinLength;}
	public void setMinLength(int n) { nMinLength=n;}
	public ArrayList<ISeriesOptionItem> getItems() {return alItems;}
	/**
	 * Creates an empty item, appends it, and returns it so the caller can fill it in place.
	 */
	public ISeriesOptionItem addItem() {SeriesOptionItem i = new SeriesOptionItem(); alItems.add(i); return i; }
	

	
	}
