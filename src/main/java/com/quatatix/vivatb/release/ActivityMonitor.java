/*
 * Keeps one lazily created monitor that, once init receives an application, registers an activity
 * lifecycle callback built with this monitor, and exposes the current activity through a weak
 * reference plus a shared, mutable set of string tags.
 */
package com.quatatix.vivatb.release;

import android.app.Activity;
import android.app.Application;

import com.quatatix.vivatb.common.logger.LogFactory;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class ActivityMonitor {

    /**
     * Weak so that a held activity can still be garbage collected; getCurrentActivity returns null
     * when this is unset or already cleared.
     */
    public WeakReference<Activity> activityRef;
    public final Set<String> tagSet = new HashSet<>();

    public static final class InstanceHolder {
        public static final ActivityMonitor INSTANCE = new ActivityMonitor();
    }

    public ActivityMonitor() {
    }

    public static ActivityMonitor getInstance() {
        return ActivityMonitor.InstanceHolder.INSTANCE;
    }

    public void init(final Application app) {
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
        }
        LogFactory.getLogger().d("Athena", () -> "ActivityMonitor:init; ready");
    }

    public Activity getCurrentActivity() {
        return this.activityRef != null ? this.activityRef.get() : null;
    }

    public Set<String> getTags() {
        return this.tagSet;
    }
}
