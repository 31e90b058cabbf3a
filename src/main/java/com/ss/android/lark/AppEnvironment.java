package com.ss.android.lark;

import android.content.Context;

/**
 * Holds the application context, set once by the app's start.
 */
public class AppEnvironment {
    private static final AppEnvironment INSTANCE = new AppEnvironment();
    private Context context;

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        // Null until DocsApplication.onCreate calls setContext.
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
