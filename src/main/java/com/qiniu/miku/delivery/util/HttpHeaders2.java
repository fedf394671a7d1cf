/*
 * Reads values out of an HTTP response header map looked up by exact header name: a URL's host,
 * cache lifetime, content type, last-modified time, byte range and request id. getCacheTtl
 * tokenizes Cache-Control itself with indexOfAnyFrom and falls back to Expires and Last-Modified
 * through HttpDateParser. A null map or missing header gives a default such as -1 or an empty
 * string.
 */
package com.qiniu.miku.delivery.util;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HttpHeaders2 {

    /**
     * Returns null when the URL cannot be parsed.
     */
    public static String extractHost(String url) {
        String host = null;
        try {
            URL urlObj = new URL(url);
            host = urlObj.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    /**
     * get cache life time(second) from http header
     */
    public static long getCacheTtl(Map<String, List<String>> headers) {
        // Precedence is s-maxage, then max-age, then Expires minus Date, then a Last-Modified
        // heuristic; -1 means none applied.
        if (headers == null) {
            return -1;
        }
        final String CACHE_CONTROL = "Cache-Control";
        final String DATE = "Date";
        final String EXPIRES = "Expires";

        List<String> cacheControl = headers.get(CACHE_CONTROL);
        long maxAge = -1;
        long sMaxAge = -1;
        if (cacheControl != null) {
            for (String hc : cacheControl) {
                int index = 0;
                // Each pass reads one directive: a name up to '=', ',' or ';', then an optional
                // value; "public, max-age=600" yields "public" with no value, then "max-age" with
                // "600", so maxAge becomes 600.
                while (index < hc.length()) {
                    int pos = indexOfAnyFrom(hc, "=,;", index);
                    String name = hc.substring(index, pos).trim();
                    index = pos;
                    String value = null;
                    if (index == hc.length() || hc.charAt(index) == ',' || hc.charAt(index) == ';') {
                        // Only 'name' parameter; no value.
                        index++;
                    } else {
                        // Parse quoted value (must start with a double quote)
                        // or an unquoted token.
                        while (++index < hc.length()) {
                            char c = hc.charAt(index);
                            if (c != ' ' && c != '\t') break;
                        }
                        // By now index has moved past '=' and any spaces or tabs, so a quote here
                        // opens a value running to the next double quote, and index ends just
                        // after that quote.
                        if (index < hc.length() && hc.charAt(index) == '\"') {
                            // Parse quoted value.
                            int valueStart = ++index;
                            index = hc.indexOf('"', index);
                            final int valueEnd = index++;
                            value = hc.substring(valueStart, valueEnd);
                        } else {
                            // Parse unquoted token.
                            pos = indexOfAnyFrom(hc, ",;", index);
                            // An unquoted value ends at the next ',' or ';' or at the string end;
                            // index stops on that separator, which the next pass reads as an empty
                            // name and steps over.
                            value = hc.substring(index, pos).trim();
                            index = pos;
                        }
                    }
                    // A later max-age or s-maxage overrides an earlier one, and an empty value
                    // resets it to -1.
                    if ("max-age".equalsIgnoreCase(name)) {
                        maxAge = TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
                    }
                    if ("s-maxage".equalsIgnoreCase(name)) {
                        sMaxAge = TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
                    }
                }
            }
        }

        if (sMaxAge != -1) {
            return sMaxAge;
        }
        if (maxAge != -1) {
            return maxAge;
        }

        List<String> dateHeaders = headers.get(DATE);
        List<String> expiresHeaders = headers.get(EXPIRES);
        // Only the first Date and Expires values are used; an Expires 600 seconds after Date gives
        // 600, and an Expires earlier than Date gives a negative result.
        if (dateHeaders != null && expiresHeaders != null) {
            Date date = HttpDateParser.parse(dateHeaders.get(0));
            Date expire = HttpDateParser.parse(expiresHeaders.get(0));
            if (date != null && expire != null) {
                long s = TimeUnit.SECONDS.convert(expire.getTime() - date.getTime(),
                        TimeUnit.MILLISECONDS);
                return s;
            }
        }

        Date lastModifiedDate = HttpDateParser.parse(getLastModified(headers));
        if (lastModifiedDate != null) {
            // The lifetime is a tenth of the time since Last-Modified, clamped to one hour through
            // one day in milliseconds and returned in seconds: a change five days ago gives 12
            // hours, 43200, and one two hours ago gets the 3600 floor.
            long ttl = (long) ((System.currentTimeMillis() - lastModifiedDate.getTime()) * 0.1);
            if (ttl < TimeUnit.HOURS.toMillis(1)) {
                ttl = TimeUnit.HOURS.toMillis(1);
            }
            if (ttl > TimeUnit.DAYS.toMillis(1)) {
                ttl = TimeUnit.DAYS.toMillis(1);
            }
            return ttl / 1000;
        }

        return -1;
    }

    /**
     * Only the first value is returned; getLastModified below follows the same empty-string rule.
     */
    public static String getContentType(Map<String, List<String>> headers) {
        if (headers == null) {
            return "";
        }
        final String CONTENT_TYPE = "Content-Type";
        List<String> contentType = headers.get(CONTENT_TYPE);
        if (contentType != null) {
            return contentType.get(0);
        } else {
            return "";
        }
    }

    public static String getLastModified(Map<String, List<String>> headers) {
        if (headers == null) {
            return "";
        }
        final String LAST_MODIFIED = "Last-Modified";
        List<String> lastModified = headers.get(LAST_MODIFIED);
        if (lastModified != null) {
            return lastModified.get(0);
        } else {
            return "";
        }
    }

    /**
     * Start 0 and length and total -1 mean unknown; parseContentRange leaves any field it cannot
     * read at these values.
     */
    public static final class ContentRange {
        public long start = 0;
        public long length = -1;
        public long total = -1;

        ContentRange() {
        }
    }

    /**
     * parse the Content-Range header
     *
     * @return start, length and total of the range; defaults if the header is missing or malformed
     */
    public static ContentRange parseContentRange(Map<String, List<String>> headers) {
        ContentRange contentRange = new ContentRange();

        if (headers != null && headers.containsKey("Content-Range")) {
            List<String> ranges = headers.get("Content-Range");
            if (ranges != null && !ranges.isEmpty()) {
                String range = ranges.get(0);

                if (!range.contains("bytes ")) {
                    return contentRange;
                }

                // Drops the six characters of "bytes ", so "bytes 100-199/1000" becomes
                // "100-199/1000", giving total 1000, start 100 and length 199 - 100 + 1 = 100.
                range = range.substring(6);

                int index = range.indexOf("/");
                if (index > 0) {
                    contentRange.total = parseLongOrDefault(range.substring(index + 1), -1);

                    range = range.substring(0, index);
                    index = range.indexOf("-");
                    if (index >= 0) {
                        contentRange.start = parseLongOrDefault(range.substring(0, index), 0);
                        long end = parseLongOrDefault(range.substring(index + 1), -1);
                        if (end >= 0) {
                            contentRange.length = end - contentRange.start + 1;
                        } else {
                            contentRange.length = -1;
                        }
                    } else {
                        contentRange.length = -1;
                    }
                }
            }
        }

        return contentRange;
    }

    public static String getRequestId(Map<String, List<String>> headers) {
        if (headers == null) {
            return "";
        }

        final String REQUEST_ID = "X-M-Reqid";
        List<String> requestIds = headers.get(REQUEST_ID);
        if (requestIds == null || requestIds.isEmpty()) {
            return "";
        }

        // 获取 reqId 最后一项
        return requestIds.get(requestIds.size() - 1);
    }

    /**
     * An unparsable or null string returns defaultValue after printing the stack trace.
     */
    public static long parseLongOrDefault(String s, long defaultValue) {
        long l = defaultValue;
        try {
            l = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return l;
    }

    /**
     * Returns the first position at or after fromIndex holding any of chars, or the string length
     * when none does, so callers use it directly as a substring end.
     */
    private static int indexOfAnyFrom(String source, String chars, int fromIndex) {
        for (int i = fromIndex; i < source.length(); i++) {
            if (chars.indexOf(source.charAt(i)) != -1) return i;
        }
        return source.length();
    }
}
