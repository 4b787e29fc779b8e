// Stand-in for the merchant back end, not the real server: the old "Me" tab's calls (messages,
// balance fund switch), bank cards and withdrawal.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The old "Me" tab (Minefragment, MessageCenter): getadcount counts the merchant's messages,
 * IsOpenYulibao reports the balance fund switch; getSellerlist pages the staff the caller sees
 * (SellerFregmenet and the cashier pickers).
 */
final class AdminCalls {

    /** Role names by siteusertype. */
    private static final String[] TYPE_NAMES = {"", "收银员", "店长", "财务", "组长"};

    private final MerchantServer server;
    private final MerchantData data;

    private AdminCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        AdminCalls admin = new AdminCalls(server);
        server.calls.put("getadcount", (caller, params) -> admin.getadcount());
        server.calls.put("IsOpenYulibao", (caller, params) -> admin.isOpenYulibao());
        server.calls.put("getSellerlist", admin::getSellerlist);
    }

    private JsonObject getadcount() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", data.messages.size());
        return answer;
    }

    private JsonObject isOpenYulibao() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", data.company.yulibao == 1);
        return answer;
    }

    /**
     * Staff accounts (not finance) the caller sees, optionally of shop shopid / group groupid, by
     * shop then id, MineCalls.PAGE_SIZE a page (entity.SellerNumberEntity).
     */
    private JsonObject getSellerlist(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        int groupid = MerchantServer.toInt(params.get("groupid"));
        List<MerchantData.Account> staff = new ArrayList<>();
        for (MerchantData.Account account : data.accounts) {
            if (!"3".equals(account.siteusertype) && server.sees(caller, account.shopid, account)
                    && (shopid == 0 || account.shopid == shopid) && (groupid == 0 || account.groupid == groupid)) {
                staff.add(account);
            }
        }
        staff.sort((a, b) -> a.shopid != b.shopid ? Integer.compare(a.shopid, b.shopid)
                : Integer.compare(a.siteuserid, b.siteuserid));
        int pageIndex = Math.max(1, MerchantServer.toInt(params.get("pageIndex")));
        int from = Math.min(staff.size(), (pageIndex - 1) * MineCalls.PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (MerchantData.Account account : staff.subList(from, Math.min(staff.size(), from + MineCalls.PAGE_SIZE))) {
            MerchantData.Shop shop = data.shop(account.shopid);
            MerchantData.Group group = data.group(account.groupid);
            JsonObject row = new JsonObject();
            row.addProperty("ID", account.siteuserid);
            row.addProperty("Name", account.name);
            row.addProperty("Telphone", account.username);
            row.addProperty("Password", account.password);
            row.addProperty("TypeName", TYPE_NAMES[MerchantServer.toInt(account.siteusertype)]);
            row.addProperty("ShopID", account.shopid);
            row.addProperty("ShopName", shop != null ? shop.name : "");
            row.addProperty("GroupID", account.groupid);
            row.addProperty("GroupName", group != null ? group.name : "");
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", pageIndex);
        answer.add("Data", list);
        return answer;
    }
}
