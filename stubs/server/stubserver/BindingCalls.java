// Stand-in for the merchant back end's device-binding calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Devices bound to cashiers (ServiceBindingActivity, the scanner's service mode,
 * BingingServicePopu, ServiceBindListAdapter). They share the collection-code calls: a
 * getQrcodeInfo, bindQrcodeInfo or unBindQrcodeInfo whose usercode is a device's code, and a
 * BindQrcodeInfoList with type 1, are answered here; everything else goes on to
 * CollectionCodeCalls (registered before this). The rules are the codes' rules: a device is bound
 * to at most one account, binding a bound device is refused, unbinding frees it, and a caller
 * sees, binds and unbinds within its role's scope (Success -1000 for a device bound outside it).
 */
final class BindingCalls {

    /** Rows of one BindQrcodeInfoList page. */
    private static final int PAGE_SIZE = 10;

    private BindingCalls() {
    }

    static void register(MerchantServer server) {
        MerchantServer.Call codeInfo = server.calls.get("getQrcodeInfo");
        MerchantServer.Call codeBind = server.calls.get("bindQrcodeInfo");
        MerchantServer.Call codeUnbind = server.calls.get("unBindQrcodeInfo");
        MerchantServer.Call codeList = server.calls.get("BindQrcodeInfoList");
        server.calls.put("getQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeInfo.answer(caller, params) : info(server, caller, device(server, params)));
        server.calls.put("bindQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeBind.answer(caller, params) : bind(caller, device(server, params)));
        server.calls.put("unBindQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeUnbind.answer(caller, params) : unbind(server, caller, device(server, params)));
        server.calls.put("BindQrcodeInfoList", (caller, params) -> "1".equals(params.get("type"))
                ? list(server, caller, params) : codeList.answer(caller, params));
    }

    private static MerchantData.CollectionCode device(MerchantServer server, Map<String, String> params) {
        for (MerchantData.CollectionCode device : server.data.devices) {
            if (device.code.equals(params.get("usercode"))) {
                return device;
            }
        }
        return null;
    }

    /** Whether the device is free, or bound to whom (within the caller's scope). */
    private static JsonObject info(MerchantServer server, MerchantData.Account caller, MerchantData.CollectionCode device) {
        JsonObject d = new JsonObject();
        if (device.siteuserid == 0) {
            d.addProperty("IsBind", 0);
            return MerchantServer.ok(d);
        }
        MerchantData.Account owner = server.data.accountById(device.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            JsonObject answer = MerchantServer.fail("此设备已绑定");
            answer.addProperty("Success", -1000);
            return answer;
        }
        d.addProperty("IsBind", 1);
        d.addProperty("Name", owner.name);
        d.addProperty("ShopName", shopName(server, owner));
        return MerchantServer.ok(d);
    }

    private static JsonObject bind(MerchantData.Account caller, MerchantData.CollectionCode device) {
        if (device.siteuserid != 0) {
            return MerchantServer.fail("该设备已被绑定");
        }
        device.siteuserid = caller.siteuserid;
        return MerchantServer.ok(null);
    }

    /** Frees a device bound within the caller's scope; ErrMsg is the confirmation. */
    private static JsonObject unbind(MerchantServer server, MerchantData.Account caller, MerchantData.CollectionCode device) {
        if (device.siteuserid == 0) {
            return MerchantServer.fail("该设备未绑定");
        }
        MerchantData.Account owner = server.data.accountById(device.siteuserid);
        if (!server.sees(caller, owner.shopid, owner)) {
            return MerchantServer.fail("无权解绑该设备");
        }
        device.siteuserid = 0;
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("ErrMsg", "解绑成功");
        return answer;
    }

    /** One page of the devices bound within the caller's scope. */
    private static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
        JsonArray rows = new JsonArray();
        int index = 0;
        for (MerchantData.CollectionCode device : server.data.devices) {
            MerchantData.Account owner = server.data.accountById(device.siteuserid);
            if (owner == null || !server.sees(caller, owner.shopid, owner)) {
                continue;
            }
            if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) {
                JsonObject row = new JsonObject();
                row.addProperty("Code", device.code);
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
