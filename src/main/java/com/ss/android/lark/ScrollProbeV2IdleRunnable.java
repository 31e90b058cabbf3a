package com.ss.android.lark;

import com.bytedance.ee.bear.webview.base.ScrollProbeWebViewV2;

/**
 * Runs 100 ms after the last scroll step: the run is over and the view reports idle.
 */
public class ScrollProbeV2IdleRunnable implements Runnable {
    private final ScrollProbeWebViewV2 webView;

    public ScrollProbeV2IdleRunnable(ScrollProbeWebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        // The flag is cleared before the state change, so listeners notified by it already read
        // false.
        webView.scrolling = false;
        ScrollProbeWebViewV2.changeScrollState(webView, 0);
    }
}
