/*
 * A process-wide singleton map from url to OfflineFile, backed by a ConcurrentHashMap so saves and
 * lookups can come from any thread.
 */
package com.ss.android.lark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The offline files of the open documents, by url.
 */
public class OfflineFileStore {
    private static final OfflineFileStore INSTANCE = new OfflineFileStore();
    private final Map<String, OfflineFile> files = new ConcurrentHashMap<>();

    public static OfflineFileStore getInstance() {
        return INSTANCE;
    }

    public OfflineFile getFile(String url) {
        // Returns null when nothing was saved under the url.
        return files.get(url);
    }

    public void save(OfflineFile file) {
        // A later file with the same url replaces the earlier one; a null url throws.
        files.put(file.getUrl(), file);
    }
}
