package com.garbezo.xiaoba.life.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open legacy screens, oldest first, so that they can be finished together.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** A copy of the open screens, oldest first. */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /** The screen opened last; null when none is open. */
    public synchronized Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open screen and forgets them. */
    public synchronized void clearActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Finishes every screen and ends the process. */
    public void exitApp() {
        clearActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
