package com.bytedance.ee.bear.wiki.exception;

/**
 * A wiki request the server refused, with the server's code.
 */
public class WikiException extends Exception {
    private final int code;

    public WikiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the server code beside the message, unlike Throwable's default class-and-message
        // form.
        return "WikiException{code=" + code + ", message=" + getMessage() + '}';
    }
}
