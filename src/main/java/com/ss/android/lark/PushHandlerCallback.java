package com.ss.android.lark;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.huawei.HWPushAdapter;
import com.ss.android.push.PushDependManager;

/**
 * The Huawei channel's handler callback; the channel posts tasks and sends no messages of its own.
 */
public class PushHandlerCallback implements WeakHandler.IHandler {
    private final HWPushAdapter adapter;

    public PushHandlerCallback(HWPushAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMsg(Message msg) {
        // Only logs: a message that arrives is recorded, not acted on.
        PushDependManager.inst().loggerD("HWPush", "message " + msg.what + " for " + adapter);
    }
}
