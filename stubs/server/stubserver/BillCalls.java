// Stand-in for the merchant back end's shop and staff lists, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop and cashier lists the bill report and the order list filter by (HomeBillSelecte,
 * ParamSelecterActivity, OrderInquire): the shops and the staff of the caller's role, a page
 * (pageIndex, from 1) of twenty at a time. The report and the order list themselves are
 * MerchantServer.orderGetPosReportDetail and PaymentCalls.orderGetPosOrderL.
 */
final class BillCalls {

    private static final int PAGE_SIZE = 20;

    private final MerchantServer server;
    private final MerchantData data;

    private BillCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        BillCalls bills = new BillCalls(server);
        server.calls.put("getShoplist", bills::getShoplist);
        server.calls.put("getSellerlist", bills::getSellerlist);
    }

    /**
     * Shops the caller's role sees (finance all, everyone else their own), narrowed to shopid when
     * it is sent and not "0" (entity.ShoppingNumberEntity).
     */
    private JsonObject getShoplist(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        List<JsonObject> rows = new ArrayList<>();
        for (MerchantData.Shop shop : data.shops) {
            if (server.sees(caller, shop.id, null) && (shopid == 0 || shop.id == shopid)) {
                JsonObject row = new JsonObject();
                row.addProperty("ID", shop.id);
                row.addProperty("ShopName", shop.name);
                row.addProperty("Telephone", shop.phone);
                row.addProperty("Address", shop.address);
                row.addProperty("DetailedAddress", shop.address);
                rows.add(row);
            }
        }
        return page(rows, params);
    }

    /**
     * Staff who take payments (every account of a shop) whom the caller's role sees: finance all,
     * a store manager its shop, a group leader its group, a cashier itself; narrowed to shopid when
     * it is sent and not "0" (entity.SellerNumberEntity).
     */
    private JsonObject getSellerlist(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        List<JsonObject> rows = new ArrayList<>();
        for (MerchantData.Account account : data.accounts) {
            if (account.shopid == 0 || !server.sees(caller, account.shopid, account)
                    || (shopid != 0 && account.shopid != shopid)) {
                continue;
            }
            MerchantData.Shop shop = data.shop(account.shopid);
            JsonObject row = new JsonObject();
            row.addProperty("ID", account.siteuserid);
            row.addProperty("Name", account.name);
            row.addProperty("Telphone", account.username);
            row.addProperty("TypeName", typeName(account.siteusertype));
            row.addProperty("ShopID", account.shopid);
            row.addProperty("ShopName", shop == null ? "" : shop.name);
            row.addProperty("GroupID", account.groupid);
            row.addProperty("GroupName", groupName(account.groupid));
            rows.add(row);
        }
        return page(rows, params);
    }

    /** The page pageIndex (from 1) of the rows, with PageIndex; a page past the end is empty. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> params) {
        int pageIndex = Math.max(1, MerchantServer.toInt(params.get("pageIndex")));
        int from = Math.min(rows.size(), (pageIndex - 1) * PAGE_SIZE);
        JsonArray shown = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))) {
            shown.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", pageIndex);
        answer.add("Data", shown);
        return answer;
    }

    private static String typeName(String siteusertype) {
        switch (siteusertype) {
            case "1":
                return "收银员";
            case "2":
                return "店长";
            case "3":
                return "财务";
            default:
                return "组长";
        }
    }

    private String groupName(int groupid) {
        for (MerchantData.Group group : data.groups) {
            if (group.id == groupid) {
                return group.name;
            }
        }
        return "";
    }
}
