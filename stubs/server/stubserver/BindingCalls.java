// Stand-in for the merchant back end's device-binding calls, not the real server: part of MerchantServer.
package stubserver;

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

    private BindingCalls() {
    }

    static void register(MerchantServer server) {
        MerchantServer.Call codeInfo = server.calls.get("getQrcodeInfo");
        MerchantServer.Call codeBind = server.calls.get("bindQrcodeInfo");
        MerchantServer.Call codeUnbind = server.calls.get("unBindQrcodeInfo");
        MerchantServer.Call codeList = server.calls.get("BindQrcodeInfoList");
        server.calls.put("getQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeInfo.answer(caller, params)
                : CollectionCodeCalls.info(server, caller, device(server, params), "此设备已绑定"));
        server.calls.put("bindQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeBind.answer(caller, params) : CollectionCodeCalls.bind(caller, device(server, params), "设备"));
        server.calls.put("unBindQrcodeInfo", (caller, params) -> device(server, params) == null
                ? codeUnbind.answer(caller, params)
                : CollectionCodeCalls.unbind(server, caller, device(server, params), "设备"));
        server.calls.put("BindQrcodeInfoList", (caller, params) -> "1".equals(params.get("type"))
                ? CollectionCodeCalls.list(server, caller, params, server.data.devices) : codeList.answer(caller, params));
    }

    private static MerchantData.CollectionCode device(MerchantServer server, Map<String, String> params) {
        for (MerchantData.CollectionCode device : server.data.devices) {
            if (device.code.equals(params.get("usercode"))) {
                return device;
            }
        }
        return null;
    }
}
