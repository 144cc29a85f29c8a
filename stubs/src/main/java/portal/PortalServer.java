/** Stand-in for the news portal's server (not reachable from here): the app's API under /Api/, the item
 *  page and uploaded pictures, state in memory, seeded from portal-data.json. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PortalServer {

    private static final List<String> SIGNED_IN = Arrays.asList("App/profile", "App/favoriteList",
            "App/commentListMine", "App/feedback", "App/profileUpdate", "App/updateEmail");
    /** API names (e.g. "App/init") that answer HTTP 500 while listed, as a failed request would. */
    public static final Set<String> FAILING = ConcurrentHashMap.newKeySet();
    /** How many such failures were answered. */
    public static final AtomicInteger FAILURES = new AtomicInteger();

    private final int port;
    private final JsonObject seed;
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer server;
    private String base;

    public PortalServer(int port) {
        this.port = port;
        try (Reader r = new InputStreamReader(PortalServer.class.getResourceAsStream("/portal-data.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        news.sort((a, b) -> str(b, "ptime").compareTo(str(a, "ptime")));// newest first
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // urls in the seed are paths on this server
        for (JsonObject o : news) absolute(o);
        for (JsonElement e : seed.getAsJsonArray("slides")) absolute(e.getAsJsonObject());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new PortalServer(port).start();
        System.out.println("portal stand-in on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            int upload = path.matches("/upload/\\d+\\.jpg") ? num(path.replaceAll("\\D", "")) : 0;
            if (path.startsWith("/Api/") && FAILING.contains(path.substring(5))) {
                FAILURES.incrementAndGet();
                send(ex, 500, "text/plain", "failed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject r = path.startsWith("/Api/") ? api(path.substring(5), q, ex) : null;
            if (r != null) {
                send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Index/item")) {
                JsonObject item = item(path.startsWith("/Index/item/") ? path.substring(12) : q.get("id"));
                if (item == null) send(ex, 404, "text/plain", "no such item".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + str(item, "name")
                        + "</h1><p>" + str(item, "brief") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (upload > 0 && upload <= uploads.size()) {
                send(ex, 200, "image/jpeg", uploads.get(upload - 1));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Answers one API call, or null when the name is unknown. */
    private JsonObject api(String name, Map<String, String> q, HttpExchange ex) throws IOException {
        JsonObject me = user(q);
        if (SIGNED_IN.contains(name) && me == null) return msg(601, "请重新登录");
        int p = num(q.get("p"));
        switch (name) {
            case "App/init": {
                JsonObject init = new JsonObject();
                init.add("android", seed.get("android"));
                init.add("catList", seed.get("categories"));
                return env(200, "ok", init);
            }
            case "App/slides": {
                JsonArray out = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("slides")) {
                    if (str(e.getAsJsonObject(), "type").equals(q.get("type"))) out.add(e);
                }
                return env(200, "ok", out);
            }
            case "App/getRelNews": {
                JsonArray out = new JsonArray();
                int cate = num(q.get("cateId"));
                for (JsonObject n : news) if (cate == 0 || n.get("cateId").getAsInt() == cate) out.add(n);
                return env(200, "ok", page(out, p, q.containsKey("v") ? num(q.get("v")) : 10));
            }
            case "Campaign/lists":
                return env(200, "ok", page(seed.getAsJsonArray("campaigns"), p, 10));
            case "App/loginByEmail": {
                JsonObject a = find("email", q.get("email"));
                if (a != null && md5(str(a, "password")).equalsIgnoreCase(q.getOrDefault("pwd", ""))) return login(a);
                return msg(400, "邮箱或密码错误");
            }
            case "App/login": {
                String mobile = q.get("mobile");
                if (mobile == null || !q.getOrDefault("code", "").equals(codes.get(mobile))) return msg(400, "验证码错误");
                JsonObject a = find("mobile", mobile);
                if (a == null) return msg(400, "该手机号未注册");
                codes.remove(mobile);
                return login(a);
            }
            case "App/profile":
                return env(200, "ok", pick(me, "name", "real_name", "org", "position", "email", "mobile", "picture"));
            case "User/RegByEmail": {
                if (find("email", q.get("email")) != null) return msg(1, "邮箱已被注册");
                JsonObject a = new JsonObject();
                a.addProperty("id", accounts.size() + 1);
                a.addProperty("email", q.get("email"));
                a.addProperty("password", q.get("pwd"));
                a.addProperty("name", q.get("name"));
                for (String k : new String[]{"real_name", "org", "position", "mobile", "picture"}) a.addProperty(k, "");
                a.add("favourites", new JsonArray());
                a.add("comments", new JsonArray());
                accounts.add(a);
                return msg(0, "注册成功");
            }
            case "Campaign/getVerifyCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(q.get("mobile"), code);
                System.out.println("SMS to " + q.get("mobile") + ": code " + code);
                return msg(0, "验证码已发送");
            }
            case "App/favoriteList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : me.getAsJsonArray("favourites")) {
                    JsonObject f = e.getAsJsonObject(), n = item(str(f, "id"));
                    JsonObject m = pick(n, "id", "name", "brief", "writer");
                    m.addProperty("picture", str(n, "picture").replaceFirst("^https?:", ""));// the app prefixes "http:"
                    m.add("fctime", f.get("fctime"));
                    out.add(m);
                }
                return env(200, "ok", page(out, p, 10));
            }
            case "App/commentListMine": {
                JsonArray out = new JsonArray();
                for (JsonElement e : me.getAsJsonArray("comments")) {
                    JsonObject c = pick(e.getAsJsonObject(), "itemId", "ctime", "content"), n = item(str(c, "itemId"));
                    c.add("itemName", n.get("name"));
                    c.add("picture", n.get("picture"));
                    out.add(c);
                }
                return env(200, "ok", page(out, p, 10));
            }
            case "App/feedback":
                feedbacks.add(q);
                return msg(200, "感谢您的反馈");
            case "App/profileUpdate": {
                if (q.containsKey("mobile")) {
                    String mobile = q.get("mobile");
                    if (!q.getOrDefault("code", "").equals(codes.get(mobile))) return msg(403, "验证码错误");
                    codes.remove(mobile);
                    me.addProperty("mobile", mobile);
                    return msg(200, "修改成功");
                }
                String[][] keys = {{"name", "name"}, {"org", "org"}, {"position", "position"},
                        {"realName", "real_name"}, {"picture", "picture"}};
                for (String[] k : keys) {
                    String v = q.get(k[0]);
                    if (v != null && !v.isEmpty()) me.addProperty(k[1], v);
                }
                return msg(200, "修改成功");
            }
            case "App/updateEmail": {
                JsonObject other = find("email", q.get("email"));
                if (other != null && other != me) return msg(1, "邮箱已被注册");
                me.addProperty("email", q.get("email"));
                return msg(0, "修改成功");
            }
            case "User/mailReSend":
                return find("email", q.get("email")) != null ? msg(0, "邮件已发送") : msg(1, "邮箱未注册");
            case "Index/search": {
                JsonArray out = new JsonArray();
                String k = q.getOrDefault("keyword", "");
                for (JsonObject n : news) {
                    if (!k.isEmpty() && (str(n, "name").contains(k) || str(n, "brief").contains(k))) {
                        JsonObject s = pick(n, "id", "name", "brief", "picture", "ptime", "writer");
                        s.add("item_type", n.get("itemtype"));
                        out.add(s);
                    }
                }
                return env(0, "ok", page(out, p, 10));
            }
            case "file/fileImage": {
                byte[] image = firstPart(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
                if (image == null) return msg(1, "上传失败");
                uploads.add(image);
                JsonObject pic = new JsonObject();
                pic.addProperty("thumb_path", base + "/upload/" + uploads.size() + ".jpg");
                return env(0, "上传成功", pic);
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString();
        account.addProperty("token", token);// only the latest token stays valid
        JsonObject r = msg(200, "登录成功");
        r.addProperty("token", token);
        r.addProperty("userId", str(account, "id"));
        return r;
    }

    /** The account named by userId whose latest token is the one sent, else null. */
    private JsonObject user(Map<String, String> q) {
        JsonObject a = find("id", q.get("userId"));
        return a != null && q.get("token") != null && q.get("token").equals(str(a, "token")) ? a : null;
    }

    private JsonObject find(String key, String value) {
        for (JsonObject a : accounts) if (value != null && value.equals(str(a, key))) return a;
        return null;
    }

    /** A news item or campaign by id. */
    private JsonObject item(String id) {
        for (JsonObject n : news) if (str(n, "id").equals(id)) return n;
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private void absolute(JsonObject o) {
        if (str(o, "url").startsWith("/")) o.addProperty("url", base + str(o, "url"));
    }

    private static JsonArray page(JsonArray all, int p, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(p, 1) - 1) * size; i < all.size() && i < Math.max(p, 1) * size; i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    private static JsonObject msg(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject env(int code, String msg, JsonElement list) {
        JsonObject o = msg(code, msg);
        o.add("list", list);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    /** The content of a multipart body's first part, or null. */
    private static byte[] firstPart(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int first = s.indexOf(boundary);
        int start = first < 0 ? -1 : s.indexOf("\r\n\r\n", first);
        int end = start < 0 ? -1 : s.indexOf("\r\n" + boundary, start);
        return end < 0 ? null : s.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
