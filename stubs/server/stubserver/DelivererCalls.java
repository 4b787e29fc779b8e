// Stand-in for the merchant back end's staff-duty calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Staff duties (AddDelivererActivity, AccessConfigurationActivity):
 * <ul>
 * <li>getsiteuserlist (shopId): the shop's staff the caller sees, finance excluded.</li>
 * <li>getsiteuserrole (shopId, siteUserId): the duties of one of them, none until set.</li>
 * <li>updatesiteuserrole: sets them; isShanGou, isWaiSong and isFood are sent as "1" when on and
 * left out when off.</li>
 * </ul>
 * A staff member outside the shop or outside the caller's scope is refused.
 */
final class DelivererCalls {

    private DelivererCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getsiteuserlist", (caller, params) -> list(server, caller, params));
        server.calls.put("getsiteuserrole", (caller, params) -> {
            MerchantData.Account staff = staff(server, caller, params);
            if (staff == null) {
                return MerchantServer.fail("人员不存在");
            }
            MerchantData.SiteUserRole role = role(server.data, staff.siteuserid);
            JsonObject d = new JsonObject();
            d.addProperty("IsShanGou", role != null && role.isShanGou);
            d.addProperty("IsWaiSong", role != null && role.isWaiSong);
            d.addProperty("IsFood", role != null && role.isFood);
            return MerchantServer.ok(d);
        });
        server.calls.put("updatesiteuserrole", (caller, params) -> {
            MerchantData.Account staff = staff(server, caller, params);
            if (staff == null) {
                return MerchantServer.fail("人员不存在");
            }
            MerchantData.SiteUserRole role = role(server.data, staff.siteuserid);
            if (role == null) {
                role = new MerchantData.SiteUserRole();
                role.siteuserid = staff.siteuserid;
                server.data.siteUserRoles.add(role);
            }
            role.isShanGou = "1".equals(params.get("isShanGou"));
            role.isWaiSong = "1".equals(params.get("isWaiSong"));
            role.isFood = "1".equals(params.get("isFood"));
            return MerchantServer.ok(null);
        });
    }

    private static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        MerchantData.Shop shop = server.data.shop(shopid);
        if (shop == null) {
            return MerchantServer.fail("门店不存在");
        }
        JsonArray rows = new JsonArray();
        for (MerchantData.Account account : server.data.accounts) {
            if (account.shopid != shopid || "3".equals(account.siteusertype)
                    || !server.sees(caller, shopid, account)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("SiteUserId", account.siteuserid);
            row.addProperty("Name", account.name);
            row.addProperty("Mobile", account.username);
            row.addProperty("ShopName", shop.name);
            row.addProperty("HeadImg", account.headImg);
            row.addProperty("SiteUserType", typeName(account.siteusertype));
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** The staff member named by siteUserId if they work in shopId and the caller sees them. */
    private static MerchantData.Account staff(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Account staff = server.data.accountById(MerchantServer.toInt(params.get("siteUserId")));
        int shopid = MerchantServer.toInt(params.get("shopId"));
        if (staff == null || staff.shopid != shopid || !server.sees(caller, shopid, staff)) {
            return null;
        }
        return staff;
    }

    private static MerchantData.SiteUserRole role(MerchantData data, int siteuserid) {
        for (MerchantData.SiteUserRole role : data.siteUserRoles) {
            if (role.siteuserid == siteuserid) {
                return role;
            }
        }
        return null;
    }

    private static String typeName(String siteusertype) {
        switch (siteusertype) {
            case "2":
                return "店长";
            case "4":
                return "组长";
            default:
                return "收银员";
        }
    }
}
