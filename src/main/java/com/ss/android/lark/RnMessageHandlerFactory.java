package com.ss.android.lark;

import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.bytedance.ee.bear.rn.handler.HandleMessageHandler;
import com.bytedance.ee.bear.rn.handler.RnMessageHandlerFactory$1;

/**
 * Makes the RN bridge's message handler for a JS handler.
 */
public class RnMessageHandlerFactory {
    public HandleMessageHandler create(JSHandler<String> jsHandler) {
        return new RnMessageHandlerFactory$1(this, jsHandler);
    }
}
