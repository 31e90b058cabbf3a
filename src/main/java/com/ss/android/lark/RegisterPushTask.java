/*
 * A Runnable that starts the Huawei push channel's connection. It connects through the given
 * context when that is an Activity, and otherwise through the lifecycle observer's top activity.
 * With neither available, it calls tryResolveError with null instead of connecting.
 */
package com.ss.android.lark;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.push.ActivityLifecycleObserver;
import com.huawei.HWPushAdapter;

/**
 * Registers the Huawei channel: connects through the top activity, or waits for one.
 */
public class RegisterPushTask implements Runnable {
    private final HWPushAdapter adapter;
    private final Context context;
    private final int pushType;

    public RegisterPushTask(HWPushAdapter adapter, Context context, int pushType) {
        this.adapter = adapter;
        this.context = context;
        this.pushType = pushType;
    }

    @Override
    public void run() {
        // The context wins over the top activity, so a task created from an activity connects
        // through that activity even if another activity is on top.
        Activity top = context instanceof Activity ? (Activity) context : ActivityLifecycleObserver.getIns().getTopActivity();
        if (top != null) {
            adapter.doConnect(top, true);
        } else {
            adapter.tryResolveError(null);
        }
    }
}
