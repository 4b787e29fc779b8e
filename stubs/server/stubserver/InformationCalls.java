// Stand-in for the merchant back end's information tab call, not the real server.
package stubserver;

import com.google.gson.JsonObject;

/**
 * The information tab (Informationfragment, IsOpenYulibao): whether the merchant has the YuLiBao
 * balance fund open, as a plain boolean Data.
 */
final class InformationCalls {

    private InformationCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("IsOpenYulibao", (caller, params) -> {
            JsonObject answer = MerchantServer.ok(null);
            answer.addProperty("Data", server.data.company.yulibao == 1);
            return answer;
        });
    }
}
