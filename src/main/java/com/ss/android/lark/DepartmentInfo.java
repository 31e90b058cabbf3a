package com.ss.android.lark;

/**
 * A department of a person's profile: a() its name, b() its id.
 */
public class DepartmentInfo {
    private final String name;
    private final String id;

    public DepartmentInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String a() {
        return name;
    }

    public String b() {
        return id;
    }
}
