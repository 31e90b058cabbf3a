package com.bytedance.ee.bear.sheet.panel;

import java.util.List;

/**
 * One row of the sheet panel: its current value and the values it can take, in order.
 */
public class SheetItem {
    private final String id;
    private final String title;
    private final String value;
    private final List<String> list;

    public SheetItem(String id, String title, String value, List<String> list) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<String> getList() {
        return list;
    }

    /** The position of the value among the values, or -1. */
    public int getCurrentIndex() {
        return list.indexOf(value);
    }

    /**
     * The count of offered values. Valid indices for valueAt are 0 to valueRange() - 1, so three
     * values give 0..2.
     */
    public int valueRange() {
        return list.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside that range, including for the -1 that
     * getCurrentIndex can return.
     */
    public String valueAt(int index) {
        return list.get(index);
    }
}
