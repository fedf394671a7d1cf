/*
 * Returns the context's package name followed by ".provider", so "a.b" gives "a.b.provider".
 */
package com.garbezo.xiaoba.life.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName()+".provider";
    }

}
