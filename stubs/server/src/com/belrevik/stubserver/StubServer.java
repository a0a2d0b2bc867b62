/*
 * Stand-in for the app's back ends, which can't be had here: the partner-CRM server
 * (BuildConfig.BASE_URL .../acn/web/), the DCRM map server (JY_BASE_URL .../portal/dcrm/web/), the
 * case site (CASE_BASE_URL .../api/), the update service (NetWorkConfig.BASE_URL_API
 * web/acn/version/latest), the OBS upload (/upload), the file hosts (/acn/file/...) and WeChat's
 * OAuth API (/sns/oauth2/access_token, /sns/userinfo). The app keeps its base URLs and sends them
 * here through ServerSetting.redirect (system property acn.server = url()).
 *
 * One JDK HTTP server on a free port of 127.0.0.1; its state lives in memory (Backend), seeded
 * from seed.json beside these classes. Test helper: GET /stub/sms?phone=... gives the last SMS
 * code sent to that phone (the SMS inbox a tester would look at).
 */
package com.belrevik.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final String url;
    private volatile Backend backend;

    private StubServer(HttpServer http) {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort();
        this.backend = new Backend(url);
        http.createContext("/", this::handle);
        http.setExecutor(threads);
    }

    /** Starts a server with fresh state on a free port of 127.0.0.1. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServer server = new StubServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** scheme://host:port of this server, the value for the acn.server property. */
    public String url() {
        return url;
    }

    /** Drops what was stored since the start: the state is the seed again. */
    public void reset() {
        backend = new Backend(url);
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    /** One request as the handlers see it. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;

        Request(String method, String path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int def) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The JSON body as an object ({} when empty). */
        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            JsonElement e = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** What goes back: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawQuery = ex.getRequestURI().getRawQuery();
            Request req = new Request(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                    parseQuery(rawQuery), readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            Reply reply;
            Backend state = backend;
            synchronized (state) {
                reply = state.serve(req);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            if ("HEAD".equals(req.method)) {
                ex.sendResponseHeaders(reply.status, -1);
            } else {
                ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } catch (RuntimeException e) {
            byte[] msg = GSON.toJson(Backend.result(500, "服务器内部错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
