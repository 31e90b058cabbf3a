/*
 * One shared instance logs through Android Log and keeps each push type's token in memory.
 */
package com.ss.android.push;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the push SDK's host services (outside code): its logger and the channels' tokens.
 */
public class PushDependManager {
    private static final PushDependManager INSTANCE = new PushDependManager();
    private final Map<Integer, String> tokens = new ConcurrentHashMap<>();

    public static PushDependManager inst() {
        return INSTANCE;
    }

    public boolean loggerDebug() {
        return Log.isLoggable("PushDepend", Log.DEBUG);
    }

    public void loggerD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void saveToken(int pushType, String token) {
        tokens.put(pushType, token);
    }

    public String getToken(Context context, int pushType) {
        return tokens.get(pushType);
    }
}
