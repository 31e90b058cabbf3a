/*
 * Holds a pair of counts, pv and uv, as public mutable int fields, with empty and full
 * constructors.
 */
package com.bytedance.ee.bear.doc.cover;

import com.bytedance.ee.util.io.NonProguard;

/**
 * 浏览量和阅读量
 */
public class PageViewResult implements NonProguard {
    public int pv;
    public int uv;

    public PageViewResult() {
    }

    public PageViewResult(int pv, int uv) {
        this.pv = pv;
        this.uv = uv;
    }
}
