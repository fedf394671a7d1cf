package com.garbezo.xiaoba.life.earning;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the earning and offline tests share. */
public final class EarningSteps {

    private EarningSteps() {
    }

    /**
     * Server back to the seed, a later launch, on a device whose storage is mounted, as phones have it.
     */
    public static void fresh() {
        AppDriver.freshServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /** Launches the app, logs the seed user 13800000001 in and leaves the main screen's first dialog. */
    public static AppDriver launchLoggedIn() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        if (AppDriver.dialog() != null) {
            app.tap("取消");
        }
        return app;
    }

    /**
     * Closes the app's screens, newest first, as leaving the app does, so that the main screen's single fragments and
     * their event subscriptions don't live on into the next test.
     */
    @SuppressWarnings("unchecked")
    public static void close(AppDriver app) {
        try {
            Field f = AppDriver.class.getDeclaredField("controllers");
            f.setAccessible(true);
            List<ActivityController<? extends Activity>> controllers = (List<ActivityController<? extends Activity>>) f.get(app);
            for (int i = controllers.size() - 1; i >= 0; i--) {
                if (!controllers.get(i).get().isDestroyed()) {
                    controllers.get(i).pause().stop().destroy();
                }
                // The bus ends with the process: a screen that never leaves it (the group-buy goods list) would
                // otherwise get the next test's events.
                if (controllers.get(i).get() instanceof EventListener) {
                    EventManager.getInstance().unsubscribe((EventListener) controllers.get(i).get());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast (the app's toasts are custom views), or null. */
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

    /** The texts of every dialog showing (the app may leave a loading dialog over another one). */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(AppDriver.texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** The texts of the top activity (under any dialog). */
    public static List<String> screenTexts(AppDriver app) {
        return AppDriver.visibleTexts(app.top());
    }

    /**
     * Taps the text on the top activity (under any dialog left open) as a user does, through the driver: the text must
     * be shown and reachable, and the tap goes to the nearest view around it that acts on it.
     */
    public static void tapOnScreen(AppDriver app, String text) {
        app.tapText(app.top().getWindow().getDecorView(), text);
    }

    /** Taps the text on whichever showing dialog has it, as a user does (through the driver). */
    public static void tapInDialog(AppDriver app, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (root != null && AppDriver.find(root, text) != null) {
                app.tapText(root, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\": " + dialogTexts());
    }
}
