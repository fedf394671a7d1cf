/*
 * Turns HTML text into a Spanned for a TextView, parsing it in the legacy mode on every Android
 * version.
 */
package com.garbezo.xiaoba.life.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML text for TextViews.
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        // Null input is parsed as empty text.
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }
}
