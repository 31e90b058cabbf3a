package com.ss.android.lark;

import android.content.Context;

public class StringFormatter {
    /** The string with its {{key}} placeholder replaced by value. */
    public static String format(Context context, int res, String key, String value) {
        // Every occurrence of {{key}} is replaced; other placeholders stay as written.
        return context.getString(res).replace("{{" + key + "}}", value);
    }
}
