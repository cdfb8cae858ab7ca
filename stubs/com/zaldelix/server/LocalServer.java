// Local stand-in for the app server and the task server (which can't be had), on the JDK's HTTP server.
package com.zaldelix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves the paths of com.zaldelix.clean.api.ApiService, com.zaldelix.camera.task.api.ApiService
 * (both under /api/app/...) and com.jalrabex.task.api.ApiService (/api/task/...), each reply in
 * the {code,msg,data} envelope, plus the pay, refund and task pages.
 * State lives in memory: registered users with their member status, and a gold ledger with WeChat
 * binding per task user. Orders are made but never paid: payment does not complete here.
 * A user becomes a member only through {@link #setMember}.
 */
public final class LocalServer {

    /** Gold worth one yuan. */
    static final int GOLD_RATE = 10000;
    /** Smallest award for a watched reward ad. */
    static final int MIN_AWARD = 10;
    /** Length of a membership started by setMember. */
    static final long MEMBER_DAYS = 30;

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>%s</title></head>"
            + "<body><h3>%s</h3><p>%s</p></body></html>";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    private final JsonObject profiles;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUserId = 10001;
    private int nextOrder = 1;
    private final Map<String, Account> accounts = new HashMap<>();
    private int nextWithdrawal = 1;

    private static final class User {
        final int id;
        final List<String> deviceIds = new ArrayList<>();
        /** End of the membership in ms; 0 = never a member. */
        long memberUntil;

        User(int id) {
            this.id = id;
        }

        boolean isMember() {
            return memberUntil > System.currentTimeMillis();
        }
    }

    private static final class Account {
        int gold;
        String wechatCode;
        final List<GoldEntry> entries = new ArrayList<>();
    }

    private static final class GoldEntry {
        final String source;
        final LocalDate day;

        GoldEntry(String source, LocalDate day) {
            this.source = source;
            this.day = day;
        }
    }

    /** A refused request: answered with code 1 and the message. */
    private static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    private LocalServer(HttpServer http, JsonObject profiles) {
        this.http = http;
        this.profiles = profiles;
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static LocalServer start(int port) {
        try {
            // The server binds only the loopback address, so only the same machine can reach it,
            // unlike the remote servers it stands in for.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            LocalServer server = new LocalServer(http, loadProfiles());
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Makes the user with this id or device id a member for {@value #MEMBER_DAYS} days, or ends its
     * membership. An unknown device is registered first, so its later registration finds it.
     */
    public synchronized void setMember(String deviceOrUserId, boolean member) {
        User user = findUser(deviceOrUserId);
        if (user == null) {
            user = newUser(deviceOrUserId);
        }
        user.memberUntil = member ? System.currentTimeMillis() + TimeUnit.DAYS.toMillis(MEMBER_DAYS) : 0;
    }

    public static void main(String[] args) {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(server.baseUrl());
    }

    private static JsonObject loadProfiles() throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("profiles.json");
        if (in == null) {
            File file = new File(System.getProperty("user.dir"), "stubs/com/zaldelix/server/profiles.json");
            in = new FileInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // parseReader is lenient, so the comment line at the top is allowed
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                path = path.substring("/api".length());
            }
            switch (path) {
                // The pay, refund and task pages are fixed HTML with no form or script, so nothing
                // on them can pay, refund or run a task.
                case "/pay/index.html":
                    page(exchange, "会员", "超级会员", "Local pay page. Payment does not complete here.");
                    return;
                case "/refund/index.html":
                    page(exchange, "快速退款", "快速退款", "Local refund page.");
                    return;
                case "/task/index.html":
                    page(exchange, "任务", "任务中心", "Local task page.");
                    return;
                case "/task/explain.html":
                    page(exchange, "规则", "提现规则", "Local rules page.");
                    return;
                default:
                    break;
            }
            JsonObject body = readBody(exchange);
            JsonElement data;
            synchronized (this) {
                data = api(path, body, query(exchange));
            }
            if (data == null) {
                send(exchange, 404, "application/json; charset=utf-8", envelope(404, "no such path: " + path, JsonNull.INSTANCE));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope(0, "ok", data));
        } catch (Refused e) {
            send(exchange, 200, "application/json; charset=utf-8", envelope(1, e.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8", envelope(400, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /** The data of an API reply, or null for an unknown path. */
    private JsonElement api(String path, JsonObject body, Map<String, String> query) throws Refused {
        switch (path) {
            case "/app/user/createUser": return createUser(body);
            case "/app/user/queryUserSign": return queryUserSign(body);
            case "/app/config/queryConfig": return queryConfig(body);
            case "/app/user/recoverVip": return recoverVip(body);
            case "/app/pay/createOrder": return createOrder(body);
            case "/app/pay/queryPayResult": return queryPayResult(query.get("userId"));
            case "/app/user/cancelMember": return cancelMember(body);
            case "/task/addGold": return addGold(body);
            case "/task/initiate": return initiate(body);
            case "/task/queryNewAwardByUser": return queryNewAwardByUser(body);
            case "/task/queryUserTaskList": return queryUserTaskList(body);
            case "/task/bindUserWechat": return bindUserWechat(body);
            default: return null;
        }
    }

    // ---- app server ----

    private JsonElement createUser(JsonObject req) {
        User user = null;
        for (String key : new String[]{"deviceId", "oaId", "androidId"}) {
            if (user == null) {
                user = findUser(str(req, key));
            }
        }
        if (user == null) {
            user = newUser(str(req, "deviceId"));
        }
        for (String key : new String[]{"deviceId", "oaId", "androidId"}) {
            String id = str(req, key);
            if (!id.isEmpty() && !user.deviceIds.contains(id)) {
                user.deviceIds.add(id);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("userId", user.id);
        out.addProperty("isMember", user.isMember() ? "1" : "0");
        return out;
    }

    private JsonElement queryUserSign(JsonObject req) {
        User user = findUser(str(req, "userId"));
        return new JsonPrimitive(user != null && user.isMember() ? "1" : "0");
    }

    private JsonElement queryConfig(JsonObject req) {
        String key = str(req, "profileKey");
        JsonElement value = profiles.get(key);
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : gson.toJson(value);
        JsonObject out = new JsonObject();
        out.addProperty("profileKey", key);
        out.addProperty("profileValue", text.replace("{server}", baseUrl()));
        return out;
    }

    private JsonElement recoverVip(JsonObject req) {
        User user = findUser(str(req, "deviceId"));
        JsonObject out = new JsonObject();
        out.addProperty("recoverStatus", user != null && user.isMember());
        if (user != null && user.isMember()) {
            // a member sees no splash, ads or paywall
            JsonObject info = new JsonObject();
            info.addProperty("showSplash", false);
            info.addProperty("showAd", false);
            info.addProperty("showPay", false);
            info.addProperty("maxTimes", 0);
            out.add("appUserInfo", info);
        }
        return out;
    }

    private JsonElement createOrder(JsonObject req) throws Refused {
        User user = users.get(num(req, "userId"));
        if (user == null) {
            throw new Refused("用户不存在");
        }
        String sku = str(req, "sku");
        if (sku.isEmpty()) {
            throw new Refused("商品不存在");
        }
        String orderNo = String.format("LS%s%04d", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), nextOrder++);
        JsonObject out = new JsonObject();
        out.addProperty("info", "out_trade_no=" + orderNo + "&sku=" + sku
                + "&pay_channel=" + str(req, "payChannel") + "&user_id=" + user.id);
        return out;
    }

    private JsonElement queryPayResult(String userId) {
        User user = findUser(userId);
        JsonObject out = new JsonObject();
        boolean member = user != null && user.isMember();
        out.addProperty("isMember", member ? "1" : "0");
        out.addProperty("invalidTime", member
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.memberUntil)) : "");
        return out;
    }

    private JsonElement cancelMember(JsonObject req) {
        User user = findUser(str(req, "userId"));
        if (user == null) {
            user = findUser(str(req, "deviceId"));
        }
        boolean cancelled = user != null && user.isMember();
        if (cancelled) {
            user.memberUntil = 0;
        }
        return new JsonPrimitive(cancelled);
    }

    private User findUser(String idOrDevice) {
        if (idOrDevice == null || idOrDevice.isEmpty()) {
            return null;
        }
        try {
            User byId = users.get(Integer.parseInt(idOrDevice));
            if (byId != null) {
                return byId;
            }
        } catch (NumberFormatException ignored) {
            // not a user id: try it as a device id
        }
        for (User user : users.values()) {
            if (user.deviceIds.contains(idOrDevice)) {
                return user;
            }
        }
        return null;
    }

    private User newUser(String deviceId) {
        User user = new User(nextUserId++);
        if (deviceId != null && !deviceId.isEmpty()) {
            user.deviceIds.add(deviceId);
        }
        users.put(user.id, user);
        return user;
    }

    // ---- task server ----

    private Account account(JsonObject req) throws Refused {
        String key = str(req, "userId");
        if (key.isEmpty() || "null".equals(key)) {
            key = str(req, "deviceId");
        }
        if (key.isEmpty()) {
            throw new Refused("用户不存在");
        }
        return accounts.computeIfAbsent(key, k -> new Account());
    }

    private JsonElement addGold(JsonObject req) throws Refused {
        Account account = account(req);
        float ecpm = req.has("ecpm") && !req.get("ecpm").isJsonNull() ? req.get("ecpm").getAsFloat() : 0f;
        // the ad's revenue in gold at ecpm yuan per thousand views, at least MIN_AWARD
        int award = Math.max(MIN_AWARD, Math.round(ecpm * GOLD_RATE / 1000f));
        if ("1".equals(str(req, "isDouble"))) {
            award *= 2;
        }
        account.gold += award;
        account.entries.add(new GoldEntry(str(req, "source"), LocalDate.now()));
        JsonObject out = new JsonObject();
        out.addProperty("gold", award);
        out.addProperty("myGold", account.gold);
        return out;
    }

    private JsonElement queryNewAwardByUser(JsonObject req) throws Refused {
        Account account = account(req);
        JsonObject out = new JsonObject();
        out.addProperty("gold", account.gold);
        out.addProperty("goldRate", GOLD_RATE);
        return out;
    }

    private JsonElement queryUserTaskList(JsonObject req) throws Refused {
        Account account = account(req);
        LocalDate today = LocalDate.now();
        Map<String, Integer> finished = new LinkedHashMap<>();
        String taskId = str(req, "taskId");
        if (!taskId.isEmpty()) {
            finished.put(taskId, 0);
        }
        for (GoldEntry entry : account.entries) {
            if (entry.day.equals(today) && (taskId.isEmpty() || taskId.equals(entry.source))) {
                finished.merge(entry.source, 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> task : finished.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("taskId", task.getKey());
            item.addProperty("finishNum", task.getValue());
            item.addProperty("myGold", account.gold);
            out.add(item);
        }
        return out;
    }

    private JsonElement bindUserWechat(JsonObject req) throws Refused {
        Account account = account(req);
        String code = str(req, "code");
        if (code.isEmpty()) {
            throw new Refused("微信授权失败");
        }
        account.wechatCode = code;
        return new JsonPrimitive(true);
    }

    private JsonElement initiate(JsonObject req) throws Refused {
        Account account = account(req);
        // the client signs "<userId>_<timeStr>_" (its secret part is blank)
        String expected = md5(str(req, "userId") + "_" + str(req, "timeStr") + "_");
        if (!expected.equals(str(req, "sign"))) {
            throw new Refused("签名错误");
        }
        if (account.wechatCode == null) {
            throw new Refused("请先绑定微信");
        }
        float fee = req.has("fee") && !req.get("fee").isJsonNull() ? req.get("fee").getAsFloat() : 0f;
        if (fee <= 0) {
            throw new Refused("提现金额错误");
        }
        int needGold = Math.round(fee * GOLD_RATE / 100f);
        if (account.gold < needGold) {
            throw new Refused("金币不足");
        }
        account.gold -= needGold;
        String orderNo = String.format("WD%06d", nextWithdrawal++);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", orderNo);
        out.addProperty("fee", fee);
        out.addProperty("myGold", account.gold);
        return out;
    }

    // ---- plumbing ----

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject obj, String key) {
        JsonElement value = obj.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonObject obj, String key) {
        String value = str(obj, key);
        try {
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> out = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private String envelope(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        return gson.toJson(out);
    }

    private static void page(HttpExchange exchange, String title, String heading, String text) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", String.format(PAGE, title, heading, text));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
