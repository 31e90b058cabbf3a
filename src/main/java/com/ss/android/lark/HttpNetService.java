/*
 * Turns each NetService request into an HttpURLConnection to the domain plus the request path. The
 * domain is read from DomainService on every call, so a changed setting applies to the next
 * request. Method 1 means POST, with the file or else the UTF-8 body written out; any other method
 * goes out as a GET with no body. The caller must close the returned stream.
 */
package com.ss.android.lark;

import com.bytedance.ee.bear.contract.NetService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's NetService over HTTP, to the host that the DomainService setting holds.
 */
public class HttpNetService implements NetService {
    private final DomainService domainService;

    public HttpNetService(DomainService domainService) {
        this.domainService = domainService;
    }

    @Override
    public InputStream open(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(domainService.getDomain() + request.getPath()).openConnection();
        if (request.getMethod() == 1) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // A file takes priority over a body; with neither, the POST is sent empty.
                if (request.getFile() != null) {
                    Files.copy(request.getFile().toPath(), out);
                } else if (request.getBody() != null) {
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return connection.getInputStream();
    }
}
