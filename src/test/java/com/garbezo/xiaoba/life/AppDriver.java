package com.garbezo.xiaoba.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lifeserver.LifeServer;

/**
 * Drives the app under Robolectric as a user would: starts the server stand-in (once per JVM) and points the app at
 * it, opens activities from the intents the app itself starts, taps and types, and reads what a screen shows.
 */
public final class AppDriver {

    private static LifeServer server;

    /**
     * The server stand-in, started on a free port; the app's bases point at it (set before the app's classes load).
     * Every test of the JVM shares it: a test that changes its state starts from {@link #freshServer()}.
     */
    public static synchronized LifeServer server() {
        if (server == null) {
            server = new LifeServer();
            try {
                server.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("life.server.url", server.baseUrl());
        }
        return server;
    }

    /** The server with its state back to the seed. */
    public static LifeServer freshServer() {
        server().state().reset();
        return server;
    }

    /** Every activity the drivers of the running test opened, oldest first. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /**
     * Ends the activities the test left open, newest first, as the end of the process would: they leave the app's
     * lists of activities and let go of what they hold (run by {@link LifeTestRunner} after each test).
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).close();
            } catch (RuntimeException e) {
                // the activity's own ending failed; the next test starts without it all the same
            }
        }
        OPENED.clear();
    }

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity current;

    /** Opens the launcher activity as the home screen would, then follows the app's own navigation. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.garbezo.xiaoba.life.activity.LaunchActivity");
        return open(intent);
    }

    /** Opens the activity the intent names and follows what it starts. */
    public Activity open(Intent intent) {
        // The application started before a test marked a later launch: set up the image loader its start sets up then.
        if (FirstLaunchUtils.isNotFirstLaunch() && !Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        start(intent);
        return follow();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            OPENED.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets time pass (the app's timers and network replies run) and opens each activity the app starts, until the
     * app rests: nothing more is started for a while, 1.5 s of real time (network replies) and 6 s of the app's
     * clock (its timers, such as the splash's 5 s count-down), however slowly a loaded machine steps. Returns the top
     * unfinished activity.
     */
    public Activity follow() {
        long quietSince = System.currentTimeMillis();
        int quietSteps = 0;
        while (System.currentTimeMillis() - quietSince < 1500 || quietSteps < 30) {
            step();
            quietSteps++;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quietSince = System.currentTimeMillis();
                quietSteps = 0;
            }
        }
        return top();
    }

    /** One slice of time: the main looper's due work runs, the clock moves 200 ms, background threads get a moment. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (letting the app work) until the condition holds; fails after 20 s. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + describe(top()));
            }
            step();
        }
    }

    /** The newest activity that is not finishing. */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return current;
    }

    /** The user leaves the top screen for another and comes back to it: it pauses and resumes; returns it once the app rests. */
    public Activity leaveAndComeBack() {
        Activity shown = top();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == shown) {
                controller.pause().resume();
            }
        }
        return follow();
    }

    /** The dialog showing on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The window a user sees on top: the showing dialog's, else the top activity's. */
    public View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Taps the view with this id on the top window as a user does (see {@link #tap(View)}), then lets the app go on. */
    public void tap(int viewId) {
        tap(view(viewId));
    }

    /**
     * Taps the view as a user does: it fails where a user can't see or reach it (see {@link #reachable(View)}), then
     * lets the app go on.
     */
    public void tap(View view) {
        click(reachable(view));
    }

    /** A click on the view, or on the list item it is (a row of a ListView or GridView), then the app goes on. */
    private void click(View view) {
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        follow();
    }

    /**
     * Whether a tap on the view acts: it has a click listener, is a check box or a tab (a tab selects itself), or is an
     * item of a list that has one (an expandable list handles its groups' and children's taps itself).
     */
    private static boolean acts(View view) {
        return view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof TabLayout.TabView
                || view.getParent() instanceof ExpandableListView
                || view.getParent() instanceof AdapterView && ((AdapterView<?>) view.getParent()).getOnItemClickListener() != null;
    }

    /**
     * Taps the words as a user does: the first view showing them that a user can see and reach, and where the tap acts:
     * it goes to the nearest view at or around the words that acts on it (see {@link #acts(View)}); fails where none
     * does.
     */
    public void tap(String text) {
        tapText(screen(), text);
    }

    /** Taps the words on this window (a popup's, say), as {@link #tap(String)} does on the top window. */
    public void tapText(View root, String text) {
        List<View> found = new ArrayList<>();
        findAll(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on " + describe(top()) + " " + texts(root));
        }
        View target = null;
        AssertionError failed = null;
        for (View candidate : found) {
            try {
                target = tapTarget(candidate);
                break;
            } catch (AssertionError e) {
                if (failed == null) {
                    failed = e;
                } else {
                    failed.addSuppressed(e);
                }
            }
        }
        if (target == null) {
            throw failed;
        }
        click(target);
    }

    /**
     * Where a user's tap on the view goes: the view must be reachable (see {@link #reachable(View)}), and the tap goes to
     * the nearest view at or around it that acts on it (see {@link #acts(View)}); fails where none does.
     */
    public View tapTarget(View shown) {
        View view = reachable(shown);
        while (!acts(view) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!acts(view)) {
            throw new AssertionError("tapping " + name(shown) + " reaches no click listener on " + describe(top()));
        }
        return view;
    }

    /** The view with this id on the top window (a dialog's, else the activity's); fails where there is none. */
    private View view(int viewId) {
        View view = screen().findViewById(viewId);
        if (view == null) {
            view = top().findViewById(viewId);
        }
        if (view == null) {
            throw new AssertionError("no view " + viewId + " on " + describe(top()));
        }
        return view;
    }

    /**
     * Fails unless a user can see and reach the view: it is shown, it has a width and a height, and, once the scroll
     * views and lists around it are scrolled to it, some of it lies inside its window. Returns the view.
     */
    public View reachable(View view) {
        String name = name(view);
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown on " + describe(top()));
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + " x " + view.getHeight() + ") on "
                    + describe(top()));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.getGlobalVisibleRect(new Rect())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError(name + " lies outside its window (at " + at[0] + "," + at[1] + " of a "
                    + view.getRootView().getWidth() + " x " + view.getRootView().getHeight() + " window) on "
                    + describe(top()));
        }
        return view;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        try {
            name += " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // a view with no id, or one the code made
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }

    /** The last page a web view of the window loaded (a page, not a script call), or null. */
    public static String loadedUrl(View view) {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:")) {
                return url;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = loadedUrl(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        findAll(view, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void findAll(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findAll(group.getChildAt(i), text, found);
            }
        }
    }

    /** Types into the field with this id as a user does: it fails where a user can't see or reach the field. */
    public void type(int viewId, String text) {
        type(view(viewId), text);
    }

    /** Types into the field (a row's, a popup's) as a user does: it fails where a user can't see or reach it. */
    public void type(View field, String text) {
        ((EditText) reachable(field)).setText(text);
        step();
    }

    /** Opens an app route (xblife://host/path) from the top activity, as the app's own links do. */
    public Activity route(String uri, android.os.Bundle extras) {
        com.luojilab.component.componentlib.router.ui.UIRouter.getInstance().openUri(top(), uri, extras);
        return follow();
    }

    /** The texts the user sees: the top window's (a dialog's over the activity's). */
    public List<String> texts() {
        return texts(screen());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The texts of the visible TextViews of the activity's window, in order. */
    public static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static String describe(Activity activity) {
        return activity == null ? "(no activity)" : activity.getClass().getName() + " " + visibleTexts(activity);
    }

    /** Draws the activity's window into a PNG; false where this machine can't draw. */
    public static boolean screenshot(View root, File file) {
        try {
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Logs a user in as a person would: opens the login screen (the route the app's "log in" links open), types the
     * phone and password, ticks the agreement and taps log in; returns the screen the app goes on to.
     */
    public Activity logIn(String phone, String password) {
        route("xblife://user/account_password/login", null);
        type(com.garbezo.xiaoba.life.user.R.id.et_username, phone);
        type(com.garbezo.xiaoba.life.user.R.id.et_password, password);
        tap(com.garbezo.xiaoba.life.user.R.id.iv_agree_status_icon);
        tap(com.garbezo.xiaoba.life.user.R.id.tv_login_go);
        return follow();
    }
}
