// Stand-in for the merchant back end's restaurant calls (dine-in orders and tables), not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Restaurant orders and dining tables of the shops the caller sees: a page of a shop's orders
 * newest first (DiancanHistoryActivity), the shop's tables with the address of each table's QR
 * image, adding a table (name and number required, number unique in the shop) and deleting one.
 * A new table's QR sticker holds "TABLE-&lt;shop&gt;-&lt;number&gt;".
 */
final class RestaurantCalls {

    private static final String QR_ADDRESS = "https://qrcode.example" + PaymentCalls.QR_RENDERER + "?&e=M&q=Two&s=10&t=";

    private RestaurantCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getfoodorderlist", (caller, params) -> orders(server, caller, params));
        server.calls.put("getfoodtablelist", (caller, params) -> tables(server, caller, params));
        server.calls.put("addfoodtable", (caller, params) -> addTable(server, caller, params));
        server.calls.put("deletefoodtable", (caller, params) -> deleteTable(server, caller, params));
    }

    /** shopId absent or not a number: the caller's own shop. */
    private static int shopOf(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        return shopid == 0 ? caller.shopid : shopid;
    }

    private static JsonObject orders(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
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
        for (int i = (page - 1) * pageSize; i < Math.min(orders.size(), page * pageSize); i++) {
            MerchantData.FoodOrder order = orders.get(i);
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

    private static JsonObject tables(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        JsonArray rows = new JsonArray();
        if (server.sees(caller, shopid, null)) {
            for (MerchantData.FoodTable table : server.data.foodTables) {
                if (table.shopid == shopid) {
                    JsonObject row = new JsonObject();
                    row.addProperty("TableId", table.id);
                    row.addProperty("TableName", table.name);
                    row.addProperty("TableNumber", table.number);
                    row.addProperty("QrcodeUrl", table.code == null || table.code.isEmpty() ? ""
                            : QR_ADDRESS + encode(table.code));
                    rows.add(row);
                }
            }
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private static JsonObject addTable(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        String name = params.get("tableName") == null ? "" : params.get("tableName").trim();
        String number = params.get("tableNumber") == null ? "" : params.get("tableNumber").trim();
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权操作该门店");
        }
        if (name.isEmpty() || number.isEmpty()) {
            return MerchantServer.fail("餐桌名称和编号不可为空");
        }
        for (MerchantData.FoodTable table : server.data.foodTables) {
            if (table.shopid == shopid && table.number.equals(number)) {
                return MerchantServer.fail("餐桌编号" + number + "已存在");
            }
        }
        MerchantData.FoodTable table = new MerchantData.FoodTable();
        table.id = ++server.data.lastTableId;
        table.shopid = shopid;
        table.name = name;
        table.number = number;
        table.code = "TABLE-" + shopid + "-" + number;
        server.data.foodTables.add(table);
        return MerchantServer.ok(null);
    }

    private static JsonObject deleteTable(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("tableId"));
        for (MerchantData.FoodTable table : server.data.foodTables) {
            if (table.id == id && server.sees(caller, table.shopid, null)) {
                server.data.foodTables.remove(table);
                return MerchantServer.ok(null);
            }
        }
        return MerchantServer.fail("餐桌不存在");
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
