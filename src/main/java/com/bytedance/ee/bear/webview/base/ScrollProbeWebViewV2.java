/*
 * Gives a LarkWebView the same scroll-state tracking: scroll steps move the state to 2 and keep
 * deferring scrollEndRunnable by 100 ms, and state changes reach listeners through setScrollState
 * and notifyListeners.
 */
package com.bytedance.ee.bear.webview.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.bytedance.ee.larkwebview.base.LarkWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.ScrollProbeV2IdleRunnable;

import java.util.ArrayList;
import java.util.List;

public class ScrollProbeWebViewV2 extends LarkWebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The move to state 2 happens only on a scroll step that finds this flag false, and that step
     * sets it.
     */
    public boolean scrolling;
    /**
     * setScrollState compares each new value against this field and starts from 0.
     */
    public int scrollState;
    /**
     * Null until addScrollListener first runs, and clearListeners and notifyListeners both accept
     * the null case.
     */
    public List<ScrollProbeWebViewV2.ScrollListener> scrollListeners;
    public Runnable scrollEndRunnable = new ScrollProbeV2IdleRunnable(this);

    public ScrollProbeWebViewV2(Context context) {
        super(context);
    }

    public ScrollProbeWebViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void setScrollState(int scrollState) {
        // A supported result from the patch proxy replaces the body, and each guarded method in
        // this class follows the same pattern.
        if (PatchProxy.proxy(new Object[]{new Integer(scrollState)}, this, changeQuickRedirect, false, 29658).isSupported) {
            return;
        }
        // While the state is already 2, a further setScrollState(2) returns here and listeners
        // hear nothing.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29656).isSupported) {
            return;
        }
        if (this.scrollListeners != null) {
            this.scrollListeners.clear();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 29659).isSupported) {
            return;
        }
        if (!this.scrolling) {
            this.scrolling = true;
            setScrollState(2);
        }
        // Restart the delayed idle check on every scroll step.
        removeCallbacks(this.scrollEndRunnable);
        // The runnable goes on the view's message queue and is due 100 ms after the latest step,
        // because each earlier posting was removed just above.
        postDelayed(this.scrollEndRunnable, 100L);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void addScrollListener(@NonNull ScrollProbeWebViewV2.ScrollListener scrollListener) {
        if (PatchProxy.proxy(new Object[]{scrollListener}, this, changeQuickRedirect, false, 29654).isSupported) {
            return;
        }
        if (this.scrollListeners == null) {
            this.scrollListeners = new ArrayList<>();
        }
        this.scrollListeners.add(scrollListener);
    }

    public final void notifyListeners(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 29657).isSupported) {
            return;
        }
        if (this.scrollListeners != null) {
            // Counts down from the end, so listeners are called in the reverse of their add order.
            for (int size = this.scrollListeners.size() - 1; size >= 0; size--) {
                this.scrollListeners.get(size).onScrollStateChanged(this, state);
            }
        }
    }

    public static abstract class ScrollListener {
        public void onScrollStateChanged(@NonNull ScrollProbeWebViewV2 scrollProbeWebViewV2, int state) {
        }
    }

    // Gives the idle runnable access to the private state setter.
    public static void changeScrollState(ScrollProbeWebViewV2 scrollProbeWebView, int state) {
        // The proxy gets a null receiver here because the method is static.
        if (PatchProxy.proxy(new Object[]{scrollProbeWebView, new Integer(state)}, null, changeQuickRedirect, true, 29660).isSupported) {
            return;
        }
        scrollProbeWebView.setScrollState(state);
    }
}
