/*
 * Static helpers that the data classes share for XML: tag-name matching, null-aware equality,
 * appending start, end and value tags to a StringBuffer, and reading typed values out of DOM nodes
 * with a fallback default. Value writers skip null or blank values, and readers return the default
 * when conversion throws.
 */
package ingen.oasis.o2o.data;

import istad.chs.DBLogin;
import istad.util.Internet;
import istad.util.StringExtras;
import istad.util.XML;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Node;

public class Util {
	public static boolean isTag(Node node, String strTag) {
		return node != null && isTag(node.getNodeName(), strTag);
	}
	/**
	 * The comparison ignores case, so "itemcode" matches "ItemCode". str must not be null.
	 */
	public static boolean isTag(String str, String strTag) {
		return str.compareToIgnoreCase(strTag) == 0;
	}
	public static boolean isEqual(String str1, String str2) {
		boolean b;
		if (str1 == null && str2 == null) {
			b = true;
		} else if (str1 == null) {
			b = false;
		} else if (str2 == null) {
			b = false;
		} else {
			b = str1.equalsIgnoreCase(str2);
		}
		return b;
	}
	/**
	 * Both null counts as equal and one null as unequal. BigDecimal.equals also compares scale, so
	 * 2.5 and 2.50 are unequal here.
	 */
	public static boolean isEqual(BigDecimal bd1, BigDecimal bd2) {
		boolean b;
		if (bd1 == null && bd2 == null) {
			b = true;
		} else if (bd1 == null) {
			b = false;
		} else if (bd2 == null) {
			b = false;
		} else {
			b = bd1.equals(bd2);
		}
		return b;
	}
	public static boolean isEqual(Date date1, Date date2) {
		boolean b = false;
		if (date1 == null && date2 == null) {
			b = true;
		} else if (date1 == null) {
			b = false;
		} else if (date2 == null) {
			b = false;
		} else {
			b = date1.equals(date2);
		}
		return b;
	}
	public static void startTag(StringBuffer sb, String strTag) {
		sb.append("<");
		sb.append(strTag);
		sb.append(">\n");
	}
	/**
	 * Writes a self-closing VERSION element whose v, dbv and r attributes come from DBLogin's
	 * version, database version and release.
	 */
	public static void addVersionTag(StringBuffer sb) {
		sb.append("<VERSION ");
		sb.append(" v='"+DBLogin.getVersion() + "'");
		sb.append(" dbv='"+DBLogin.getDBVersion() + "'");
		sb.append(" r='"+DBLogin.getRelease() + "'");
		sb.append("/>\n");
	}
	public static void endTag(StringBuffer sb, String strTag) {
		sb.append("</");
		sb.append(strTag);
		sb.append(">\n");
	}
	public static void addTag(StringBuffer sb, String strTag) {
		sb.append("<");
		sb.append(strTag);
		sb.append("/>\n");
	}
	public static void addTag(StringBuffer sb, String strTag, String strData) {
		if (!StringExtras.isBlankNULL(strData)) {
			sb.append("<");
			sb.append(strTag);
			sb.append(">");
			sb.append(Internet.normalize(strData));
			sb.append("</");
			sb.append(strTag);
			sb.append(">\n");
		}
	}
	public static void addTag(StringBuffer sb, String strTag, byte[] bytes) {
		if (bytes != null) {
			sb.append("<");
			sb.append(strTag);
			sb.append(">");
			sb.append(Internet.normalizeByte(bytes));
			sb.append("</");
			sb.append(strTag);
			sb.append(">\n");
		}
	}
	public static void addTag(StringBuffer sb, String strTag, Date date) {
		if (date != null) {
			sb.append("<");
			sb.append(strTag);
			sb.append(">");
			sb.append(XML.formatDate(date));
			sb.append("</");
			sb.append(strTag);
			sb.append(">\n");
		}
	}
	public static void addTag(StringBuffer sb, String strTag, BigDecimal bd) {
		if (bd != null) {
			sb.append("<");
			sb.append(strTag);
			sb.append(">");
			sb.append(bd.toString());
			sb.append("</");
			sb.append(strTag);
			sb.append(">\n");
		}
	}
	/**
	 * There is no null to skip, so the tag is always written; addTag(sb, "Count", 7) gives
	 * <Count>7</Count>.
	 */
	public static void addTag(StringBuffer sb, String strTag, int n) {
		sb.append("<");
		sb.append(strTag);
		sb.append(">");
		sb.append(""+n);
		sb.append("</");
		sb.append(strTag);
		sb.append(">\n");
	}
	/**
	 * Reads the first child's value, or the node's own value when it has no children. For a
	 * childless element the DOM gives null, so parsing fails and nDefault is returned; the same
	 * happens for text like "12.5".
	 */
	static public int get(Node node, int nDefault) {
		try {
			return Integer.parseInt((node.getFirstChild() == null ) ? node.getNodeValue() : node.getFirstChild().getNodeValue());
		} catch (Exception e) { }
		return nDefault;
	}
	static public BigDecimal get(Node node, BigDecimal bdDefault) {
		try {
			return new BigDecimal((node.getFirstChild() == null ) ? node.getNodeValue() : node.getFirstChild().getNodeValue());
		} catch (Exception e) { }
		return bdDefault;
	}
	static public byte[] get(Node node, byte[] bytes) {
		try {
			return Internet.getByte((node.getFirstChild() == null ) ? node.getNodeValue() : node.getFirstChild().getNodeValue());
		} catch (Exception e) { }
		return bytes;
	}
	/**
	 * Any exception, such as one from a null node, yields strDefault. A childless element,
	 * however, returns its own node value, which the DOM gives as null, so the default is not used
	 * in that case.
	 */
	static public String get(Node node, String strDefault) {
		try {
			return ( (node.getFirstChild() == null ) ? node.getNodeValue() : node.getFirstChild().getNodeValue() );
		} catch (Exception e) { }
		return strDefault;
	}
	static public Date get(Node node, Date dateDefault) {
		// The text is read before the try, so only a failing or null XML.parseDate result falls
		// back to dateDefault.
		String str = (node.getFirstChild() == null ) ? node.getNodeValue() : node.getFirstChild().getNodeValue();
		try {
			Date dateParsed = XML.parseDate(str);
			if (dateParsed != null) {
				dateDefault = dateParsed;
			}
		} catch (Exception e) { }
		return dateDefault;
	}
}
