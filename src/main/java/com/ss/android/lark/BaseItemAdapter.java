package com.ss.android.lark;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its items, held in b.
 */
public abstract class BaseItemAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public final List<T> b = new ArrayList<>();

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < b.size() ? b.get(position) : null;
    }
}
