package com.ss.android.lark;

/**
 * A department of a person's profile: its name and id.
 */
public class DepartmentInfo {
    private final String name;
    private final String id;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public DepartmentInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
