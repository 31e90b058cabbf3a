/*
 * Leaves an 8dp gap to the right of every avatar, the last one included, since no position is
 * checked.
 */
package com.ss.android.lark;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the avatars apart.
 */
public class CollaboratorItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = DisplayUtils.dpToPx(8);
    }
}
