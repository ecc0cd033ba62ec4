/*
 * Holds one series option item (a code, a description and two sell prices) and converts it to and
 * from an XML element. getXML writes the four fields as child tags of a SeriesOptionItem element.
 * parse walks an element's children and hands each named child to parseItem, which matches tag
 * names without regard to case.
 */
package ingen.oasis.o2o.data;

import ingen.oasis.o2o.ISeriesOptionItem;

import java.math.BigDecimal;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeriesOptionItem implements ISeriesOptionItem {
	String strItemCode, strDescription;
	BigDecimal bdBaseSell;
	BigDecimal bdOverageableSell;

	public SeriesOptionItem() {
		super();
	}
	public SeriesOptionItem(Node node) {
		super();
		parse(node);
	}
	public String getXML() {
		StringBuffer sb = new StringBuffer();
		Util.startTag(sb, "SeriesOptionItem");
		Util.addTag(sb, "ItemCode", strItemCode);
		Util.addTag(sb, "Description", strDescription);
		Util.addTag(sb, "BaseSell", bdBaseSell);
		Util.addTag(sb, "OverageableSell", bdOverageableSell);
		Util.endTag(sb, "SeriesOptionItem");
		return sb.toString();
	}
	public void parse(Node nodeP) {
		String strName;
		Node node;
		NodeList list = nodeP.getChildNodes();
		for (int nIndex = 0; nIndex < list.getLength(); nIndex++) {
			node = list.item(nIndex);
			// Nodes without a name are skipped because Util.isTag(String, String) calls
			// compareToIgnoreCase on the name and would throw on null.
			if (node == null || node.getNodeName() == null) {
				continue;
			}
			strName = node.getNodeName();
			parseItem(strName, node);
		}
	}
	protected void parseItem(String strName, Node node) {
		if (Util.isTag(strName, "ItemCode")) {
			// The current value is passed as the default, so a child that cannot be read leaves
			// the field unchanged. Unknown child names are ignored.
			setItemCode(Util.get(node, getItemCode()));
		} else if (Util.isTag(strName, "Description")) {
			setDescription(Util.get(node, getDescription()));
		} else if (Util.isTag(strName, "BaseSell")) {
			setBaseSell(Util.get(node, getBaseSell()));
		} else if (Util.isTag(strName, "OverageableSell")) {
			setOverageableSell(Util.get(node, getOverageableSell()));
		}
	}
	@Override
	public String getItemCode() { return strItemCode; }
	public void setItemCode(String str) { strItemCode = str; }
	@Override
	public String getDescription() { return strDescription; }
	public void setDescription(String str) { strDescription = str; }
	@Override
	public BigDecimal getBaseSell() { return bdBaseSell; }
	public void setBaseSell(BigDecimal bd) { bdBaseSell = bd; }
	@Override
	public BigDecimal getOverageableSell() { return bdOverageableSell; }
	public void setOverageableSell(BigDecimal bd) { bdOverageableSell = bd; }
}
