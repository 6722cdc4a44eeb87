/*
 * Keeps one shared list of open activities, oldest first, so any code can close every screen of
 * one class or all screens at once.
 */
package com.welrero.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first. BaseActivity adds and removes itself.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy, so the list may change while screens are being finished without
        // breaking the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so subclasses of cls stay open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
