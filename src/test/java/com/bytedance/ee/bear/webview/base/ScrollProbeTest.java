/*
 * Checks that ScrollProbeWebView and ScrollProbeWebViewV2 turn onScrollChanged calls into
 * scroll-state events. Each reports state 2 once while the view is being scrolled, then state 0
 * after scrolling has stopped for a while. The first view notifies its listeners from the last
 * added to the first.
 */
package com.bytedance.ee.bear.webview.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScrollProbeTest {
    /**
     * Calls the step twice, advancing the main looper clock 60 ms after each call. The state-2
     * event must come only once, and no idle event may fire within 60 ms of the last change.
     */
    private static void scrollRun(Runnable step) {
        step.run();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        step.run();
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
    }

    @Test
    public void scrollReportsBusyOnceThenIdleLastListenerFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollProbeWebView view = new ScrollProbeWebView(activity);
        activity.setContentView(view);
        List<String> heard = new ArrayList<>();
        view.addScrollListener(new ScrollProbeWebView.ScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull ScrollProbeWebView v, int state) {
                heard.add("first " + state);
            }
        });
        view.addScrollListener(new ScrollProbeWebView.ScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull ScrollProbeWebView v, int state) {
                heard.add("second " + state);
            }
        });
        // Two scroll changes give one state-2 event per listener, so a change while busy is not
        // reported again.
        scrollRun(() -> view.onScrollChanged(0, 10, 0, 0));
        // The second listener hears the change before the first, which is the reverse of the order
        // they were added in.
        assertEquals(List.of("second 2", "first 2"), heard);
        // Another 40 ms makes 100 ms since the last change. By then the idle state 0 has been
        // reported to both listeners in the same reverse order.
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        assertEquals(List.of("second 2", "first 2", "second 0", "first 0"), heard);
        assertEquals(0, view.getScrollState());
    }

    @Test
    public void v2ScrollReportsBusyOnceThenIdle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollProbeWebViewV2 view = new ScrollProbeWebViewV2(activity);
        activity.setContentView(view);
        List<Integer> heard = new ArrayList<>();
        view.addScrollListener(new ScrollProbeWebViewV2.ScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull ScrollProbeWebViewV2 v, int state) {
                heard.add(state);
            }
        });
        scrollRun(() -> view.onScrollChanged(0, 10, 0, 0));
        // The V2 view also reports state 2 once for the two changes.
        assertEquals(List.of(2), heard);
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        assertEquals(List.of(2, 0), heard);
    }
}
