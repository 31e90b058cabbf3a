/*
 * Starts at one line and switches between one line and unlimited lines on each tap. After each
 * switch it passes the new state to the ExpandStateChangeListener, if one is set, so the list row
 * can be laid out again.
 */
package com.ss.android.lark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that a tap expands to all its lines and collapses again.
 */
public class ExpandableTextView extends TextView {
    private boolean expanded;
    private ExpandStateChangeListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        // This is the view's own click listener, so a later setOnClickListener from outside
        // replaces the toggle.
        setOnClickListener(view -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : 1);
            if (listener != null) {
                listener.onExpandStateChanged(expanded);
            }
        });
    }

    public void setOnExpandStateChangeListener(ExpandStateChangeListener listener) {
        this.listener = listener;
    }
}
