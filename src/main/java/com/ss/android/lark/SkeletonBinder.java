package com.ss.android.lark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholders shown in place of views while their content loads.
 */
public class SkeletonBinder {
    public static ViewSkeleton bind(View view) {
        return new ViewSkeleton(view);
    }

    /**
     * The overload is chosen on the static type, so a RecyclerView passed as a View gets a
     * ViewSkeleton.
     */
    public static ListSkeleton bind(RecyclerView recyclerView) {
        return new ListSkeleton(recyclerView);
    }
}
