/*
 * Checks that a HandleMessageHandler built by RnMessageHandlerFactory logs each incoming message
 * under its own tag and then passes the same data and callback to the JS handler.
 */
package com.bytedance.ee.bear.rn.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ss.android.lark.JsBridgeCallback;
import com.ss.android.lark.RnMessageHandlerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RnMessageHandlerTest {
    @Test
    public void messageReachesBaseHandlingThenTheJsHandler() {
        List<Object> seen = new ArrayList<>();
        JsBridgeCallback callback = result -> {
        };
        HandleMessageHandler handler = new RnMessageHandlerFactory().create((data, cb) -> {
            // Records how many log entries exist when the JS handler runs. The expected 1 shows
            // the message was logged before the handler was called.
            seen.add(ShadowLog.getLogsForTag("HandleMessageHandler").size());
            seen.add(data);
            seen.add(cb);
        });
        handler.handle("{\"type\":\"open\"}", callback);
        assertEquals(List.of(1, "{\"type\":\"open\"}"), seen.subList(0, 2));
        // assertSame shows the callback is handed through as the same instance, not wrapped.
        assertSame(callback, seen.get(2));
        assertEquals("message from RN: {\"type\":\"open\"}", ShadowLog.getLogsForTag("HandleMessageHandler").get(0).msg);
    }
}
