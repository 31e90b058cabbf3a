/*
 * Sends one "push_register_result" analytics event per call, carrying the push type, code, stage
 * and message in that insertion order.
 */
package com.ss.android.lark;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the push channels' registration results.
 */
public class PushEventReporter {
    public static void report(int pushType, int code, String stage, String message) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("push_type", pushType);
        params.put("code", code);
        params.put("stage", stage);
        params.put("message", message);
        // The analytic service must already be registered in ServiceContext; otherwise the lookup
        // returns null.
        ServiceContext.getService(AnalyticService.class).sendEvent("push_register_result", params);
    }
}
