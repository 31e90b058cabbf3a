package com.bytedance.ee.bear.contract.domain;

/**
 * A document url of the app: its type and token.
 */
public class BearUrl {
    /**
     * When built by BearUrlParser, type is the second-last path segment and token is the last.
     */
    public final String type;
    public final String token;

    public BearUrl(String type, String token) {
        this.type = type;
        this.token = token;
    }

    public String getType() {
        return type;
    }
}
