/*
 * Turns a click into a step of a sheet regulator. onClick ignores the clicked view and passes its
 * stored view and item to SheetRegulatorView.onStepClick with the flag true.
 */
package com.ss.android.lark;

import android.view.View;

import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.bear.sheet.panel.panelview.SheetRegulatorView;

public class AddClickListener implements View.OnClickListener {
    private final SheetRegulatorView view;
    private final SheetItem sheetItem;

    public AddClickListener(SheetRegulatorView view, SheetItem sheetItem) {
        this.view = view;
        this.sheetItem = sheetItem;
    }

    @Override
    public void onClick(View clicked) {
        SheetRegulatorView.onStepClick(view, sheetItem, true);
    }
}
