/* Stand-in for the OASIS host: XML text escaping and the Base64 form of bytes in XML. */
package istad.util;

import java.util.Base64;

public class Internet
{
	public static String normalize(String str)
	{
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	public static String normalizeByte(byte[] bytes)
	{
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] getByte(String str)
	{
		return Base64.getMimeDecoder().decode(str);
	}
}
