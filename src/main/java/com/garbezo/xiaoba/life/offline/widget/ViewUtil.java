package com.garbezo.xiaoba.life.offline.widget;

import android.view.View;

/**
 * Scroll state helpers for the store detail lists.
 */
public class ViewUtil {

    /**
     * Whether the view shows its top, i.e. cannot scroll further up.
     */
    public static boolean isScrolledToTop(View view) {
        return !view.canScrollVertically(-1);
    }
}
