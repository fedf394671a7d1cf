package com.garbezo.xiaoba.life.shopcart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.AppDriver;

import org.robolectric.RuntimeEnvironment;

/** The pay-password popup (a PopupWindow over the pay screen): types digits on its keypad as a user does. */
public final class PayPad {

    private PayPad() {
    }

    public static void type(String digits) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("pay password popup", popup != null && popup.isShowing());
        for (char c : digits.toCharArray()) {
            AppDriver.find(popup.getContentView(), String.valueOf(c)).performClick();
        }
    }

    public static void close() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
