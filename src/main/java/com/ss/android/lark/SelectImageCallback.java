package com.ss.android.lark;

/**
 * Answers a JS bridge call; the result is sent to the page as JSON.
 */
public interface SelectImageCallback {
    /**
     * result is untyped; it must be something the JSON step can serialize.
     */
    void onResult(Object result);
}
