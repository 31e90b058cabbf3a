/*
 * Shows toasts through the platform Toast: plain text for the short duration, failure text for the
 * long one. Both go through showMessage, which makes the toast and shows it at once.
 */
package com.bytedance.ee.bear.facade.common.widget;

import android.content.Context;

/**
 * The app's toasts.
 */
public class Toast {
    public static void showText(Context context, CharSequence text) {
        showMessage(context, text, android.widget.Toast.LENGTH_SHORT);
    }

    public static void showFailureText(Context context, CharSequence text) {
        showMessage(context, text, android.widget.Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        android.widget.Toast.makeText(context, text, duration).show();
    }
}
