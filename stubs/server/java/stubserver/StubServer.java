// Stand-in for the app's backend: an in-memory HTTP server answering every path the app calls.
package stubserver;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

public class StubServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static volatile StubServer current;

    final Object lock = new Object();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> revoked = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    final Map<String, JsonObject> flows = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    JsonObject db;
    PrivateKey key;
    HttpServer http;
    ExecutorService pool;
    int seq = 90000;

    interface H {
        Object run(Req r) throws Exception;
    }

    record Route(boolean auth, boolean raw, H h) {
    }

    record Raw(int status, String type, byte[] body, Map<String, String> headers) {
        Raw(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    static class Req {
        String method, path, tail, token, base;
        Map<String, String> headers = new HashMap<>();
        JsonObject p = new JsonObject();
        JsonObject user;
        byte[] body;

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Starts a fresh server; one runs in a JVM at a time, so a running one stops first. */
    public static StubServer start(int port) throws IOException {
        if (current != null) {
            current.stop();
            current = null;
        }
        StubServer s = new StubServer();
        s.db = JsonParser.parseString(java.nio.file.Files.readString(Path.of(System.getProperty("stub.data", "stubs/server/data.json")))).getAsJsonObject();
        try {
            s.key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(str(s.db, "privateKey"))));
        } catch (Exception e) {
            throw new IOException(e);
        }
        Accounts.register(s);
        Home.register(s);
        Certification.register(s);
        Dispatch.register(s);
        Operation.register(s);
        Files.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        current = s;
        System.out.println("[stub] listening on http://127.0.0.1:" + s.port() + "/");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    public static String lastCode(String phone) {
        synchronized (current.lock) {
            return current.codes.get(phone);
        }
    }

    public static JsonObject user(String accountOrPhone) {
        synchronized (current.lock) {
            return current.findUser(accountOrPhone);
        }
    }

    public static JsonObject data() {
        return current.db;
    }

    public static JsonObject flow(String flowId) {
        synchronized (current.lock) {
            return current.flows.get(flowId);
        }
    }

    public static byte[] object(String path) {
        synchronized (current.lock) {
            return current.objects.get(path);
        }
    }

    public static void expireTokens() {
        synchronized (current.lock) {
            current.tokens.clear();
        }
    }

    void on(String path, H h) {
        routes.put(path, new Route(true, false, h));
    }

    void pub(String path, H h) {
        routes.put(path, new Route(false, false, h));
    }

    void raw(String path, H h) {
        routes.put(path, new Route(false, true, h));
    }

    void handle(HttpExchange x) throws IOException {
        Object out;
        Req r = new Req();
        try {
            r.method = x.getRequestMethod();
            r.path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            r.base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
            x.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            String auth = r.headers.getOrDefault("authorization", "");
            r.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            r.body = x.getRequestBody().readAllBytes();
            form(r.p, x.getRequestURI().getRawQuery());
            String ct = r.headers.getOrDefault("content-type", "");
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (ct.contains("form")) form(r.p, text);
            else if (text.startsWith("{"))
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            Route rt = routes.get(r.path);
            r.tail = "";
            if (rt == null) {
                String best = null;
                for (String k : routes.keySet())
                    if (k.endsWith("/") && r.path.startsWith(k) && (best == null || k.length() > best.length())) best = k;
                if (best != null) {
                    rt = routes.get(best);
                    r.tail = URLDecoder.decode(r.path.substring(best.length()), StandardCharsets.UTF_8);
                }
            }
            if (rt == null) out = err("404", "接口不存在");
            else if (rt.raw) out = rt.h.run(r);
            else synchronized (lock) {
                r.user = userByToken(r.token);
                out = rt.auth && r.user == null ? denied(r.token) : rt.h.run(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = err("500", "服务器错误：" + e.getMessage());
        }
        Raw raw = out instanceof Raw w ? w : new Raw(200, "application/json; charset=utf-8", G.toJson(out));
        System.out.println("[stub] " + r.method + " /" + r.path + (r.p.size() > 0 ? " " + abbreviate(r.p.toString()) : "")
                + " -> " + (out instanceof JsonObject j ? str(j, "code") + " " + str(j, "msg") : raw.status));
        raw.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.getResponseHeaders().set("Content-Type", raw.type);
        // No keep-alive: the JDK server can miss a request on a reused connection.
        x.getResponseHeaders().set("Connection", "close");
        x.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    static void form(JsonObject into, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject ans(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("success", "200".equals(code));
        o.add("data", data instanceof JsonElement e ? e : data == null ? JsonNull.INSTANCE : G.toJsonTree(data));
        return o;
    }

    static JsonObject ok(String msg, Object data) {
        return ans("200", msg, data);
    }

    static JsonObject ok(Object data) {
        return ans("200", "操作成功", data);
    }

    static JsonObject err(String code, String msg) {
        return ans(code, msg, null);
    }

    static JsonObject fail(String msg) {
        return ans("500", msg, null);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : kv[i + 1] == null ? JsonNull.INSTANCE : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    List<JsonObject> list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> f) {
        return list(name).stream().filter(f).collect(Collectors.toList());
    }

    JsonObject find(String name, String k, String v) {
        return list(name).stream().filter(o -> !v.isEmpty() && v.equals(str(o, k))).findFirst().orElse(null);
    }

    void add(String name, JsonObject o) {
        list(name);
        db.getAsJsonArray(name).add(o);
    }

    void remove(String name, JsonObject o) {
        db.getAsJsonArray(name).remove(o);
    }

    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("size", 10)), cur = Math.max(1, r.i("current", 1));
        List<JsonObject> rec = all.stream().skip((long) (cur - 1) * size).limit(size).collect(Collectors.toList());
        return o("records", arr(rec), "total", all.size(), "size", size, "current", cur, "pages", (all.size() + size - 1) / size);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static boolean in(String v, String... a) {
        return Arrays.asList(a).contains(v);
    }

    static boolean has(String s, String kw) {
        return s != null && s.contains(kw);
    }

    JsonObject findUser(String accountOrPhone) {
        return list("users").stream().filter(u -> !u.has("closed") && !accountOrPhone.isEmpty()
                && (accountOrPhone.equals(str(u, "account")) || accountOrPhone.equals(str(u, "phone")))).findFirst().orElse(null);
    }

    JsonObject userById(String id) {
        return find("users", "userId", id);
    }

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        JsonObject u = id == null ? null : userById(id);
        return u == null || u.has("closed") || str(u, "frozen").equals("true") ? null : u;
    }

    JsonObject denied(String token) {
        String c = revoked.getOrDefault(token, str(userById(tokens.getOrDefault(token, "")), "frozen").equals("true") ? "E00201005" : "E00101001");
        return err(c, c.equals("E00101004") ? "您的账号已在其他设备登录，如非本人操作请及时修改密码" : c.equals("E00101005") ? "您的密码已被重置，请重新登录"
                : c.equals("E00201005") ? "账号已被冻结，请联系客服" : "登录已过期，请重新登录");
    }

    void revoke(String userId, String code, String keepDevice) {
        tokens.forEach((t, id) -> {
            if (id.equals(userId) && !devices.getOrDefault(t, "").equals(keepDevice)) revoked.put(t, code);
        });
        tokens.keySet().removeAll(revoked.keySet());
    }

    JsonObject issueTokens(JsonObject u) {
        String t = rand(32), rt = rand(32);
        tokens.put(t, str(u, "userId"));
        refreshTokens.put(rt, str(u, "userId"));
        return o("accessToken", t, "refreshToken", rt, "errorCnt", "0");
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
        refreshTokens.values().removeIf(userId::equals);
    }

    static String rand(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(RND.nextInt(36)));
        return b.toString();
    }

    String sendCode(String phone) {
        String c = String.format("%06d", RND.nextInt(1000000));
        codes.put(phone, c);
        System.out.println("[stub] SMS code to " + phone + ": " + c);
        return c;
    }

    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    JsonObject newFlow(String phone, Object... kv) {
        String id = "F" + nextId();
        JsonObject f = o(kv);
        f.addProperty("flowId", id);
        f.addProperty("phone", phone);
        flows.put(id, f);
        if (!phone.isEmpty()) sendCode(phone);
        return f;
    }

    JsonObject flowOk(String flowId, String code) {
        JsonObject f = flows.get(flowId);
        return f != null && codeOk(str(f, "phone"), code) ? f : null;
    }

    String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    JsonArray memberships(JsonObject u) {
        if (!u.has("merchants")) u.add("merchants", new JsonArray());
        return u.getAsJsonArray("merchants");
    }

    JsonObject membership(JsonObject u, String merchantId) {
        for (JsonElement e : memberships(u))
            if (merchantId.equals(str(e.getAsJsonObject(), "merchantId"))) return e.getAsJsonObject();
        return null;
    }

    List<JsonObject> approved(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        memberships(u).forEach(e -> {
            if ("1".equals(str(e.getAsJsonObject(), "status"))) l.add(e.getAsJsonObject());
        });
        return l;
    }

    JsonObject mainMerchant(JsonObject u) {
        List<JsonObject> l = approved(u);
        JsonObject m = l.stream().filter(e -> e.has("main") && e.get("main").getAsBoolean()).findFirst().orElse(l.isEmpty() ? null : l.get(0));
        return m == null ? null : find("merchants", "merchantId", str(m, "merchantId"));
    }

    boolean can(JsonObject u, String tag) {
        JsonObject m = mainMerchant(u);
        return m != null && m.has("permissions") && m.getAsJsonArray("permissions").contains(new JsonPrimitive(tag));
    }

    void join(JsonObject u, JsonObject m, String role, String status) {
        boolean first = approved(u).isEmpty() && "1".equals(status);
        memberships(u).add(o("merchantId", str(m, "merchantId"), "main", first, "roleName", role, "identity", "管理员".equals(role) ? "1" : "2",
                "status", status, "approveTime", "1".equals(status) ? now() : "", "applyName", "", "remark", ""));
        if ("1".equals(status)) add("staff", o("userId", str(u, "userId"), "merchantId", str(m, "merchantId"), "userStatus", "1"));
    }

    Map<String, String> dict(String code) {
        Map<String, String> m = new LinkedHashMap<>();
        if (db.getAsJsonObject("dicts").has(code))
            db.getAsJsonObject("dicts").getAsJsonArray(code).forEach(e -> m.put(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()));
        return m;
    }
}
