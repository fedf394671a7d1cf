/*
 * As application lifecycle callbacks, it writes straight into the monitor's activityRef; only
 * create, resume and destroy do anything.
 */
package com.quatatix.vivatb.release;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps ActivityMonitor's current activity: the last one created or resumed, cleared when it is
 * destroyed.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final ActivityMonitor monitor;

    public ActivityLifecycleCallback(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Holds the activity weakly, so the monitor never keeps a finished activity alive; each create
     * or resume replaces the previous reference.
     */
    private void setCurrent(Activity activity) {
        monitor.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one; destroying an older, already
        // replaced activity leaves the newer one in place.
        if (monitor.getCurrentActivity() == activity) {
            monitor.activityRef = null;
        }
    }
}
