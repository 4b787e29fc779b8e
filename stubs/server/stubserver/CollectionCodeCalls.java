// Stand-in for the merchant back end's collection-code calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Collection code stickers (收款码: PersonalCodeActivity, ReceivableCode(s)Activity, the scanner's
 * binding mode, BingingsActivity, BindingCodePopu, BindCodeListFragment). Each code the merchant
 * holds is bound to at most one account at a time: binding a bound code is refused, unbinding
 * frees it. A caller sees, binds and unbinds within its role's scope (MerchantServer.sees); a code
 * bound to an account outside it answers Success -1000, which the app shows as "bound, not
 * yours to see". The QR images themselves come from PaymentCalls' renderer.
 */
final class CollectionCodeCalls {

    /** Rows of one BindQrcodeInfoList page (the app sends only the page). */
    private static final int PAGE_SIZE = 10;

    private CollectionCodeCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getQrcodeInfo", (caller, params) -> info(server, caller, params.get("usercode")));
        server.calls.put("bindQrcodeInfo", (caller, params) -> bind(server, caller, params.get("usercode")));
        server.calls.put("unBindQrcodeInfo", (caller, params) -> unbind(server, caller, params.get("usercode")));
        server.calls.put("BindQrcodeInfoList", (caller, params) -> list(server, caller, params));
    }

    /** getQrcodeInfo: whether the code is free, or bound to whom (within the caller's scope). */
    private static JsonObject info(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        JsonObject d = new JsonObject();
        if (code.siteuserid == 0) {
            d.addProperty("IsBind", 0);
            return MerchantServer.ok(d);
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            JsonObject answer = MerchantServer.fail("此码已绑定");
            answer.addProperty("Success", -1000);
            return answer;
        }
        d.addProperty("IsBind", 1);
        d.addProperty("Name", owner.name);
        d.addProperty("ShopName", shopName(server, owner));
        return MerchantServer.ok(d);
    }

    /** bindQrcodeInfo: binds a free code to the caller. */
    private static JsonObject bind(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        if (code.siteuserid != 0) {
            return MerchantServer.fail("该收款码已被绑定");
        }
        code.siteuserid = caller.siteuserid;
        return MerchantServer.ok(null);
    }

    /** unBindQrcodeInfo: frees a code bound within the caller's scope; ErrMsg is the confirmation. */
    private static JsonObject unbind(MerchantServer server, MerchantData.Account caller, String usercode) {
        MerchantData.CollectionCode code = server.data.collectionCode(usercode);
        if (code == null) {
            return MerchantServer.fail("收款码不存在");
        }
        if (code.siteuserid == 0) {
            return MerchantServer.fail("该收款码未绑定");
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            return MerchantServer.fail("无权解绑该收款码");
        }
        code.siteuserid = 0;
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("ErrMsg", "解绑成功");
        return answer;
    }

    /** BindQrcodeInfoList: one page of the codes bound within the caller's scope. */
    private static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
        JsonArray rows = new JsonArray();
        int index = 0;
        for (MerchantData.CollectionCode code : server.data.collectionCodes) {
            MerchantData.Account owner = server.data.accountById(code.siteuserid);
            if (owner == null || !server.sees(caller, owner.shopid, owner)) {
                continue;
            }
            if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) {
                JsonObject row = new JsonObject();
                row.addProperty("Code", code.code);
                row.addProperty("Name", owner.name);
                row.addProperty("ShopName", shopName(server, owner));
                rows.add(row);
            }
            index++;
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** The account's shop name; the company's name for finance, who belongs to no shop. */
    private static String shopName(MerchantServer server, MerchantData.Account account) {
        MerchantData.Shop shop = server.data.shop(account.shopid);
        return shop != null ? shop.name : server.data.company.name;
    }

}
