package com.bytedance.ee.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's plugins by API, registered by the app's start.
 */
public class PluginManager {
    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> api, T plugin) {
        PLUGINS.put(api, plugin);
    }

    public static <T> T getPluginApi(Class<T> api) {
        // Null when the API was never registered. A later register call replaces the earlier
        // plugin.
        return api.cast(PLUGINS.get(api));
    }
}
