package com.bytedance.common.push;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK's activity tracker (outside code): registered with the application,
 * it keeps the resumed activity on top and passes resumes on to its listeners.
 */
public class ActivityLifecycleObserver extends ActivityLifecycleAdapter {
    private static final ActivityLifecycleObserver INSTANCE = new ActivityLifecycleObserver();
    private final List<Application.ActivityLifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static ActivityLifecycleObserver getIns() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return top.get();
    }

    public void addActivityLifeCycleListener(Application.ActivityLifecycleCallbacks listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeActivityLifeCycleListener(Application.ActivityLifecycleCallbacks listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }
}
