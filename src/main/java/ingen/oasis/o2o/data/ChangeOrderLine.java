/*
 * Reads a ChangeOrderLine element from its DOM children and writes the same element back as XML
 * text. The nested Before and After lines are parsed and written by OrderLine, and the tags by the
 * Util helpers.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.IChangeOrderLine;
import ingen.oasis.o2o.IOrderLine;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One change of a change order: the action (A add, X cancel, C change, R release) and the order
 * line before and after it. The totals are those of the after line, the line as it now stands.
 */
public class ChangeOrderLine implements IChangeOrderLine
{
	String strChangeAction;
	IOrderLine lineBefore;
	IOrderLine lineAfter;

	public ChangeOrderLine()
	{
	}

	/**
	 * Looks only at direct children and ignores any tag it does not know. Children can come in any
	 * order, while getXML always writes action, Before, then After.
	 */
	public ChangeOrderLine(Node nodeP)
	{
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++)
		{
			Node node = list.item(nIndex);
			if (Util.isTag(node, "ChangeAction"))
			{
				// The current value goes to Util.get together with the node being read.
				setChangeAction(Util.get(node, getChangeAction()));
			}
			else if (Util.isTag(node, "Before"))
			{
				// Passing the line read so far means a Before without an OrderLine child leaves
				// any earlier Before line in place.
				lineBefore = getLine(node, lineBefore);
			}
			else if (Util.isTag(node, "After"))
			{
				lineAfter = getLine(node, lineAfter);
			}
		}
	}

	/**
	 * Scans the direct children for OrderLine elements and builds a new OrderLine from each. With
	 * several, the last one wins, and with none, the incoming line comes back unchanged, which may
	 * be null.
	 */
	static IOrderLine getLine(Node node, IOrderLine line)
	{
		NodeList listI = node.getChildNodes();
		for (int nI = 0; nI < listI.getLength(); nI++)
		{
			Node nodeI = listI.item(nI);
			if (Util.isTag(nodeI, "OrderLine"))
			{
				line = new OrderLine(nodeI);
			}
		}
		return line;
	}

	public String getXML()
	{
		// Every call builds the text again from the current fields.
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "ChangeOrderLine");
		Util.addTag(sb, "ChangeAction", strChangeAction);
		addLine(sb, "Before", lineBefore);
		addLine(sb, "After", lineAfter);
		Util.endTag(sb, "ChangeOrderLine");
		return sb.toString();
	}

	/**
	 * A null line writes nothing, not even its wrapper tag, so parsing that output leaves the
	 * field null. A non-null line has to be an OrderLine, or the cast throws ClassCastException.
	 */
	static void addLine(StringBuffer sb, String strTag, IOrderLine line)
	{
		if (line != null)
		{
			Util.startTag(sb, strTag);
			sb.append(((OrderLine)line).getXML());
			Util.endTag(sb, strTag);
		}
	}

	public String getChangeAction()
	{
		return strChangeAction;
	}
	public void setChangeAction(String str)
	{
		strChangeAction = str;
	}
	public IOrderLine getBefore()
	{
		return lineBefore;
	}
	public void setBefore(IOrderLine line)
	{
		lineBefore = line;
	}
	public IOrderLine getAfter()
	{
		return lineAfter;
	}
	public void setAfter(IOrderLine line)
	{
		lineAfter = line;
	}

	public boolean hasCommission()
	{
		// True when either side carries a commission rate. Both lines may be null, and then the
		// result is false.
		return (lineBefore != null && lineBefore.getCommissionRate() != null) || (lineAfter != null && lineAfter.getCommissionRate() != null);
	}
	public boolean hasOverage()
	{
		return (lineBefore != null && lineBefore.getOverage() != null) || (lineAfter != null && lineAfter.getOverage() != null);
	}
	public BigDecimal getTotalSellPrice()
	{
		// With no after line, the total is null rather than zero.
		return lineAfter != null ? lineAfter.getTotalSellPrice() : null;
	}
	public BigDecimal getTotalEarnings()
	{
		return lineAfter != null ? lineAfter.getTotalEarnings() : null;
	}
}
