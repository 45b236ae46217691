/*
 * Keeps a static list of activities in the order they were added, with the last one treated as the
 * top.
 */
package com.selmevan.mylibrary.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers change the stack itself.
     */
    public static List<Activity> getActivityList() {
        return activityList;
    }

    // 栈顶（最近打开）的 Activity，栈空时为 null
    public static Activity getFirstActivity() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public static void finishAll() {
        // Loops over a copy so the loop is unaffected by removeActivity calls on the same list.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears every entry, including activities that were already finishing.
        activityList.clear();
    }
}
