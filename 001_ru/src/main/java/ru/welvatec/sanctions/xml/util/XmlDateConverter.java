/*
 * Converts strings to and from java.sql Date and Timestamp, mapping null or empty input to null;
 * date-time text uses "T" where Timestamp uses a space.
 */
package ru.welvatec.sanctions.xml.util;

import java.sql.Date;
import java.sql.Timestamp;

public class XmlDateConverter {

	private XmlDateConverter() {
		// нельзя создавать
	}

	public static Date parseDate(String strValue) {
		if (strValue != null && !strValue.isEmpty()) {
			return Date.valueOf(strValue);
		}
		return null;
	}

	public static String printDate(Date date) {
		if (date == null) {
			return null;
		}
		return date.toString();
	}

	public static Timestamp parseDateTime(String value) {
		if (value != null && !value.isEmpty()) {
			// Swaps index 10 for a space, so "2020-01-02T03:04:05" becomes "2020-01-02 03:04:05";
			// input under 11 characters throws.
			return Timestamp.valueOf(value.substring(0, 10) + " " + value.substring(11));
		}
		return null;
	}

	public static String printDateTime(Timestamp date) {
		if (date == null) {
			return null;
		}
		String strTs = date.toString();
		// Timestamp.toString puts a space at index 10, which becomes "T".
		return strTs.substring(0, 10) + "T" + strTs.substring(11);
	}

}
