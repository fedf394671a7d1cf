/*
 * Keeps one live CaocConfig in a static field, swapped whole by Builder.apply, and a process-wide
 * crash hook that is installed at most once. Crash data goes to a private SharedPreferences file.
 * The hook reads the current config at crash time, so later apply calls change its behaviour
 * without reinstalling it. Activity events are kept in a bounded in-memory deque and copied into
 * that file only when a crash is recorded.
 */
package com.garbezo.xiaoba.life.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.toolkit.CrashHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Settings of the crash screen, made with {@link Builder} and put in force by apply(). While
 * enabled, an uncaught exception is recorded (time, stack trace and, with trackActivities, the
 * last activity events) for the crash screen to show, then handed on to the previous handler.
 * A crash within minTimeBetweenCrashesMs of the last one is handed on without being recorded.
 */
public class CaocConfig {

    /**
     * backgroundMode values are only stored and returned here; nothing in this class acts on them.
     */
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private static final String PREFS = "crash_config";
    private static final String KEY_LAST_CRASH_TIME = "last_crash_time";
    private static final String KEY_STACK_TRACE = "stack_trace";
    private static final String KEY_ACTIVITY_LOG = "activity_log";
    /**
     * Cap on remembered activity events; older ones are dropped first, so at most 50 lines reach a
     * crash record.
     */
    private static final int MAX_ACTIVITY_LOG = 50;

    /**
     * Replaced, never changed in place, by Builder.apply; these defaults hold until the first
     * apply.
     */
    private static CaocConfig current = new CaocConfig();
    /**
     * Never reset, so a later apply with enabled false leaves the hook installed; it just skips
     * record while current.enabled is false.
     */
    private static boolean handlerInstalled;
    /**
     * Written by lifecycle callbacks on the main thread and read by whichever thread crashed,
     * hence every access synchronizes on it.
     */
    private static final Deque<String> activityLog = new ArrayDeque<>();

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    /**
     * Crashes closer than this to the last recorded one are not recorded. With 3000, a crash at
     * t=10000 after one recorded at t=8000 is skipped, while one at t=11500 is recorded.
     */
    private int minTimeBetweenCrashesMs = 3000;

    public static CaocConfig getConfig() {
        return current;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    /**
     * The stack trace of the last recorded crash, or "".
     */
    public static String getLastStackTrace(Context context) {
        // Also empty when showErrorDetails was off at the time of the crash, because record then
        // stores "".
        return prefs(context).getString(KEY_STACK_TRACE, "");
    }

    /**
     * The activity events before the last recorded crash, or "".
     */
    public static String getLastActivityLog(Context context) {
        return prefs(context).getString(KEY_ACTIVITY_LOG, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void install(final Application application) {
        if (handlerInstalled) {
            return;
        }
        handlerInstalled = true;
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
        // The previous handler is captured before replacing it, so the normal crash handling still
        // runs after recording.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // Reads current at crash time, not at install time.
                if (current.enabled) {
                    record(application, throwable);
                }
                // When no default handler was set before, nothing further is called after
                // recording.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void record(Context context, Throwable throwable) {
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis();
        // 0 when no crash was ever recorded, so a first crash passes unless
        // minTimeBetweenCrashesMs exceeds the current epoch time.
        long last = prefs.getLong(KEY_LAST_CRASH_TIME, 0);
        // A skipped crash does not update the stored time, so the window always counts from the
        // last recorded crash.
        if (now - last < current.minTimeBetweenCrashesMs) {
            return;
        }
        StringBuilder log = new StringBuilder();
        // The events are copied under the lock so a lifecycle callback cannot change the deque
        // mid-iteration.
        synchronized (activityLog) {
            for (String line : activityLog) {
                log.append(line).append('\n');
            }
        }
        // commit writes synchronously, because the previous handler may end the process right
        // after; an asynchronous apply could lose the record.
        prefs.edit()
                .putLong(KEY_LAST_CRASH_TIME, now)
                .putString(KEY_STACK_TRACE, current.showErrorDetails ? CrashHandler.toStackTraceString(throwable) : "")
                .putString(KEY_ACTIVITY_LOG, log.toString())
                .commit();
    }

    private static void track(Activity activity, String event) {
        // Checked on each event, so turning tracking off stops new lines but keeps those already
        // held.
        if (!current.trackActivities) {
            return;
        }
        synchronized (activityLog) {
            activityLog.addLast(System.currentTimeMillis() + " " + activity.getClass().getSimpleName() + " " + event);
            // Evicts from the head after each add, keeping the newest MAX_ACTIVITY_LOG events.
            while (activityLog.size() > MAX_ACTIVITY_LOG) {
                activityLog.removeFirst();
            }
        }
    }

    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            track(activity, "created");
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            track(activity, "resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            track(activity, "paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            track(activity, "destroyed");
        }
    }

    public static class Builder {

        private final CaocConfig config = new CaocConfig();

        /**
         * Starts from a copy of the live settings, so a chain that sets one option keeps the
         * others unchanged.
         */
        public static Builder create() {
            Builder builder = new Builder();
            CaocConfig from = current;
            builder.config.backgroundMode = from.backgroundMode;
            builder.config.enabled = from.enabled;
            builder.config.showErrorDetails = from.showErrorDetails;
            builder.config.showRestartButton = from.showRestartButton;
            builder.config.trackActivities = from.trackActivities;
            builder.config.minTimeBetweenCrashesMs = from.minTimeBetweenCrashesMs;
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        /**
         * Puts these settings in force, installing the crash handler when enabled.
         */
        public void apply() {
            current = config;
            if (config.enabled) {
                // Needs BaseApplication.getApplication() to return the running application; after
                // the first install, later calls return at once.
                install(BaseApplication.getApplication());
            }
        }
    }
}
