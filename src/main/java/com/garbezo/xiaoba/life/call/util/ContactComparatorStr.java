/*
 * Applies ContactComparator's first-character ordering directly to String values.
 */
package com.garbezo.xiaoba.life.call.util;

import java.util.Comparator;

// Sorts strings starting with A-Z before all others, then by first character
public class ContactComparatorStr implements Comparator<String> {
    @Override
    public int compare(String str1, String str2) {
        boolean b1 = false;
        boolean b2 = false;
        // The hashCode of the upper-cased single character equals its code, so 'b' and 'B' both
        // give 66. Neither string may be empty.
        int charInt1 = (str1.charAt(0) + "").toUpperCase().hashCode();
        int charInt2 = (str2.charAt(0) + "").toUpperCase().hashCode();
        if (charInt1 >= 65 && charInt1 <= 90)
            b1 = false;
        else
            b1 = true;

        if (charInt2 >= 65 && charInt2 <= 90)
            b2 = false;
        else
            b2 = true;

        if (b1 && !b2) {
            return 1;
        } else if (!b1 && b2) {
            return -1;
        } else {
            // Two non-letters also fall through to code order, so "#" (35) sorts before "1" (49).
            return charInt1 - charInt2;
        }
    }
}
