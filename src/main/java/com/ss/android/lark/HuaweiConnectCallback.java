package com.ss.android.lark;

import com.huawei.HWPushAdapter;
import com.huawei.android.hms.agent.HMSAgent;

/**
 * The HMS connection's answer: reported; a failed registration connect waits for an activity that
 * can resolve the error.
 */
public class HuaweiConnectCallback implements HMSAgent.ConnectHandler {
    private final HWPushAdapter adapter;
    private final boolean isConnect;

    public HuaweiConnectCallback(HWPushAdapter adapter, boolean isConnect) {
        this.adapter = adapter;
        this.isConnect = isConnect;
    }

    @Override
    public void onConnect(int rst) {
        // Every result is reported, whether success or failure.
        PushEventReporter.report(7, rst, "1", rst == HMSAgent.RESULT_SUCCESS ? "connected" : "connect failed");
        // Only a failed connect made for registration tries to resolve the error, and it passes no
        // activity.
        if (rst != HMSAgent.RESULT_SUCCESS && isConnect) {
            adapter.tryResolveError(null);
        }
    }
}
