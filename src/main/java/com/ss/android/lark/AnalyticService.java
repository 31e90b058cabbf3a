package com.ss.android.lark;

import java.util.Map;

/**
 * Reports the app's analytic events through the app's logger.
 */
public class AnalyticService {
    public void sendEvent(String event, Map<String, Object> params) {
        // Events only go to the log here, and params are printed through the map's toString.
        Logger.info("AnalyticService", event + " " + params);
    }
}
