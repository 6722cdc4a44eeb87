/*
 * Backend stand-in for the app's own server, for runs and tests on this machine.
 * One HTTP server on 127.0.0.1: the app's v2 API and the WeChat web-API routes under sns/, in the
 * envelope {"code","message","data"}, plus the task packages, images, pages and object uploads the
 * app fetches or sends. Every answer is computed from the request and the in-memory State.
 */
package com.welrero.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 28517;
    private static final String[] RELATIVE = {"img/", "files/", "page/", "game/"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final State.Seed seed = State.loadSeed();
    private volatile State state;

    private static final class Route {
        final Req.Handler handler;
        final boolean auth;

        Route(Req.Handler handler, boolean auth) {
            this.handler = handler;
            this.auth = auth;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        DailyRoutes.register(this);
        ScreenshotRoutes.register(this);
        GameRoutes.register(this);
        NewUserRoutes.register(this);
        SignRoutes.register(this);
        InviteRoutes.register(this);
        MoneyRoutes.register(this);
        LottoScratchRoutes.register(this);
        RankGameRoutes.register(this);
        MiscRoutes.register(this);
        reset();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state: users, ledgers, tasks, feedback, uploads. Lock on it when reading from a test. */
    public State state() {
        return state;
    }

    /** Forgets every user and all progress, as after a restart. */
    public void reset() {
        State s = new State(seed);
        s.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = s;
    }

    /** Chooses v2/config's answer: "none", "optional", "forced" or "maintain" (the seed's config_modes). */
    public void setConfig(String mode) {
        if (!seed.config_modes.containsKey(mode)) {
            throw new IllegalArgumentException("no config mode " + mode);
        }
        synchronized (state) {
            state.configMode = mode;
        }
    }

    void post(String path, Req.Handler h) {
        routes.put("POST " + path, new Route(h, true));
    }

    void get(String path, Req.Handler h) {
        routes.put("GET " + path, new Route(h, true));
    }

    /** A route that needs no api_token (WeChat, login, config). */
    void open(String method, String path, Req.Handler h) {
        routes.put(method + " " + path, new Route(h, false));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("PUT".equals(method)) {
                storeUpload(ex, path, body);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(method) && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                if ("GET".equals(method) && serveStatic(ex, URLDecoder.decode(path, StandardCharsets.UTF_8), params)) {
                    return;
                }
                reply(ex, 404, envelope("404", "接口不存在", new JsonObject()));
                return;
            }
            State s = state;
            JsonElement answer;
            synchronized (s) {
                State.User user = s.byToken.get(params.getOrDefault("api_token", ""));
                if (route.auth && user == null) {
                    answer = envelope("401", "无效的token", new JsonObject());
                } else {
                    if (user != null) {
                        s.settle(user);
                    }
                    try {
                        Object data = route.handler.handle(new Req(method, path, params, s, user));
                        answer = envelope("0", "success", data == null ? new JsonObject() : absolute(gson.toJsonTree(data), s.base));
                    } catch (Req.Fail f) {
                        answer = envelope(f.code, f.getMessage(), new JsonObject());
                    }
                }
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope("500", "服务器错误", new JsonObject()));
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** Turns the relative paths the handlers use ("img/a.png") into this server's full URLs. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(absolute(m.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String prefix : RELATIVE) {
                if (e.getAsString().startsWith(prefix)) {
                    return new JsonPrimitive(base + e.getAsString());
                }
            }
        }
        return e;
    }

    private void reply(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- files, images, pages, uploads ----

    /** Task packages, placeholder images, pages, the game hall, and uploaded objects. */
    private boolean serveStatic(HttpExchange ex, String path, Map<String, String> params) throws IOException {
        State s = state;
        if (path.startsWith("files/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", Assets.apk(path.substring(6, path.length() - 4)));
        } else if (path.startsWith("img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", Assets.png(path.substring(4)));
        } else if (path.startsWith("page/")) {
            String name = Assets.esc(path.substring(5));
            send(ex, 200, "text/html; charset=utf-8", Assets.html(name, "<p>" + name + "</p>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("game/")) {
            String html;
            synchronized (s) {
                html = RankGameRoutes.page(s, path.substring(5), params.getOrDefault("api_token", ""));
            }
            if (html == null) {
                return false;
            }
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] object;
            synchronized (s) {
                object = s.uploads.get(path.replaceFirst("^oss/", ""));
            }
            if (object == null) {
                return false;
            }
            // The content type is picked from the key's ending, .png or else JPEG, not from what
            // was sent at upload time, as OSS would return it.
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", object);
        }
        return true;
    }

    /**
     * The OSS PutObject the app's uploader sends to the endpoint aliyun_sts hands out: any object
     * key, path style (/oss/bucket/key or /bucket/key), or a bucket named in the Host header.
     */
    private void storeUpload(HttpExchange ex, String path, byte[] body) throws IOException {
        // Any PUT is stored here without looking at the Authorization header or a Content-MD5
        // header, whereas OSS checks the request signature and rejects an unsigned write to a
        // bucket that is not public-read-write, and rejects a body whose MD5 does not match a sent
        // Content-MD5.
        String key = URLDecoder.decode(path, StandardCharsets.UTF_8).replaceFirst("^oss/", "");
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        if (host.contains(".") && !host.matches("[\\d.]+") && !host.startsWith("localhost")) {
            key = host.substring(0, host.indexOf('.')) + "/" + key;
        }
        State s = state;
        synchronized (s) {
            // Only the body bytes are kept: the Content-Type and any x-oss-meta headers sent with
            // the PUT are dropped, whereas OSS stores them with the object and returns them when
            // it is read.
            s.uploads.put(key, body);
        }
        ex.getResponseHeaders().set("ETag", "\"" + Assets.md5(body).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        send(ex, 200, "application/xml", new byte[0]);
    }
}
