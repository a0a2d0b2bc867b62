/*
 * Lazy singleton holding activities in the order they were added. Callers register screens with
 * addActivity, then close the last one, every one of one class, or all of them. Entries already
 * finishing or destroyed are pruned before each add and before finishing the last.
 */
package com.belrevik.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open H5/guide screens, so one screen can close the others.
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Pruning here drops screens that closed without going through this class.
        removeClosedActivities();
        activities.add(activity);
    }

    private void removeClosedActivities() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }

    /**
     * Finishes the screen added last.
     */
    public void finishActivity() {
        removeClosedActivities();
        if (!activities.isEmpty()) {
            // Pruning first means the last live screen is chosen: with A, B and a finishing C, B
            // is finished.
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every kept screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Only an exact class match counts, so subclasses of cls stay open. Removing through
            // the iterator avoids a ConcurrentModificationException.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Loops over a copy, then clears the list, so nothing stays registered afterward.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
