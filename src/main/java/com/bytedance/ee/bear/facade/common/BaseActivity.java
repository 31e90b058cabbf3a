package com.bytedance.ee.bear.facade.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's base activity: subclasses build their screen in onCreateInternal.
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is already created when subclasses build
        // their screen.
        onCreateInternal(savedInstanceState);
    }

    protected void onCreateInternal(Bundle savedInstanceState) {
    }
}
