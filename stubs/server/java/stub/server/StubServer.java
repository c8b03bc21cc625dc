/*
 * Stand-in for the app's backend, not the real server: a small HTTP server on 127.0.0.1 that
 * answers the 24 endpoints of app.network.api.ApiService from /stub-server-data.json (see
 * DataSet), for tests (in-process) and for trying the app by hand (main).
 *
 * Rules it applies, in this order:
 * - WAF: a request without the "wToken" header (the header the app's CaptchaInterceptor adds from
 *   its signer), or one a test marked with blockNext(), is blocked: HTTP 200, body {"success":false,"wafCheckState":1,...} and a
 *   "Set-Cookie: waf_block=1" header. The app reads wafCheckState 1 (WafCheckFunction) as a block
 *   and shows the slider captcha.
 * - Prefix (AuthInterceptor): /backend-api/sso-auth/... and /android-api/huo1818-.../...; any other
 *   path, or another method, answers 404.
 * - Sign-in: send-login-code issues a random 6-digit code per 11-digit phone and prints it on
 *   stdout; mobile-phone-code-login takes that phone with that code once and returns a random token
 *   (a phone not in the data becomes a new user without a plan).
 * - oltp/olap: the raw token in "Authorization" names the user. Absent, unknown or expired: L09; a
 *   token replaced by a newer login of the same phone: L19; a user marked invalid: T142. olap also
 *   needs a plan: none gives UP1, an ended one T112.
 * - Pictures: the customer service's QR (codeUrl), the comments' product picture (productPic) and
 *   the brands' and shops' logo (logo.png, sent as "//127.0.0.1:port/logo.png") are served from the
 *   resources before these rules, as Glide asks for them without the app's headers.
 * Answers are the app's BaseResponse/BaseListResponse: success, errorCode, errorDesc, result, code,
 * wafCheckState.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** A request as received: header names in lower case, query decoded. */
    public record Request(String method, String path, Map<String, String> headers, Map<String, String> query, String body) {
    }

    /** A recorded free-trial application. */
    public record Application(String phone, String companyName, String companyType, String position, String email,
                              String source, String createdAt) {
    }

    private record Session(String phone, LocalDateTime expires) {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final DataSet data = new DataSet();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> tokenByPhone = new ConcurrentHashMap<>();
    private final List<Application> applications = new CopyOnWriteArrayList<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger blockNext = new AtomicInteger();

    private StubServer(int port) throws IOException {
        for (JsonElement u : data.root.getAsJsonArray("users")) users.put(DataSet.str(u, "phone"), u.getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        data.logoHost = baseUrl().substring("http:".length());
    }

    /** Starts on the port (0: a free one) of 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code issued for the phone (used or not), or null. */
    public String lastCode(String phone) {
        return issued.get(phone);
    }

    public List<Application> applications() {
        return new ArrayList<>(applications);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Test hook: the next request (one more per call) is answered as a WAF block whatever it carries. */
    public void blockNext() {
        blockNext.incrementAndGet();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".png") && StubServer.class.getResource(path) != null) {
            // the customer service's QR picture, the comments' product picture and the logos, which Glide fetches without the app's headers
            byte[] png = StubServer.class.getResourceAsStream(path).readAllBytes();
            ex.getResponseHeaders().add("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
            return;
        }
        Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), headers, query, body);
        requests.add(r);

        int status = 200;
        Map<String, Object> answer;
        boolean marked = blockNext.getAndUpdate(n -> Math.max(0, n - 1)) > 0;
        if (marked || headers.get("wtoken") == null || headers.get("wtoken").isBlank()) {
            answer = fail(null, "请完成访问验证");
            answer.put("wafCheckState", 1);
            ex.getResponseHeaders().add("Set-Cookie", "waf_block=1; Path=/");
        } else {
            try {
                answer = ok(route(r));
            } catch (NotFound e) {
                status = 404;
                answer = fail("404", "no such endpoint: " + r.method() + " " + r.path());
            } catch (DataSet.Fail e) {
                answer = fail(e.code, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = fail("500", String.valueOf(e));
            }
        }
        System.out.println("[stub-server] " + r.method() + " " + r.path() + " " + query + " -> " + status + " " + answer.get("errorCode"));
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static final class NotFound extends RuntimeException {
    }

    private static Map<String, Object> ok(Object result) {
        return answer(true, null, null, result);
    }

    private static Map<String, Object> fail(String code, String desc) {
        return answer(false, code, desc, null);
    }

    private static Map<String, Object> answer(boolean success, String code, String desc, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("code", 200);
        m.put("errorCode", code);
        m.put("errorDesc", desc);
        m.put("result", result);
        m.put("wafCheckState", 0);
        return m;
    }

    private Object route(Request r) {
        String p = r.path();
        if (p.startsWith("/backend-api/sso-auth/")) {
            p = p.substring("/backend-api".length());
        } else if (p.startsWith("/android-api/huo1818-oltp/") || p.startsWith("/android-api/huo1818-olap/")) {
            p = p.substring("/android-api".length());
        } else {
            throw new NotFound();
        }
        if (!r.method().equals(p.endsWith("/apply-free-trial") ? "POST" : "GET")) throw new NotFound();
        Map<String, String> q = r.query();
        switch (p) {
            case "/sso-auth/sms/send-login-code":
                return sendCode(DataSet.param(q, "phone"));
            case "/sso-auth/auth/mobile-phone-code-login":
                return login(DataSet.param(q, "phone"), DataSet.param(q, "code"));
            default:
        }
        JsonObject user = user(r, p.startsWith("/huo1818-olap/"));
        switch (p) {
            case "/huo1818-oltp/app/user/user-info": return userInfo(user);
            case "/huo1818-oltp/app/user/need-trial": return plan(user) == null;
            case "/huo1818-oltp/app/user/show-product": return data.root.get("showProduct").getAsBoolean();
            case "/huo1818-oltp/app/user/get-company-type": return data.root.get("companyTypes");
            case "/huo1818-oltp/app/user/apply-free-trial": return applyFreeTrial(user, r.body());
            case "/huo1818-oltp/app/version/update": return version(DataSet.param(q, "appVersion"));
            case "/huo1818-oltp/app/monitor/monitor-list": return data.monitorList(DataSet.param(q, "monitorType"));
            case "/huo1818-olap/app/etl/data-time": return data.dataTime(DataSet.param(q, "type"));
            case "/huo1818-olap/app/industry/sale-trend": return data.industrySaleTrend(q);
            case "/huo1818-olap/app/industry/focus-info": return data.focusInfo(q);
            case "/huo1818-olap/app/industry/sub-category-rank": return data.subCategoryRank(q);
            case "/huo1818-olap/app/brand/sale-trend": return data.brandSaleTrend(q);
            case "/huo1818-olap/app/brand/info": return data.brandInfo(q);
            case "/huo1818-olap/app/shop/sale-trend": return data.shopSaleTrend(q);
            case "/huo1818-olap/app/shop/base-info": return data.shopBaseInfo(q);
            case "/huo1818-olap/app/industry-tag/category-list": return data.tagCategoryList();
            case "/huo1818-olap/app/industry-tag/selector-analyse-list": return data.selectorList(q);
            case "/huo1818-olap/app/industry-tag/analyse": return data.tagAnalyse(q);
            case "/huo1818-olap/app/consumer/category-list": return data.consumerCategoryList();
            case "/huo1818-olap/app/consumer/overview": return data.consumerOverview(q);
            case "/huo1818-olap/app/consumer/comment-content": return data.commentContent(q, baseUrl() + DataSet.str(data.root, "productPic"));
            case "/huo1818-olap/app/consumer/distribution": return data.distribution(q);
            default: throw new NotFound();
        }
    }

    // ---- sign-in ----

    private static void checkPhone(String phone) {
        if (!phone.matches("\\d{11}")) throw new DataSet.Fail("L01", "请输入正确的手机号");
    }

    private Object sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        issued.put(phone, code);
        System.out.println("[stub-server] login code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private Object login(String phone, String code) {
        checkPhone(phone);
        if (!code.equals(codes.get(phone))) throw new DataSet.Fail("L02", "验证码错误或已失效");
        codes.remove(phone);
        JsonObject user = users.computeIfAbsent(phone, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("phone", k);
            u.addProperty("userId", 2000 + users.size());
            u.addProperty("name", "");
            return u;
        });
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        LocalDateTime expires = LocalDateTime.now().plusDays(7);
        sessions.put(token.toString(), new Session(phone, expires));
        tokenByPhone.put(phone, token.toString());
        Map<String, Object> retUser = new LinkedHashMap<>();
        retUser.put("avatar", "");
        retUser.put("name", DataSet.str(user, "name"));
        retUser.put("phone", phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token.toString());
        m.put("expire", expires.format(TIME));
        m.put("retUser", retUser);
        return m;
    }

    /** The user the token names, after the session, account and (for olap) plan checks. */
    private JsonObject user(Request r, boolean olap) {
        String token = r.headers().get("authorization");
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires().isBefore(LocalDateTime.now())) throw new DataSet.Fail("L09", "用户登录已过期，请重新登录");
        if (!token.equals(tokenByPhone.get(s.phone()))) throw new DataSet.Fail("L19", "该账号在其他设备或浏览器登录, 请重新登录");
        JsonObject user = users.get(s.phone());
        if (user.has("invalid") && user.get("invalid").getAsBoolean()) throw new DataSet.Fail("T142", "账号已失效");
        if (olap) {
            JsonObject plan = plan(user);
            if (plan == null) throw new DataSet.Fail("UP1", "未开通服务，请先申请试用或开通会员");
            if (LocalDateTime.parse(DataSet.str(plan, "end"), TIME).isBefore(LocalDateTime.now())) throw new DataSet.Fail("T112", "服务已到期，请续费");
        }
        return user;
    }

    private static JsonObject plan(JsonObject user) {
        JsonElement p = user.get("plan");
        return p == null || p.isJsonNull() ? null : p.getAsJsonObject();
    }

    /** The customer service of the data file, its QR picture's path made an address on this server. */
    private JsonObject customerService() {
        JsonObject cs = data.root.getAsJsonObject("customerService").deepCopy();
        cs.addProperty("codeUrl", baseUrl() + DataSet.str(cs, "codeUrl"));
        return cs;
    }

    private Object userInfo(JsonObject user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.get("userId").getAsInt());
        m.put("name", DataSet.str(user, "name"));
        m.put("phone", DataSet.str(user, "phone"));
        m.put("avatar", "");
        m.put("customerService", customerService());
        JsonObject plan = plan(user);
        if (plan != null) {
            Map<String, Object> meal = new LinkedHashMap<>();
            meal.put("basicMealName", DataSet.str(plan, "name"));
            meal.put("changeRuleId", plan.get("ruleId").getAsInt());
            meal.put("serviceStartTime", DataSet.str(plan, "start"));
            meal.put("serviceEndTime", DataSet.str(plan, "end"));
            meal.put("surplusTime", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(), LocalDateTime.parse(DataSet.str(plan, "end"), TIME)))));
            m.put("mealAuth", meal);
        } else {
            m.put("mealAuth", null);
        }
        return m;
    }

    /** Body: JSON strings companyName, companyType (a company type's value), source, position, email. */
    private Object applyFreeTrial(JsonObject user, String body) {
        JsonObject in = body.isBlank() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        String type = text(in, "companyType"), name = text(in, "companyName"), position = text(in, "position");
        boolean known = false;
        for (JsonElement t : data.root.getAsJsonArray("companyTypes")) known |= DataSet.str(t, "value").equals(type);
        if (!known) throw new DataSet.Fail("T01", "公司类型必填，请确认已选择");
        if (name.isEmpty()) throw new DataSet.Fail("T02", "企业名称为必填，请确认已填写");
        if (position.isEmpty()) throw new DataSet.Fail("T03", "您的职位为必填，请确认已填写");
        String email = text(in, "email"), source = text(in, "source");
        String now = LocalDateTime.now().format(TIME);
        applications.add(new Application(DataSet.str(user, "phone"), name, type, position, email, source, now));
        JsonObject cs = customerService();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", applications.size());
        m.put("userId", user.get("userId").getAsInt());
        m.put("phone", DataSet.str(user, "phone"));
        m.put("nickName", DataSet.str(user, "name"));
        m.put("companyName", name);
        m.put("companyType", Integer.parseInt(type));
        m.put("position", position);
        m.put("source", source);
        m.put("remark", email);
        m.put("codeUrl", DataSet.str(cs, "codeUrl"));
        m.put("customerServiceCode", cs.get("code").getAsInt());
        m.put("createdAt", now);
        m.put("updatedAt", now);
        return m;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** status 0: up to date; 1: a newer version; 2: older than the oldest supported (forced update). */
    private Object version(String appVersion) {
        JsonObject v = data.root.getAsJsonObject("version");
        String latest = DataSet.str(v, "latest");
        int status = compare(appVersion, latest) >= 0 ? 0 : compare(appVersion, DataSet.str(v, "minSupported")) < 0 ? 2 : 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastAppVersion", latest);
        m.put("status", status);
        m.put("versionDesc", DataSet.str(v, "desc"));
        return m;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
