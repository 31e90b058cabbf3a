/*
 * Tapping the "more" row marks the department name adapter as expanded; nothing in this listener
 * collapses it again.
 */
package com.ss.android.lark;

import android.view.View;

import com.ss.android.lark.profile.func.user_profile.infos.department.DepartmentNameAdapter;

/**
 * The "more" row shows every department.
 */
public class MoreClickListener implements View.OnClickListener {
    private final DepartmentNameAdapter adapter;

    public MoreClickListener(DepartmentNameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.setExpanded(true);
    }
}
