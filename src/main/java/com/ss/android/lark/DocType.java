package com.ss.android.lark;

public enum DocType {
    WIKI("wiki", 16);

    private final String name;
    private final int key;

    DocType(String name, int key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    /** The key of the type with this name, or "" for an unknown one. */
    public static String keyOf(String name) {
        for (DocType type : values()) {
            // A null name matches no type, so it yields "".
            if (type.name.equals(name)) {
                // The key as text, e.g. "16" for WIKI.
                return String.valueOf(type.key);
            }
        }
        return "";
    }
}
