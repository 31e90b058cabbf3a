package com.ss.android.lark;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A department name expanded or collapsed: its row is laid out again. The payload keeps the row's
 * holder, so the name keeps its expanded state.
 */
public class ExpandStateChangeListener {
    private final RecyclerView.Adapter<?> adapter;
    /**
     * The position is fixed at creation. If rows move, a new listener is needed for the row's new
     * position.
     */
    private final int position;

    public ExpandStateChangeListener(RecyclerView.Adapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onExpandStateChanged(boolean expanded) {
        // Passing a payload makes this a partial change, so the same holder is rebound.
        adapter.notifyItemChanged(position, expanded);
    }
}
