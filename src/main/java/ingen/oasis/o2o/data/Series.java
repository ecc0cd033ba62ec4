/*
 * Holds a product series, with its prices, commission figures, end date and options, and converts
 * it to and from a Series XML element. parse walks the direct children, and parseItem sets the
 * matching field. For Options, parseItem appends one SeriesOption per matching child. Other tags
 * are ignored. getXML writes the fields and then each option's own XML inside Options, so every
 * option must be a SeriesOption. SeriesOption in turn nests its items the same way, giving a
 * three-level tree written by nested getXML calls.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.ISeries;
import ingen.oasis.o2o.ISeriesOption;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Series implements ISeries 
	{
	/**
	 * The series code. Its element is also named Series, nested inside the outer Series wrapper
	 * that getXML writes.
	 */
	String strSeries;
	String strProductClass;
	String strDescription;
	String strGenericRules;
	BigDecimal bdBaseSell ;
	BigDecimal bdBaseCommission;
	BigDecimal bdOverageableSell;
	BigDecimal bdOverageableCommission;
	BigDecimal bdOverageableSplit;
	Date dateEffectiveEnd;
	/**
	 * Options in document order. getXML casts each one to SeriesOption.
	 */
	ArrayList<ISeriesOption> alOptions = new ArrayList<ISeriesOption>();
	public Series()
		{
		}
	/**
	 * Expects the outer Series element. Only its children are matched, not the node itself.
	 */
	public Series(Node node)
		{
		parse(node);
		}
	/**
	 * Output nests as the Series wrapper, then the scalar fields, then Options holding each
	 * option's XML. Options is written even when the list is empty.
	 */
	public String getXML() {
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb,"Series");
		Util.addTag(sb,"Series", strSeries);
		Util.addTag(sb,"ProductClass", strProductClass);
		Util.addTag(sb,"Description", strDescription);
		Util.addTag(sb,"GenericRules", strGenericRules);
		Util.addTag(sb,"BaseSell", bdBaseSell);
		Util.addTag(sb,"BaseCommission", bdBaseCommission);
		Util.addTag(sb,"OverageableSell", bdOverageableSell);
		Util.addTag(sb,"OverageableCommission", bdOverageableCommission);
		Util.addTag(sb,"OverageableSplit", bdOverageableSplit);
		Util.addTag(sb,"EffectiveEnd", dateEffectiveEnd);
		Util.startTag(sb,"Options");
		for (ISeriesOption p : alOptions)
			{
			sb.append(((SeriesOption)p).getXML());
			}
		Util.endTag(sb,"Options");
		Util.endTag(sb,"Series");	
		return sb.toString();
		}
	/**
	 * Only direct children are visited. Null or unnamed entries are skipped before matching.
	 */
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
		// Because only children of the wrapper are matched, this tag is the inner field. In
		// <Series><Series>A1</Series></Series>, the inner element is the one that sets strSeries.
		if (Util.isTag(strName, "Series"))
			{
			setSeries(Util.get(node, getSeries()));
			}
		else if (Util.isTag(strName, "ProductClass"))
			{
			setProductClass(Util.get(node, getProductClass()));
			}
		else if (Util.isTag(strName, "Description"))
			{
			setDescription(Util.get(node, getDescription()));
			}
		else if (Util.isTag(strName, "GenericRules"))
			{
			setGenericRules(Util.get(node, getGenericRules()));
			}
		else if (Util.isTag(strName, "BaseSell"))
			{
			setBaseSell(Util.get(node, getBaseSell()));
			}
		else if (Util.isTag(strName, "BaseCommission"))
			{
			setBaseCommission(Util.get(node, getBaseCommission()));
			}
		else if (Util.isTag(strName, "OverageableSell"))
			{
			setOverageableSell(Util.get(node, getOverageableSell()));
			}
		else if (Util.isTag(strName, "OverageableCommission"))
			{
			setOverageableCommission(Util.get(node, getOverageableCommission()));
			}
		else if (Util.isTag(strName, "OverageableSplit"))
			{
			setOverageableSplit(Util.get(node, getOverageableSplit()));
			}
		else if (Util.isTag(strName, "EffectiveEnd"))
			{
			setEffectiveEnd(Util.get(node, getEffectiveEnd()));
			}
		else if (Util.isTag(strName, "Options"))
			{
			// Each SeriesOption child builds a new option that is appended. Earlier options are
			// kept, so a repeated Options element or a second parse adds more.
			NodeList listI = node.getChildNodes();
			for (int nI = 0; nI < listI.getLength(); nI++)
				{
				Node nodeI = listI.item(nI);
				if (Util.isTag(nodeI, "SeriesOption"))
					{
					alOptions.add(new SeriesOption(nodeI));
					}
				}
			}
		}
	public String getSeries() {return strSeries;}
	public void setSeries(String str) { strSeries=str;}
	public String getProductClass() {return strProductClass;}
	public void setProductClass(String str) { strProductClass=str;}
	public String getDescription() {return strDescription;}
	public void setDescription(String str) { strDescription=str;}
	public String getGenericRules() {return strGenericRules;}
	public void setGenericRules(String str) { strGenericRules=str;}
	public BigDecimal getBaseSell() {return bdBaseSell;}
	public void setBaseSell(BigDecimal bd) { bdBaseSell=bd;}
	public BigDecimal getBaseCommission() {return bdBaseCommission;}
	public void setBaseCommission(BigDecimal bd) { bdBaseCommission=bd;}
	public BigDecimal getOverageableSell() {return bdOverageableSell;}
	public void setOverageableSell(BigDecimal bd) { bdOverageableSell=bd;}
	public BigDecimal getOverageableCommission() {return bdOverageableCommission;}
	public void setOverageableCommission(BigDecimal bd) { bdOverageableCommission=bd;}
	public BigDecimal getOverageableSplit() {return bdOverageableSplit;}
	public void setOverageableSplit(BigDecimal bd) { bdOverageableSplit=bd;}
	public Date getEffectiveEnd() {return dateEffectiveEnd;}
	public void setEffectiveEnd(Date d) { dateEffectiveEnd=d;}
	public ArrayList<ISeriesOption> getOptions() {return alOptions;}
	/**
	 * Creates an empty option, appends it, and returns it so the caller can fill it in place.
	 */
	public ISeriesOption addOption() {SeriesOption so = new SeriesOption(); alOptions.add(so); return so; }
	

	
	}
