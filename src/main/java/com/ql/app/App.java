/*
 * Keeps a static weak reference to the activity most recently created or resumed, which SpsUtil,
 * StringUtil and TipUtil read for a Context; being weak, it can hand back null once that activity
 * is collected.
 */
package com.ql.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application. activity holds the current activity, set from the lifecycle callbacks, so it is
 * already set inside BaseActivity.onCreate.
 */
public class App extends Application {
    /**
     * Null until the first activity is created; pause, stop and destroy never clear it.
     */
    public static WeakReference<Activity> activity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                activity = new WeakReference<>(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                // Set again on resume so that returning to an earlier activity points it back
                // there, not at the last one created.
                activity = new WeakReference<>(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
