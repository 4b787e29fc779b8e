// Stand-in for the merchant back end's collection-code calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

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
        server.calls.put("getQrcodeInfo", (caller, params) -> known(server, params,
                code -> info(server, caller, code, "此码已绑定")));
        server.calls.put("bindQrcodeInfo", (caller, params) -> known(server, params,
                code -> bind(caller, code, "收款码")));
        server.calls.put("unBindQrcodeInfo", (caller, params) -> known(server, params,
                code -> unbind(server, caller, code, "收款码")));
        server.calls.put("BindQrcodeInfoList", (caller, params) -> list(server, caller, params, server.data.collectionCodes));
    }

    /** The answer for the code named by usercode, or a refusal when the merchant holds no such code. */
    private static JsonObject known(MerchantServer server, Map<String, String> params,
            Function<MerchantData.CollectionCode, JsonObject> answer) {
        MerchantData.CollectionCode code = server.data.collectionCode(params.get("usercode"));
        return code == null ? MerchantServer.fail("收款码不存在") : answer.apply(code);
    }

    /**
     * getQrcodeInfo: whether the code is free, or bound to whom (within the caller's scope);
     * boundElsewhere is the message for a code bound outside it.
     */
    static JsonObject info(MerchantServer server, MerchantData.Account caller, MerchantData.CollectionCode code,
            String boundElsewhere) {
        JsonObject d = new JsonObject();
        if (code.siteuserid == 0) {
            d.addProperty("IsBind", 0);
            return MerchantServer.ok(d);
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            JsonObject answer = MerchantServer.fail(boundElsewhere);
            answer.addProperty("Success", -1000);
            return answer;
        }
        d.addProperty("IsBind", 1);
        d.addProperty("Name", owner.name);
        d.addProperty("ShopName", shopName(server, owner));
        return MerchantServer.ok(d);
    }

    /** bindQrcodeInfo: binds a free code (a noun: 收款码, 设备) to the caller. */
    static JsonObject bind(MerchantData.Account caller, MerchantData.CollectionCode code, String noun) {
        if (code.siteuserid != 0) {
            return MerchantServer.fail("该" + noun + "已被绑定");
        }
        code.siteuserid = caller.siteuserid;
        return MerchantServer.ok(null);
    }

    /** unBindQrcodeInfo: frees a code bound within the caller's scope; ErrMsg is the confirmation. */
    static JsonObject unbind(MerchantServer server, MerchantData.Account caller, MerchantData.CollectionCode code,
            String noun) {
        if (code.siteuserid == 0) {
            return MerchantServer.fail("该" + noun + "未绑定");
        }
        MerchantData.Account owner = server.data.accountById(code.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            return MerchantServer.fail("无权解绑该" + noun);
        }
        code.siteuserid = 0;
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("ErrMsg", "解绑成功");
        return answer;
    }

    /** BindQrcodeInfoList: one page of the codes bound within the caller's scope. */
    static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params,
            List<MerchantData.CollectionCode> codes) {
        List<MerchantData.CollectionCode> bound = new ArrayList<>();
        for (MerchantData.CollectionCode code : codes) {
            MerchantData.Account owner = server.data.accountById(code.siteuserid);
            if (owner != null && server.sees(caller, owner.shopid, owner)) {
                bound.add(code);
            }
        }
        JsonArray rows = new JsonArray();
        for (MerchantData.CollectionCode code : MerchantServer.page(bound, params.get("page"), PAGE_SIZE)) {
            MerchantData.Account owner = server.data.accountById(code.siteuserid);
            JsonObject row = new JsonObject();
            row.addProperty("Code", code.code);
            row.addProperty("Name", owner.name);
            row.addProperty("ShopName", shopName(server, owner));
            rows.add(row);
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
