/* Stand-in for lib_zxing (com.uuzuche.lib_zxing), which no registry serves: only the members this app calls. Encoding and
 * decoding hand on to ZXing core (com.google.zxing:core). */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Library set-up: remembers the screen size, the size album images are decoded at.
 */
public class ZXingLibrary {
    static int screenWidthPx;
    static int screenHeightPx;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
    }
}
