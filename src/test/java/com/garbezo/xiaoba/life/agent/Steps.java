package com.garbezo.xiaoba.life.agent;

import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;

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
}
