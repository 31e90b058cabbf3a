package com.ss.android.lark.passport.ka.transparent;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ee.feishu.docs.R;

/**
 * The enterprise login's loading screen: shows loading, with an error page for failures.
 */
public abstract class KaLoadingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate first so the loading layout is set before they look
        // up its views.
        setContentView(R.layout.ka_loading_activity);
    }

    /** Loading succeeded: goes on to the next screen. */
    public abstract void navigateToNext();
}
