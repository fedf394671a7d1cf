package com.garbezo.xiaoba.life.toolkit;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Colour string checks.
 */
public class ColorUtils {

    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    /**
     * True when the text is a colour Color.parseColor accepts as #RRGGBB or #AARRGGBB.
     */
    public static boolean colorCheck(String color) {
        return !TextUtils.isEmpty(color) && COLOR.matcher(color).matches();
    }
}
