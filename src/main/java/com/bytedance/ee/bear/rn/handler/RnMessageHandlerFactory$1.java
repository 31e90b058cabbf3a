package com.bytedance.ee.bear.rn.handler;

import androidx.annotation.Nullable;

import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.JsBridgeCallback;
import com.ss.android.lark.RnMessageHandlerFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the base handling first, then forwards the same payload and callback to the wrapped
 * JSHandler, so both see every message in that order.
 */
public class RnMessageHandlerFactory$1 extends HandleMessageHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RnMessageHandlerFactory factory;
    public final JSHandler jsHandler;

    public RnMessageHandlerFactory$1(RnMessageHandlerFactory factory, JSHandler jsHandler) {
        this.factory = factory;
        this.jsHandler = jsHandler;
    }

    @Override
    public void handle(@Nullable String str, @NotNull JsBridgeCallback callback) {
        if (!PatchProxy.proxy(new Object[]{str, callback}, this, changeQuickRedirect, false, 26329).isSupported) {
            super.handle(str, callback);
            this.jsHandler.handle(str, callback);
        }
    }
}
