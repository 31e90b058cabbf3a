/*
 * Called when an item of the "more" menu is clicked, with the menu context and item-specific click
 * data.
 */
package com.ss.android.lark;

public interface MoreItemCallback {
    void onMenuClicked(MoreContext moreContext, Object clickInfo);
}
