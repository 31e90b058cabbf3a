/*
 * Holds one offline image. The url, local path and owning document token are fixed at
 * construction, and the upload key and remote key are set later.
 */
package com.ss.android.lark;

/**
 * An image that a document holds offline under its docsource url, and its key once uploaded.
 */
public class OfflineFile {
    /**
     * OfflineFileStore uses this as its map key, so it must not be null when the file is saved.
     */
    private final String url;
    private final String path;
    private final String docToken;
    /**
     * Null until setUploadKey is called.
     */
    private String uploadKey;
    private String remoteKey;

    public OfflineFile(String url, String path, String docToken) {
        this.url = url;
        this.path = path;
        this.docToken = docToken;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getDocToken() {
        return docToken;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public void setRemoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    @Override
    public String toString() {
        // Lists every field except remoteKey; uploadKey shows as null until it is set.
        return "OfflineFile{url=" + url + ", path=" + path + ", docToken=" + docToken + ", uploadKey=" + uploadKey + '}';
    }
}
