/*
 * Holds the outcome of one upload as a code, a message and a key, each set once in the
 * constructor, with a toString that prints all three.
 */
package com.bytedance.ee.bear.document.offline.file.upload;

public class UploadResult {
    private final int code;
    private final String message;
    private final String key;

    public UploadResult(int code, String message, String key) {
        this.code = code;
        this.message = message;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "UploadResult{code=" + code + ", message=" + message + ", key=" + key + '}';
    }
}
