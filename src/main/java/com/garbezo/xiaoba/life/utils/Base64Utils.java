/*
 * Checks whether a string is padded standard Base64, and converts text or bytes to and from Base64
 * without line breaks, using the platform default charset for text.
 */
package com.garbezo.xiaoba.life.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.util.regex.Pattern;

public class Base64Utils {

    public static boolean isBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The length must be a multiple of four, with at most two trailing '=' pads; "QUJD" and
        // "QUI=" match, "QUI" does not.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }

    public static String encode(String encodeContent) {
        // Null passes through as null.
        return encodeContent == null ? null : Base64.encodeToString(encodeContent.getBytes(), Base64.NO_WRAP);
    }

    public static String encode(byte[] encodeText) {
        return Base64.encodeToString(encodeText, Base64.NO_WRAP);
    }

    public static String decode(String decodeContent) {
        if (decodeContent == null) {
            return null;
        } else {
            // Malformed input makes Android's decoder throw IllegalArgumentException.
            byte[] decodeText = Base64.decode(decodeContent, Base64.NO_WRAP);
            String result = new String(decodeText);
            return result;
        }
    }
}
