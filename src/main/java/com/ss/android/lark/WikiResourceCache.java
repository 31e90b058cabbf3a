package com.ss.android.lark;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wiki resources kept on disk per account and type, read into memory when loaded.
 */
public class WikiResourceCache {
    private static final WikiResourceCache INSTANCE = new WikiResourceCache();
    private final Map<String, WikiResourceEntry> memory = new ConcurrentHashMap<>();

    public static WikiResourceCache getInstance() {
        return INSTANCE;
    }

    /** The entry stored under the key, or null. */
    public WikiResourceEntry load(String cacheKey, String key) throws IOException {
        // Memory and disk share the key cacheKey + "/" + key.
        WikiResourceEntry entry = memory.get(cacheKey + "/" + key);
        File file = new File(AppEnvironment.getInstance().getContext().getCacheDir(), "wiki_resources/" + cacheKey + "/" + key);
        // Only a memory miss reads the disk; with no such file, null is returned.
        if (entry == null && file.isFile()) {
            // Read whole as UTF-8; once cached, later changes to the file are not seen.
            entry = new WikiResourceEntry(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // Not reached when the read throws, so the next load tries the disk again.
            memory.put(cacheKey + "/" + key, entry);
        }
        return entry;
    }
}
