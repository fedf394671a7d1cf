package com.garbezo.xiaoba.life.taxi;

import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The text of the latest toast, plain or with the app's own toast layout. */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = AppDriver.texts(toast.getView());
            return texts.isEmpty() ? "" : String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
