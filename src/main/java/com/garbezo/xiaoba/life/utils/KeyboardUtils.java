/*
 * Shows and hides the soft keyboard through the system InputMethodManager, taking the manager
 * either from the Activity that hosts a view or from a Context the caller supplies.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * keyboard utils
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static boolean isActive(Context context) {
        // True when a view is active in the input method; false as well when the service lookup
        // returns null.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return im != null && im.isActive();
    }

    public static void hideSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) UIUtils.getActivityFromView(view)
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(View view, Context mContext) {
        // Takes the service from the given Context instead of looking up the view's Activity.
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) UIUtils.getActivityFromView(view)
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            // SHOW_FORCED keeps the keyboard shown until it is hidden explicitly.
            im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
