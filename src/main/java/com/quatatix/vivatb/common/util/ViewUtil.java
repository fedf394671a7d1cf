package com.quatatix.vivatb.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers used by the banner container.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** Detaches the view from its parent, if it has one. */
    public static void removeChildFromParent(View child) {
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
    }

    /**
     * True when the view is shown (itself and all ancestors visible) and part of it lies on
     * screen.
     */
    public static boolean isVisible(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        return view.getGlobalVisibleRect(new Rect());
    }
}
