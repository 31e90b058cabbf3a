/*
 * A LinearLayoutManager whose child layout pass catches and logs any Exception. A faulty adapter
 * or an inconsistent data set then leaves the list unlaid for that pass instead of ending the
 * process.
 */
package com.bytedance.ee.bear.drive.business.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.Logger;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public static ChangeQuickRedirect patchRedirect;

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When a patch reports isSupported, the whole body is skipped, including the super call.
        if (!PatchProxy.proxy(new Object[]{recycler, state}, this, patchRedirect, false, 9460).isSupported) {
            // Layout exceptions are logged instead of crashing the app.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                // Only Exception is caught, so Errors still propagate.
                Logger.logException("LinearLayoutManagerWrapper", e);
            }
        }
    }
}
