package com.garbezo.xiaoba.life.shopcart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;

import org.robolectric.RuntimeEnvironment;

/** The pay-password popup (a PopupWindow over the pay screen): taps digits on its keypad as a user does. */
public final class PayPad {

    private PayPad() {
    }

    public static void type(String digits) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("pay password popup", popup != null && popup.isShowing());
        for (char c : digits.toCharArray()) {
            View key = AppDriver.find(popup.getContentView(), String.valueOf(c));
            assertTrue("key " + c + " on the pay pad", key != null);
            tap(key);
        }
    }

    /** Closes the popup with its close button, as a user does. */
    public static void close() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            tap(popup.getContentView().findViewById(R.id.iv_close));
        }
    }

    /** Taps the view as a user does (see {@link AppDriver#tapTarget(View)}), without waiting after it. */
    private static void tap(View view) {
        new AppDriver().tapTarget(view).performClick();
    }
}
