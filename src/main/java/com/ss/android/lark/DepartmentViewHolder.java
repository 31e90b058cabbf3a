package com.ss.android.lark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.feishu.docs.R;

/**
 * A department row: c() the name, d() the "more" text, e() the "more" row.
 */
public class DepartmentViewHolder extends RecyclerView.ViewHolder {
    public DepartmentViewHolder(View view) {
        super(view);
    }

    public ExpandableTextView c() {
        return itemView.findViewById(R.id.department_name);
    }

    public TextView d() {
        return itemView.findViewById(R.id.department_more_text);
    }

    public View e() {
        return itemView.findViewById(R.id.department_more);
    }
}
