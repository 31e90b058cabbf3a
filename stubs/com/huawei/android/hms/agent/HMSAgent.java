package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the HMS agent (outside: a device service): connecting answers a result code on the
 * main thread, 0 for a live activity and an error code otherwise.
 */
public class HMSAgent {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_NO_ACTIVITY = -1001;

    public interface ConnectHandler {
        void onConnect(int rst);
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        int rst = activity != null && !activity.isFinishing() ? RESULT_SUCCESS : RESULT_NO_ACTIVITY;
        new Handler(Looper.getMainLooper()).post(() -> handler.onConnect(rst));
    }
}
