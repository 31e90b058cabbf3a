/*
 * Static pass-throughs to android.util.Log at info, warn, debug and error level. The error,
 * logError and logException overloads all write at error level. The overloads given only a
 * throwable supply the fixed message "error" or "exception", so the log line still has text.
 */
package com.ss.android.lark;

import android.util.Log;

/**
 * The app's logger, over android.util.Log.
 */
public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, "error", throwable);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, "exception", throwable);
    }

    public static void logException(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
