package com.garbezo.xiaoba.life.user;

import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Reading what the user module's screens tell the user. */
final class UserSteps {

    private UserSteps() {
    }

    /** The text of the latest toast (the app's toasts are custom views), or null. */
    static String toast() {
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

    /** Opens the login screen as the app's "log in" links do. */
    static void openLogin(AppDriver app) {
        app.route("xblife://user/account_password/login", null);
    }
}
