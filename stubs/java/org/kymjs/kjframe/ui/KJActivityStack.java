// Stand-in for kjframe's KJActivityStack: the app-wide stack of open activities.
package org.kymjs.kjframe.ui;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class KJActivityStack {
    private static final KJActivityStack INSTANCE = new KJActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static KJActivityStack create() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Removes the activity and finishes it unless it is already finishing or destroyed. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /** The most recently added open activity of that class, or null. */
    public Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void appExit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
