package com.garbezo.xiaoba.life.call.util;

import com.garbezo.xiaoba.life.utils.PinyinUtils;

/**
 * 汉字转拼音: names of the address book spelled in lower-case pinyin for sorting, the letter index
 * and search.
 */
public class PingYinUtil {

    /**
     * "张三" gives "zhangsan"; Latin letters and digits are kept. Null gives "".
     */
    public static String getPingYin(String text) {
        return PinyinUtils.getInstance().spelling(text);
    }
}
