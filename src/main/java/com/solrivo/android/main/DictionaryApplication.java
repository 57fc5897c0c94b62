/*
 * Sets the static instance and raises a launch counter once per process start. It then registers
 * for activity lifecycle events to count started activities. The app counts as in the foreground
 * while that count is above zero.
 */
package com.solrivo.android.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solrivo.android.main.utility.PrefUtils;

/**
 * The application: keeps itself in instance (for helpers without a Context), counts the app's
 * starts and tracks whether one of its screens is in the foreground.
 */
public class DictionaryApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; null before the application object is created.
     */
    public static DictionaryApplication instance;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read, add one and write back, so the first launch stores 1.
        PrefUtils.putInt(this, "launch_count", PrefUtils.getInt(this, "launch_count", 0) + 1);
        registerActivityLifecycleCallbacks(this);
    }

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When the app switches between its own screens, the new one starts before the old one
        // stops, so the count stays above zero.
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
