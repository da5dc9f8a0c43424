package com.solmelio.gansu.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the app's JSON requests from stubs/api-data.json, with its state kept in memory.
 * Each answer is one JSON object with "_success" and, on failure, "code" and "msg".
 */
public class ApiServer {
    /** One API path (or path prefix): answers a request body with an object turned into JSON. */
    public interface Route {
        Object answer(String path, JsonObject body) throws Fail;
    }

    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public ApiServer(JsonObject data) {
        this.data = data;
        NewsApi.register(this);
        UserApi.register(this);
        ChannelApi.register(this);
        LiveApi.register(this);
        DetailApi.register(this);
    }

    public static JsonObject loadData() throws IOException {
        try (Reader reader = new FileReader("stubs/api-data.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = read(exchange.getRequestBody());
        JsonElement request = body.isEmpty() ? null : JsonParser.parseString(body);
        JsonObject answer;
        try {
            Route route = null;
            int matched = -1;
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                if (path.startsWith(entry.getKey()) && entry.getKey().length() > matched) {
                    route = entry.getValue();
                    matched = entry.getKey().length();
                }
            }
            if (route == null) {
                throw new Fail(404, "没有这个接口：" + path);
            }
            JsonElement result = gson.toJsonTree(route.answer(path,
                    request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject()));
            answer = result.isJsonObject() ? result.getAsJsonObject() : new JsonObject();
            answer.addProperty("_success", true);
        } catch (Fail fail) {
            answer = new JsonObject();
            answer.addProperty("_success", false);
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
