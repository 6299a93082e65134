/*
 * Stand-in for the school's two servers (the fee host at ApiEndPoints.BASE_URL and the school-records
 * host at SCHOLAR_BASE_URL), for the tests and the start. A small real server on 127.0.0.1 built on
 * the JDK's HttpServer and Gson: it loads stubs/server/seed.json, keeps every change in memory, issues
 * tokens at login and refuses the authorised paths without one. SMS and e-mail are devices it does
 * not send: a one-time code is kept per phone and read with otpFor.
 */
package com.alvolia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SchoolServer {

    /** The answer to one request: a status code and a JSON body. */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** One request: its query, its JSON body and, where it needs one, the caller's record. */
    static final class Request {
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        JsonObject caller;

        Request(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token;
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String b(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    interface Route {
        Reply handle(Request request);
    }

    private static SchoolServer running;

    public final JsonObject data;
    private final HttpServer api;
    private final HttpServer scholar;
    private final Map<String, Route> apiRoutes = new HashMap<>();
    private final Map<String, Route> scholarRoutes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> scholarTokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public SchoolServer(String seedFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedFile)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        scholar = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> serve(exchange, apiRoutes));
        scholar.createContext("/", exchange -> serve(exchange, scholarRoutes));
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PaymentRoutes.register(this);
        ScholarRoutes.register(this);
        api.start();
        scholar.start();
    }

    /**
     * One server for the whole JVM, started on first use from stubs/server/seed.json, with the app's
     * two base URLs pointed at it through the JVM properties that ApiEndPoints reads.
     */
    public static synchronized SchoolServer startForApp() throws IOException {
        if (running == null) {
            running = new SchoolServer("stubs/server/seed.json");
            System.setProperty("alvolia.api.url", running.apiUrl());
            System.setProperty("alvolia.scholar.url", running.scholarUrl());
        }
        return running;
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    public String scholarUrl() {
        return "http://127.0.0.1:" + scholar.getAddress().getPort() + "/";
    }

    /** The one-time code last sent to this phone, or null. */
    public synchronized String otpFor(String phone) {
        return otps.get(phone);
    }

    /** A route on the fee host; with auth, the caller must send a token from login or register. */
    void api(String method, String path, boolean auth, Route route) {
        apiRoutes.put(method + " " + path, auth ? authorised(route) : route);
    }

    /** A route on the school host; it needs a token from studentLogin. */
    void scholar(String method, String path, Route route) {
        scholarRoutes.put(method + " " + path, request -> {
            String studentId = scholarTokens.get(request.token);
            if (studentId == null) return error(401, "Session expired. Please open the student again.");
            request.caller = find(scholarData().getAsJsonArray("students"), "_id", studentId);
            return route.handle(request);
        });
    }

    /** studentLogin on the school host takes the fee host's token. */
    void scholarLogin(Route route) {
        scholarRoutes.put("POST /studentLogin", authorised(route));
    }

    private Route authorised(Route route) {
        return request -> {
            String userId = tokens.get(request.token);
            if (userId == null) return error(401, "Please log in again.");
            request.caller = find(data.getAsJsonArray("users"), "_id", userId);
            return route.handle(request);
        };
    }

    synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    synchronized String issueScholarToken(String studentId) {
        String token = UUID.randomUUID().toString();
        scholarTokens.put(token, studentId);
        return token;
    }

    synchronized String newOtp(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, code);
        return code;
    }

    synchronized boolean checkOtp(String phone, String code) {
        boolean ok = code != null && code.equals(otps.get(phone));
        if (ok) otps.remove(phone);
        return ok;
    }

    JsonObject scholarData() {
        return data.getAsJsonObject("scholar");
    }

    private void serve(HttpExchange exchange, Map<String, Route> routes) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                reply = error(404, "No such path: " + path);
            } else {
                byte[] raw = exchange.getRequestBody().readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                synchronized (this) {
                    reply = route.handle(new Request(query(exchange.getRequestURI().getRawQuery()), body, token));
                }
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        byte[] out = new Gson().toJson(reply.body == null ? JsonNull.INSTANCE : reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply ok(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return new Reply(200, body);
    }

    static Reply message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(200, body);
    }

    static Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(code, body);
    }

    /** The first object of the array whose key has this value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && value.equalsIgnoreCase(object.get(key).getAsString())) return object;
        }
        return null;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
