// Stand-in for the merchant back end's goods inspection calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Goods inspection (SaomaGuideActivity -> NewScanningActivity -> OrderDetailActivity ->
 * YanHuoHistoryActivity) on the shops' supplier orders (MerchantData.goodsOrders):
 * getOrderDetail lists the shop's orders still to inspect that hold the scanned barcode (or the
 * order whose code was given), checkOrder records an order as inspected by the caller (once
 * only), getCheckOrderList pages the shop's inspected orders, last inspected first.
 */
final class InspectionCalls {

    private InspectionCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getOrderDetail", (caller, params) -> orderDetail(server, caller, params));
        server.calls.put("checkOrder", (caller, params) -> checkOrder(server, caller, params));
        server.calls.put("getCheckOrderList", (caller, params) -> checkOrderList(server, caller, params));
    }

    /** The shop a call names in shopId, or the caller's own shop when none is named. */
    private static int shopOf(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        return shopid == 0 ? caller.shopid : shopid;
    }

    private static JsonObject orderDetail(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        String code = params.get("productCode");
        if (code == null || code.isEmpty()) {
            return MerchantServer.fail("请扫描商品条码");
        }
        if (!server.sees(caller, shopid, null)) {
            return MerchantServer.fail("无权查看该门店的订单");
        }
        JsonArray list = new JsonArray();
        for (MerchantData.GoodsOrder order : server.data.goodsOrders) {
            if (order.shopid != shopid || order.checktime != null) {
                continue;
            }
            boolean holds = order.orderCode.equals(code);
            for (MerchantData.GoodsItem item : order.products) {
                holds |= code.equals(item.barcode);
            }
            if (holds) {
                JsonObject row = describe(server, order);
                row.addProperty("OrderCode", order.orderCode);
                row.addProperty("SiteUserName", nameOf(server, order.siteuserid));
                String[] added = order.addtime.split(" ");
                row.addProperty("Date", added[0]);
                row.addProperty("Time", added[1]);
                list.add(row);
            }
        }
        if (list.size() == 0) {
            return MerchantServer.fail("没有待验货的订单");
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    private static JsonObject checkOrder(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        String code = params.get("productCode");
        for (MerchantData.GoodsOrder order : server.data.goodsOrders) {
            if (order.orderCode.equals(code) && order.shopid == shopid) {
                if (!server.sees(caller, shopid, null)) {
                    return MerchantServer.fail("无权验收该门店的订单");
                }
                if (order.checktime != null) {
                    return MerchantServer.fail("该订单已验货");
                }
                order.checkedBy = caller.siteuserid;
                order.checktime = LocalDateTime.now().format(MerchantData.TIME);
                return MerchantServer.ok(null);
            }
        }
        return MerchantServer.fail("订单不存在");
    }

    private static JsonObject checkOrderList(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = shopOf(caller, params);
        int pageSize = Math.max(1, MerchantServer.toInt(params.get("pageSize")));
        List<MerchantData.GoodsOrder> checked = new ArrayList<>();
        for (MerchantData.GoodsOrder order : server.data.goodsOrders) {
            if (order.shopid == shopid && order.checktime != null && server.sees(caller, shopid, null)) {
                checked.add(order);
            }
        }
        checked.sort(Comparator.comparing((MerchantData.GoodsOrder order) -> order.checktime).reversed());
        JsonArray list = new JsonArray();
        for (MerchantData.GoodsOrder order : MerchantServer.page(checked, params.get("page"), pageSize)) {
            JsonObject row = describe(server, order);
            row.addProperty("OrderId", order.orderCode);
            row.addProperty("SiteUserName", nameOf(server, order.checkedBy));
            row.addProperty("OrderState", "已验货");
            String[] checkedAt = order.checktime.split(" ");
            row.addProperty("Date", checkedAt[0]);
            row.addProperty("Time", checkedAt[1]);
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /** Shop name, total, item count and product lines of an order. */
    private static JsonObject describe(MerchantServer server, MerchantData.GoodsOrder order) {
        JsonObject row = new JsonObject();
        MerchantData.Shop shop = server.data.shop(order.shopid);
        row.addProperty("ShopName", shop == null ? "" : shop.name);
        addProducts(row, order.products);
        return row;
    }

    /** The order's products (ProductList), their count (ProductCount) and their total (OrderMoney). */
    static void addProducts(JsonObject row, List<MerchantData.GoodsItem> items) {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        JsonArray products = new JsonArray();
        for (MerchantData.GoodsItem item : items) {
            total = total.add(item.price.multiply(BigDecimal.valueOf(item.amount)));
            count += item.amount;
            JsonObject product = new JsonObject();
            product.addProperty("Title", item.title);
            product.addProperty("Pic", item.pic);
            product.addProperty("Price", MerchantServer.money(item.price));
            product.addProperty("SalesAmount", item.amount);
            products.add(product);
        }
        row.addProperty("OrderMoney", MerchantServer.money(total));
        row.addProperty("ProductCount", count);
        row.add("ProductList", products);
    }

    private static String nameOf(MerchantServer server, int siteuserid) {
        MerchantData.Account account = server.data.accountById(siteuserid);
        return account == null ? "" : account.name;
    }
}
