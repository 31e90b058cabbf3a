/*
 * Sends one "upload_image" analytics event per upload. The event carries the result code, message,
 * source, file size, elapsed time and upload type, handed to the injected AnalyticService.
 */
package com.ss.android.lark;

import java.util.LinkedHashMap;
import java.util.Map;

public class UploadImageAnalytic {
    private final AnalyticService analyticService;

    public UploadImageAnalytic(AnalyticService analyticService) {
        this.analyticService = analyticService;
    }

    public void report(int code, String message, String from, long fileSize, long costMillis, String uploadType) {
        // A LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("code", code);
        params.put("message", message);
        params.put("from", from);
        params.put("file_size", fileSize);
        params.put("cost_time", costMillis);
        params.put("upload_type", uploadType);
        analyticService.sendEvent("upload_image", params);
    }
}
