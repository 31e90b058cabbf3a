package com.bytedance.ee.bear.jsbridge;

import com.ss.android.lark.JSCallback;

/**
 * Handles one named call of the document's JS bridge; data is the call's JSON parsed into T.
 */
public interface JSHandler<T> {
    /**
     * Answers through the callback rather than a return value.
     */
    void handle(T data, JSCallback callback);
}
