/*
 * Turns WebView scroll callbacks into scroll-state changes that are pushed to registered
 * listeners. The first scroll step while the scrolling flag is unset moves the state to 2, and
 * every step reposts scrollEndRunnable to run 100 ms later, so that runnable only runs once
 * scrolling has paused that long. Each state change goes through setScrollState, which drops
 * repeated values and then calls notifyListeners.
 */
package com.bytedance.ee.bear.webview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.ScrollProbeIdleRunnable;

import java.util.ArrayList;
import java.util.List;

public class ScrollProbeWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onScrollChanged moves the state to 2 only while this flag is false, so a burst of steps
     * announces that state once.
     */
    public boolean scrolling;
    /**
     * Starts at 0 like any int field, and setScrollState compares new values against it.
     */
    public int scrollState;
    /**
     * Stays null until the first addScrollListener, and clearListeners and notifyListeners skip a
     * null list instead of creating one.
     */
    public List<ScrollListener> scrollListeners;
    public Runnable scrollEndRunnable = new ScrollProbeIdleRunnable(this);

    public ScrollProbeWebView(Context context) {
        super(context);
    }

    public ScrollProbeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollProbeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollProbeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Repeats are dropped, so calling with 2 twice in a row notifies listeners only on the first
     * call.
     */
    private void setScrollState(int scrollState) {
        // When the patch proxy reports the call as supported, the method body is skipped, and the
        // other patched methods here open with the same guard.
        if (PatchProxy.proxy(new Object[]{new Integer(scrollState)}, this, changeQuickRedirect, false, 29650).isSupported) {
            return;
        }
        if (scrollState == this.scrollState) {
            return;
        }
        this.scrollState = scrollState;
        notifyListeners(scrollState);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void clearListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29648).isSupported) {
            return;
        }
        if (this.scrollListeners != null) {
            this.scrollListeners.clear();
        }
    }

    @Override // android.webkit.WebView
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 29651).isSupported) {
            return;
        }
        if (!this.scrolling) {
            this.scrolling = true;
            setScrollState(2);
        }
        // Restart the delayed idle check on every scroll step.
        removeCallbacks(this.scrollEndRunnable);
        // Removing first keeps at most one run pending, so steps at 0, 40 and 90 ms leave a single
        // run due at 190 ms.
        postDelayed(this.scrollEndRunnable, 100L);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void addScrollListener(@NonNull ScrollListener scrollListener) {
        if (PatchProxy.proxy(new Object[]{scrollListener}, this, changeQuickRedirect, false, 29646).isSupported) {
            return;
        }
        // The list is created on demand, so a view with no listeners holds no list.
        if (this.scrollListeners == null) {
            this.scrollListeners = new ArrayList<>();
        }
        this.scrollListeners.add(scrollListener);
    }

    public final void notifyListeners(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 29649).isSupported) {
            return;
        }
        if (this.scrollListeners != null) {
            // Walks from the last index down, so the most recently added listener hears each
            // change first.
            for (int size = this.scrollListeners.size() - 1; size >= 0; size--) {
                this.scrollListeners.get(size).onScrollStateChanged(this, state);
            }
        }
    }

    /**
     * The callback has an empty default body, so a subclass overrides only what it needs.
     */
    public static abstract class ScrollListener {
        public void onScrollStateChanged(@NonNull ScrollProbeWebView scrollProbeWebView, int state) {
        }
    }

    // Gives the idle runnable access to the private state setter.
    public static void changeScrollState(ScrollProbeWebView scrollProbeWebView, int state) {
        // Static, so the proxy gets a null receiver and the static flag set to true.
        if (PatchProxy.proxy(new Object[]{scrollProbeWebView, new Integer(state)}, null, changeQuickRedirect, true, 29652).isSupported) {
            return;
        }
        scrollProbeWebView.setScrollState(state);
    }
}
