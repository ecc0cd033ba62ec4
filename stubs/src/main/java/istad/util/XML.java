/* Stand-in for the OASIS host: the dates of O2O XML, ISO-8601 with offset (2024-03-15T10:30:00-05:00). */
package istad.util;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class XML
{
	public static String formatDate(Date date)
	{
		return date.toInstant().atZone(ZoneId.systemDefault()).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	}

	public static Date parseDate(String str)
	{
		return Date.from(OffsetDateTime.parse(str.trim()).toInstant());
	}
}
