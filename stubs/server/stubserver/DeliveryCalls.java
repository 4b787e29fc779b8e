// Stand-in for the merchant back end's delivery order calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivery orders (OutsideSendListActivity, OrderDetailsActivity, OrderFinishedActivity) of the
 * shops the caller sees: a page of a shop's orders newest first, one order's detail, and the
 * steps of an order, each allowed only from the state before it: accept (auditwaisongorder)
 * and cancel from 待接单, send out from 待送货, delivered from 已发货.
 */
final class DeliveryCalls {

    private DeliveryCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getwaisongorderlist", (caller, params) -> list(server, caller, params));
        server.calls.put("getorderdetail", (caller, params) -> detail(server, caller, params));
        server.calls.put("auditwaisongorder", (caller, params) -> step(server, caller, params, "待接单", "待送货"));
        server.calls.put("cancelwaisongorder", (caller, params) -> step(server, caller, params, "待接单", "已取消"));
        server.calls.put("sendwaisongorder", (caller, params) -> step(server, caller, params, "待送货", "已发货"));
        server.calls.put("finishwaisongorder", (caller, params) -> step(server, caller, params, "已发货", "已完成"));
    }

    private static JsonObject list(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopId"));
        if (shopid == 0) {
            shopid = caller.shopid;
        }
        int pageSize = Math.max(1, MerchantServer.toInt(params.get("pageSize")));
        List<MerchantData.DeliveryOrder> orders = new ArrayList<>();
        for (MerchantData.DeliveryOrder order : server.data.deliveryOrders) {
            if (order.shopid == shopid && server.sees(caller, shopid, null)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((MerchantData.DeliveryOrder order) -> order.addtime).reversed());
        JsonArray rows = new JsonArray();
        for (MerchantData.DeliveryOrder order : MerchantServer.page(orders, params.get("page"), pageSize)) {
            JsonObject row = describe(order);
            row.addProperty("Phone", order.phone);
            row.addProperty("OrderDesc", order.note);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private static JsonObject detail(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        MerchantData.DeliveryOrder order = find(server, caller, params.get("orderId"));
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        JsonObject data = describe(order);
        data.addProperty("Mobile", order.phone);
        return MerchantServer.ok(data);
    }

    /** Moves the order from state from to state to; refused in any other state. */
    private static JsonObject step(MerchantServer server, MerchantData.Account caller, Map<String, String> params,
                                   String from, String to) {
        MerchantData.DeliveryOrder order = find(server, caller, params.get("orderId"));
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        if (!order.state.equals(from)) {
            return MerchantServer.fail("订单" + order.state + "，不能" + ACTIONS.get(to));
        }
        order.state = to;
        return MerchantServer.ok(null);
    }

    private static final Map<String, String> ACTIONS = new HashMap<>();

    static {
        ACTIONS.put("待送货", "接单");
        ACTIONS.put("已取消", "取消");
        ACTIONS.put("已发货", "配送");
        ACTIONS.put("已完成", "确认送达");
    }

    private static MerchantData.DeliveryOrder find(MerchantServer server, MerchantData.Account caller, String orderId) {
        for (MerchantData.DeliveryOrder order : server.data.deliveryOrders) {
            if (order.orderId.equals(orderId) && server.sees(caller, order.shopid, null)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject describe(MerchantData.DeliveryOrder order) {
        JsonObject row = new JsonObject();
        row.addProperty("OrderId", order.orderId);
        String[] added = order.addtime.split(" ");
        row.addProperty("Date", added[0]);
        row.addProperty("Time", added[1]);
        row.addProperty("OrderState", order.state);
        row.addProperty("Consignee", order.consignee);
        row.addProperty("Address", order.address);
        InspectionCalls.addProducts(row, order.products);
        return row;
    }
}
