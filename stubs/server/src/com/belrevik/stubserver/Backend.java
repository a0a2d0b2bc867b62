/*
 * Part of the stand-in for the app's back ends (see StubServer): the state, kept in memory and
 * seeded from seed.json, and every endpoint the app calls. Answers use the app's envelope
 * {code, msg, data} with code 200 for success (RxHelper turns any other code into a
 * ServerException) and PageHelper paging {pageNum, pageSize, total, pages, list}.
 *
 * Rules kept: a login (SMS code, government account, WeChat) issues a token that every other
 * call must carry (header Authorization, with or without "Bearer ", or header token), else HTTP
 * 401; an SMS code must match the last one sent to that phone and is used once; quotations,
 * special customers, orders, contracts and uploads are stored and come back in lists and details;
 * a user holds at most settings.priceSheetLimit live quotations (upperLimit "Y" once reached,
 * "N" before); notices read stay read; sign-in once a user a day; paging follows the request.
 */
package com.belrevik.stubserver;

import com.belrevik.stubserver.StubServer.Reply;
import com.belrevik.stubserver.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {

    private static final long DAY = 24L * 3600 * 1000;
    private static final Set<String> ENDED = Set.of("orderPaySuccess", "orderExpired", "orderCustomerInvalid");
    private static final Map<String, String> PROCESS_NAMES = Map.of(
            "orderCustomerAudit", "客户审核中", "orderCustomerInvalid", "客户审核未通过",
            "orderAwaitProgram", "待建方案", "orderAwaitContractSelf", "待提交合同",
            "orderAwaitContractPeer", "待转发合同", "orderAwaitPay", "待付款",
            "orderPaySuccess", "已付款", "orderExpired", "已过期");

    private final String base;
    private final long started = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final FileStore files = new FileStore();
    private final JsonObject db;
    private final JsonObject settings;

    private final Map<String, String> tokens = new HashMap<>();          // token -> userId
    private final Map<String, String> smsCodes = new HashMap<>();        // phone -> last code sent
    private final Map<String, JsonObject> wxTokens = new HashMap<>();    // access_token -> account
    private final Set<String> usedWxCodes = new HashSet<>();
    private final Set<String> signins = new HashSet<>();                 // userId|yyyy-MM-dd
    private final JsonArray opportunityReads = new JsonArray();          // {userId, opportunityId, time}
    private final JsonArray specialCustomers = new JsonArray();
    private int nextId = 100000;

    private final List<Route> routes = new ArrayList<>();

    Backend(String base) {
        this.base = base;
        this.db = load();
        this.settings = db.getAsJsonObject("settings");
        for (JsonObject o : table("orders")) {
            o.addProperty("orderCode", "DD" + format(time(o, "createTime"), "yyyyMMdd") + str(o, "orderId"));
            for (JsonObject plan : list(o.getAsJsonArray("putPlans"))) {
                for (String k : new String[]{"startTime", "endTime"}) plan.addProperty(k, format(time(plan, k), "yyyy-MM-dd"));
            }
        }
        for (JsonObject s : table("priceSheets")) s.addProperty("code", sheetCode(time(s, "submitTime"), num(s, "priceSheetId", 0)));
        defineRoutes();
    }

    // ------------------------------------------------------------------ seed

    private JsonObject load() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            reader.setLenient(true);
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            prepare(seed);
            return seed;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Resolves "file:" strings and "...DaysAgo" fields, and registers the files the seed names. */
    private void prepare(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isFileRef(a.get(i))) a.set(i, new JsonPrimitive(fileUrl(a.get(i).getAsString().substring(5))));
                else prepare(a.get(i));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(key);
                if (key.endsWith("DaysAgo")) {
                    o.remove(key);
                    o.addProperty(key.substring(0, key.length() - 7), started - (long) (v.getAsDouble() * DAY));
                } else if (isFileRef(v)) {
                    o.addProperty(key, fileUrl(v.getAsString().substring(5)));
                } else if ((key.equals("accessoryUrl") || key.equals("headImg") || key.equals("cover") || key.equals("video") || key.equals("apk"))
                        && v.isJsonPrimitive() && !v.getAsString().isEmpty()) {
                    files.seed(v.getAsString());
                } else {
                    prepare(v);
                }
            }
        }
    }

    private static boolean isFileRef(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("file:");
    }

    /** Registers a file path and gives this server's URL for it. */
    private String fileUrl(String path) {
        files.seed(path);
        return base + "/acn/file/" + encodePath(path);
    }

    private static String encodePath(String path) {
        return Arrays.stream(path.split("/"))
                .map(s -> URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"))
                .collect(Collectors.joining("/"));
    }

    // ------------------------------------------------------------------ dispatch

    private interface Api {
        JsonObject call(Call c);
    }

    private static final class Call {
        final Request req;
        final JsonObject user;
        final Map<String, String> path;

        Call(Request req, JsonObject user, Map<String, String> path) {
            this.req = req;
            this.user = user;
            this.path = path;
        }

        String uid() {
            return str(user, "userId");
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Api api;

        Route(String method, String pattern, boolean open, Api api) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.api = api;
        }

        Map<String, String> match(String[] parts) {
            if (parts.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                else if (!segments[i].equals(parts[i])) return null;
            }
            return params;
        }
    }

    private void open(String method, String pattern, Api api) {
        routes.add(new Route(method, pattern, true, api));
    }

    private void api(String method, String pattern, Api api) {
        routes.add(new Route(method, pattern, false, api));
    }

    Reply serve(Request req) {
        String p = req.path;
        if (p.equals("/stub/sms")) return smsInbox(req);
        if (p.equals("/sns/oauth2/access_token")) return Reply.json(200, wxAccessToken(req));
        if (p.equals("/sns/userinfo")) return Reply.json(200, wxUserInfo(req));
        if (p.equals("/web/acn/version/latest")) return Reply.json(200, version(req));
        if (p.equals("/upload") && req.method.equals("POST")) return upload(req);
        if (p.startsWith("/acn/file/")) return file(p.substring("/acn/file/".length()));
        if (p.equals("/acn/web/order/agency/auth")) {
            return new Reply(200, FileStore.contentType("x.docx"), FileStore.docx("代理投放授权书模板.docx"));
        }
        String rest = null;
        for (String prefix : new String[]{"/acn/web/", "/portal/dcrm/web/", "/api/"}) {
            if (p.startsWith(prefix)) rest = p.substring(prefix.length());
        }
        if (rest == null) return notFound(p);
        String[] parts = rest.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(parts);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            JsonObject user = null;
            if (!route.open) {
                String token = token(req);
                user = token == null ? null : user(tokens.get(token));
                if (user == null) {
                    return Reply.json(401, obj("error", token == null ? "unauthorized" : "invalid_token",
                            "error_description", token == null ? "Full authentication is required to access this resource"
                                    : "Invalid access token: " + token));
                }
            }
            return Reply.json(200, route.api.call(new Call(req, user, params)));
        }
        return pathKnown ? Reply.json(405, obj("status", 405, "error", "Method Not Allowed", "path", p)) : notFound(p);
    }

    private static Reply notFound(String path) {
        return Reply.json(404, obj("status", 404, "error", "Not Found", "path", path));
    }

    private static String token(Request req) {
        String auth = req.headers.get("authorization");
        if (auth != null && !auth.isBlank()) {
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }
        String token = req.headers.get("token");
        return token == null || token.isBlank() ? null : token.trim();
    }

    private void defineRoutes() {
        // login and account
        open("POST", "user/register-login", this::registerLogin);
        open("GET", "user/register/send-sms-code", this::sendSmsCode);
        open("POST", "user/login", this::govLogin);
        open("POST", "user/wechat-login", this::wechatLogin);
        open("POST", "user/bind-mobile", this::bindMobile);
        api("GET", "user/signin", this::signIn);
        api("PUT", "acnPersonal/user-category/individual-user", this::individualUser);
        api("GET", "acnPersonal/personalpage", c -> ok(personalPage(c.user)));
        api("GET", "acnPartnerDoc/state", c -> ok(partnerState(c.user)));
        api("GET", "acnPartnerDoc/v2/state", c -> ok(partnerState(c.user)));
        api("POST", "acnPartnerDoc/list-by-user-ids", this::usersByIds);
        api("GET", "bankcard/list-bankcard", c -> ok(arr(mine("bankCards", c))));
        api("GET", "invitation-code/list", this::invitationCodes);
        api("GET", "coin-bills", this::coinBills);
        // home, notices, opportunities
        api("GET", "index-page", c -> ok(indexPage(c.user)));
        api("GET", "index-page/get-banner", this::banner);
        api("GET", "index-page/opportuntities", this::homeOpportunities);
        api("GET", "index-page/opportuntity/{id}", this::opportunityDetail);
        api("POST", "oportunity/getPage", this::opportunityPage);
        api("POST", "oportunity/search", this::opportunityPage);
        api("POST", "notice/find-notice", c -> ok(page(notices(c), num(c.req.json(), "pageNum", 1), num(c.req.json(), "pageSize", 9999))));
        api("POST", "notice/count-notice", c -> ok(notices(c).size()));
        api("PUT", "notice/read-notice", this::readNotice);
        // team performance
        api("GET", "team/v2/proformance", c -> ok(teamBlock(c.user)));
        api("GET", "team/v2/proformance/member/{userId}", this::memberDetail);
        api("GET", "team/proformance/government", c -> ok(govTeamBlock(c.user)));
        api("GET", "team/proformance/government/{userId}", this::govPersonal);
        // map (DCRM)
        api("POST", "city/list", c -> ok(page(list(db.getAsJsonArray("cities")), num(c.req.json(), "pageNum", 1), num(c.req.json(), "pageSize", 200))));
        api("POST", "region/find-region", this::regions);
        api("POST", "point-place/list", c -> ok(points(c.req.json())));
        api("POST", "point-place/buildings/getByNameLike", this::searchBuildings);
        api("POST", "point-place/dictionary", this::pointFilters);
        api("GET", "point-info/list-point-condition", c -> ok(db.getAsJsonArray("pointConditions").deepCopy()));
        api("POST", "point-place/export/sellable-android", this::exportPoints);
        api("POST", "dictionary/find-dictionary", this::findDictionary);
        api("GET", "dictionary/find-all-dicty-type-detail", c -> ok(allDictionaries()));
        // products, quotations, customers
        api("GET", "product/order", c -> ok(productOrders()));
        api("POST", "product/list", this::productList);
        api("POST", "price-sheet/submit", this::submitPriceSheet);
        api("GET", "price-sheet/my/list", this::myPriceSheets);
        api("GET", "price-sheet/detail/{priceSheetId}", this::priceSheetDetail);
        api("GET", "customer-doc/v2/qcc-search", this::qccSearch);
        api("GET", "customer-doc/qcc-search", this::qccSearch);
        api("POST", "customer-approve", this::addSpecialCustomer);
        api("GET", "customer-sign/find", this::signFind);
        // orders and contracts
        api("POST", "order/create", this::createOrder);
        api("POST", "order/latest", this::latestOrder);
        api("POST", "order/my/list", this::myOrders);
        api("GET", "order/detail/{orderId}", this::orderDetail);
        api("POST", "order/contract/upload", this::contractUpload);
        api("GET", "contract/send", this::contractSend);
        api("GET", "contract/view-url/get", this::contractViewUrl);
        // cases and materials
        api("POST", "acn-case/page", this::acnCases);
        api("POST", "ac-materialn/page", this::materials);
        open("GET", "getTradeSet", c -> ok(db.getAsJsonArray("trades").deepCopy()));
        open("GET", "cases", this::caseList);
        open("POST", "getCasesById", this::caseDetail);
    }

    // ------------------------------------------------------------------ envelope and JSON helpers

    static JsonObject result(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "success", code == 200, "data", data);
    }

    private static JsonObject ok(Object data) {
        return result(200, "成功", data);
    }

    private static JsonObject fail(String msg) {
        return result(500, msg, null);
    }

    /** An object from key/value pairs; values go through Gson, null stays as JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> rows = new ArrayList<>();
        if (a != null) a.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private List<JsonObject> table(String name) {
        return list(db.getAsJsonArray(name));
    }

    private List<JsonObject> mine(String table, Call c) {
        return table(table).stream().filter(r -> c.uid().equals(str(r, "userId"))).collect(Collectors.toList());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static int num(JsonObject o, String k, int def) {
        try {
            String s = str(o, k);
            return blank(s) ? def : new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long time(JsonObject o, String k) {
        String s = str(o, k);
        return blank(s) ? 0 : new BigDecimal(s).longValue();
    }

    /** A put plan's day ("yyyy-MM-dd", as the app sends it) in ms; 0 when absent. */
    private static long day(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return blank(s) ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(s.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static BigDecimal dec(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return blank(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        // a null entry (the map's "不限" region has no code) names nothing
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (!x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()); });
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static String today() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    private static <T> List<T> filter(List<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    /** PageHelper paging; a page size of 0 or less gives every row on one page. */
    private static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        int num = Math.max(1, pageNum);
        int total = rows.size();
        int size = pageSize <= 0 ? Math.max(total, 1) : pageSize;
        int from = Math.min(total, (num - 1) * size);
        int to = Math.min(total, from + size);
        return obj("pageNum", num, "pageSize", pageSize, "total", total, "pages", (total + size - 1) / size,
                "list", arr(rows.subList(from, to)));
    }

    private int nextId() {
        return ++nextId;
    }

    private JsonObject user(String userId) {
        if (userId == null) return null;
        return table("users").stream().filter(u -> userId.equals(str(u, "userId"))).findFirst().orElse(null);
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        return table(table).stream().filter(r -> value.equals(str(r, key))).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ login and account

    private Reply smsInbox(Request req) {
        String phone = req.q("phone");
        String code = smsCodes.get(phone);
        return code == null ? Reply.json(404, obj("phone", phone, "code", null))
                : Reply.json(200, obj("phone", phone, "code", code));
    }

    private JsonObject sendSmsCode(Call c) {
        String mobile = c.req.q("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return ok("验证码已发送");
    }

    /** True when code is the last one sent to mobile; a matching code is used up. */
    private boolean takeSmsCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "userId"));
        return obj("userId", str(u, "userId"), "token", token, "userCategory", u.get("userCategory"),
                "name", str(u, "name"), "mobile", str(u, "mobile"), "headImg", str(u, "headImg"),
                "cityName", str(u, "cityName"), "workBase", str(u, "workBase"),
                "cashDiscountLimit", str(u, "cashDiscountLimit"), "synthesisDiscountLimit", str(u, "synthesisDiscountLimit"),
                "expectDiscountLimit", str(u, "expectDiscountLimit"));
    }

    /** A new partner from a phone number: no identity chosen yet, working in workBase. */
    private JsonObject newUser(String mobile, String workBase, String name) {
        String base = blank(workBase) ? str(settings, "newUserWorkBase") : workBase;
        JsonObject city = find("cities", "cityCode", base);
        JsonObject u = obj("userId", String.valueOf(nextId()), "name", blank(name) ? "用户" + mobile.substring(7) : name,
                "mobile", mobile, "userCategory", null, "governmentType", -1, "level", 1, "levelName", "普通合伙人",
                "cityName", city == null ? str(settings, "newUserCityName") : str(city, "cityName"), "workBase", base,
                "cashDiscountLimit", "0.05", "synthesisDiscountLimit", "0.032", "expectDiscountLimit", "0.05",
                "realNameState", 0, "payPasswordState", 0, "headImg", "", "targetAmount", "0", "haveWithdrawal", "0.00",
                "myVisitors", 0, "createTime", System.currentTimeMillis());
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private JsonObject registerLogin(Call c) {
        JsonObject par = c.req.json();
        String mobile = str(par, "account");
        JsonObject u = find("users", "mobile", mobile);
        if (num(par, "loginType", 2) == 1) {
            if (u == null || blank(str(par, "password")) || !str(par, "password").equals(str(u, "password"))) {
                return fail("账号或密码错误");
            }
            return ok(login(u));
        }
        if (!takeSmsCode(mobile, str(par, "code"))) return fail("验证码错误或已失效");
        if (u == null) {
            u = newUser(mobile, str(par, "workBase"), null);
            JsonObject invitation = find("invitationCodes", "invitationCode", str(par, "invitationCode"));
            if (invitation != null && num(invitation, "status", 0) == 0) {
                invitation.addProperty("status", 1);
                u.addProperty("leaderId", str(invitation, "userId"));
            }
        }
        return ok(login(u));
    }

    private JsonObject govLogin(Call c) {
        JsonObject par = c.req.json();
        JsonObject u = find("users", "loginAccount", str(par, "account"));
        if (u == null) return fail("账号不存在");
        if (!Objects.equals(str(u, "password"), str(par, "password"))) return fail("密码错误");
        return ok(login(u));
    }

    /** Not wrapped for RxHelper: the app reads code itself, 506 meaning no phone is bound yet. */
    private JsonObject wechatLogin(Call c) {
        String unionid = str(c.req.json(), "unionid");
        if (blank(unionid)) return fail("微信授权信息缺失");
        JsonObject u = find("users", "unionid", unionid);
        if (u == null) return result(506, "请先绑定手机号", null);
        return ok(login(u));
    }

    private JsonObject bindMobile(Call c) {
        JsonObject par = c.req.json();
        String mobile = str(par, "mobile");
        String unionid = str(par, "unionid");
        if (blank(unionid)) return fail("微信授权信息缺失");
        if (!takeSmsCode(mobile, str(par, "code"))) return fail("验证码错误或已失效");
        JsonObject u = find("users", "mobile", mobile);
        if (u != null && !blank(str(u, "unionid")) && !unionid.equals(str(u, "unionid"))) return fail("该手机号已绑定其他微信");
        if (u == null) {
            JsonObject wx = find("wechatAccounts", "unionid", unionid);
            u = newUser(mobile, null, wx == null ? null : str(wx, "nickname"));
        }
        u.addProperty("unionid", unionid);
        return ok(login(u));
    }

    private JsonObject individualUser(Call c) {
        if (c.user.get("userCategory") != null && !c.user.get("userCategory").isJsonNull()) return fail("身份已确认，不能再次设置");
        c.user.addProperty("userCategory", 1);
        return ok("设置成功");
    }

    private JsonObject signIn(Call c) {
        if (!signins.add(c.uid() + "|" + today())) return fail("今日已签到");
        db.getAsJsonArray("coinBills").add(obj("userId", c.uid(), "title", "每日签到", "billType", 1, "amount", 1,
                "billTime", System.currentTimeMillis()));
        return ok("签到成功");
    }

    private int coins(String userId) {
        int sum = 0;
        for (JsonObject b : table("coinBills")) {
            if (userId.equals(str(b, "userId"))) sum += (num(b, "billType", 1) == 1 ? 1 : -1) * num(b, "amount", 0);
        }
        return sum;
    }

    private JsonObject coinBills(Call c) {
        List<JsonObject> rows = mine("coinBills", c);
        rows.sort(Comparator.comparingLong((JsonObject b) -> time(b, "billTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            out.add(obj("title", str(b, "title"), "billTime", format(time(b, "billTime"), "yyyy-MM-dd HH:mm:ss"),
                    "billType", num(b, "billType", 1), "amount", num(b, "amount", 0)));
        }
        return ok(page(out, c.req.qInt("page", 1), c.req.qInt("pageSize", 15)));
    }

    private JsonObject invitationCodes(Call c) {
        String status = c.req.q("status");
        List<JsonObject> rows = filter(mine("invitationCodes", c), r -> blank(status) || status.equals(str(r, "status")));
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(r -> out.add(obj("invitationCode", str(r, "invitationCode"), "status", num(r, "status", 0))));
        return ok(page(out, 1, 0));
    }

    private JsonObject partnerState(JsonObject u) {
        return obj("userCategory", u.get("userCategory"), "payPasswordState", num(u, "payPasswordState", 0),
                "realNameState", num(u, "realNameState", 0));
    }

    private JsonObject usersByIds(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : strings(c.req.json(), "userIds")) {
            JsonObject u = user(id);
            if (u != null) out.add(obj("userId", id, "name", str(u, "name"), "headImg", str(u, "headImg")));
        }
        return ok(arr(out));
    }

    // ------------------------------------------------------------------ money the orders make

    private List<JsonObject> ordersOf(String userId) {
        return filter(table("orders"), o -> userId.equals(str(o, "userId")));
    }

    private static boolean contracted(JsonObject o) {
        return time(o, "contractDate") > 0;
    }

    private static BigDecimal paid(JsonObject o, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : list(o.getAsJsonArray("payments"))) {
            if (time(p, "paidDate") >= since) sum = sum.add(dec(p, "paidAmount"));
        }
        return sum;
    }

    private BigDecimal rate(String key) {
        return dec(settings, key);
    }

    /** Contract and payment figures of one user since a time (0 = all time). */
    private Map<String, BigDecimal> figures(String userId, long since) {
        BigDecimal contract = BigDecimal.ZERO, paid = BigDecimal.ZERO, contracts = BigDecimal.ZERO;
        Set<String> customers = new HashSet<>();
        for (JsonObject o : ordersOf(userId)) {
            if (contracted(o) && time(o, "contractDate") >= since) {
                contract = contract.add(dec(o, "signAmount"));
                contracts = contracts.add(BigDecimal.ONE);
                customers.add(blank(str(o, "socialCreditCode")) ? str(o, "customerName") : str(o, "socialCreditCode"));
            }
            paid = paid.add(paid(o, since));
        }
        Map<String, BigDecimal> f = new HashMap<>();
        f.put("contract", contract);
        f.put("paid", paid);
        f.put("rebate", paid.multiply(rate("rebateRate")));
        f.put("contractNum", contracts);
        f.put("customerNum", BigDecimal.valueOf(customers.size()));
        return f;
    }

    private List<JsonObject> members(String leaderId) {
        return filter(table("users"), u -> leaderId.equals(str(u, "leaderId")));
    }

    // ------------------------------------------------------------------ home and personal page

    private JsonObject personalPage(JsonObject u) {
        String id = str(u, "userId");
        Map<String, BigDecimal> f = figures(id, 0);
        BigDecimal predict = BigDecimal.ZERO;
        int ongoing = 0, completed = 0, all = 0;
        for (JsonObject o : ordersOf(id)) {
            all++;
            if (ENDED.contains(str(o, "process"))) completed++;
            else ongoing++;
            if (contracted(o)) predict = predict.add(dec(o, "signAmount").subtract(paid(o, 0)).max(BigDecimal.ZERO));
        }
        predict = predict.multiply(rate("rebateRate"));
        BigDecimal reward = f.get("rebate");
        BigDecimal balance = reward.subtract(dec(u, "haveWithdrawal")).max(BigDecimal.ZERO);
        long unusedCodes = table("invitationCodes").stream()
                .filter(r -> id.equals(str(r, "userId")) && num(r, "status", 0) == 0).count();
        return obj("userCategory", num(u, "userCategory", 0), "payPasswordState", num(u, "payPasswordState", 0),
                "realNameState", num(u, "realNameState", 0), "name", str(u, "name"),
                "realNameValid", num(u, "realNameState", 0) == 1 ? "Y" : "N", "myVisitors", num(u, "myVisitors", 0),
                "account", money(balance), "haveWithdrawal", money(dec(u, "haveWithdrawal")), "addUpReward", money(reward),
                "predictAmountReturn", money(predict), "sumAmountReturn", reward.add(predict).setScale(2, RoundingMode.HALF_UP),
                "headImg", str(u, "headImg"), "helper", 0, "coin", coins(id), "level", num(u, "level", 1),
                "levelName", str(u, "levelName"), "governmentType", num(u, "governmentType", -1),
                "contractStat", obj("ongoingCount", ongoing, "completedCount", completed, "allCount", all),
                "personalServiceDTO", settings.get("customerService").deepCopy(),
                "remainingInvitationCount", unusedCodes);
    }

    private JsonObject indexPage(JsonObject u) {
        String id = str(u, "userId");
        int category = num(u, "userCategory", 0);
        Map<String, BigDecimal> mine = figures(id, 0);
        BigDecimal teamContract = mine.get("contract"), teamPaid = mine.get("paid"), teamTarget = dec(u, "targetAmount");
        for (JsonObject m : members(id)) {
            Map<String, BigDecimal> f = figures(str(m, "userId"), 0);
            teamContract = teamContract.add(f.get("contract"));
            teamPaid = teamPaid.add(f.get("paid"));
            teamTarget = teamTarget.add(dec(m, "targetAmount"));
        }
        JsonObject performance = obj("paidAmount", money(mine.get("paid")), "achievedAmount", money(mine.get("contract")),
                "targetAmount", money(dec(u, "targetAmount")), "teamPaidAmount", money(teamPaid),
                "teamAchievedAmount", money(teamContract), "teamTargetAmount", money(teamTarget));
        long readToday = list(opportunityReads).stream()
                .filter(r -> id.equals(str(r, "userId")) && today().equals(format(time(r, "time"), "yyyy-MM-dd")))
                .map(r -> str(r, "opportunityId")).distinct().count();
        return obj("opportunityReadCount", readToday, "level", num(u, "level", 1), "userCategory", category,
                "governmentType", category == 3 ? num(u, "governmentType", 0) : 0,
                "performance", performance, "govPerformance", category == 3 ? govFigures(govAccounts(u)) : null,
                "todoTastList", todos(u),
                "opportunityPageData", page(cityOpportunities(u), 1, 10));
    }

    private JsonArray todos(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> orders = ordersOf(str(u, "userId"));
        orders.sort(Comparator.comparingLong((JsonObject o) -> time(o, "createTime")).reversed());
        for (JsonObject o : orders) {
            String process = str(o, "process");
            String category, label;
            switch (process) {
                case "orderAwaitProgram": category = "PROGRAMME"; label = "建方案"; break;
                case "orderAwaitContractSelf": category = "CONTRACT"; label = "提交合同"; break;
                case "orderAwaitContractPeer": category = "CONTRACT"; label = "转发合同"; break;
                // part paid (the prepayment in): the order is being delivered while the rest is due
                case "orderAwaitPay": category = paid(o, 0).signum() > 0 ? "DELIVER" : "PAYMENT"; label = "查看付款信息"; break;
                case "orderCustomerInvalid": category = "CUSTOMER"; label = "审核未通过"; break;
                default: continue;
            }
            out.add(obj("category", category, "todoName", PROCESS_NAMES.get(process), "title", str(o, "customerName"),
                    "customerName", str(o, "customerName"), "description", "订单编号：" + str(o, "orderCode"),
                    "label", label, "sourceId", num(o, "orderId", 0), "status", process,
                    "productFlag", o.has("productComboId") && !o.get("productComboId").isJsonNull() ? 1 : 2,
                    "contractType", contracted(o) ? (bool(o, "standardContract") ? 2 : 1) : 0));
        }
        if (num(u, "realNameState", 0) != 1) {
            out.add(obj("category", "REALNAME", "todoName", "实名认证", "title", "完成实名认证后可下单和提现",
                    "description", "", "label", "去认证", "sourceId", 0, "status", "realNameAwait"));
        }
        if (num(u, "userCategory", 0) != 3 && table("bankCards").stream().noneMatch(b -> str(u, "userId").equals(str(b, "userId")))) {
            out.add(obj("category", "BANKCARD", "todoName", "绑定银行卡", "title", "绑定银行卡后可提现奖励",
                    "description", "", "label", "去绑定", "sourceId", 0, "status", "bankcardAwait"));
        }
        return arr(out);
    }

    private static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k));
    }

    private JsonObject banner(Call c) {
        String city = c.req.q("cityCode");
        int type = c.req.qInt("bannerType", 2);
        List<JsonObject> banners = filter(table("banners"), b -> num(b, "bannerType", 0) == type);
        JsonObject b = banners.stream().filter(x -> Objects.equals(city, str(x, "cityCode"))).findFirst()
                .orElse(banners.stream().filter(x -> blank(str(x, "cityCode"))).findFirst().orElse(null));
        if (b == null) return ok(obj("adsImage", null, "bannerType", type, "cityCode", city));
        return ok(obj("adsImage", obj("accessoryUrl", str(b, "accessoryUrl"), "accessoryName", str(b, "accessoryName"),
                "accessoryType", 1), "bannerType", type, "cityCode", city));
    }

    // ------------------------------------------------------------------ notices

    private List<JsonObject> notices(Call c) {
        JsonObject par = c.req.json();
        int status = num(par, "noticeStatus", -1);
        int type = num(par, "noticeType", -1);
        List<JsonObject> rows = filter(mine("notices", c), n -> (status < 0 || num(n, "noticeStatus", 0) == status)
                && (type <= 0 || num(n, "noticeType", 0) == type));
        rows.sort(Comparator.comparingLong((JsonObject n) -> time(n, "createTime")).reversed());
        return rows;
    }

    private JsonObject readNotice(Call c) {
        String id = c.req.q("noticeId");
        JsonObject n = mine("notices", c).stream().filter(x -> Objects.equals(id, str(x, "noticeId"))).findFirst().orElse(null);
        if (n == null) return fail("消息不存在");
        n.addProperty("noticeStatus", 1);
        return ok("已读");
    }

    // ------------------------------------------------------------------ opportunities

    private List<JsonObject> cityOpportunities(JsonObject u) {
        List<JsonObject> rows = filter(table("opportunities"), o -> num(o, "auditStatus", 0) == 1
                && Objects.equals(str(u, "workBase"), str(o, "cityCode")));
        rows.sort(Comparator.comparingLong((JsonObject o) -> time(o, "createTime")).reversed());
        return rows;
    }

    private JsonObject homeOpportunities(Call c) {
        Set<String> read = list(opportunityReads).stream().filter(r -> c.uid().equals(str(r, "userId")))
                .map(r -> str(r, "opportunityId")).collect(Collectors.toSet());
        List<JsonObject> unread = filter(cityOpportunities(c.user), o -> !read.contains(str(o, "opportunityId")));
        return ok(page(unread, c.req.qInt("page", 1), 3));
    }

    private JsonObject opportunityDetail(Call c) {
        JsonObject o = find("opportunities", "opportunityId", c.path.get("id"));
        if (o == null) return fail("商机不存在");
        opportunityReads.add(obj("userId", c.uid(), "opportunityId", str(o, "opportunityId"), "time", System.currentTimeMillis()));
        JsonObject v = o.deepCopy();
        v.addProperty("brandIndustry", dictName("industry", str(o, "brandIndustry")));
        return ok(v);
    }

    /** oportunity/getPage (OportunityPar) and oportunity/search (the same keys in a map). */
    private JsonObject opportunityPage(Call c) {
        JsonObject par = c.req.json();
        String city = blank(str(par, "cityCode")) ? str(c.user, "workBase") : str(par, "cityCode");
        String brand = str(par, "brandName");
        int audit = num(par, "auditStatus", -1);
        List<JsonObject> rows = filter(table("opportunities"), o -> Objects.equals(city, str(o, "cityCode"))
                && (audit < 0 || num(o, "auditStatus", 0) == audit) && (blank(brand) || str(o, "brandName").contains(brand.trim())));
        rows.sort(Comparator.comparingLong((JsonObject o) -> time(o, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject item = o.deepCopy();
            item.addProperty("entryTime", format(time(o, "entryTime"), "yyyy-MM-dd"));
            item.addProperty("discoveryArea", str(o, "discoveryAreaName"));
            out.add(item);
        }
        return ok(page(out, num(par, "pageNum", 1), num(par, "pageSize", 10)));
    }

    // ------------------------------------------------------------------ team performance

    private JsonObject memberFigures(JsonObject m) {
        Map<String, BigDecimal> f = figures(str(m, "userId"), 0);
        return obj("memberId", str(m, "userId"), "memberName", str(m, "name"), "headImg", str(m, "headImg"),
                "level", num(m, "level", 1), "memberTargetAmount", money(dec(m, "targetAmount")),
                "memberContractAmount", money(f.get("contract")), "memberPaidAmount", money(f.get("paid")),
                "memberRebateAmount", money(f.get("rebate")));
    }

    private JsonObject teamBlock(JsonObject u) {
        Map<String, BigDecimal> mine = figures(str(u, "userId"), 0);
        BigDecimal target = dec(u, "targetAmount"), contract = mine.get("contract"), paid = mine.get("paid"), membersPaid = BigDecimal.ZERO;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : members(str(u, "userId"))) {
            Map<String, BigDecimal> f = figures(str(m, "userId"), 0);
            target = target.add(dec(m, "targetAmount"));
            contract = contract.add(f.get("contract"));
            paid = paid.add(f.get("paid"));
            membersPaid = membersPaid.add(f.get("paid"));
            list.add(memberFigures(m));
        }
        return obj("contractAmount", money(mine.get("contract")), "rebateAmount", money(mine.get("rebate")),
                "teamReward", money(membersPaid.multiply(rate("teamRewardRate"))), "teamTargetAmount", money(target),
                "teamContractAmount", money(contract), "teamPaidAmount", money(paid), "memberPerformanceList", arr(list));
    }

    /** The user itself, or a member the user leads; null otherwise. */
    private JsonObject visibleMember(Call c, String userId) {
        JsonObject m = user(userId);
        if (m == null) return null;
        return c.uid().equals(userId) || c.uid().equals(str(m, "leaderId")) ? m : null;
    }

    private JsonObject memberDetail(Call c) {
        JsonObject m = visibleMember(c, c.path.get("userId"));
        if (m == null) return fail("无权查看该成员业绩");
        JsonObject out = memberFigures(m);
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonObject o : ordersOf(str(m, "userId"))) {
            if (!contracted(o)) continue;
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject p : list(o.getAsJsonArray("payments"))) {
                records.add(obj("paidAmount", money(dec(p, "paidAmount")), "paidDate", time(p, "paidDate"),
                        "rebateAmount", money(dec(p, "paidAmount").multiply(rate("rebateRate")))));
            }
            contracts.add(obj("contractId", num(o, "orderId", 0), "company", str(o, "customerName"),
                    "contractAmount", money(dec(o, "signAmount")), "contractDate", time(o, "contractDate"),
                    "performanceRecords", arr(records)));
        }
        out.add("memberPerformanceList", arr(contracts));
        return ok(out);
    }

    /** A government main account sees itself and its sub accounts; a sub account itself. */
    private List<JsonObject> govAccounts(JsonObject u) {
        List<JsonObject> accounts = new ArrayList<>();
        accounts.add(u);
        if (num(u, "governmentType", 0) == 0) accounts.addAll(members(str(u, "userId")));
        return accounts;
    }

    /** Totals since the start, plain figures over the last 30 days. */
    private JsonObject govFigures(List<JsonObject> accounts) {
        long since = System.currentTimeMillis() - 30 * DAY;
        BigDecimal[] sums = new BigDecimal[8];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (JsonObject a : accounts) {
            Map<String, BigDecimal> all = figures(str(a, "userId"), 0), recent = figures(str(a, "userId"), since);
            String[] keys = {"contract", "contractNum", "customerNum", "paid"};
            for (int i = 0; i < 4; i++) {
                sums[i] = sums[i].add(all.get(keys[i]));
                sums[i + 4] = sums[i + 4].add(recent.get(keys[i]));
            }
        }
        return obj("totalContractAmount", money(sums[0]), "totalContractNum", sums[1].intValue(),
                "totalCustomerNum", sums[2].intValue(), "totalPaidAmount", money(sums[3]),
                "contractAmount", money(sums[4]), "contractNum", sums[5].intValue(),
                "customerNum", sums[6].intValue(), "paidAmount", money(sums[7]));
    }

    private JsonObject govMember(JsonObject a) {
        JsonObject out = govFigures(List.of(a));
        out.addProperty("memberId", str(a, "userId"));
        out.addProperty("memberName", str(a, "name"));
        out.addProperty("headImg", str(a, "headImg"));
        out.addProperty("governmentType", num(a, "governmentType", 0));
        return out;
    }

    private JsonObject govTeamBlock(JsonObject u) {
        List<JsonObject> accounts = govAccounts(u);
        JsonObject out = govFigures(accounts);
        out.add("governmentPerformanceList", arr(accounts.stream().map(this::govMember).collect(Collectors.toList())));
        return out;
    }

    private JsonObject govPersonal(Call c) {
        JsonObject a = visibleMember(c, c.path.get("userId"));
        if (a == null) return fail("无权查看该账号业绩");
        JsonObject out = govMember(a);
        List<JsonObject> contracts = new ArrayList<>();
        for (JsonObject o : ordersOf(str(a, "userId"))) {
            if (!contracted(o)) continue;
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject p : list(o.getAsJsonArray("payments"))) {
                records.add(obj("paidAmount", money(dec(p, "paidAmount")), "paidDate", time(p, "paidDate")));
            }
            contracts.add(obj("company", str(o, "customerName"), "contractId", num(o, "orderId", 0),
                    "contractAmount", money(dec(o, "signAmount")), "contractDate", time(o, "contractDate"),
                    "performanceRecords", arr(records)));
        }
        out.add("memberContractList", arr(contracts));
        return ok(out);
    }

    // ------------------------------------------------------------------ map

    private JsonObject regions(Call c) {
        String parent = str(c.req.json(), "parentCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : filter(table("regions"), r -> Objects.equals(parent, str(r, "parentCode")))) {
            out.add(obj("code", str(r, "code"), "name", str(r, "name"), "parentCode", parent));
        }
        return ok(arr(out));
    }

    /** Ids of a condition group that narrow nothing: the group's "不限"/"全城" entry. */
    private Set<String> unlimitedIds() {
        return table("pointConditions").stream()
                .filter(p -> "不限".equals(str(p, "pointDescribes")) || "全城".equals(str(p, "pointDescribes")))
                .map(p -> str(p, "pointConfigId")).collect(Collectors.toSet());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Buildings of a city narrowed by the request (BuildPointsParams), nearest or best audience first. */
    private List<JsonObject> matchingBuildings(JsonObject par) {
        String city = str(par, "cityCode");
        List<String> areas = strings(par, "area");
        List<String> types = strings(par, "buildingType");
        if (types.stream().anyMatch(unlimitedIds()::contains)) types.clear();
        int saleType = num(par, "saleType", 0);
        double distance = dec(par, "distance").doubleValue();
        boolean centred = !blank(str(par, "latitude")) && !blank(str(par, "longitude"));
        double lat = dec(par, "latitude").doubleValue(), lng = dec(par, "longitude").doubleValue();
        JsonObject sort = child(par, "sort"), choose = child(par, "choose");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : table("buildings")) {
            if (!blank(city) && !city.equals(str(b, "cityCode"))) continue;
            if (!areas.isEmpty() && !areas.contains(str(b, "regionCode"))) continue;
            if (!types.isEmpty() && !types.contains(str(b, "buildingTypeId"))) continue;
            if (saleType == 1 && num(b, "saleInsideNum", 0) <= 0 || saleType == 2 && num(b, "saleOutsideNum", 0) <= 0) continue;
            if (!sells(b, choose)) continue;
            double d = centred ? km(lat, lng, dec(b, "latitude").doubleValue(), dec(b, "longitude").doubleValue()) : 0;
            if (centred && distance > 0 && d > distance) continue;
            int score = 0;
            if (sort != null) {
                JsonObject audience = b.getAsJsonObject("audience");
                for (String key : sort.keySet()) {
                    for (String v : strings(sort, key)) if (audience != null && strings(audience, key).contains(v)) score++;
                }
            }
            JsonObject item = obj("pid", str(b, "pid"), "pname", str(b, "pname"), "buildNum", str(b, "buildNum"),
                    "unitNum", str(b, "unitNum"), "latitude", str(b, "latitude"), "longitude", str(b, "longitude"),
                    "propertyType", str(b, "propertyType"), "saleInsideNum", num(b, "saleInsideNum", 0),
                    "saleOutsideNum", num(b, "saleOutsideNum", 0), "signNum", num(b, "signNum", 0), "skupic", str(b, "skupic"),
                    "dataSource", str(b, "dataSource"), "distanceNum", centred ? String.format("%.2f", d) : "",
                    "address", str(b, "address"));
            item.addProperty("_score", score);
            item.addProperty("_km", d);
            out.add(item);
        }
        out.sort(Comparator.comparingInt((JsonObject x) -> -num(x, "_score", 0)).thenComparingDouble(x -> dec(x, "_km").doubleValue()));
        out.forEach(x -> {
            x.remove("_score");
            x.remove("_km");
        });
        return out;
    }

    private static JsonObject child(JsonObject o, String k) {
        return o.get(k) != null && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    /**
     * Whether a building sells what the map's conditions (ChooseBean) ask: their screen type,
     * length and plays a day among those it sells, an industry it does not refuse, and dates
     * clear of its bookings. No conditions ask nothing.
     */
    private static boolean sells(JsonObject b, JsonObject choose) {
        if (choose == null) return true;
        for (String[] k : new String[][]{{"type", "screenTypes"}, {"second", "seconds"}, {"count", "plays"}}) {
            if (!blank(str(choose, k[0])) && !strings(b, k[1]).contains(str(choose, k[0]))) return false;
        }
        if (strings(b, "refusedIndustries").contains(str(choose, "trade"))) return false;
        long begin = time(choose, "beginTime"), end = time(choose, "endTime");
        return list(b.getAsJsonArray("booked")).stream().noneMatch(k -> time(k, "from") <= end && begin <= time(k, "to"));
    }

    private JsonObject points(JsonObject par) {
        List<JsonObject> rows = matchingBuildings(par);
        int inside = rows.stream().mapToInt(b -> num(b, "saleInsideNum", 0)).sum();
        int outside = rows.stream().mapToInt(b -> num(b, "saleOutsideNum", 0)).sum();
        int saleType = num(par, "saleType", 0);
        return obj("saleInsideSum", inside, "saleOutsideSum", outside,
                "totalSale", saleType == 1 ? inside : saleType == 2 ? outside : inside + outside,
                "totalBuilding", rows.size(), "dtoList", arr(rows));
    }

    /** MapPointSearchParams: a keyword (keyWord/keyword/name/pname) and an optional cityCode. */
    private JsonObject searchBuildings(Call c) {
        JsonObject par = c.req.json();
        String key = null;
        for (String k : new String[]{"keyWord", "keyword", "keyWords", "name", "pname"}) {
            if (!blank(str(par, k))) key = str(par, k).trim();
        }
        String city = str(par, "cityCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : table("buildings")) {
            if (!blank(city) && !city.equals(str(b, "cityCode"))) continue;
            if (key != null && !str(b, "pname").contains(key) && !str(b, "address").contains(key)) continue;
            out.add(obj("pid", str(b, "pid"), "pname", str(b, "pname"), "address", str(b, "address"),
                    "latitude", str(b, "latitude"), "longitude", str(b, "longitude"), "poi", false, "isPoi", false));
        }
        return ok(arr(out));
    }

    private JsonObject pointFilters(Call c) {
        String codes = str(c.req.json(), "codes");
        Set<String> wanted = blank(codes) ? null : new HashSet<>(Arrays.asList(codes.split("\\s*,\\s*")));
        JsonObject f = db.getAsJsonObject("pointFilters").deepCopy();
        JsonArray dictionary = new JsonArray();
        for (JsonObject d : list(f.getAsJsonArray("dictionary"))) if (wanted == null || wanted.contains(str(d, "code"))) dictionary.add(d);
        f.add("dictionary", dictionary);
        return ok(f);
    }

    private JsonObject exportPoints(Call c) {
        JsonObject choose = c.req.json();
        List<String> ids = strings(choose, "premisesIds");
        String city = blank(str(choose, "cityCode")) ? str(c.user, "workBase") : str(choose, "cityCode");
        List<JsonObject> rows = filter(table("buildings"),
                b -> (ids.isEmpty() ? city.equals(str(b, "cityCode")) : ids.contains(str(b, "pid"))) && sells(b, choose));
        if (rows.isEmpty()) return fail("没有可导出的点位");
        List<List<String>> sheet = new ArrayList<>();
        sheet.add(List.of("楼盘编号", "楼盘名称", "地址", "物业类型", "楼栋数", "单元数", "可售梯内设备数", "可售梯外设备数"));
        for (JsonObject b : rows) {
            sheet.add(List.of(str(b, "pid"), str(b, "pname"), str(b, "address"), str(b, "propertyType"), str(b, "buildNum"),
                    str(b, "unitNum"), str(b, "saleInsideNum"), str(b, "saleOutsideNum")));
        }
        // the app saves it under this last segment and takes a file of that name as downloaded
        String path = "export/sellable-points-" + city + "-" + format(System.currentTimeMillis(), "yyyyMMddHHmmss") + "-" + nextId() + ".xlsx";
        files.put(path, FileStore.xlsx(sheet));
        return ok(base + "/acn/file/" + path);
    }

    // ------------------------------------------------------------------ dictionaries and products

    private JsonObject dictDetail(JsonObject type, JsonObject d) {
        return obj("code", str(d, "code"), "name", str(d, "name"), "dictionaryTypeCode", str(type, "dictionaryTypeCode"),
                "dictionaryTypeId", num(type, "dictionaryTypeId", 0), "delFlg", false);
    }

    private JsonObject findDictionary(Call c) {
        String code = str(c.req.json(), "dictionaryTypeCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table("dictionaries")) {
            if (Objects.equals(code, str(t, "dictionaryTypeCode"))) list(t.getAsJsonArray("details")).forEach(d -> out.add(dictDetail(t, d)));
        }
        return ok(arr(out));
    }

    private JsonArray allDictionaries() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table("dictionaries")) {
            out.add(obj("dictionaryTypeId", num(t, "dictionaryTypeId", 0), "dictionaryTypeCode", str(t, "dictionaryTypeCode"),
                    "name", str(t, "name"), "description", str(t, "description"),
                    "dictDetail", arr(list(t.getAsJsonArray("details")).stream().map(d -> dictDetail(t, d)).collect(Collectors.toList()))));
        }
        return arr(out);
    }

    private String dictName(String typeCode, String code) {
        for (JsonObject t : table("dictionaries")) {
            if (!typeCode.equals(str(t, "dictionaryTypeCode"))) continue;
            for (JsonObject d : list(t.getAsJsonArray("details"))) if (Objects.equals(code, str(d, "code"))) return str(d, "name");
        }
        return null;
    }

    /** Products with their combos; sales count the seed figure plus the orders placed since. */
    private JsonArray productOrders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : table("products")) {
            JsonObject item = p.deepCopy();
            Set<String> combos = list(p.getAsJsonArray("productCombos")).stream().map(x -> str(x, "productComboId")).collect(Collectors.toSet());
            long sold = table("orders").stream().filter(o -> combos.contains(str(o, "productComboId"))
                    && time(o, "createTime") > started).count();
            item.addProperty("salesVolume", num(p, "salesVolume", 0) + sold);
            for (JsonObject combo : list(item.getAsJsonArray("productCombos"))) combo.addProperty("id", num(combo, "productComboId", 0));
            out.add(item);
        }
        return arr(out);
    }

    private JsonObject productList(Call c) {
        JsonObject par = c.req.json();
        String key = str(par, "searchKey");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(productOrders())) {
            if (!blank(key) && !str(p, "productName").contains(key)) continue;
            JsonArray accessories = new JsonArray();
            for (JsonObject a : list(p.getAsJsonArray("accessories"))) {
                accessories.add(obj("accessoryUrl", str(a, "accessoryUrl"), "accessoryType", num(a, "accessoryType", 1), "fileType", str(a, "fileType")));
            }
            out.add(obj("productId", str(p, "productId"), "icon", accessories.size() == 0 ? null : str(accessories.get(0).getAsJsonObject(), "accessoryUrl"),
                    "productName", str(p, "productName"), "subhead", str(p, "subhead"), "productPrice", str(p, "productPrice"),
                    "salesVolume", num(p, "salesVolume", 0), "accessories", accessories));
        }
        out.sort(Comparator.comparingInt((JsonObject p) -> -num(p, "salesVolume", 0)));
        return ok(page(out, num(par, "pageNum", 1), num(par, "pageSize", 10)));
    }

    // ------------------------------------------------------------------ quotations and customers

    private boolean live(JsonObject sheet) {
        return time(sheet, "submitTime") + num(settings, "priceSheetValidDays", 30) * DAY > System.currentTimeMillis();
    }

    private static boolean sameCustomer(JsonObject a, String name, String creditCode) {
        return !blank(creditCode) && creditCode.equals(str(a, "socialCreditCode")) || !blank(name) && name.equals(str(a, "customerName"));
    }

    private JsonObject liveSheetFor(String name, String creditCode) {
        return table("priceSheets").stream().filter(s -> live(s) && sameCustomer(s, name, creditCode)).findFirst().orElse(null);
    }

    private static String sheetCode(long submitTime, int id) {
        return "BJ" + format(submitTime, "yyyyMMdd") + String.format("%04d", id % 10000);
    }

    private JsonObject sheetView(JsonObject s) {
        JsonObject owner = user(str(s, "userId"));
        long left = time(s, "submitTime") + num(settings, "priceSheetValidDays", 30) * DAY - System.currentTimeMillis();
        return obj("priceSheetId", str(s, "priceSheetId"), "code", str(s, "code"), "brandId", str(s, "brandId"),
                "brandName", str(s, "brandName"), "customerName", str(s, "customerName"), "socialCreditCode", str(s, "socialCreditCode"),
                "industry", str(s, "industry"), "industryName", dictName("industry", str(s, "industry")),
                "contactName", str(s, "contactName"), "contactMobile", str(s, "contactMobile"),
                "predictContractAmount", str(s, "predictContractAmount"), "predictContractDiscount", str(s, "predictContractDiscount"),
                "predictCity", str(s, "predictCity"), "submitTime", time(s, "submitTime"), "submitUser", str(s, "userId"),
                "submitUserName", owner == null ? null : str(owner, "name"),
                "validDayNum", String.valueOf(Math.max(0, (left + DAY - 1) / DAY)),
                "viewUrlHttps", "https://res-cloud.example/acn/#/ACN/quotation?quotationId=" + str(s, "priceSheetId"),
                "usableCoin", owner == null ? 0 : coins(str(owner, "userId")));
    }

    private List<JsonObject> myLiveSheets(Call c) {
        List<JsonObject> rows = filter(mine("priceSheets", c), this::live);
        rows.sort(Comparator.comparingLong((JsonObject s) -> time(s, "submitTime")).reversed());
        return rows;
    }

    private JsonObject submitPriceSheet(Call c) {
        JsonObject par = c.req.json();
        for (String k : new String[]{"customerName", "contactName", "contactMobile", "predictContractAmount"}) {
            if (blank(str(par, k))) return fail("请填写完整的报价信息");
        }
        if (myLiveSheets(c).size() >= num(settings, "priceSheetLimit", 3)) return fail("可提交报价单已达上限");
        if (liveSheetFor(str(par, "customerName"), str(par, "socialCreditCode")) != null) return fail("该客户已被报价");
        int id = nextId();
        JsonObject sheet = par.deepCopy();
        sheet.addProperty("priceSheetId", id);
        sheet.addProperty("code", sheetCode(System.currentTimeMillis(), id));
        sheet.addProperty("userId", c.uid());
        sheet.addProperty("submitTime", System.currentTimeMillis());
        db.getAsJsonArray("priceSheets").add(sheet);
        return ok(String.valueOf(id));
    }

    private JsonObject myPriceSheets(Call c) {
        List<JsonObject> rows = myLiveSheets(c);
        return ok(obj("upperLimit", rows.size() >= num(settings, "priceSheetLimit", 3) ? "Y" : "N",
                "items", arr(rows.stream().map(this::sheetView).collect(Collectors.toList()))));
    }

    private JsonObject priceSheetDetail(Call c) {
        JsonObject s = find("priceSheets", "priceSheetId", c.path.get("priceSheetId"));
        return s == null ? fail("报价单不存在") : ok(sheetView(s));
    }

    private JsonObject pendingSpecial(String creditCode, String name) {
        for (JsonObject s : list(specialCustomers)) {
            if (!blank(creditCode) && creditCode.equals(str(s, "socialCreditCode")) || !blank(name) && name.equals(str(s, "name"))) return s;
        }
        return null;
    }

    private JsonObject qccSearch(Call c) {
        String company = c.req.q("company") == null ? "" : c.req.q("company").trim();
        List<JsonObject> rows = new ArrayList<>();
        // "select": found in the enterprise directory, or else a special customer sent for review;
        // "img": its licence files as a JSON array of {url, fileName}, in a string.
        for (JsonObject co : table("companies")) {
            String img = str(co, "img");
            JsonArray licence = new JsonArray();
            if (!blank(img)) licence.add(obj("url", img, "fileName", img.substring(img.lastIndexOf('/') + 1)));
            rows.add(obj("name", str(co, "name"), "creditCode", str(co, "creditCode"), "brandName", str(co, "brandName"),
                    "industry", str(co, "industry"), "img", licence.toString(), "select", true));
        }
        for (JsonObject s : list(specialCustomers)) {
            if (rows.stream().noneMatch(r -> Objects.equals(str(r, "creditCode"), str(s, "socialCreditCode")))) {
                JsonArray licence = new JsonArray();
                for (JsonObject a : list(s.getAsJsonArray("licenseImages"))) {
                    licence.add(obj("url", str(a, "accessoryUrl"), "fileName", str(a, "accessoryName")));
                }
                rows.add(obj("name", str(s, "name"), "creditCode", str(s, "socialCreditCode"), "brandName", str(s, "brandName"),
                        "industry", str(s, "industry"), "img", licence.toString(), "select", false));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (!str(r, "name").contains(company)) continue;
            r.addProperty("industryName", dictName("industry", str(r, "industry")));
            r.addProperty("priceSheet", liveSheetFor(str(r, "name"), str(r, "creditCode")) != null ? "Y" : "N");
            r.addProperty("aduitFlag", pendingSpecial(str(r, "creditCode"), str(r, "name")) != null ? "Y" : null); // unset unless under review
            r.addProperty("keyWork", company);
            out.add(r);
        }
        return ok(page(out, c.req.qInt("pageNum", 1), c.req.qInt("pageSize", 15)));
    }

    private JsonObject addSpecialCustomer(Call c) {
        JsonObject par = c.req.json();
        if (blank(str(par, "name")) || blank(str(par, "socialCreditCode"))) return fail("请填写客户名称和统一社会信用代码");
        if (pendingSpecial(str(par, "socialCreditCode"), str(par, "name")) != null) return fail("该客户正在审核中");
        JsonObject s = par.deepCopy();
        s.addProperty("id", nextId());
        s.addProperty("userId", c.uid());
        s.addProperty("createTime", System.currentTimeMillis());
        specialCustomers.add(s);
        return ok("提交成功");
    }

    private JsonObject signFind(Call c) {
        String name = c.req.q("signName") == null ? "" : c.req.q("signName").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : table("signBodies")) {
            if (str(s, "signName").contains(name)) out.add(obj("signId", num(s, "signId", 0), "signName", str(s, "signName"), "keyWork", name));
        }
        return ok(page(out, c.req.qInt("pageNum", 1), c.req.qInt("pageSize", 15)));
    }

    // ------------------------------------------------------------------ orders and contracts

    private JsonObject myOrder(Call c, String orderId) {
        return mine("orders", c).stream().filter(o -> Objects.equals(orderId, str(o, "orderId"))).findFirst().orElse(null);
    }

    private JsonObject combo(String comboId) {
        for (JsonObject p : table("products")) {
            for (JsonObject x : list(p.getAsJsonArray("productCombos"))) if (Objects.equals(comboId, str(x, "productComboId"))) return x;
        }
        return null;
    }

    /**
     * A new order, or the plan of an order still being prepared. With put plans it waits for its
     * contract; without, a customer found in the enterprise directory waits for its plan and any
     * other customer for the customer audit.
     */
    private JsonObject createOrder(Call c) {
        JsonObject par = c.req.json();
        JsonObject order = myOrder(c, str(par, "orderId"));
        if (order != null && !Set.of("orderCustomerAudit", "orderAwaitProgram", "orderAwaitContractSelf").contains(str(order, "process"))) {
            order = null; // a paid or closed order is ordered again as a new one
        }
        if (order == null && blank(str(par, "customerName"))) return fail("请填写客户名称");
        JsonObject sheet = find("priceSheets", "priceSheetId", str(par, "priceSheetId"));
        if (sheet != null && !c.uid().equals(str(sheet, "userId"))) return fail("客户已被他人报价，暂时无法下单");
        if (order == null) {
            int id = nextId();
            order = obj("orderId", id, "orderCode", "DD" + format(System.currentTimeMillis(), "yyyyMMdd") + id,
                    "userId", c.uid(), "createTime", System.currentTimeMillis(), "standardContract", false, "payments", new JsonArray());
            db.getAsJsonArray("orders").add(order);
        }
        for (String k : par.keySet()) {
            if (!k.equals("orderId") && !par.get(k).isJsonNull()) order.add(k, par.get(k).deepCopy());
        }
        boolean planned = par.has("putPlans") && par.get("putPlans").isJsonArray() && par.getAsJsonArray("putPlans").size() > 0;
        if (planned) order.addProperty("process", "orderAwaitContractSelf");
        else if (!order.has("process")) order.addProperty("process", "false".equals(str(par, "existQccFlag")) ? "orderCustomerAudit" : "orderAwaitProgram");
        return ok(num(order, "orderId", 0));
    }

    private static String putCycle(JsonObject o, JsonObject combo) {
        if (combo != null) return num(combo, "putWeekNum", 0) + "周"; // the combo's putCycle is its week mask ("1111")
        long weeks = 0;
        for (JsonObject p : list(o.getAsJsonArray("putPlans"))) {
            long span = day(p, "endTime") - day(p, "startTime");
            if (span > 0) weeks += (span + 7 * DAY - 1) / (7 * DAY);
        }
        return weeks == 0 ? "" : weeks + "周";
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject combo = combo(str(o, "productComboId"));
        boolean standard = combo != null;
        JsonObject sheet = liveSheetFor(str(o, "customerName"), str(o, "socialCreditCode"));
        JsonObject service = settings.getAsJsonObject("customerService"), payee = settings.getAsJsonObject("payee");
        String putTime = str(o, "putBeginTime");
        List<JsonObject> plans = list(o.getAsJsonArray("putPlans"));
        if (blank(putTime) && !plans.isEmpty() && day(plans.get(0), "startTime") > 0) {
            putTime = str(plans.get(0), "startTime");
        }
        v.remove("payments");
        v.addProperty("orderStatus", PROCESS_NAMES.get(str(o, "process")));
        v.addProperty("industryName", dictName("industry", str(o, "industry")));
        v.addProperty("standardProduct", standard);
        v.addProperty("isStandardProduct", standard);
        v.addProperty("standardContract", bool(o, "standardContract"));
        v.addProperty("isStandardContract", bool(o, "standardContract"));
        v.addProperty("productComboName", combo == null ? null : str(combo, "comboName"));
        v.add("productComboPrice", combo == null ? JsonNull.INSTANCE : combo.get("comboPrice"));
        v.addProperty("productComboPutCycle", combo == null ? null : str(combo, "putCycle"));
        v.addProperty("putTime", putTime == null ? "" : putTime);
        v.addProperty("priceSheeted", sheet != null ? "Y" : "N");
        v.addProperty("priceSheetSelf", sheet != null && Objects.equals(str(sheet, "userId"), str(o, "userId")) ? "Y" : "N");
        if (sheet != null) v.addProperty("priceSheetId", num(sheet, "priceSheetId", 0));
        v.addProperty("customerServiceName", str(service, "name"));
        v.addProperty("customerServiceMobile", str(service, "mobile"));
        v.addProperty("customerServiceEmail", str(service, "email"));
        for (String k : payee.keySet()) v.addProperty(k, str(payee, k));
        v.addProperty("usableCoin", coins(str(o, "userId")));
        v.addProperty("paidAmount", money(paid(o, 0)));
        return v;
    }

    private JsonObject orderDetail(Call c) {
        JsonObject o = myOrder(c, c.path.get("orderId"));
        return o == null ? fail("订单不存在") : ok(orderView(o));
    }

    private JsonObject latestOrder(Call c) {
        String name = str(c.req.json(), "customerName");
        JsonObject latest = mine("orders", c).stream().filter(o -> Objects.equals(name, str(o, "customerName")))
                .max(Comparator.comparingLong(o -> time(o, "createTime"))).orElse(null);
        if (latest == null) return ok(obj("latestOrder", "N", "customerName", name, "usableCoin", coins(c.uid())));
        JsonObject v = orderView(latest);
        v.addProperty("latestOrder", "Y");
        return ok(v);
    }

    private JsonObject myOrders(Call c) {
        JsonObject par = c.req.json();
        int pageNum = num(par, "pageNum", 1), pageSize = num(par, "pageSize", 10);
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> rows = mine("orders", c);
        rows.sort(Comparator.comparingLong((JsonObject o) -> time(o, "createTime")).reversed());
        for (JsonObject o : rows) {
            all.add(obj("orderId", num(o, "orderId", 0), "orderCode", str(o, "orderCode"), "orderTitle", str(o, "customerName"),
                    "signAmount", money(dec(o, "signAmount")), "signName", str(o, "signName"),
                    "orderStatus", PROCESS_NAMES.get(str(o, "process")), "process", str(o, "process"),
                    "putCycle", putCycle(o, combo(str(o, "productComboId")))));
        }
        return ok(obj("ingList", page(filter(all, o -> !ENDED.contains(str(o, "process"))), pageNum, pageSize),
                "endList", page(filter(all, o -> ENDED.contains(str(o, "process"))), pageNum, pageSize),
                "allList", page(all, pageNum, pageSize)));
    }

    /** The customer's own contract (甲方合同) was uploaded: its files are kept with the order, which waits for payment. */
    private JsonObject contractUpload(Call c) {
        String id = str(c.req.json(), "orderId");
        JsonObject o = myOrder(c, id);
        if (o == null) return fail("订单不存在");
        if (!"orderAwaitContractSelf".equals(str(o, "process"))) return fail("当前订单状态不能上传合同");
        o.addProperty("standardContract", false);
        o.add("contracts", c.req.json().get("contracts"));
        o.addProperty("contractDate", System.currentTimeMillis());
        o.addProperty("process", "orderAwaitPay");
        return ok(num(o, "orderId", 0));
    }

    /** The standard e-contract is made and sent: the order waits for it to be forwarded. */
    private JsonObject contractSend(Call c) {
        JsonObject o = myOrder(c, c.req.q("id"));
        if (o == null) return fail("订单不存在");
        if (!Set.of("orderAwaitContractSelf", "orderAwaitContractPeer").contains(str(o, "process"))) return fail("当前订单状态不能发送合同");
        o.addProperty("standardContract", true);
        if (!contracted(o)) o.addProperty("contractDate", System.currentTimeMillis());
        o.addProperty("process", "orderAwaitContractPeer");
        return ok("合同已发送");
    }

    private JsonObject contractViewUrl(Call c) {
        JsonObject o = myOrder(c, c.req.q("id"));
        if (o == null) return fail("订单不存在");
        if (!bool(o, "standardContract") || !contracted(o)) return fail("合同尚未生成");
        return ok(obj("contractId", num(o, "orderId", 0), "orderId", num(o, "orderId", 0),
                "viewUrl", "https://res-cloud.example/acn/#/ACN/contract?orderId=" + str(o, "orderId")));
    }

    // ------------------------------------------------------------------ cases and materials

    private JsonObject acnCases(Call c) {
        JsonObject par = c.req.json();
        String city = str(par, "launchCityCode"), key = str(par, "searchKey");
        List<JsonObject> rows = filter(table("cases"), k -> bool(k, "displayStatus") && (blank(city) || city.equals(str(k, "launchCityCode")))
                && (blank(key) || str(k, "caseTitle").contains(key)));
        rows.sort(Comparator.comparingLong((JsonObject k) -> time(k, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : rows) {
            JsonObject v = k.deepCopy();
            String created = format(time(k, "createTime"), "yyyy-MM-dd HH:mm:ss");
            v.addProperty("createTime", created);
            v.addProperty("updateTime", created);
            v.addProperty("launchStartTime", created.substring(0, 10));
            v.addProperty("lastIssueStartTime", created.substring(0, 10));
            v.addProperty("lastIssueEndTime", format(time(k, "createTime") + 28 * DAY, "yyyy-MM-dd"));
            v.add("adsImage", k.get("caseImage").deepCopy());
            v.addProperty("createUser", 1);
            v.addProperty("updateUser", 1);
            v.addProperty("delFlag", false);
            v.addProperty("launchAreaCount", 1);
            v.addProperty("launchCommunityCount", 1);
            out.add(v);
        }
        return ok(page(out, num(par, "pageNum", 1), num(par, "pageSize", 10)));
    }

    private String tradeName(String tradeId) {
        JsonObject t = find("trades", "tradeId", tradeId);
        return t == null ? null : str(t, "tradeName");
    }

    private JsonObject accessory(String path, int type, int id) {
        return obj("accessoryId", id, "accessoryName", path.substring(path.lastIndexOf('/') + 1), "accessoryType", type,
                "accessoryUrl", path, "delFlag", false, "fileId", path, "fileType", path.substring(path.lastIndexOf('.') + 1),
                "resourceId", id);
    }

    private JsonObject materials(Call c) {
        JsonObject par = c.req.json();
        String industry = str(par, "brandIndustry"), name = str(par, "materialName");
        String shown = str(par, "displayStatus");
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (JsonObject v : table("videos")) {
            n++;
            if (!blank(industry) && !industry.equals(str(v, "tradeId")) && !industry.equals(tradeName(str(v, "tradeId")))) continue;
            if (!blank(name) && !str(v, "title").contains(name.trim())) continue;
            if (!blank(shown) && !shown.equals(str(v, "displayStatus"))) continue;
            out.add(obj("imageUrl", base + "/acn/file/" + str(v, "cover"), "videoUrl", base + "/acn/file/" + str(v, "video"),
                    "materialName", str(v, "title"), "brandIndustry", tradeName(str(v, "tradeId")), "materialPlays", num(v, "plays", 0),
                    "adsImage", obj("accessoryType", 1, "accessoryUrl", str(v, "cover"), "fileType", "png"),
                    "adsVideo", accessory(str(v, "video"), 2, 700 + n), "adsCover", accessory(str(v, "cover"), 1, 800 + n)));
        }
        int pageSize = num(par, "pageSize", 10);
        return ok(page(out, num(par, "pageNum", 1), bool(par, "pageSizeZero") && pageSize == 0 ? 0 : Math.max(pageSize, 1)));
    }

    private JsonObject caseItem(JsonObject v) {
        return obj("caseId", str(v, "caseId"), "title", str(v, "title"), "coverPic", base + "/acn/file/" + str(v, "cover"),
                "trade", str(v, "tradeId"), "tradeName", tradeName(str(v, "tradeId")), "play_num", str(v, "plays"));
    }

    private JsonObject caseList(Call c) {
        String type = c.req.q("case_type"), trade = c.req.q("trade");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : table("videos")) {
            if (!blank(type) && !type.equals(str(v, "caseType"))) continue;
            if (!blank(trade) && !trade.equals(str(v, "tradeId"))) continue;
            rows.add(caseItem(v));
        }
        return ok(page(rows, c.req.qInt("page", 1), c.req.qInt("page_size", 10)));
    }

    /** A video's detail; every request counts as one play. */
    private JsonObject caseDetail(Call c) {
        JsonObject v = find("videos", "caseId", str(c.req.json(), "caseId"));
        if (v == null) return fail("案例不存在");
        v.addProperty("plays", num(v, "plays", 0) + 1);
        JsonObject out = caseItem(v);
        out.addProperty("eleVideoUrl", base + "/acn/file/" + str(v, "video"));
        out.addProperty("source", str(c.req.json(), "source"));
        return ok(out);
    }

    // ------------------------------------------------------------------ WeChat OAuth

    /** sns/oauth2/access_token: an authorization code, used once, gives a token for its account. */
    private JsonObject wxAccessToken(Request req) {
        // This stub reads only code and ignores appid, secret and grant_type, unlike WeChat's
        // endpoint, which requires them.
        String code = req.q("code");
        if (blank(code)) return obj("errcode", 41008, "errmsg", "missing code");
        if (!usedWxCodes.add(code)) return obj("errcode", 40163, "errmsg", "code been used");
        JsonObject account = find("wechatAccounts", "code", code);
        // A code that was never seeded still gets an account here, unlike WeChat, which answers an
        // error for a code it did not issue.
        if (account == null) {
            // An authorization code nobody seeded: a new WeChat user, named after the code.
            String id = Integer.toHexString(code.hashCode());
            account = obj("code", code, "openid", "openid-" + id, "unionid", "wx-union-" + id, "nickname", "微信用户" + id,
                    "sex", 0, "province", "", "city", "", "country", "中国", "headimgurl", fileUrl("head/wx-" + id + ".png"));
            db.getAsJsonArray("wechatAccounts").add(account);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens stay in wxTokens for the life of the process even though expires_in says 7200
        // seconds, after which a WeChat access token stops working; the refresh token returned is
        // not kept.
        wxTokens.put(token, account);
        return obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                "openid", str(account, "openid"), "scope", "snsapi_userinfo", "unionid", str(account, "unionid"));
    }

    private JsonObject wxUserInfo(Request req) {
        // Only access_token and openid are read; the lang parameter WeChat accepts for the
        // language of the returned names is ignored.
        JsonObject account = wxTokens.get(req.q("access_token"));
        if (account == null) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        if (!Objects.equals(req.q("openid"), str(account, "openid"))) return obj("errcode", 40003, "errmsg", "invalid openid");
        return obj("openid", str(account, "openid"), "nickname", str(account, "nickname"), "sex", num(account, "sex", 0),
                "province", str(account, "province"), "city", str(account, "city"), "country", str(account, "country"),
                "headimgurl", str(account, "headimgurl"), "privilege", new JsonArray(), "unionid", str(account, "unionid"));
    }

    // ------------------------------------------------------------------ update check, upload, files

    /** web/acn/version/latest?type=: the telnetro envelope, whose business code "1" is success. */
    private JsonObject version(Request req) {
        JsonObject versions = db.getAsJsonObject("version");
        String type = req.q("type");
        if (type == null || !versions.has(type)) return obj("code", "0", "msg", "暂无版本信息", "data", null);
        JsonObject v = versions.getAsJsonObject(type);
        return obj("code", "1", "msg", "成功", "data", obj("versionId", num(v, "versionId", 0), "versionNo", str(v, "versionNo"),
                "versionCode", num(v, "versionCode", 0), "publishTime", time(v, "publishTime"), "effectTime", time(v, "effectTime"),
                "forceUpdate", num(v, "forceUpdate", 0), "downloadUrl", base + "/acn/file/" + str(v, "apk"), "content", str(v, "content")));
    }

    /** The OBS stand-in posts the file as the multipart part "file"; it gets {"url": ...} back. */
    private Reply upload(Request req) {
        String type = req.contentType == null ? "" : req.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) return Reply.json(400, obj("error", "multipart/form-data expected"));
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*content-disposition:[^\\r\\n]*\\bname=\"file\".*")) {
                String name = "file";
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (m.find() && !m.group(1).isBlank()) name = m.group(1).replaceAll(".*[/\\\\]", "");
                String path = "upload/" + nextId() + "/" + name;
                files.put(path, Arrays.copyOfRange(body, headEnd + 4, next));
                return Reply.json(200, obj("url", base + "/acn/file/" + encodePath(path)));
            }
            at = indexOf(body, delimiter, next + 2);
        }
        return Reply.json(400, obj("error", "part \"file\" is missing"));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Reply file(String path) {
        byte[] bytes = files.get(path);
        return bytes == null ? notFound("/acn/file/" + path) : new Reply(200, FileStore.contentType(path), bytes);
    }
}
