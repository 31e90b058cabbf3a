package com.bytedance.ee.bear.rn.handler;

import androidx.annotation.Nullable;

import com.ss.android.lark.JsBridgeCallback;
import com.ss.android.lark.Logger;

/**
 * The base handling of a message from the RN bridge: it is logged.
 */
public class HandleMessageHandler {
    /**
     * Only logs the message, which may be null. The callback is never invoked here.
     */
    public void handle(@Nullable String message, JsBridgeCallback callback) {
        Logger.info("HandleMessageHandler", "message from RN: " + message);
    }
}
