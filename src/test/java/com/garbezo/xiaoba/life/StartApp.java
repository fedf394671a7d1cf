package com.garbezo.xiaoba.life;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the app from its manifest under Robolectric with the server stand-in
 * running, opens the launcher activity, follows the app's own navigation to the first screen that waits for the
 * user, and prints that screen (its activity and visible texts, a dialog's on top), saving a screenshot in target/.
 * With -Dlife.login=PHONE/PASSWORD it then goes on as a user: agrees to the privacy terms, opens the main screen,
 * logs that user in from the mine tab, and prints the main screen again.
 */
@RunWith(LifeTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static {
        AppDriver.server();
    }

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        app.launch();
        show(app, "first screen");
        String login = System.getProperty("life.login", "");
        if (login.contains("/")) {
            if (app.top() instanceof com.garbezo.xiaoba.life.activity.GuideActivity) {
                app.tap("同意");
                app.tap("立即体验");
            }
            app.logIn(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
            if (AppDriver.dialog() != null && app.texts().contains("取消")) {
                app.tap("取消");  // the main screen's offer to turn on notifications
            }
            app.tap("我的");
            show(app, "after log-in");
        }
    }

    private static void show(AppDriver app, String what) {
        Activity screen = app.top();
        System.out.println("=== " + what + ": " + screen.getClass().getName()
                + (AppDriver.dialog() != null ? " (with a dialog on top)" : ""));
        for (String text : app.texts()) {
            System.out.println("  " + text);
        }
        File shot = new File("target", "start-" + what.replace(' ', '-') + ".png");
        if (AppDriver.screenshot(app.screen(), shot)) {
            System.out.println("  (screenshot: " + shot.getAbsolutePath() + ")");
        }
    }
}
