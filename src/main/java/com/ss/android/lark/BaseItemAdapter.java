/*
 * Gives RecyclerView adapters a public, mutable item list and a bounds-checked lookup.
 */
package com.ss.android.lark;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its items.
 */
public abstract class BaseItemAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public final List<T> items = new ArrayList<>();

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, such as -1 (RecyclerView.NO_POSITION), give null instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
