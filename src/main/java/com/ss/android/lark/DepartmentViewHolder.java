/*
 * Holds one department row and looks up its name, more-text and more views by id on every call,
 * without caching them. A getter returns null if the row's layout has no such id.
 */
package com.ss.android.lark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.feishu.docs.R;

/**
 * A department row: the name, or the "more" row with its text.
 */
public class DepartmentViewHolder extends RecyclerView.ViewHolder {
    public DepartmentViewHolder(View view) {
        super(view);
    }

    public ExpandableTextView getNameView() {
        return itemView.findViewById(R.id.department_name);
    }

    public TextView getMoreTextView() {
        return itemView.findViewById(R.id.department_more_text);
    }

    public View getMoreView() {
        return itemView.findViewById(R.id.department_more);
    }
}
