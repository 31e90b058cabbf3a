package com.ss.android.lark;

import android.view.ViewGroup;

/**
 * The document's views that plugins work with.
 */
public class UIContainer {
    /**
     * Fixed at construction; another root needs a new container.
     */
    private final ViewGroup root;

    public UIContainer(ViewGroup root) {
        this.root = root;
    }
}
