/*
 * Describes one entry of the Drive preview's "more" menu with values fixed in the constructor and
 * read through getters. Changing an entry therefore means building a new one.
 */
package com.ss.android.lark;

/**
 * An entry of the Drive preview's "more" menu.
 */
public class DriveMoreEntry {
    private final String id;
    private final int titleRes;
    private final int iconRes;
    /**
     * Kept separate from enable, so an entry can be visible yet disabled.
     */
    private final boolean visible;
    private final boolean enable;
    /**
     * Text paired with the disabled state; nothing here checks that it is set when enable is
     * false.
     */
    private final String unableTips;
    private final MoreItemCallback callback;

    public DriveMoreEntry(String id, int titleRes, int iconRes, boolean visible, boolean enable, String unableTips, MoreItemCallback callback) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.visible = visible;
        this.enable = enable;
        this.unableTips = unableTips;
        this.callback = callback;
    }

    public String getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getUnableTips() {
        return unableTips;
    }

    public MoreItemCallback getCallback() {
        return callback;
    }
}
