package com.bytedance.ee.bear.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the doc server (outside, cannot be had): a small HTTP server on this machine's
 * loopback with its files in memory. It takes docs and Drive uploads, copies Drive files to new
 * tokens and serves files by token; people, permission sets, collaborators and wiki nodes and trees come from
 * stubs/data/doc_server.json.
 */
public class DocServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JSONObject data;

    public DocServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/doc_server.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/file/upload/", exchange -> upload(exchange, "doc"));
        server.createContext("/api/box/upload/", exchange -> upload(exchange, "box"));
        server.createContext("/api/image/copy_to.v3/", this::copy);
        server.createContext("/api/file/fetch/", this::fetch);
        server.createContext("/api/search/users/", exchange -> answer(exchange, 200, ok(items(data.getJSONArray("users"), query(exchange)))));
        server.createContext("/api/permission/sets/", exchange -> {
            JSONArray sets = data.getJSONObject("permission_sets").getJSONArray(query(exchange).get("obj_token"));
            answer(exchange, 200, ok(items(sets == null ? new JSONArray() : sets, query(exchange))));
        });
        server.createContext("/api/wiki/node/", exchange -> {
            String title = data.getJSONObject("wiki_nodes").getString(query(exchange).get("token"));
            answer(exchange, 200, title == null ? error(-8010, "wiki node not found") : ok(new JSONObject().fluentPut("title", title)));
        });
        server.createContext("/api/wiki/tree/", exchange -> {
            JSONObject space = data.getJSONObject("wiki_spaces").getJSONObject(query(exchange).get("space_id"));
            answer(exchange, 200, space == null ? error(4, "wiki space not found") : ok(space));
        });
        server.createContext("/api/collaborators/", exchange -> collaborators(exchange, data.getJSONObject("collaborators")));
        server.createContext("/api/folder/collaborators/", exchange ->
                collaborators(exchange, data.getJSONObject("folders").getJSONObject(query(exchange).get("space_id"))));
        server.start();
    }

    /** The address to put in the app's domain setting. */
    public String getDomain() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public int getFileCount() {
        return files.size();
    }

    public void stop() {
        server.stop(0);
    }

    private void upload(HttpExchange exchange, String prefix) throws IOException {
        byte[] content = exchange.getRequestBody().readAllBytes();
        String key = prefix + UUID.randomUUID().toString().replace("-", "");
        files.put(key, content);
        answer(exchange, 200, ok(new JSONObject().fluentPut("key", key)));
    }

    private void copy(HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, String> tokens = new HashMap<>();
        for (Object token : request.getJSONArray("files")) {
            byte[] content = files.get(String.valueOf(token));
            if (content != null) {
                String copy = "box" + UUID.randomUUID().toString().replace("-", "");
                files.put(copy, content.clone());
                tokens.put(String.valueOf(token), copy);
            }
        }
        answer(exchange, 200, ok(new JSONObject().fluentPut("token", tokens)));
    }

    private void fetch(HttpExchange exchange) throws IOException {
        byte[] content = files.get(String.valueOf(query(exchange).get("token")));
        if (content == null) {
            answer(exchange, 404, ("{\"code\":404,\"msg\":\"no such file\"}").getBytes(StandardCharsets.UTF_8));
        } else {
            answer(exchange, 200, content);
        }
    }

    /** The entries whose name holds the query, case aside. */
    private static JSONObject items(JSONArray all, Map<String, String> query) {
        String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("name").toLowerCase(Locale.ROOT).contains(text)) {
                found.add(all.getJSONObject(i));
            }
        }
        return new JSONObject().fluentPut("items", found);
    }

    private void collaborators(HttpExchange exchange, JSONObject byToken) throws IOException {
        JSONArray ids = byToken == null ? null : byToken.getJSONArray(query(exchange).get("token"));
        if (ids == null) {
            answer(exchange, 200, error(4, "not found"));
            return;
        }
        JSONArray users = new JSONArray();
        for (Object user : data.getJSONArray("users")) {
            if (ids.contains(((JSONObject) user).getString("id"))) {
                users.add(user);
            }
        }
        answer(exchange, 200, ok(new JSONObject().fluentPut("users", users).fluentPut("total", users.size())));
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    static byte[] ok(Object data) {
        return JSON.toJSONString(new JSONObject().fluentPut("code", 0).fluentPut("msg", "success").fluentPut("data", data)).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] error(int code, String msg) {
        return JSON.toJSONString(new JSONObject().fluentPut("code", code).fluentPut("msg", msg)).getBytes(StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
