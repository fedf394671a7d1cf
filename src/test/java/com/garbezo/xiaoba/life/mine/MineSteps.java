package com.garbezo.xiaoba.life.mine;

import android.view.View;
import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

import lifeserver.State;

/** Driving helpers of the mine tests: the server's state read under its lock, the last toast's text. */
final class MineSteps {

    private MineSteps() {
    }

    static State state() {
        return AppDriver.server().state();
    }

    /** Reads the server state under its lock (the app's requests run on other threads). */
    static <T> T read(Supplier<T> reader) {
        State state = state();
        synchronized (state) {
            return reader.get();
        }
    }

    /** The text of the last toast shown (plain or with the app's own toast layout), or "". */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain;
        }
        return viewText(toast);
    }

    /** True when a toast with this text showed during the test (a later one may cover it). */
    static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getShownToasts()) {
            if (text.equals(viewText(toast))) {
                return true;
            }
        }
        return false;
    }

    private static String viewText(Toast toast) {
        View view = toast.getView();
        List<String> texts = view == null ? java.util.Collections.emptyList() : AppDriver.texts(view);
        return String.join(" ", texts);
    }

    /** Taps the view with this id in the same list row as the visible text (e.g. a row's edit button). */
    static void tapInRow(AppDriver app, String text, int id) {
        View found = AppDriver.find(app.screen(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on " + AppDriver.describe(app.top()));
        }
        View row = found;
        while (row.findViewById(id) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        app.tap(row.findViewById(id));
    }

    /** Taps the text on the popup window showing last (the app's bottom pickers are popup windows). */
    static void tapInPopup(AppDriver app, String text) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup over " + AppDriver.describe(app.top()));
        }
        app.tapText(popup.getContentView(), text);
    }

    /**
     * Lets the app's reply cache run out, as a minute's wait would: CookieDbUtil answers a cached request from the
     * reply it kept by URL for up to a minute (in one instance for the whole JVM, so a reply of an earlier test too);
     * the next request then asks the server again.
     */
    static void replyCacheRunsOut() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garbezo.xiaoba.life.http.utils.CookieDbUtil.class, "db", null);
        if (com.garbezo.xiaoba.life.http.RxRetrofitApp.getApplication() != null) {
            com.garbezo.xiaoba.life.http.utils.CookieDbUtil.getInstance().deleteAllCookie();
        }
    }

    /** A started app with the seed user 13800000001 logged in, on the main screen. */
    static AppDriver loggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        // The main screen asks once to turn notifications on: the user declines.
        if (AppDriver.dialog() != null && app.texts().contains("取消")) {
            app.tap("取消");
        }
        return app;
    }
}
