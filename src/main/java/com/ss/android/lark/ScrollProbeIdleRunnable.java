package com.ss.android.lark;

import com.bytedance.ee.bear.webview.base.ScrollProbeWebView;

/**
 * Runs 100 ms after the last scroll step: the run is over and the view reports idle.
 */
public class ScrollProbeIdleRunnable implements Runnable {
    private final ScrollProbeWebView webView;

    public ScrollProbeIdleRunnable(ScrollProbeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // The flag is cleared before the state change, so listeners already read it as false.
        webView.scrolling = false;
        ScrollProbeWebView.changeScrollState(webView, 0);
    }
}
