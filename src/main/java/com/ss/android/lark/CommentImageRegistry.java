package com.ss.android.lark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds a comment image's uuid and its url to the key the server gave it.
 */
public class CommentImageRegistry {
    /**
     * Static and concurrent, so any thread sees the entries until the process ends. Binding an
     * existing uuid or key replaces its value.
     */
    private static final Map<String, String> KEYS_BY_UUID = new ConcurrentHashMap<>();
    private static final Map<String, String> URLS_BY_KEY = new ConcurrentHashMap<>();

    public static void bindUuid(String uuid, String key) {
        KEYS_BY_UUID.put(uuid, key);
    }

    public static void bindUrl(String key, String url) {
        URLS_BY_KEY.put(key, url);
    }

    public static String getKey(String uuid) {
        // Null when the uuid was never bound.
        return KEYS_BY_UUID.get(uuid);
    }

    public static String getUrl(String key) {
        return URLS_BY_KEY.get(key);
    }
}
