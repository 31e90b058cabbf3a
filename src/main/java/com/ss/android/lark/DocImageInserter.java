package com.ss.android.lark;

import android.net.Uri;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Inserts images into a document: each becomes an offline file of the document under its
 * docsource url, so it can be uploaded later.
 */
public class DocImageInserter {
    /**
     * Each entry's key and value become an offline file tied to the url's last path segment, e.g.
     * "abc" for "/doc/abc". The files are saved before the same map is emitted.
     */
    public static Observable<Map<String, String>> insert(String docUrl, Map<String, String> images) {
        String docToken = Uri.parse(docUrl).getLastPathSegment();
        for (Map.Entry<String, String> image : images.entrySet()) {
            OfflineFileStore.getInstance().save(new OfflineFile(image.getKey(), image.getValue(), docToken));
        }
        return Observable.just(images);
    }
}
