// Stands in for the app's backend: the SecurityApi endpoints the app calls and the WeChat order, on the JDK's
// HttpServer, seeded from stubs/server/data.json (or -Dteaserver.data=FILE) with its state kept in memory.
// SMS codes are written to System.out. Start alone: java -cp target/test-classes:<class path> teaserver.TeaServer [port]
package teaserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TeaServer {
    private final HttpServer http;
    private final JSONObject db;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        System.out.println("TeaServer on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).port());
    }

    /** Starts on 127.0.0.1:port; port 0 takes a free one (see port()). */
    public static TeaServer start(int port) throws IOException {
        return new TeaServer(port);
    }

    private TeaServer(int port) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("teaserver.data", "stubs/server/data.json"))), UTF_8));
        for (Map.Entry<String, Object> f : db.getJSONObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode((String) f.getValue()));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to mobile and not yet used (the one printed in the log), or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The orders placed so far (purchases and WeChat orders, all unpaid), oldest first. */
    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] in = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] f = files.get(path.substring(7));
            send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, URLConnection.guessContentTypeFromName(path));
            return;
        }
        Map<String, String> q = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // query parameters and form fields are read alike
        for (String raw : new String[]{ex.getRequestURI().getRawQuery(), type != null && type.contains("form-urlencoded") ? new String(in, UTF_8) : null}) {
            for (String p : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
                String[] kv = p.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        JSONObject r;
        try {
            JSONObject b = type != null && type.contains("json") ? JSON.parseObject(new String(in, UTF_8)) : new JSONObject();
            r = answer(path, q, b, type, in, find("users", "userId", tokens.get(ex.getRequestHeaders().getFirst("token"))),
                    "http://" + ex.getRequestHeaders().getFirst("Host"));
        } catch (Exception e) {
            r = fail(e.toString());
        }
        send(ex, r == null ? 404 : 200, JSON.toJSONString(r == null ? fail("not found") : r).getBytes(UTF_8), "application/json;charset=UTF-8");
    }

    private JSONObject answer(String path, Map<String, String> q, JSONObject b, String type, byte[] in, JSONObject u, String host) throws Exception {
        String mobile = q.get("mobile"), account = q.get("account"), id = path.substring(path.lastIndexOf('/') + 1);
        switch (path) {
            case "/tea/code/v1/sender": {
                boolean known = find("users", "mobile", mobile) != null;
                if (known == Boolean.parseBoolean(q.get("check"))) {
                    return fail(known ? "该手机号已注册" : "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[SMS] " + mobile + " 验证码 " + code);
                return ok();
            }
            case "/tea/code/v1/check": {
                String code = mobile == null ? null : codes.get(mobile);
                if (code == null || !code.equals(q.get("code"))) {
                    return fail("验证码错误");
                }
                codes.remove(mobile);
                verified.add(mobile);
                return ok().fluentPut("msg", "验证通过");
            }
            case "/tea/auth/v1/registered": {
                JSONArray users = db.getJSONArray("users");
                if (find("users", "mobile", account) != null) {
                    return fail("该手机号已注册");
                }
                if (!verified.remove(account)) {
                    return fail("请先验证手机号");
                }
                long max = 0;
                for (Object o : users) {
                    max = Math.max(max, ((JSONObject) o).getLongValue("userId"));
                }
                JSONObject n = new JSONObject().fluentPut("userId", String.valueOf(max + 1)).fluentPut("mobile", account)
                        .fluentPut("password", q.get("password")).fluentPut("nickname", account).fluentPut("sex", 0).fluentPut("balance", "0");
                users.add(n);
                return ok().fluentPut("data", user(n));
            }
            case "/tea/auth/v1/login/account": {
                JSONObject a = find("users", "mobile", account);
                if (a == null || !a.getString("password").equals(q.get("password"))) {
                    return fail("账号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, a.getString("userId"));
                return ok().fluentPut("data", user(a)).fluentPut("token", token);
            }
            case "/tea/auth/v1/forgot": {
                JSONObject a = find("users", "mobile", account);
                if (a == null) {
                    return fail("该手机号未注册");
                }
                if (!verified.remove(account)) {
                    return fail("请先验证手机号");
                }
                a.put("password", q.get("password"));
                return ok();
            }
            case "/ifast/api/projectApi/SaveAssociation":
                for (Object p : db.getJSONArray("projects")) {
                    JSONObject a = ((JSONObject) p).getJSONObject("association");
                    if (a != null && a.getString("businessId").equals(b.getString("businessId"))) {
                        a.putAll(b);
                        return ok().fluentPut("entity", association((JSONObject) p, host));
                    }
                }
                return fail("未找到关联信息");
            case "/tea/store/v1/list": {
                JSONObject c = b.getJSONObject("coordinates"), page = b.getJSONObject("pageForm");
                List<JSONObject> found = new ArrayList<>();
                for (Object o : db.getJSONArray("stores")) {
                    JSONObject s = ((JSONObject) o).clone(), a = s.getJSONObject("address");
                    if (b.getString("title") == null || s.getString("title").contains(b.getString("title"))) {
                        found.add(s.fluentPut("covers", url(s.getString("covers"), host)).fluentPut("distance",
                                metres(c.getDoubleValue("latitude"), c.getDoubleValue("longitude"), a.getDoubleValue("latitude"), a.getDoubleValue("longitude"))));
                    }
                }
                found.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
                int size = page.getIntValue("pageSize"), from = Math.min((page.getIntValue("pageNum") - 1) * size, found.size());
                return ok().fluentPut("data", found.subList(from, Math.min(from + size, found.size())));
            }
            case "/ifast/file/upload": {
                String url = null;
                for (String part : new String(in, ISO_8859_1).split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h > 0 && part.substring(0, h).contains("filename=\"")) {
                        String name = files.size() + "-" + part.substring(0, h).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.]", "");
                        files.put(name, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
                        url = url == null ? host + "/files/" + name : url;
                    }
                }
                return url == null ? fail("没有上传文件") : ok().fluentPut("data", new JSONObject().fluentPut("url", url));
            }
            case "/ifast/api/WalletApi/balanceByUser":
            case "/ifast/api/userApi/UserById":
            case "/ifast/api/userApi/UserByUpd":
            case "/ifast/api/BaiduApi/faceMatch":
            case "/tea/order/v1/garden/sp/purchase":
            case "/tea/pay/v1/wechat/order":
                return u == null ? fail("请先登录").fluentPut("code", 401) : mine(path, b, u);
        }
        JSONObject p;
        switch (path.substring(0, path.lastIndexOf('/'))) {
            case "/ifast/api/projectApi/AssociationByproJectId":
                return (p = find("projects", "id", id)) == null ? fail("未找到关联信息") : ok().fluentPut("entity", association(p, host));
            case "/ifast/api/projectApi/projectByBusinessId":
                if ((p = find("projects", "id", id)) == null) {
                    return fail("项目不存在");
                }
                JSONObject joined = p.getJSONObject("association");
                p = p.clone().fluentPut("raiseState", joined == null ? null : joined.get("raiseState"));
                p.remove("association");
                break;
            case "/ifast/api/ActivityApi/activityById":
                p = find("activities", "id", id);
                break;
            case "/ifast/api/NewApi/newsInfo":
                p = find("news", "id", id);
                break;
            default:
                return null;
        }
        if (p == null) {
            return fail("内容不存在");
        }
        JSONArray covers = new JSONArray();
        for (Object c : p.getJSONArray("covers")) {
            covers.add(new JSONObject().fluentPut("url", url((String) c, host)));
        }
        return ok().fluentPut("entity", p.clone().fluentPut("covers", covers.toJSONString()));
    }

    /** Endpoints for the user the request's token belongs to. */
    private JSONObject mine(String path, JSONObject b, JSONObject u) throws Exception {
        switch (path) {
            case "/ifast/api/WalletApi/balanceByUser":
                return ok().fluentPut("entity", new JSONObject().fluentPut("balance", u.getString("balance")));
            case "/ifast/api/userApi/UserById":
                return ok().fluentPut("data", user(u));
            case "/ifast/api/userApi/UserByUpd":
                if (b.getString("face") == null) {
                    return fail("缺少人脸图片");
                }
                u.put("face", b.getString("face"));
                return ok();
            case "/ifast/api/BaiduApi/faceMatch": {
                if (u.getString("face") == null) {
                    return fail("未录入人脸");
                }
                double[] kept = grey(u.getString("face")), seen = grey(b.getString("face"));
                if (kept == null || seen == null) {
                    return fail("image check fail");
                }
                double diff = 0;
                for (int i = 0; i < kept.length; i++) {
                    diff += Math.abs(kept[i] - seen[i]);
                }
                // The score comes from grey levels, not from a face comparison like Baidu's face
                // match. It is 100 minus twice the mean per-pixel grey difference, floored at 0.
                // For example, a mean difference of 10 gives 80, and a mean difference of 50 or
                // more gives 0.
                return ok().fluentPut("entity", Math.max(0, Math.round(100 - 2 * diff / kept.length)));
            }
            case "/tea/order/v1/garden/sp/purchase": {
                int n = orders.size() + 1;
                JSONObject o = new JSONObject().fluentPut("orderId", "TO" + (100000 + n)).fluentPut("businessId", String.valueOf(20000 + n))
                        .fluentPut("userId", u.getString("userId")).fluentPut("gardenId", b.getString("gardenId"))
                        .fluentPut("unitPrice", new BigDecimal(b.getString("unitPrice"))).fluentPut("paid", false);
                orders.add(o);
                return ok().fluentPut("data", new JSONObject().fluentPut("businessId", o.getString("businessId")).fluentPut("content", "下单成功:" + o.getString("orderId")));
            }
            default: {
                if (b.getIntValue("money") <= 0) {
                    return fail("金额错误");
                }
                TreeMap<String, String> s = new TreeMap<>();
                s.put("appid", db.getString("wxAppId"));
                s.put("partnerid", db.getString("wxPartnerId"));
                // The prepay id is made up here. A real one is issued by WeChat's unified-order
                // service.
                s.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
                s.put("package", "Sign=WXPay");
                s.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                s.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                orders.add(b.clone().fluentPut("userId", u.getString("userId")).fluentPut("prepayId", s.get("prepayid")).fluentPut("paid", false));
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> e : s.entrySet()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
                String sign = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest((text + "key=" + db.getString("wxKey")).getBytes(UTF_8))));
                return ok().fluentPut("data", new JSONObject().fluentPut("appId", s.get("appid")).fluentPut("partnerId", s.get("partnerid"))
                        .fluentPut("prepayId", s.get("prepayid")).fluentPut("packageValue", s.get("package")).fluentPut("nonceStr", s.get("noncestr"))
                        .fluentPut("timeStamp", s.get("timestamp")).fluentPut("sign", sign));
            }
        }
    }

    private JSONObject find(String list, String key, String value) {
        for (Object o : db.getJSONArray(list)) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject user(JSONObject u) {
        return new JSONObject().fluentPut("userId", u.get("userId")).fluentPut("nickname", u.get("nickname"))
                .fluentPut("sex", u.get("sex")).fluentPut("mobile", u.get("mobile"));
    }

    /** A project that no one has joined yet has no association: null. */
    private static JSONObject association(JSONObject project, String host) {
        JSONObject a = project.getJSONObject("association");
        return a == null ? null : a.clone().fluentPut("templateUrl", url(a.getString("templateUrl"), host));
    }

    /** Paths this server serves become full addresses. */
    private static String url(String path, String host) {
        return path != null && path.startsWith("/") ? host + path : path;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The Base64 picture as 32x32 grey levels, or null when it does not decode. */
    private static double[] grey(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            BufferedImage small = new BufferedImage(32, 32, BufferedImage.TYPE_BYTE_GRAY);
            small.getGraphics().drawImage(Objects.requireNonNull(image), 0, 0, 32, 32, null);
            return small.getRaster().getPixels(0, 0, 32, 32, new double[32 * 32]);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "success");
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("code", 1).fluentPut("msg", msg);
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }
}
