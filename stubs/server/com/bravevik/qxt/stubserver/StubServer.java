// Stand-in for the app's backend and its SMS gateway (stubs/server): HTTP + JSON on 127.0.0.1,
// everything kept in memory. Started by the tests and the start command, never by the app.
package com.bravevik.qxt.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** A reply with a non-zero code and this message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw;
        public Account account;

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, "缺少参数 " + name);
            return value;
        }

        public Account me() {
            if (account == null) throw new ApiError(401, "请先登录");
            return account;
        }
    }

    public interface Route {
        Object handle(Request request);
    }

    public static class Account {
        public int id;
        public String phone;
        public String password;
        public String nickName;
        public String sex;
        public String headerUrl;
        public String description;
        public String userName;
        public String imUser;
        public String imPassword;
    }

    public static final Gson GSON = new Gson();

    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Random random = new Random();
    private HttpServer http;

    public StubServer() {
        route("POST /files/upload", r -> {
            String name = System.nanoTime() + "-" + r.required("name");
            files.put(name, r.raw);
            return "/files/" + name;
        });
        route("GET /users/get", r -> profile(account(Integer.parseInt(r.required("id")))));
        new AuthRoutes(this);
        new MineRoutes(this);
        new FriendRoutes(this);
        new OrganizationRoutes(this);
    }

    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /** Listens on 127.0.0.1 at the given port (0: any free port). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes an account and its IM user (the IM stand-in's cloud). */
    public synchronized Account createAccount(String phone, String password) {
        Account a = new Account();
        a.id = accounts.size() + 1;
        a.phone = phone;
        a.password = password;
        a.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.userName = phone;
        a.imUser = "qxt" + a.id;
        a.imPassword = Long.toHexString(random.nextLong());
        EMClient.getInstance().createAccount(a.imUser, a.imPassword);
        accounts.add(a);
        return a;
    }

    /** The sign-in reply: a new bearer token and the account's own details. */
    public JsonObject issueToken(Account a) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, a);
        JsonObject info = new JsonObject();
        info.addProperty("id", a.id);
        info.addProperty("phone", a.phone);
        info.addProperty("nickName", a.nickName);
        info.addProperty("imUser", a.imUser);
        info.addProperty("imPassword", a.imPassword);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.add("additionalInformation", info);
        return reply;
    }

    public synchronized Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        throw new ApiError(404, "用户不存在");
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts) if (phone.equals(a.phone)) return a;
        return null;
    }

    /** The public part of an account, as other users see it. */
    public JsonObject profile(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("nickName", a.nickName);
        o.addProperty("sex", a.sex);
        o.addProperty("headerUrl", a.headerUrl);
        o.addProperty("description", a.description);
        o.addProperty("userName", a.userName);
        o.addProperty("imUser", a.imUser);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) try (OutputStream out = exchange.getResponseBody()) { out.write(file); }
            exchange.close();
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Request request = new Request();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            request.raw = body;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && body.length > 0) request.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) request.account = tokens.get(auth.substring(7));
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) throw new ApiError(404, "无此接口 " + path);
            Object data;
            synchronized (this) {
                data = route.handle(request);
            }
            reply.addProperty("code", 0);
            reply.addProperty("message", "ok");
            reply.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream o = exchange.getResponseBody()) { o.write(out); }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }
}
