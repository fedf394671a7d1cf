/*
 * Orders contacts by the first character of their pinyin. Letters A to Z come first, compared
 * without regard to case, and every other first character comes after them. Within each group, the
 * order is by character code.
 */
package com.garbezo.xiaoba.life.call.util;

import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;

import java.util.Comparator;

/**
 * 联系人A-Z排序
 */

public class ContactComparator implements Comparator<CallAddressBookListBean> {
    @Override
    public int compare(CallAddressBookListBean o1, CallAddressBookListBean o2) {
        String str1 = o1.getPinYin();
        String str2 = o2.getPinYin();

        boolean b1 = false;
        boolean b2 = false;
        // Upper-casing a one-character string and taking its hashCode yields that character's
        // code, so 'a' becomes 65. Each pinyin must be non-null and non-empty.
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

        // For "#x" against "li", b1 is true and b2 is false, so it returns 1 and the letter sorts
        // first. For "an" against "Bo", it returns 65 - 66 = -1.
        if (b1 && !b2) {
            return 1;
        } else if (!b1 && b2) {
            return -1;
        } else {
            return charInt1 - charInt2;
        }
    }
}
