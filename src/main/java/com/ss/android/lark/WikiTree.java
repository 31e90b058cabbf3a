package com.ss.android.lark;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The nodes of a wiki space in tree order: token to title.
 */
public class WikiTree implements Serializable {
    public final String spaceId;
    /**
     * Insertion order is tree order; the class must stay serializable for broadcasts.
     */
    public final Map<String, String> titles = new LinkedHashMap<>();

    public WikiTree(String spaceId) {
        this.spaceId = spaceId;
    }
}
