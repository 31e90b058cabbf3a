/*
 * Takes a url's last two path segments as type and token; a null url, or one with fewer than two
 * segments, gives null.
 */
package com.ss.android.lark;

import android.net.Uri;

import com.bytedance.ee.bear.contract.domain.BearUrl;

import java.util.List;

/**
 * Reads a document url of the form .../TYPE/TOKEN.
 */
public class BearUrlParser {
    public BearUrl parse(String url) {
        List<String> segments = url == null ? null : Uri.parse(url).getPathSegments();
        if (segments == null || segments.size() < 2) {
            return null;
        }
        // For the path /a/docs/x the type is docs.
        return new BearUrl(segments.get(segments.size() - 2), segments.get(segments.size() - 1));
    }
}
