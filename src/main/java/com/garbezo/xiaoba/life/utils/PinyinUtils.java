package com.garbezo.xiaoba.life.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese text spelled in pinyin, by the platform's ICU transliteration.
 */
public class PinyinUtils {

    private static PinyinUtils instance;
    private final Transliterator transliterator;

    private PinyinUtils() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized PinyinUtils getInstance() {
        if (instance == null) {
            instance = new PinyinUtils();
        }
        return instance;
    }

    /** Lower-case pinyin without tones or spaces: "重庆" gives "chongqing". */
    public String spelling(String text) {
        if (text == null) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ENGLISH);
    }
}
