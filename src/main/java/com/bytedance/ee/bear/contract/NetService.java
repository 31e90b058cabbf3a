/*
 * Sends requests to the server and turns the answers into typed results. A caller builds a
 * Request, or a PostRequest that presets the method to 1. It picks a Parser with withParser and
 * runs the resulting Call, either blocking with execute or on the io scheduler with send. execute
 * opens the answer body through open, reads all of it as UTF-8 text and hands that text to the
 * parser. open is the only method an implementation must supply.
 */
package com.bytedance.ee.bear.contract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's network layer: requests by path to the doc server, answers parsed by a Parser.
 */
public interface NetService {
    /** Sends the request and opens the answer's body. */
    InputStream open(Request request) throws IOException;

    /**
     * Binds this service to a parser. The Call keeps both and does nothing until execute or send
     * is called.
     */
    default <T> Call<T> withParser(Parser<T> parser) {
        return new Call<>(this, parser);
    }

    class Call<T> {
        private final NetService netService;
        private final Parser<T> parser;

        Call(NetService netService, Parser<T> parser) {
            this.netService = netService;
            this.parser = parser;
        }

        public T execute(Request request) throws IOException, ParseException {
            // The try-with-resources closes the body stream after parsing, or when reading or
            // parsing throws. The whole body is buffered in memory before the parser sees any of
            // it.
            try (InputStream in = netService.open(request)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return parser.parse(out.toString(StandardCharsets.UTF_8));
            }
        }

        /** Runs the request on the io scheduler. */
        public Observable<T> send(Request request) {
            // fromCallable defers the request until subscription, and an IOException or
            // ParseException reaches the subscriber as onError.
            return Observable.fromCallable(() -> execute(request)).subscribeOn(Schedulers.io());
        }
    }

    class Request {
        private final String path;
        /**
         * Defaults to 0, so a plain Request is a GET until setMethod changes it.
         */
        private int method;
        private String body;
        private File file;

        public Request(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        /** 0 is GET, 1 is POST. */
        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public File getFile() {
            return file;
        }

        /** A file is sent as the body in place of the text body. */
        public void setFile(File file) {
            this.file = file;
        }
    }

    class PostRequest<T> extends Request {
        public PostRequest(String path) {
            super(path);
            setMethod(1);
        }
    }

    class Response<T> {
        public int code;
        public String msg;
        public T data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public T getData() {
            return data;
        }
    }

    interface Parser<T> {
        T parse(String data) throws ParseException;
    }

    class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }
}
