/*
 * Swaps a placeholder adapter onto a RecyclerView and back again. The caller sets the real
 * adapter, the row count and the row layout. show() then installs an adapter that inflates that
 * layout count times and binds nothing, and hide() puts the stored adapter back.
 */
package com.ss.android.lark;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a number of placeholder rows in a list until hidden, then the list's own adapter.
 */
public class ListSkeleton {
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private int count;
    /**
     * load() must set this before show(), because an unset value of 0 names no layout that can be
     * inflated.
     */
    private int layout;

    ListSkeleton(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void adapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void count(int count) {
        this.count = count;
    }

    public void load(int layout) {
        this.layout = layout;
    }

    public ListSkeleton show() {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The count is read on each call, so it can change after show() even though no
                // change is announced to the list.
                return count;
            }
        });
        return this;
    }

    public void hide() {
        // If adapter() was never called, this leaves the list with no adapter at all.
        recyclerView.setAdapter(adapter);
    }
}
