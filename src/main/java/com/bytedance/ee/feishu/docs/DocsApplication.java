package com.bytedance.ee.feishu.docs;

import android.app.Application;

import com.ss.android.lark.AppEnvironment;

/**
 * The app's start: sets the application context and registers what the app's classes look up.
 */
public class DocsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppEnvironment.getInstance().setContext(this);
    }
}
