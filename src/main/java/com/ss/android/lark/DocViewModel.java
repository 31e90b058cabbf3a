/*
 * Holds the open document's url across configuration changes; it is null until setUrl is called.
 */
package com.ss.android.lark;

import androidx.lifecycle.ViewModel;

/**
 * The open document: its url.
 */
public class DocViewModel extends ViewModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
