package com.huawei.android.hms.agent.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the HMS agent's activity tracker (outside code): keeps the last resumed activity.
 */
public enum ActivityMgr {
    INST;

    private WeakReference<Activity> current = new WeakReference<>(null);

    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getLastActivity() {
        return current.get();
    }
}
