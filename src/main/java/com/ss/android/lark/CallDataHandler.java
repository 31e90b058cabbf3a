package com.ss.android.lark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers calls from other processes: each module registers the handler of the call types it
 * offers.
 */
public class CallDataHandler {
    /**
     * ConcurrentHashMap rejects null keys and values, so register and handleCall need a non-null
     * type.
     */
    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();

    public interface Handler {
        String handle(String callData);
    }

    public static void register(String callType, Handler handler) {
        // A later registration for the same type replaces the earlier handler.
        HANDLERS.put(callType, handler);
    }

    /** The result of the handler registered for the type, or null for an unknown type. */
    public static String handleCall(String callType, String callData) {
        Handler handler = HANDLERS.get(callType);
        return handler == null ? null : handler.handle(callData);
    }
}
