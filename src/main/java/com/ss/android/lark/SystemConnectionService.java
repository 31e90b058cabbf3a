/*
 * Answers the app's connectivity questions by asking the platform ConnectivityManager, which is
 * looked up once when the object is built.
 */
package com.ss.android.lark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.ee.bear.contract.ConnectionService;

/**
 * The app's ConnectionService over the system's connectivity service.
 */
public class SystemConnectionService implements ConnectionService {
    private final ConnectivityManager connectivityManager;

    public SystemConnectionService(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkInfo getNetworkInfo() {
        // Returns the active network's info; the platform returns null when no network is active,
        // so callers must handle null.
        return connectivityManager.getActiveNetworkInfo();
    }
}
