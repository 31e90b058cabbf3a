/*
 * Holds the answer of the image upload bridge call: a code, a message and a Data with the uploaded
 * item's token, key and upload type. The Data values are fixed at construction and cannot change
 * afterwards.
 */
package com.bytedance.ee.bear.document.offline.file;

import com.bytedance.ee.util.io.NonProguard;

/**
 * The answer of the image upload bridge call; a model whose code was never set has none in JSON.
 */
public class FileResultModel implements NonProguard {
    /**
     * Boxed, so getCode returns null until setCode is called; a caller that unboxes it must check
     * for null first.
     */
    private Integer code;
    private String message;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements NonProguard {
        private final String token;
        private final String key;
        private final int uploadType;

        public Data(String token, String key, int uploadType) {
            this.token = token;
            this.key = key;
            this.uploadType = uploadType;
        }

        public String getToken() {
            return token;
        }

        public String getKey() {
            return key;
        }

        public int getUploadType() {
            return uploadType;
        }
    }
}
