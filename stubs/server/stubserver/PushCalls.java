// Stand-in for the push service the merchant back end sends through (JPush), not the real service:
// part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Push messages to the staff's devices, each addressed to an alias: the account id the app sets
 * as its JPush alias after signing in. When an order is paid through a payment channel (not cash),
 * every account of the order's shop gets the message "&lt;channel&gt;收款&lt;amount&gt;元" of content
 * type "pay". The app's push client (the JPush stand-in) fetches what waits for its alias at the
 * unsigned page GET {@value #POLL}?alias=ID: Data is the list of messages (Message, ContentType),
 * oldest first, and each is handed out once.
 */
final class PushCalls {

    static final String POLL = "/push/poll";

    private static final String CASH = "现金";

    private PushCalls() {
    }

    static void register(MerchantServer server) {
        server.pages.put(POLL, (exchange, params) -> poll(server, exchange, params));
    }

    /** Called when the order has just been paid. */
    static void paid(MerchantData data, MerchantData.Order order) {
        if (CASH.equals(order.paytype)) {
            return;
        }
        String message = order.paytype + "收款" + MerchantServer.money(order.realpay()) + "元";
        for (MerchantData.Account account : data.accounts) {
            if (account.shopid == order.shopid) {
                MerchantData.Push push = new MerchantData.Push();
                push.siteuserid = account.siteuserid;
                push.message = message;
                push.contentType = "pay";
                data.pushes.add(push);
            }
        }
    }

    private static void poll(MerchantServer server, HttpExchange exchange, Map<String, String> params)
            throws IOException {
        int alias = MerchantServer.toInt(params.get("alias"));
        JsonArray messages = new JsonArray();
        for (Iterator<MerchantData.Push> it = server.data.pushes.iterator(); it.hasNext(); ) {
            MerchantData.Push push = it.next();
            if (push.siteuserid == alias) {
                JsonObject message = new JsonObject();
                message.addProperty("Message", push.message);
                message.addProperty("ContentType", push.contentType);
                messages.add(message);
                it.remove();
            }
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", messages);
        server.send(exchange, 200, answer);
    }
}
