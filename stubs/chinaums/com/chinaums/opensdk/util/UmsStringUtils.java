/* Stand-in for the ChinaUMS open SDK (com.chinaums.opensdk), which no registry serves: only the members this app calls. */
package com.chinaums.opensdk.util;

/** String helpers. */
public final class UmsStringUtils {

    private UmsStringUtils() {
    }

    /** True when the text is neither null nor blank. */
    public static boolean hasValue(String text) {
        return text != null && text.trim().length() > 0;
    }
}
