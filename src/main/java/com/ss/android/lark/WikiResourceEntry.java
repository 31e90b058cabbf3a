/*
 * Immutable holder for one cached wiki resource's text.
 */
package com.ss.android.lark;

public class WikiResourceEntry {
    private final String data;

    public WikiResourceEntry(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
