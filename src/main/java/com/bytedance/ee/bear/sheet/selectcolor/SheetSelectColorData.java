/*
 * Holds a title, the current colour value and the list of offered colours as strings. The list is
 * stored as passed, so changes its owner makes show through getColors.
 */
package com.bytedance.ee.bear.sheet.selectcolor;

import java.util.List;

/**
 * A colour row's title, its colour and the colours it offers.
 */
public class SheetSelectColorData {
    private final String title;
    private final String value;
    private final List<String> colors;

    public SheetSelectColorData(String title, String value, List<String> colors) {
        this.title = title;
        this.value = value;
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public List<String> getColors() {
        return colors;
    }
}
