package com.ss.android.lark;

import com.bytedance.ee.bear.sheet.panel.SheetItem;

/**
 * A row of the sheet panel that shows a SheetItem and reports the value picked in it.
 */
public interface ColorRegulatorView {
    void bind(SheetItem sheetItem);

    void setBadgeVisible(boolean visible);

    /**
     * The listener receives the row's key together with the value picked in it.
     */
    void setClickListener(SelectionListener listener);

    interface SelectionListener {
        void onValueSelected(String key, String value);
    }
}
