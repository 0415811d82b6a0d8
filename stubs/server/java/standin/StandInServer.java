/*
 * Stand-in for the app's own HTTP API server, which can't be had. It serves <base>/client/... on
 * 127.0.0.1 with the server's envelope {state, description, result, page, totalPage} (state 10
 * success, 20 failure, 22/23 the special failures) and keeps its state in memory, seeded from
 * seed.json next to this file. Uploaded files are served back under /pro/<path>.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** One API call: its merged query, form and multipart fields, and its uploaded files. */
    public static final class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A reply in the server's envelope. */
    public static final class Reply {
        final JSONObject body = new JSONObject(true);
        /** A web page sent instead of the envelope. */
        String html;

        public static Reply html(String page) {
            Reply reply = new Reply();
            reply.html = page;
            return reply;
        }

        static Reply state(int state, String description) {
            Reply reply = new Reply();
            reply.body.put("state", state);
            reply.body.put("description", description);
            return reply;
        }

        public static Reply ok(Object result) {
            return ok(result, "操作成功");
        }

        public static Reply ok(Object result, String description) {
            Reply reply = state(10, description);
            reply.body.put("result", result);
            return reply;
        }

        /** One page of a list: page counts from 1; an empty list is page 1 of 1. */
        public static Reply page(java.util.List<?> all, Call call) {
            int limit = Math.max(1, call.getInt("limit", 15));
            int totalPage = Math.max(1, (all.size() + limit - 1) / limit);
            int page = Math.min(Math.max(1, call.getInt("page", 1)), totalPage);
            Reply reply = ok(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)));
            reply.body.put("page", page);
            reply.body.put("totalPage", totalPage);
            return reply;
        }

        public static Reply fail(String description) {
            return state(20, description);
        }
    }

    /** Thrown by an endpoint to answer state 20 (or another failure state) with a message. */
    public static final class Refusal extends RuntimeException {
        final int state;

        public Refusal(String description) {
            this(20, description);
        }

        public Refusal(int state, String description) {
            super(description);
            this.state = state;
        }
    }

    public interface Endpoint {
        Reply handle(Call call);
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final State state;

    private StandInServer(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/api/client/", this::serveApi);
        http.createContext("/pro/", this::serveFile);
        Accounts.register(this);
        Shop.register(this);
        Forum.register(this);
        Services.register(this);
        http.start();
    }

    /** Starts a server with fresh state from seed.json on a free port of 127.0.0.1. */
    public static StandInServer start() {
        try {
            return new StandInServer(new State());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL the app is pointed at: "http://127.0.0.1:<port>/api". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/client/".length());
        Reply reply;
        try {
            Call call = parse(exchange);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                reply = Reply.fail("没有这个接口: " + path);
            } else {
                synchronized (state) {
                    reply = endpoint.handle(call);
                }
            }
        } catch (Refusal refusal) {
            reply = Reply.state(refusal.state, refusal.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.fail("服务器错误: " + e);
        }
        if (reply.html != null) {
            send(exchange, 200, "text/html; charset=utf-8", reply.html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8",
                JSON.toJSONString(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.files.get(exchange.getRequestURI().getPath().substring("/pro/".length()));
        }
        if (data == null) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", data);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), call);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
