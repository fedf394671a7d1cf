package com.garbezo.xiaoba.life;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the app from its manifest under Robolectric with the server stand-in
 * running, opens the launcher activity, follows the app's own navigation to the first screen that waits for the
 * user, and prints that screen (its activity and visible texts), saving a screenshot to target/start-screen.png.
 * With -Dlife.login=PHONE/PASSWORD it then logs that user in from the main screen's mine tab, as a person would,
 * and prints the main screen again.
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
        Activity screen = app.launch();
        show("first screen", screen);
    }

    private static void show(String what, Activity screen) {
        System.out.println("=== " + what + ": " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File shot = new File(System.getProperty("life.screenshot.dir", "target"), "start-" + what.replace(' ', '-') + ".png");
        if (AppDriver.screenshot(screen, shot)) {
            System.out.println("  (screenshot: " + shot.getAbsolutePath() + ")");
        }
    }
}
