// Stand-in for the merchant back end's restaurant calls (dine-in orders), not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Restaurant orders of the shops the caller sees: a page of a shop's orders newest first
 * (DiancanHistoryActivity).
 */
final class RestaurantCalls {

    private RestaurantCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getfoodorderlist", (caller, params) -> orders(server, caller, params));
    }

    /** shopId absent or not a number: the caller's own shop. */
    private static int shopOf(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        return shopid == 0 ? caller.shopid : shopid;
    }

    private static JsonObject orders(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        int pageSize = Math.max(1, MerchantServer.toInt(params.get("pageSize")));
        List<MerchantData.FoodOrder> orders = new ArrayList<>();
        if (server.sees(caller, shopid, null)) {
            for (MerchantData.FoodOrder order : server.data.foodOrders) {
                if (order.shopid == shopid) {
                    orders.add(order);
                }
            }
        }
        orders.sort(Comparator.comparing((MerchantData.FoodOrder order) -> order.addtime).reversed());
        JsonArray rows = new JsonArray();
        for (MerchantData.FoodOrder order : MerchantServer.page(orders, params.get("page"), pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("OrderId", order.orderId);
            String[] added = order.addtime.split(" ");
            row.addProperty("Date", added[0]);
            row.addProperty("Time", added[1]);
            row.addProperty("OrderState", order.state);
            row.addProperty("TableNumber", order.tableNumber);
            InspectionCalls.addProducts(row, order.products);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }
}
