package com.garbezo.xiaoba.life.assets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import lifeserver.State;

/** Driving helpers for the wallet screens: their pop-up keypads, and the server's wallet rows. */
final class Wallets {

    private Wallets() {
    }

    /** A started app with member 13800000001 logged in. */
    static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        return app;
    }

    /** The content of the pop-up window showing on top, or fails. */
    static View popup() {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no pop-up window showing");
        }
        return popup.getContentView();
    }

    /** Taps the view with the id in the top pop-up window, as a user does. */
    static void tapInPopup(AppDriver app, int id) {
        app.tap(popup().findViewById(id));
    }

    /** Taps the words in the top pop-up window, as a user does. */
    static void tapInPopup(AppDriver app, String text) {
        app.tapText(popup(), text);
    }

    /** Keys each character of the text on the top pop-up's keypad (a six-digit password, a code). */
    static void keyIn(AppDriver app, String text) {
        View root = popup();
        for (char c : text.toCharArray()) {
            View key = find(root, String.valueOf(c));
            if (key == null) {
                throw new AssertionError("no key " + c + " in " + AppDriver.texts(root));
            }
            app.tap(key);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A field of the member's wallet row, as text. */
    static String wallet(int memberId, String field) {
        State state = AppDriver.server().state();
        synchronized (state) {
            JsonObject wallet = state.find("wallets", "memberId", memberId);
            return wallet == null ? null : State.str(wallet, field);
        }
    }

    /** The text of the latest toast (the app's toasts show their own text view), or null. */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            java.util.List<String> texts = AppDriver.texts(toast.getView());
            return texts.isEmpty() ? null : String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
