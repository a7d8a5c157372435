/*
 * Keeps a static list of activities, registered and unregistered from their lifecycle, and answers
 * which one is on top or finishes groups of them. Lookups walk from the end, so the most recent
 * match wins. The finish methods remove entries themselves before finishing, so the later
 * removeActivity call from onDestroy finds nothing to remove and does nothing.
 */
package com.hz.constantdelight.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy, so the last entry is the activity on top.
 */
public class AppManager {

    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity on top, or null when none is open.
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * The topmost open activity of the class, or null.
     */
    public static Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            // Matches the exact class with equals, so instances of subclasses of cls are never
            // found.
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every open activity of the class.
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, because entries are removed inside the loop and removing from the
        // list being iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity above the topmost one of the class, so that one comes back on top.
     * Nothing is finished when no activity of the class is open.
     */
    public static void finishToActivity(Class<?> cls) {
        Activity target = getActivity(cls);
        if (target == null) {
            return;
        }
        // Example: with the stack [A, B, C, D] and target B, this removes and finishes D, then C,
        // leaving [A, B]. The loop stops at the target, so B stays open.
        for (int i = activityStack.size() - 1; i >= 0 && activityStack.get(i) != target; i--) {
            activityStack.remove(i).finish();
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
