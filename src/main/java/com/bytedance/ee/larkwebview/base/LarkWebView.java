/*
 * Extends WebView with the two constructors needed to create it in code or inflate it from a
 * layout.
 */
package com.bytedance.ee.larkwebview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's base web view.
 */
public class LarkWebView extends WebView {
    public LarkWebView(Context context) {
        super(context);
    }

    public LarkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
