package com.ss.android.pushmanager.thirdparty;

import android.content.Context;

/**
 * Stand-in for the push SDK's channel contract (outside code): one third-party push channel.
 */
public interface IPushAdapter {
    boolean isPushAvailable(Context context, int pushType);

    boolean checkThirdPushConfig(String appName, Context context) throws Exception;

    void registerPush(Context context, int pushType);

    void trackPush(Context context, int pushType, Object param);

    void unregisterPush(Context context, int pushType);

    void setAlias(Context context, String alias, int pushType);

    void requestNotificationPermission(int pushType);
}
