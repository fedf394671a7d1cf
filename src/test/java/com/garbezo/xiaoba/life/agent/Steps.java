package com.garbezo.xiaoba.life.agent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.wheelpicker.widget.AddressWheelLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the screens of this helper's modules tell the user, read as the user sees it. */
public final class Steps {

    private Steps() {
    }

    /** The text of the latest toast (the app shows custom toast views), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = AppDriver.texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** True when some visible text contains part. */
    public static boolean shows(AppDriver app, String part) {
        return app.texts().stream().anyMatch(t -> t.contains(part));
    }

    /** True when the address picker showing last has its wheels filled (the region list is read off the main thread). */
    public static boolean addressWheelsFilled() {
        PopupWindow popup = latestPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        AddressWheelLayout wheels = findWheels(popup.getContentView());
        return wheels != null && wheels.getSelectedProvince() != null;
    }

    private static AddressWheelLayout findWheels(View view) {
        if (view instanceof AddressWheelLayout) {
            return (AddressWheelLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AddressWheelLayout hit = findWheels(((ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the text on the popup window showing last, as a user does. */
    public static void tapInPopup(AppDriver app, String text) {
        PopupWindow popup = latestPopup();
        if (popup == null) {
            throw new AssertionError("no popup over " + AppDriver.describe(app.top()));
        }
        app.tapText(popup.getContentView(), text);
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
