/*
 * Keeps one process-wide Stack of open activities behind a lazily created singleton. Lookups scan
 * from the newest end. The finish methods copy their targets out before removing and finishing
 * them, so the stack is never changed while it is being iterated.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's open activities, oldest first: each BaseActivity adds itself when created and removes
 * itself when destroyed.
 */
public class ActivityStack {

    private static final String MAIN_ACTIVITY = "com.garbezo.xiaoba.life.activity.MainActivity";

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile ActivityStack instance;

    private final Stack<Activity> stack = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live stack, not a copy, so changes made through it affect every caller.
     */
    public Stack<Activity> getStack() {
        return stack;
    }

    public void addActivity(Activity activity) {
        stack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that is not on the stack leaves the stack unchanged.
        stack.remove(activity);
    }

    /**
     * The newest activity, or null when none is open.
     */
    public Activity getLastActivity() {
        return stack.isEmpty() ? null : stack.lastElement();
    }

    /**
     * The open main (tab) activity, or null.
     */
    public Activity getMainActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            // Compares the class name as text, so this class needs no reference to the main
            // activity class; a subclass with another name does not match.
            if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        List<Activity> found = new ArrayList<>();
        for (Activity activity : stack) {
            // equals matches the exact class only, so subclasses are not finished.
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            stack.remove(activity);
            // finish() is skipped for activities that are already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(stack);
        // Clearing first means that any later removeActivity call for these activities finds
        // nothing to remove.
        stack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
