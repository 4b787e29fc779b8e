// Stand-in for the merchant back end, not the real server: a small HTTP server that answers the
// app's calls from an in-memory merchant loaded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The merchant back end the app talks to, played on a plain JVM. Every app call is a form POST to
 * "/&lt;method&gt;" (http.APIService); the answer is JSON with the keys the app's Gson expects
 * (FieldNamingPolicy.UPPER_CAMEL_CASE: the entity's field name with its first letter upper-cased,
 * e.g. Success, ErrMsg, Data). Each request's sign is checked as RXRequest.getSign makes it, and
 * every call but login must carry the opId/password of an account (the password login returned).
 * Figures are computed from the data and limited to what the caller's role sees: finance ("3") the
 * whole company, a store manager ("2") its shop, a group leader ("4") its group, a cashier ("1")
 * itself. Also serves the "IS_OPEN" switch at GET /ios/isopen.html, and the pages the areas
 * register (unsigned, e.g. PaymentCalls' QR images and the customer's payment link).
 * <p>
 * Start: {@code java -cp <classes>:<gson.jar>:<zxing core.jar> stubserver.MerchantServer <port>} from the project
 * directory (the seed is read from stubs/server/seed.json).
 */
public class MerchantServer {

    /** The seed file, relative to the project directory. */
    static final Path SEED = Paths.get("stubs", "server", "seed.json");

    /** Must equal RXRequest.SECRET_KEY, or no sign the app makes will match. */
    private static final String SECRET_KEY = "SIGN_SECRET_PLACEHOLDER";

    private static final String PAID = "已付款";
    private static final String REFUNDED = "已退款";
    private static final String UNPAID = "未支付";

    private final HttpServer server;
    private final ExecutorService executor;
    final MerchantData data;
    /** The calls this server answers, by method name; each area registers its own. */
    final Map<String, Call> calls = new HashMap<>();

    /** One API call: answers the signed-in caller's params from the data (called under its lock). */
    interface Call {
        JsonObject answer(MerchantData.Account caller, Map<String, String> params);
    }

    /** Plain pages served besides the API calls, by path; each area registers its own. */
    final Map<String, Page> pages = new HashMap<>();

    /**
     * One page outside the signed API (an image, a call made by someone other than the app): answers
     * the query and form params of a GET or POST (called under the data lock).
     */
    interface Page {
        void serve(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    /** Raw HTTP exchanges an area answers itself (e.g. a picture upload), by path prefix. */
    final Map<String, HttpHandler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private MerchantServer(int port, MerchantData data) throws IOException {
        this.data = data;
        calls.put("homeIndexReportDetail", this::homeIndexReportDetail);
        calls.put("memberGetReportDetail", (caller, params) -> memberGetReportDetail(caller));
        calls.put("orderGetPosReportDetail", this::orderGetPosReportDetail);
        calls.put("getMyInfo", (caller, params) -> getMyInfo(caller));
        calls.put("getGuidQRCode", (caller, params) -> getGuidQRCode(caller));
        PaymentCalls.register(this);
        SettlementCalls.register(this);
        CollectionCodeCalls.register(this);
        BindingCalls.register(this);
        DelivererCalls.register(this);
        UpdateCalls.register(this);
        FeedbackCalls.register(this);
        CouponCalls.register(this);
        MineCalls.register(this);
        PushCalls.register(this);
        MemberCalls.register(this);
        AdminCalls.register(this);
        CreditCalls.register(this);
        InspectionCalls.register(this);
        DeliveryCalls.register(this);
        GiftCalls.register(this);
        OldMemberCalls.register(this);
        ReportCalls.register(this);
        RestaurantCalls.register(this);
        CatalogueCalls.register(this);
        ActivityCalls.register(this);
        RedPacketCalls.register(this);
        ContractCalls.register(this);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the seed and starts serving on port (0 = any free port). */
    public static MerchantServer start(int port) throws IOException {
        return new MerchantServer(port, MerchantData.load(SEED));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The SMS code last sent to account siteuserid for bizType and not used yet (null if none). */
    public String sentSmsCode(int siteuserid, String bizType) {
        synchronized (data) {
            return data.smsCodes.get(siteuserid + ":" + bizType);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        MerchantServer merchantServer = start(Integer.parseInt(args[0]));
        System.out.println("Merchant stand-in server on port " + merchantServer.port());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ios/isopen.html")) {
                JsonObject body = new JsonObject();
                synchronized (data) {
                    body.addProperty("isopen", data.company.isopen);
                }
                send(exchange, 200, body);
                return;
            }
            Page page = pages.get(path);
            if (page != null) {
                String query = exchange.getRequestURI().getRawQuery();
                Map<String, String> params = parseForm(query == null ? "" : query);
                params.putAll(parseForm(readAll(exchange.getRequestBody())));
                synchronized (data) {
                    page.serve(exchange, params);
                }
                return;
            }
            for (Map.Entry<String, HttpHandler> handler : handlers.entrySet()) {
                if (path.startsWith(handler.getKey())) {
                    handler.getValue().handle(exchange);
                    return;
                }
            }
            String method = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
            synchronized (data) {
                JsonObject answer = dispatch(method, params);
                if (answer == null) {
                    send(exchange, 404, fail("未知接口: " + method));
                } else {
                    send(exchange, 200, answer);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, fail(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /** Checks sign and session, then answers the call; null for a method this server lacks. */
    private JsonObject dispatch(String method, Map<String, String> params) {
        Map<String, String> signed = new HashMap<>(params);
        String sign = signed.remove("sign");
        if (sign == null || !sign.equals(getSign(signed))) {
            return fail("签名错误");
        }
        if (method.equals("login")) {
            return login(params);
        }
        MerchantData.Account caller = data.accountById(toInt(params.get("opId")));
        if (caller == null || !sessionPassword(caller).equals(params.get("password"))) {
            return fail("登录信息已失效，请重新登录");
        }
        Call call = calls.get(method);
        return call == null ? null : call.answer(caller, params);
    }

    // ---- Calls ----

    /** LoginActivity: username + password; Data is the session the app keeps (entity.LoginEntity). */
    private JsonObject login(Map<String, String> params) {
        MerchantData.Account account = data.accountByUsername(String.valueOf(params.get("username")));
        if (account == null || !account.password.equals(params.get("password"))) {
            return fail("用户名或密码错误");
        }
        data.lastLogId++;
        MerchantData.Shop shop = data.shop(account.shopid);
        JsonObject d = new JsonObject();
        d.addProperty("Password", sessionPassword(account));
        d.addProperty("Siteusertype", account.siteusertype);
        d.addProperty("LogID", String.valueOf(data.lastLogId));
        d.addProperty("Groupid", String.valueOf(account.groupid));
        d.addProperty("Shopid", String.valueOf(account.shopid));
        d.addProperty("Siteuserid", account.siteuserid);
        d.addProperty("Shopname", shop != null ? shop.name : data.company.name);
        d.addProperty("Siteusername", account.name);
        d.addProperty("Siteuserphone", account.username);
        d.addProperty("Isopenhb", data.company.isopenhb);
        d.addProperty("Alipaystate", data.company.alipaystate);
        d.addProperty("Qqstate", data.company.qqstate);
        d.addProperty("Wxstate", data.company.wxstate);
        d.addProperty("Level", data.company.level);
        d.addProperty("Company", data.company.name);
        d.addProperty("HeadImg", account.headImg);
        d.addProperty("Guid", account.guid);
        return ok(d);
    }

    /**
     * Home tab (HomeReportPresenter): today's takings (paid less refunded) and today's new members
     * of what the caller sees, narrowed by the shopid/groupid/siteuserid/syyid sent (entity.HomeReportEntity).
     */
    private JsonObject homeIndexReportDetail(MerchantData.Account caller, Map<String, String> params) {
        LocalDateTime begin = LocalDate.now().atStartOfDay();
        LocalDateTime end = begin.plusDays(1).minusSeconds(1);
        BigDecimal takings = BigDecimal.ZERO;
        for (MerchantData.Order order : orders(caller, params, begin, end)) {
            takings = takings.add(order.realpay().subtract(order.refund));
        }
        int newMembers = 0;
        int shopFilter = toInt(params.get("shopid"));
        for (MerchantData.Member member : members(caller)) {
            if ((shopFilter == 0 || member.shopid == shopFilter)
                    && parseTime(member.addtime).toLocalDate().equals(LocalDate.now())) {
                newMembers++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("OrderMoney", money(takings));
        d.addProperty("MemberAddCount", String.valueOf(newMembers));
        return ok(d);
    }

    /** Members tab (MemberReportDetailPresenter): members of the caller's scope joined today, this month, ever. */
    private JsonObject memberGetReportDetail(MerchantData.Account caller) {
        LocalDate today = LocalDate.now();
        int todayCount = 0;
        int monthCount = 0;
        List<MerchantData.Member> members = members(caller);
        for (MerchantData.Member member : members) {
            LocalDate joined = parseTime(member.addtime).toLocalDate();
            if (joined.equals(today)) {
                todayCount++;
            }
            if (joined.getYear() == today.getYear() && joined.getMonth() == today.getMonth()) {
                monthCount++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("TodayCount", todayCount);
        d.addProperty("MonthTotalCount", monthCount);
        d.addProperty("TotalCount", members.size());
        return ok(d);
    }

    /**
     * Bills tab (OrderGetPosReportDetailPresenter, HomeBillNewFragment): the paid and refunded
     * orders between beginDate and endDate, in the caller's scope narrowed by
     * shopid/groupid/siteuserid/syyid, totalled and split by channel (entity.OrderGetPosReportDetailEntity).
     * Channels: 微信 → Wx, 支付宝 → Alipay, 刷卡 → YinLian, any other pay type → Other; a channel's
     * money is what it took less refunds, its ZhanBi its share of the orders in percent.
     */
    private JsonObject orderGetPosReportDetail(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.Order> orders = orders(caller, params,
                parseTime(params.get("beginDate")), parseTime(params.get("endDate")));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal youhui = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        int youhuiCount = 0;
        int refundCount = 0;
        String[] channels = {"Wx", "Alipay", "YinLian", "Other"};
        BigDecimal[] channelMoney = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] channelCount = new int[4];
        for (MerchantData.Order order : orders) {
            total = total.add(order.ordermoney);
            youhui = youhui.add(order.youhui);
            refund = refund.add(order.refund);
            if (order.youhui.signum() > 0) {
                youhuiCount++;
            }
            if (order.refund.signum() > 0 || REFUNDED.equals(order.paystate)) {
                refundCount++;
            }
            int channel = "微信".equals(order.paytype) ? 0
                    : "支付宝".equals(order.paytype) ? 1
                    : "刷卡".equals(order.paytype) ? 2 : 3;
            channelMoney[channel] = channelMoney[channel].add(order.realpay().subtract(order.refund));
            channelCount[channel]++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("TotalMoney", money(total));
        d.addProperty("ShiShouMoney", money(total.subtract(youhui).subtract(refund)));
        d.addProperty("TotalOrderCount", orders.size());
        d.addProperty("YouHuiMoney", money(youhui));
        d.addProperty("YouHuiOrderCount", youhuiCount);
        d.addProperty("RefundMoney", money(refund));
        d.addProperty("RefundOrderCount", refundCount);
        for (int i = 0; i < channels.length; i++) {
            d.addProperty(channels[i] + "Money", money(channelMoney[i]));
            d.addProperty(channels[i] + "OrderZhanBi", orders.isEmpty() ? "0.00"
                    : money(BigDecimal.valueOf(channelCount[i] * 100L)
                    .divide(BigDecimal.valueOf(orders.size()), 2, RoundingMode.HALF_UP)));
            d.addProperty(channels[i] + "OrderCount", channelCount[i]);
        }
        return ok(d);
    }

    /**
     * Mine tab (NewMinefragment): number of shops and of cashiers the caller sees (entity.GetMyInfoEntity).
     */
    private JsonObject getMyInfo(MerchantData.Account caller) {
        int shopCount = "3".equals(caller.siteusertype) ? data.shops.size() : 1;
        int cashierCount = 0;
        for (MerchantData.Account account : data.accounts) {
            if ("1".equals(account.siteusertype) && sees(caller, account.shopid, account)) {
                cashierCount++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("ShopCount", shopCount);
        d.addProperty("CashierCount", cashierCount);
        return ok(d);
    }

    /**
     * Mine tab (NewMinefragment): Data is the address of the caller's collection QR image, the
     * renderer address the app uses with the account's guid, shop and id (mvp.new_entity.BaseBean).
     */
    private JsonObject getGuidQRCode(MerchantData.Account caller) {
        JsonObject answer = ok(null);
        answer.addProperty("Data", "https://qrcode.example/AduerQrCodeHandler.ashx?&e=M&q=Two&s=10&t="
                + "https://pay.example%3Fu=" + caller.guid + "%26shopid=" + caller.shopid
                + "%26uid=" + caller.siteuserid);
        return answer;
    }

    // ---- Scope ----

    /**
     * Whether the caller's role sees what happens in shop shopid by account (null = a shop-wide
     * thing such as a member): finance everything, manager its shop, group leader its group,
     * cashier itself.
     */
    boolean sees(MerchantData.Account caller, int shopid, MerchantData.Account account) {
        switch (caller.siteusertype) {
            case "3":
                return true;
            case "2":
                return shopid == caller.shopid;
            case "4":
                return account == null ? shopid == caller.shopid
                        : account.groupid != 0 && account.groupid == caller.groupid;
            default:
                return account == null ? shopid == caller.shopid : account.siteuserid == caller.siteuserid;
        }
    }

    /**
     * Paid and refunded orders (not unpaid ones) the caller sees, paid within [begin, end] (a null
     * bound is open) and matching each of shopid, groupid, siteuserid and syyid that is sent and not "0".
     */
    List<MerchantData.Order> orders(MerchantData.Account caller, Map<String, String> params,
                                            LocalDateTime begin, LocalDateTime end) {
        return orders(caller, params, begin, end, false);
    }

    /**
     * As {@link #orders(MerchantData.Account, Map, LocalDateTime, LocalDateTime)}; withUnpaid also
     * takes the unpaid orders (opened, never paid), by the time they were opened.
     */
    List<MerchantData.Order> orders(MerchantData.Account caller, Map<String, String> params,
                                    LocalDateTime begin, LocalDateTime end, boolean withUnpaid) {
        int shopid = toInt(params.get("shopid"));
        int groupid = toInt(params.get("groupid"));
        int siteuserid = toInt(params.get("siteuserid"));
        int syyid = toInt(params.get("syyid"));
        List<MerchantData.Order> result = new ArrayList<>();
        for (MerchantData.Order order : data.orders) {
            MerchantData.Account cashier = data.accountById(order.siteuserid);
            LocalDateTime paid = parseTime(order.paytime);
            if ((!withUnpaid && UNPAID.equals(order.paystate))
                    || !sees(caller, order.shopid, cashier)
                    || (shopid != 0 && order.shopid != shopid)
                    || (groupid != 0 && (cashier == null || cashier.groupid != groupid))
                    || (siteuserid != 0 && order.siteuserid != siteuserid)
                    || (syyid != 0 && order.siteuserid != syyid)
                    || (begin != null && paid.isBefore(begin))
                    || (end != null && paid.isAfter(end))) {
                continue;
            }
            result.add(order);
        }
        return result;
    }

    /** Members of the caller's shop, or of the whole company for finance. */
    List<MerchantData.Member> members(MerchantData.Account caller) {
        List<MerchantData.Member> result = new ArrayList<>();
        for (MerchantData.Member member : data.members) {
            if (sees(caller, member.shopid, null)) {
                result.add(member);
            }
        }
        return result;
    }

    // ---- Protocol ----

    /**
     * The sign of a parameter map, made exactly as RXRequest.getSign makes it (this must stay equal
     * to that method): values sorted by key (compareToIgnoreCase), concatenated, SECRET_KEY
     * appended, lower-cased, URL-encoded as UTF-8, lower-cased again, MD5 as lower-case hex.
     */
    static String getSign(Map<String, String> params) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
        entries.sort((lhs, rhs) -> lhs.getKey().compareToIgnoreCase(rhs.getKey()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            sb.append(entry.getValue());
        }
        String s = sb.append(SECRET_KEY).toString().toLowerCase();
        try {
            s = URLEncoder.encode(s, "UTF-8").toLowerCase();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return md5(s);
    }

    /**
     * The password login hands out and every later call sends back: the account's password itself,
     * as the app expects (ModifyPwdActivity checks the typed old password against it and stores the
     * new one in its place).
     */
    static String sessionPassword(MerchantData.Account account) {
        return account.password;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok(JsonObject payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", 1);
        answer.addProperty("ErrMsg", "");
        if (payload != null) {
            answer.add("Data", payload);
        }
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Success", 0);
        answer.addProperty("ErrMsg", message);
        return answer;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An id parameter; absent or not a number counts as 0 ("no filter"). */
    static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page page (counted from 1; absent or below 1 is 1) of the rows, size rows a page. */
    static <T> List<T> page(List<T> rows, String page, int size) {
        int from = Math.min(rows.size(), (Math.max(1, toInt(page)) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** "yyyy-MM-dd HH:mm:ss" (single-digit fields allowed, e.g. "1900-2-2 00:00:00") or a bare date; null if absent. */
    static LocalDateTime parseTime(String value) {
        if (value == null || value.trim().isEmpty() || value.equals("null")) {
            return null;
        }
        try {
            return LocalDateTime.parse(value.trim(), DateTimeFormatter.ofPattern("y-M-d H:m:s"));
        } catch (DateTimeParseException e) {
            return LocalDate.parse(value.trim(), DateTimeFormatter.ofPattern("y-M-d")).atStartOfDay();
        }
    }

    /**
     * The parameters of a query or form body. Their names match regardless of case, as the back end
     * takes them: the app spells some differently from screen to screen (beginDate, begindate).
     */
    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
