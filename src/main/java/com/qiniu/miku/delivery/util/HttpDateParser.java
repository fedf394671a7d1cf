/*
 * Tries each pattern in turn with a fresh, strict, US-locale GMT formatter and accepts the first
 * one that consumes the whole text, so malformed or trailing input gives null instead of a partial
 * match.
 */
package com.qiniu.miku.delivery.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses HTTP dates (RFC 1123, RFC 850 and asctime forms, all GMT).
 */
public final class HttpDateParser {

    /**
     * Order matters because the first full match wins; "Sun, 06 Nov 1994 08:49:37 GMT" is taken by
     * the first pattern.
     */
    private static final String[] PATTERNS = {
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE MMM d HH:mm:ss yyyy",
            "EEE, dd-MMM-yyyy HH:mm:ss zzz",
            "EEE, dd MMM yyyy HH:mm:ss Z",
    };

    private HttpDateParser() {
    }

    /**
     * @return the date, or null for null, empty or unparsable text
     */
    public static Date parse(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        // Some servers quote the value.
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1);
        }
        if (text.isEmpty()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            // A new formatter is built on each attempt because SimpleDateFormat is not thread-safe
            // and this method is static.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // parse(text, position) does not throw; requiring the index to reach the end rejects
            // text that has trailing characters.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }
}
