package com.bytedance.ee.bear.contract;

import android.net.NetworkInfo;

/**
 * Callers must handle a null network, which means there is no active connection.
 */
public interface ConnectionService {
    /** The active network, or null when there is none. */
    NetworkInfo getNetworkInfo();
}
