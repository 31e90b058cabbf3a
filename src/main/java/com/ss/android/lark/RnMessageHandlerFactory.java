/*
 * Wraps a JSHandler in an RN HandleMessageHandler. Each message first gets the base handling and
 * then goes to the wrapped handler with the same callback.
 */
package com.ss.android.lark;

import androidx.annotation.Nullable;

import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.bytedance.ee.bear.rn.handler.HandleMessageHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the RN bridge's message handler for a JS handler.
 */
public class RnMessageHandlerFactory {
    public HandleMessageHandler create(JSHandler<String> jsHandler) {
        return new HandleMessageHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handle(@Nullable String message, @NotNull JsBridgeCallback callback) {
                // PatchProxy.proxy reports isSupported when a patch takes over this call, and only
                // when it does not does the body below run.
                if (!PatchProxy.proxy(new Object[]{message, callback}, this, changeQuickRedirect, false, 26329).isSupported) {
                    // The message may be null, as its annotation allows, and is passed to both
                    // handlers unchanged.
                    super.handle(message, callback);
                    jsHandler.handle(message, callback);
                }
            }
        };
    }
}
