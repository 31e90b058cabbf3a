/*
 * On a tap, tells the colour view's delegate which SheetItem was picked. It then reports the
 * view's tag as key, with the item's value, to the view's click listener. Each step is skipped
 * when its receiver is unset.
 */
package com.ss.android.lark;

import android.view.View;

import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.bear.sheet.panel.panelview.SheetColorView;

/**
 * A tap on a colour row selects its colour.
 */
public class ColorItemClickListener implements View.OnClickListener {
    private final SheetColorView view;
    private final SheetItem sheetItem;

    public ColorItemClickListener(SheetColorView view, SheetItem sheetItem) {
        this.view = view;
        this.sheetItem = sheetItem;
    }

    @Override
    public void onClick(View clicked) {
        if (view.colorDelegate != null) {
            view.colorDelegate.onColorSelected(sheetItem);
        }
        if (view.clickListener != null) {
            view.clickListener.onValueSelected((String) view.getTag(), sheetItem.getValue());
        }
    }
}
