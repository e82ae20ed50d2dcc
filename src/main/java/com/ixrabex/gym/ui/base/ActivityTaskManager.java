package com.ixrabex.gym.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The running activities. Every BaseAc adds itself in onCreate; an activity that has finished
 * is dropped the next time the list is used.
 */
public class ActivityTaskManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        dropFinished();
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every tracked activity. One started just before this call is not created yet, so
     * it stays.
     */
    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Finishes every tracked activity except the instances of keep.
     */
    public static void finishAllActivity(Class<?> keep) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!keep.isInstance(activity)) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                iterator.remove();
            }
        }
    }

    private static void dropFinished() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
