package com.ss.android.lark;

import android.app.Activity;

import com.bytedance.common.push.ActivityLifecycleObserver;

public class ForegroundActivityChecker {
    private static final ForegroundActivityChecker INSTANCE = new ForegroundActivityChecker();

    public static ForegroundActivityChecker getInstance() {
        return INSTANCE;
    }

    /** Whether the activity is the resumed one and not on its way out. */
    public boolean isForegroundActivity(Activity activity) {
        // The activity must be the top one and also not finishing; a top activity that is
        // finishing counts as not in the foreground.
        return activity == ActivityLifecycleObserver.getIns().getTopActivity() && !activity.isFinishing();
    }
}
