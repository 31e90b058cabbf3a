/*
 * Describes a menu item by its id, callback and disable tip. Its icon, title, enablement, newness
 * and visibility are each computed from the given menu context, and isEnable also accepts a null
 * context.
 */
package com.bytedance.ee.bear.more.export;

import androidx.annotation.Nullable;

import com.ss.android.lark.MoreContext;
import com.ss.android.lark.MoreItemCallback;

/**
 * One item of the "more" menu.
 */
public interface IMoreItem {
    MoreItemCallback getCallback();

    int getIcon(MoreContext moreContext);

    String getId();

    int getTitle(MoreContext moreContext);

    String getUnableTips();

    boolean isEnable(@Nullable MoreContext moreContext);

    boolean isNew(MoreContext moreContext);

    boolean isVisible(MoreContext moreContext);
}
