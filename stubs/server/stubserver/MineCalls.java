// Stand-in for the merchant back end, not the real server: the "Mine" tab's calls (own profile,
// shops, groups, staff) and the picture upload.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Profile (PersonalActivity, ModifyPwdActivity), shops (StoreManageActivity, EditorNewStoreActivity),
 * groups (GroupManageActivity, EditorNewGroupActivity) and staff (CashierManagerActivity,
 * EditorCashierActivity), answered from and written to the server's data. What a caller sees
 * follows its role: finance ("3") every shop, group and staff account; a store manager ("2") its
 * shop, that shop's groups and staff; a group leader ("4") its group; a cashier ("1") itself.
 * Shops are managed by finance only; groups and staff by finance and, within their shop, store
 * managers (who may not make store managers). A shop that still has staff is not deleted.
 * <p>
 * Pictures: POST /UploadPic (multipart: the signed session fields plus part "file", as
 * service.AduerService sends them) keeps the JPEG and answers {"Data":{"picurl":...}} with the
 * address GET /pic/&lt;name&gt; serves it back at.
 */
final class MineCalls {

    /** Rows per page of the paged lists (pageIndex 1, 2, ...). */
    static final int PAGE_SIZE = 20;

    private static final Map<String, String> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put("1", "收银员");
        TYPE_NAMES.put("2", "店长");
        TYPE_NAMES.put("3", "财务");
        TYPE_NAMES.put("4", "组长");
    }

    private final MerchantServer server;
    private final MerchantData data;

    private MineCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        MineCalls mine = new MineCalls(server);
        server.calls.put("getMyInfoDetails", (caller, params) -> mine.getMyInfoDetails(caller));
        server.calls.put("getChangeHeadImg", mine::getChangeHeadImg);
        server.calls.put("getModifyPwd", mine::getModifyPwd);
        server.calls.put("getShoplist", mine::getShoplist);
        server.calls.put("getShopMangerResult", mine::getShopMangerResult);
        server.calls.put("getDeleteShopMangerResult", mine::getDeleteShopMangerResult);
        server.calls.put("getGroupList", mine::getGroupList);
        server.calls.put("getGrouping", mine::getGrouping);
        server.calls.put("getBianjiOrAddGroupResult", mine::getBianjiOrAddGroupResult);
        server.calls.put("getDeleteGroupResult", mine::getDeleteGroupResult);
        server.calls.put("getSiteUserList", mine::getSiteUserList);
        server.calls.put("getBianjiOrAddSellerResult", mine::getBianjiOrAddSellerResult);
        server.calls.put("getDeleteSellerResult", mine::getDeleteSellerResult);
        server.handlers.put("/UploadPic", mine::uploadPic);
        server.handlers.put("/pic/", mine::picture);
    }

    // ---- Profile ----

    /** PersonalActivity: the caller's own account, shop and group (entity.GetMyInfoDetailsEntity). */
    private JsonObject getMyInfoDetails(MerchantData.Account caller) {
        MerchantData.Shop shop = data.shop(caller.shopid);
        MerchantData.Group group = data.group(caller.groupid);
        JsonObject d = new JsonObject();
        d.addProperty("ID", caller.siteuserid);
        d.addProperty("Type", MerchantServer.toInt(caller.siteusertype));
        d.addProperty("TypeName", TYPE_NAMES.get(caller.siteusertype));
        d.addProperty("Name", caller.name);
        d.addProperty("Telphone", caller.username);
        d.addProperty("HeadImg", caller.headImg);
        d.addProperty("ShopName", shop != null ? shop.name : data.company.name);
        d.addProperty("ShopAddress", shop != null ? fullAddress(shop) : "");
        d.addProperty("GroupName", group != null ? group.name : "");
        d.addProperty("GroupPerson", group != null ? group.groupHead : "");
        return MerchantServer.ok(d);
    }

    /** PersonalActivity: HeadImg, the address an upload returned, becomes the caller's head image. */
    private JsonObject getChangeHeadImg(MerchantData.Account caller, Map<String, String> params) {
        caller.headImg = params.get("HeadImg");
        return MerchantServer.ok(null);
    }

    /**
     * ModifyPwdActivity: pwd becomes the caller's password. The old one was checked with the
     * session (every call carries it); from now on the session is the new one.
     */
    private JsonObject getModifyPwd(MerchantData.Account caller, Map<String, String> params) {
        String pwd = params.get("pwd");
        if (pwd == null || pwd.trim().isEmpty()) {
            return MerchantServer.fail("请输入新密码");
        }
        caller.password = pwd;
        return MerchantServer.ok(null);
    }

    // ---- Shops ----

    /** The shops the caller sees, one page (entity.ShoppingNumberEntity). */
    private JsonObject getShoplist(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.Shop> visible = new ArrayList<>();
        for (MerchantData.Shop shop : data.shops) {
            if (isFinance(caller) || shop.id == caller.shopid) {
                visible.add(shop);
            }
        }
        JsonArray list = new JsonArray();
        for (MerchantData.Shop shop : page(visible, params)) {
            list.add(shopJson(shop));
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", Math.max(1, MerchantServer.toInt(params.get("pageIndex"))));
        answer.add("Data", list);
        return answer;
    }

    /** EditorNewStoreActivity: adds a shop (no or empty ID) or changes shop ID; PicPath only when sent. */
    private JsonObject getShopMangerResult(MerchantData.Account caller, Map<String, String> params) {
        if (!isFinance(caller)) {
            return MerchantServer.fail("只有财务可以管理门店");
        }
        int id = MerchantServer.toInt(params.get("ID"));
        MerchantData.Shop shop;
        if (id == 0) {
            shop = new MerchantData.Shop();
            shop.id = nextId(data.shops, s -> s.id);
            shop.picPath = "";
            data.shops.add(shop);
        } else {
            shop = data.shop(id);
            if (shop == null) {
                return MerchantServer.fail("门店不存在");
            }
        }
        shop.name = params.get("Name");
        shop.address = params.get("Address");
        shop.phone = params.get("Telephone");
        shop.province = params.get("Province");
        shop.city = params.get("City");
        shop.district = params.get("District");
        if (params.containsKey("PicPath")) {
            shop.picPath = params.get("PicPath");
        }
        return MerchantServer.ok(null);
    }

    /** EditorNewStoreActivity: deletes shop ID with its groups; refused while staff work there. */
    private JsonObject getDeleteShopMangerResult(MerchantData.Account caller, Map<String, String> params) {
        if (!isFinance(caller)) {
            return MerchantServer.fail("只有财务可以管理门店");
        }
        MerchantData.Shop shop = data.shop(MerchantServer.toInt(params.get("ID")));
        if (shop == null) {
            return MerchantServer.fail("门店不存在");
        }
        int staff = 0;
        for (MerchantData.Account account : data.accounts) {
            if (account.shopid == shop.id) {
                staff++;
            }
        }
        if (staff > 0) {
            return MerchantServer.fail("该门店还有" + staff + "名员工，请先删除或调走员工");
        }
        data.shops.remove(shop);
        data.groups.removeIf(group -> group.shopid == shop.id);
        return MerchantServer.ok(null);
    }

    // ---- Groups ----

    /**
     * GroupManageActivity: the groups the caller sees, narrowed by shopid (not "0") and a name
     * part, one page, grouped by shop (entity.GetGroupListEntity).
     */
    private JsonObject getGroupList(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.Group> groups = groups(caller, params);
        Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
        for (MerchantData.Group group : page(groups, params)) {
            byShop.computeIfAbsent(group.shopid, k -> new JsonArray()).add(groupJson(group));
        }
        return byShopAnswer(byShop);
    }

    /** EditorCashierActivity: the groups of shop shopid the caller sees, one page (entity.GroupingEntity). */
    private JsonObject getGrouping(MerchantData.Account caller, Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (MerchantData.Group group : page(groups(caller, params), params)) {
            list.add(groupJson(group));
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /**
     * EditorNewGroupActivity: adds a group (no or empty ID) or changes group ID. The shop is
     * shopID, or the shop named ShopName when the editor sends no id ("null"); an edit keeps the
     * group's shop when neither names one.
     */
    private JsonObject getBianjiOrAddGroupResult(MerchantData.Account caller, Map<String, String> params) {
        if (!isFinance(caller) && !isManager(caller)) {
            return MerchantServer.fail("无权管理小组");
        }
        int id = MerchantServer.toInt(params.get("ID"));
        MerchantData.Group group = null;
        if (id != 0) {
            group = data.group(id);
            if (group == null || !seesGroup(caller, group)) {
                return MerchantServer.fail("小组不存在");
            }
        }
        MerchantData.Shop shop = data.shop(MerchantServer.toInt(params.get("shopID")));
        if (shop == null) {
            shop = shopNamed(params.get("ShopName"));
        }
        if (shop == null && group != null) {
            shop = data.shop(group.shopid);
        }
        if (shop == null) {
            return MerchantServer.fail("请选择所属门店");
        }
        if (!isFinance(caller) && shop.id != caller.shopid) {
            return MerchantServer.fail("只能管理本店的小组");
        }
        if (group == null) {
            group = new MerchantData.Group();
            group.id = nextId(data.groups, g -> g.id);
            data.groups.add(group);
        }
        group.shopid = shop.id;
        group.name = params.get("GroupName");
        group.groupHead = params.get("GroupHead");
        group.groupPhone = params.get("GroupPhone");
        return MerchantServer.ok(null);
    }

    /** EditorNewGroupActivity: deletes group ID; its members stay, in no group. */
    private JsonObject getDeleteGroupResult(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Group group = data.group(MerchantServer.toInt(params.get("ID")));
        if (group == null || !seesGroup(caller, group)) {
            return MerchantServer.fail("小组不存在");
        }
        if (!isFinance(caller) && !isManager(caller)) {
            return MerchantServer.fail("无权管理小组");
        }
        data.groups.remove(group);
        for (MerchantData.Account account : data.accounts) {
            if (account.groupid == group.id) {
                account.groupid = 0;
            }
        }
        return MerchantServer.ok(null);
    }

    // ---- Staff ----

    /**
     * CashierManagerActivity: the staff accounts (not finance) the caller sees, narrowed by shopid,
     * groupid, type (each unless "0") and a part of name or phone, one page, grouped by shop
     * (entity.GetSiteUserListEntity).
     */
    private JsonObject getSiteUserList(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        int groupid = MerchantServer.toInt(params.get("groupid"));
        int type = MerchantServer.toInt(params.get("type"));
        String name = params.get("name");
        List<MerchantData.Account> staff = new ArrayList<>();
        for (MerchantData.Account account : data.accounts) {
            if (isFinance(account)
                    || !server.sees(caller, account.shopid, account)
                    || (shopid != 0 && account.shopid != shopid)
                    || (groupid != 0 && account.groupid != groupid)
                    || (type != 0 && MerchantServer.toInt(account.siteusertype) != type)
                    || (name != null && !name.isEmpty()
                    && !account.name.contains(name) && !account.username.contains(name))) {
                continue;
            }
            staff.add(account);
        }
        staff.sort((a, b) -> a.shopid != b.shopid ? Integer.compare(a.shopid, b.shopid)
                : Integer.compare(a.siteuserid, b.siteuserid));
        Map<Integer, JsonArray> byShop = new LinkedHashMap<>();
        for (MerchantData.Account account : page(staff, params)) {
            byShop.computeIfAbsent(account.shopid, k -> new JsonArray()).add(staffJson(account));
        }
        return byShopAnswer(byShop);
    }

    /**
     * EditorCashierActivity: adds a staff account (no id) or changes account id: name, phone (the
     * login name, unique), pwd (the login password), Type, ShopID and GroupID (kept only when the
     * group is in that shop).
     */
    private JsonObject getBianjiOrAddSellerResult(MerchantData.Account caller, Map<String, String> params) {
        if (!isFinance(caller) && !isManager(caller)) {
            return MerchantServer.fail("无权管理员工");
        }
        MerchantData.Account account = null;
        int id = MerchantServer.toInt(params.get("id"));
        if (id != 0) {
            account = data.accountById(id);
            if (account == null || isFinance(account) || !server.sees(caller, account.shopid, account)) {
                return MerchantServer.fail("员工不存在");
            }
        }
        String type = String.valueOf(MerchantServer.toInt(params.get("Type")));
        if (!type.equals("1") && !type.equals("2") && !type.equals("4")) {
            return MerchantServer.fail("请选择角色");
        }
        if (isManager(caller) && type.equals("2")) {
            return MerchantServer.fail("店长不能设置店长");
        }
        MerchantData.Shop shop = data.shop(MerchantServer.toInt(params.get("ShopID")));
        if (shop == null) {
            return MerchantServer.fail("请选择门店");
        }
        if (isManager(caller) && shop.id != caller.shopid) {
            return MerchantServer.fail("只能管理本店的员工");
        }
        String phone = params.get("phone");
        MerchantData.Account holder = data.accountByUsername(String.valueOf(phone));
        if (holder != null && holder != account) {
            return MerchantServer.fail("手机号码已经存在");
        }
        if (account == null) {
            account = new MerchantData.Account();
            account.siteuserid = nextId(data.accounts, a -> a.siteuserid);
            account.headImg = "";
            account.guid = UUID.randomUUID().toString();
            data.accounts.add(account);
        }
        MerchantData.Group group = data.group(MerchantServer.toInt(params.get("GroupID")));
        account.name = params.get("name");
        account.username = phone;
        account.password = params.get("pwd");
        account.siteusertype = type;
        account.shopid = shop.id;
        account.groupid = group != null && group.shopid == shop.id ? group.id : 0;
        return MerchantServer.ok(null);
    }

    /** EditorCashierActivity: deletes staff account ID (not the caller's own). */
    private JsonObject getDeleteSellerResult(MerchantData.Account caller, Map<String, String> params) {
        if (!isFinance(caller) && !isManager(caller)) {
            return MerchantServer.fail("无权管理员工");
        }
        MerchantData.Account account = data.accountById(MerchantServer.toInt(params.get("ID")));
        if (account == null || isFinance(account) || !server.sees(caller, account.shopid, account)) {
            return MerchantServer.fail("员工不存在");
        }
        if (account == caller) {
            return MerchantServer.fail("不能删除自己");
        }
        data.accounts.remove(account);
        return MerchantServer.ok(null);
    }

    // ---- Pictures ----

    /** POST /UploadPic: checks sign and session like every call, keeps the picture, answers its address. */
    private void uploadPic(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            server.send(exchange, 400, MerchantServer.fail("需要 multipart/form-data"));
            return;
        }
        Multipart form = Multipart.parse(readAll(exchange.getRequestBody()), contentType.substring(b + 9));
        JsonObject answer;
        synchronized (data) {
            Map<String, String> signed = new HashMap<>(form.fields);
            String sign = signed.remove("sign");
            MerchantData.Account caller = data.accountById(MerchantServer.toInt(form.fields.get("opId")));
            if (sign == null || !sign.equals(MerchantServer.getSign(signed))) {
                answer = MerchantServer.fail("签名错误");
            } else if (caller == null
                    || !MerchantServer.sessionPassword(caller).equals(form.fields.get("password"))) {
                answer = MerchantServer.fail("登录信息已失效，请重新登录");
            } else if (form.file == null || form.file.length == 0) {
                answer = MerchantServer.fail("没有图片");
            } else {
                String name = caller.siteuserid + "_" + (data.pictures.size() + 1) + "_"
                        + String.valueOf(form.fileName).replaceAll("[^A-Za-z0-9._-]", "");
                data.pictures.put(name, form.file);
                JsonObject d = new JsonObject();
                d.addProperty("picurl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pic/" + name);
                answer = MerchantServer.ok(d);
            }
        }
        server.send(exchange, 200, answer);
    }

    /** GET /pic/&lt;name&gt;: an uploaded picture. */
    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        synchronized (data) {
            bytes = data.pictures.get(path.substring("/pic/".length()));
        }
        if (bytes == null) {
            server.send(exchange, 404, MerchantServer.fail("图片不存在"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text fields and the one file part of a multipart/form-data body. */
    static final class Multipart {
        final Map<String, String> fields = new HashMap<>();
        String fileName;
        byte[] file;

        static Multipart parse(byte[] body, String boundary) {
            Multipart form = new Multipart();
            // ISO-8859-1 maps each byte to one char, so the file bytes survive the split.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (fileName != null) {
                    form.fileName = fileName;
                    form.file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else if (name != null) {
                    form.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8));
                }
            }
            return form;
        }

        private static String headerValue(String headers, String key) {
            String marker = " " + key + "=\"";
            int start = headers.indexOf(marker);
            if (start < 0) {
                marker = ";" + key + "=\"";
                start = headers.indexOf(marker);
            }
            if (start < 0) {
                return null;
            }
            start += marker.length();
            return headers.substring(start, headers.indexOf('"', start));
        }
    }

    // ---- Helpers ----

    private static boolean isFinance(MerchantData.Account account) {
        return "3".equals(account.siteusertype);
    }

    private static boolean isManager(MerchantData.Account account) {
        return "2".equals(account.siteusertype);
    }

    /** Finance sees every group, a store manager its shop's, anyone else its own group. */
    private static boolean seesGroup(MerchantData.Account caller, MerchantData.Group group) {
        if (isFinance(caller)) {
            return true;
        }
        return isManager(caller) ? group.shopid == caller.shopid : group.id == caller.groupid;
    }

    /** The groups the caller sees, narrowed by shopid (unless "0") and a part of name. */
    private List<MerchantData.Group> groups(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        String name = params.get("name");
        List<MerchantData.Group> result = new ArrayList<>();
        for (MerchantData.Group group : data.groups) {
            if (seesGroup(caller, group)
                    && (shopid == 0 || group.shopid == shopid)
                    && (name == null || name.isEmpty() || group.name.contains(name))) {
                result.add(group);
            }
        }
        result.sort((a, b) -> a.shopid != b.shopid ? Integer.compare(a.shopid, b.shopid)
                : Integer.compare(a.id, b.id));
        return result;
    }

    private MerchantData.Shop shopNamed(String name) {
        for (MerchantData.Shop shop : data.shops) {
            if (shop.name.equals(name)) {
                return shop;
            }
        }
        return null;
    }

    /** Data: one {ShopName, List} per shop, in the order of the rows. */
    private JsonObject byShopAnswer(Map<Integer, JsonArray> byShop) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : byShop.entrySet()) {
            MerchantData.Shop shop = data.shop(entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("ShopName", shop != null ? shop.name : "");
            row.add("List", entry.getValue());
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    private static JsonObject shopJson(MerchantData.Shop shop) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", shop.id);
        row.addProperty("ShopName", shop.name);
        row.addProperty("Telephone", shop.phone);
        row.addProperty("Province", shop.province);
        row.addProperty("City", shop.city);
        row.addProperty("District", shop.district);
        row.addProperty("Address", fullAddress(shop));
        row.addProperty("DetailedAddress", shop.address);
        row.addProperty("PicPath", shop.picPath);
        return row;
    }

    private JsonObject groupJson(MerchantData.Group group) {
        MerchantData.Shop shop = data.shop(group.shopid);
        JsonObject row = new JsonObject();
        row.addProperty("ID", group.id);
        row.addProperty("Name", group.name);
        row.addProperty("GroupHead", group.groupHead);
        row.addProperty("GroupPhone", group.groupPhone);
        row.addProperty("ShopID", group.shopid);
        row.addProperty("ShopName", shop != null ? shop.name : "");
        return row;
    }

    private JsonObject staffJson(MerchantData.Account account) {
        MerchantData.Shop shop = data.shop(account.shopid);
        MerchantData.Group group = data.group(account.groupid);
        JsonObject row = new JsonObject();
        row.addProperty("ID", account.siteuserid);
        row.addProperty("Name", account.name);
        row.addProperty("Telphone", account.username);
        row.addProperty("Password", account.password);
        row.addProperty("Type", MerchantServer.toInt(account.siteusertype));
        row.addProperty("TypeName", TYPE_NAMES.get(account.siteusertype));
        row.addProperty("ShopID", account.shopid);
        row.addProperty("ShopName", shop != null ? shop.name : "");
        row.addProperty("GroupID", account.groupid);
        row.addProperty("GroupName", group != null ? group.name : "");
        return row;
    }

    /** Region and street, e.g. "上海 上海市 黄浦区 人民路 88 号". */
    private static String fullAddress(MerchantData.Shop shop) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{shop.province, shop.city, shop.district, shop.address}) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " ").append(part);
            }
        }
        return sb.toString();
    }

    /** Rows of page pageIndex (1 when absent). */
    private static <T> List<T> page(List<T> rows, Map<String, String> params) {
        return new ArrayList<>(MerchantServer.page(rows, params.get("pageIndex"), PAGE_SIZE));
    }

    private static <T> int nextId(List<T> rows, Function<T, Integer> id) {
        int max = 0;
        for (T row : rows) {
            max = Math.max(max, id.apply(row));
        }
        return max + 1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
