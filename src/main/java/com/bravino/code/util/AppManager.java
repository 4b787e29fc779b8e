package com.bravino.code.util;

import android.app.Activity;
import android.content.Context;

/**
 * Activity stack shared by the screens. Activities register in onCreate and unregister in
 * onDestroy; the stack itself is CommonData.ACTIVITYS, so activities registered through
 * CommonData.addActivity are managed here as well.
 */
public class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Returns the single instance. The context is not needed by the stack and is ignored.
     */
    public static synchronized AppManager getAppManager(Context context) {
        if (instance == null)
            instance = new AppManager();
        return instance;
    }

    /**
     * Returns the most recently added activity of the given class, or null when none is
     * registered.
     */
    public static Activity getActivity(Class<?> cls) {
        for (int i = CommonData.ACTIVITYS.size() - 1; i >= 0; i--) {
            Activity activity = CommonData.ACTIVITYS.get(i);
            if (activity.getClass().equals(cls))
                return activity;
        }
        return null;
    }

    /**
     * Pushes the activity on top of the stack; an activity already on it is not added twice.
     */
    public void addActivity(Activity activity) {
        CommonData.addActivity(activity);
    }

    /**
     * Drops the activity from the stack without finishing it (used from onDestroy).
     */
    public void removeActivity(Activity activity) {
        CommonData.ACTIVITYS.remove(activity);
    }

    /**
     * Finishes the activity on top of the stack, i.e. the one added last. Does nothing when the
     * stack is empty.
     */
    public void finishActivity() {
        if (CommonData.ACTIVITYS.isEmpty())
            return;
        finishActivity(CommonData.ACTIVITYS.get(CommonData.ACTIVITYS.size() - 1));
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null)
            return;
        CommonData.ACTIVITYS.remove(activity);
        if (!activity.isFinishing())
            activity.finish();
    }

    /**
     * Finishes every registered activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Backwards, so removing an entry does not skip the next one.
        for (int i = CommonData.ACTIVITYS.size() - 1; i >= 0; i--) {
            if (i < CommonData.ACTIVITYS.size()) {
                Activity activity = CommonData.ACTIVITYS.get(i);
                if (activity.getClass().equals(cls))
                    finishActivity(activity);
            }
        }
    }

    /**
     * Finishes and removes every activity on the stack, last added first.
     */
    public void finishAllActivity() {
        CommonData.finishActivity();
    }
}
