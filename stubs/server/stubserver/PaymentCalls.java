// Stand-in for the merchant back end's payment calls and its payment channel, not the real server:
// part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Taking money on the home tab (scan-to-pay, collection QR, cash, Huabei instalments, refunds) and
 * the payment channel behind it:
 * <ul>
 * <li>questAcquirePay books an order from the amount and, for a scan (PayType 2), the customer's
 * payment code: a WeChat code (18 digits starting 10–15) or an Alipay code (16–24 digits starting
 * 25–30) pays at once; any other code is declined. PayType 0 is cash. CheckLaterNm (3, 6 or 12)
 * makes it a Huabei instalment payment, which needs the merchant's Huabei switch on and an Alipay
 * code.</li>
 * <li>makeQrCodePay opens an unpaid order and answers the address of its QR image; the QR holds
 * the customer's payment link (GET or POST {@value #CUSTOMER_PAY}?orderid=..., optionally
 * wallet=wechat|alipay and account=...), which the customer's wallet calls, never the app.</li>
 * <li>payState tells whether an order is paid; orderGetPosOrderL reads orders back.</li>
 * <li>orderRefundM refunds at most what was paid and not yet refunded, authorised by the shop's
 * operator password; cash is not refunded.</li>
 * <li>getOpenHb switches Huabei instalments on or off (finance only).</li>
 * </ul>
 * Also renders QR images at {@value #QR_RENDERER}?t=TEXT[&amp;s=PIXELS_PER_MODULE&amp;e=L|M|Q|H],
 * the renderer address the app's QR images use.
 */
final class PaymentCalls {

    static final String CUSTOMER_PAY = "/customer/pay";
    static final String QR_RENDERER = "/AduerQrCodeHandler.ashx";

    private static final String PAY_LINK = "https://pay.example" + CUSTOMER_PAY + "?orderid=";
    private static final String QR_ADDRESS = "https://qrcode.example" + QR_RENDERER + "?&e=M&q=Two&s=10&t=";

    private static final String PAID = "已付款";
    private static final String REFUNDED = "已退款";
    private static final String UNPAID = "未支付";
    private static final String WECHAT = "微信";
    private static final String ALIPAY = "支付宝";
    private static final String CASH = "现金";
    private static final String CARD = "刷卡";

    private static final int PAGE_SIZE = 20;

    private final MerchantServer server;
    private final MerchantData data;

    private PaymentCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        PaymentCalls payments = new PaymentCalls(server);
        server.calls.put("questAcquirePay", payments::questAcquirePay);
        server.calls.put("payState", payments::payState);
        server.calls.put("orderGetPosOrderL", payments::orderGetPosOrderL);
        server.calls.put("makeQrCodePay", payments::makeQrCodePay);
        server.calls.put("orderRefundM", payments::orderRefundM);
        server.calls.put("getOpenHb", payments::getOpenHb);
        server.pages.put(CUSTOMER_PAY, payments::customerPay);
        server.pages.put(QR_RENDERER, PaymentCalls::qrImage);
    }

    /**
     * The channel a customer's payment code belongs to: WeChat for 18 digits starting 10–15,
     * Alipay for 16–24 digits starting 25–30, null for anything else.
     */
    static String channelOf(String code) {
        if (code == null || !code.matches("\\d{16,24}")) {
            return null;
        }
        int prefix = Integer.parseInt(code.substring(0, 2));
        if (code.length() == 18 && prefix >= 10 && prefix <= 15) {
            return WECHAT;
        }
        if (prefix >= 25 && prefix <= 30) {
            return ALIPAY;
        }
        return null;
    }

    // ---- Calls ----

    /** CalculatorActivity (cash), NewScanningActivity (scan): Data.Orderid of the order booked. */
    private JsonObject questAcquirePay(MerchantData.Account caller, Map<String, String> params) {
        BigDecimal amount = amount(params.get("payMoney"));
        if (amount == null || amount.signum() <= 0) {
            return MerchantServer.fail("收款金额必须大于0");
        }
        int periods = MerchantServer.toInt(params.get("CheckLaterNm"));
        String refused = refuseInstalments(periods);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        String channel = CASH;
        String code = params.get("scanPayNo");
        if (!"0".equals(params.get("PayType"))) {
            channel = channelOf(code);
            if (channel == null) {
                return MerchantServer.fail("付款码无效，请顾客刷新付款码后重新扫描");
            }
            if (periods != 0 && !ALIPAY.equals(channel)) {
                return MerchantServer.fail("花呗分期只能使用支付宝付款码");
            }
        }
        MerchantData.Order order = orderToPay(caller, params, amount, periods);
        if (order == null) {
            return MerchantServer.fail("订单不存在或已支付");
        }
        settle(order, channel, CASH.equals(channel) ? null : mask(code));
        return withOrderid(order);
    }

    /** NewScanningActivity, MakeQrCodePayFragment: success once the order is paid (entity.PayStateEntity). */
    private JsonObject payState(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Order order = find(caller, params.get("orderid"));
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        if (UNPAID.equals(order.paystate)) {
            return MerchantServer.fail("等待顾客付款");
        }
        JsonObject d = new JsonObject();
        d.addProperty("OrderMoney", MerchantServer.money(order.ordermoney));
        d.addProperty("SellerDiscountAmount", MerchantServer.money(order.youhui));
        return MerchantServer.ok(d);
    }

    /**
     * Orders read back (entity.OrderGetPosOrderLEntity): the one order named by orderid (in any
     * state), else the orders of the caller's scope between beginDate and endDate narrowed by
     * shopid/groupid/siteuserid/syyid, by state and by paytype, newest first, grouped by day, page
     * (from 1) of twenty. state: absent or 5 the paid and refunded orders (those the bill report
     * counts), 0 every order, 1 paid, 2 refunded in part or in full, 3 unpaid. paytype: absent or 0
     * any, 1 WeChat, 2 Alipay, 8 card (UnionPay), 7 any other, as the bill report's channels.
     */
    private JsonObject orderGetPosOrderL(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.Order> orders = new ArrayList<>();
        String orderid = params.get("orderid");
        if (orderid != null && !orderid.isEmpty() && !orderid.equals("null")) {
            MerchantData.Order order = find(caller, orderid);
            if (order != null) {
                orders.add(order);
            }
        } else {
            String state = params.get("state");
            orders.addAll(server.orders(caller, params, MerchantServer.parseTime(params.get("beginDate")),
                    MerchantServer.parseTime(params.get("endDate")), "0".equals(state) || "3".equals(state)));
            String payType = params.get("paytype");
            orders.removeIf(order -> !inState(order, state) || !ofPayType(order, payType));
            orders.sort(Comparator.comparing((MerchantData.Order o) -> MerchantServer.parseTime(o.paytime)).reversed());
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (MerchantData.Order order : MerchantServer.page(orders, params.get("page"), PAGE_SIZE)) {
            String day = MerchantServer.parseTime(order.paytime).toLocalDate().toString();
            days.computeIfAbsent(day, k -> new JsonArray()).add(row(order, day));
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("Date", day.getKey());
            group.add("List", day.getValue());
            groups.add(group);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageCount", (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("Data", groups);
        return answer;
    }

    /**
     * MakeQrCodePayPresenter: opens an unpaid order for payMoney (or, with FromOrderID, takes that
     * unpaid order) and answers its id and the address of its collection QR (entity.MakeQrCodePayEntity).
     */
    private JsonObject makeQrCodePay(MerchantData.Account caller, Map<String, String> params) {
        BigDecimal amount = amount(params.get("payMoney"));
        if (amount == null || amount.signum() <= 0) {
            return MerchantServer.fail("收款金额必须大于0");
        }
        int periods = MerchantServer.toInt(params.get("CheckLaterNm"));
        String refused = refuseInstalments(periods);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        MerchantData.Order order = orderToPay(caller, params, amount, periods);
        if (order == null) {
            return MerchantServer.fail("订单不存在或已支付");
        }
        JsonObject answer = withOrderid(order);
        answer.getAsJsonObject("Data").addProperty("Qrcode", QR_ADDRESS + encode(PAY_LINK + order.orderid));
        return answer;
    }

    /**
     * NumberInputFragment: refunds remoney of orderId, authorised by the operator password of the
     * order's shop; at most what was paid and not yet refunded, never cash (entity.OrderRefundMEntity,
     * Refund = this refund).
     */
    private JsonObject orderRefundM(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Order order = find(caller, params.get("orderId"));
        if (order == null) {
            return MerchantServer.fail("订单不存在");
        }
        if (!operatePassword(order.shopid).equals(params.get("operatePass"))) {
            return MerchantServer.fail("操作密码错误");
        }
        if (UNPAID.equals(order.paystate)) {
            return MerchantServer.fail("订单未支付，不能退款");
        }
        if (CASH.equals(order.paytype)) {
            return MerchantServer.fail("现金收款无法退款");
        }
        BigDecimal amount = amount(params.get("remoney"));
        if (amount == null || amount.signum() <= 0) {
            return MerchantServer.fail("退款金额必须大于0");
        }
        BigDecimal refundable = order.realpay().subtract(order.refund);
        if (amount.compareTo(refundable) > 0) {
            return MerchantServer.fail("退款金额不能超过可退金额" + MerchantServer.money(refundable) + "元");
        }
        order.refund = order.refund.add(amount);
        order.refundtime = LocalDateTime.now().format(MerchantData.TIME);
        if (order.refund.compareTo(order.realpay()) == 0) {
            order.paystate = REFUNDED;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Ordermoney", MerchantServer.money(order.ordermoney));
        d.addProperty("Realpay", MerchantServer.money(order.realpay()));
        d.addProperty("Refund", MerchantServer.money(amount));
        return MerchantServer.ok(d);
    }

    /** FlowersStageActivity: open "1" switches Huabei instalments on, "0" off; finance only (-1001 otherwise). */
    private JsonObject getOpenHb(MerchantData.Account caller, Map<String, String> params) {
        if (!"3".equals(caller.siteusertype)) {
            JsonObject answer = MerchantServer.fail("只有财务可以开关花呗分期");
            answer.addProperty("Success", -1001);
            return answer;
        }
        String open = params.get("open");
        if (!"0".equals(open) && !"1".equals(open)) {
            return MerchantServer.fail("参数错误");
        }
        data.company.isopenhb = Integer.parseInt(open);
        return MerchantServer.ok(null);
    }

    // ---- Pages ----

    /** The customer's wallet paying an open order from its collection QR. */
    private void customerPay(HttpExchange exchange, Map<String, String> params) throws IOException {
        MerchantData.Order order = null;
        for (MerchantData.Order each : data.orders) {
            if (each.orderid.equals(params.get("orderid"))) {
                order = each;
            }
        }
        String channel = "wechat".equals(params.get("wallet")) ? WECHAT : ALIPAY;
        JsonObject answer;
        if (order == null) {
            answer = MerchantServer.fail("订单不存在");
        } else if (!UNPAID.equals(order.paystate)) {
            answer = MerchantServer.fail("订单已支付");
        } else if (order.periods != 0 && !ALIPAY.equals(channel)) {
            answer = MerchantServer.fail("花呗分期只能使用支付宝支付");
        } else {
            settle(order, channel, params.containsKey("account") ? params.get("account") : "");
            answer = MerchantServer.ok(null);
        }
        server.send(exchange, 200, answer);
    }

    /** A QR code image (PNG) of the text t, s pixels per module (default 10), error correction e. */
    private static void qrImage(HttpExchange exchange, Map<String, String> params) throws IOException {
        String text = params.get("t");
        if (text == null || text.isEmpty()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        int scale = params.get("s") == null ? 10 : Math.max(1, MerchantServer.toInt(params.get("s")));
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        try {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(params.get("e")));
        } catch (RuntimeException e) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale,
                BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- Orders ----

    /** Why an instalment payment of that many periods is refused, or null (also for 0 = none). */
    private String refuseInstalments(int periods) {
        if (periods == 0) {
            return null;
        }
        if (periods != 3 && periods != 6 && periods != 12) {
            return "花呗分期期数无效";
        }
        return data.company.isopenhb == 0 ? "商户未开通花呗分期" : null;
    }

    /**
     * The unpaid order named by FromOrderID, or (without it) a new unpaid order of the caller for
     * the amount; null when FromOrderID names no unpaid order the caller sees.
     */
    private MerchantData.Order orderToPay(MerchantData.Account caller, Map<String, String> params,
                                          BigDecimal amount, int periods) {
        String from = params.get("FromOrderID");
        if (from != null && !from.isEmpty()) {
            MerchantData.Order order = find(caller, from);
            return order != null && UNPAID.equals(order.paystate) ? order : null;
        }
        MerchantData.Order order = new MerchantData.Order();
        data.lastOrderNo++;
        order.orderid = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", data.lastOrderNo);
        order.shopid = caller.shopid;
        order.siteuserid = caller.siteuserid;
        order.paytype = "";
        order.ordermoney = amount;
        order.youhui = BigDecimal.ZERO;
        order.refund = BigDecimal.ZERO;
        order.paystate = UNPAID;
        String note = params.get("bz");
        order.ordernote = note == null ? "" : note;
        order.paytime = LocalDateTime.now().format(MerchantData.TIME);
        order.periods = periods;
        data.orders.add(order);
        return order;
    }

    private void settle(MerchantData.Order order, String channel, String payer) {
        order.paytype = channel;
        order.useraccount = payer;
        order.paystate = PAID;
        order.paytime = LocalDateTime.now().format(MerchantData.TIME);
        PushCalls.paid(data, order);
    }

    /** Whether the order is in the order list's state (see orderGetPosOrderL; others: any). */
    private static boolean inState(MerchantData.Order order, String state) {
        switch (state == null ? "" : state) {
            case "1":
                return PAID.equals(order.paystate);
            case "2":
                return order.refund.signum() > 0;
            case "3":
                return UNPAID.equals(order.paystate);
            default:
                return true;
        }
    }

    /** Whether the order was paid by the order list's paytype (see orderGetPosOrderL; others: any). */
    private static boolean ofPayType(MerchantData.Order order, String payType) {
        switch (payType == null ? "" : payType) {
            case "1":
                return WECHAT.equals(order.paytype);
            case "2":
                return ALIPAY.equals(order.paytype);
            case "8":
                return CARD.equals(order.paytype);
            case "7":
                return !WECHAT.equals(order.paytype) && !ALIPAY.equals(order.paytype) && !CARD.equals(order.paytype);
            default:
                return true;
        }
    }

    /** The order with that id if the caller's role sees it, else null. */
    private MerchantData.Order find(MerchantData.Account caller, String orderid) {
        for (MerchantData.Order order : data.orders) {
            if (order.orderid.equals(orderid)
                    && server.sees(caller, order.shopid, data.accountById(order.siteuserid))) {
                return order;
            }
        }
        return null;
    }

    private String operatePassword(int shopid) {
        for (MerchantData.OperatePassword password : data.operatePasswords) {
            if (password.shopid == shopid) {
                return password.password;
            }
        }
        return "";
    }

    private JsonObject row(MerchantData.Order order, String day) {
        MerchantData.Account cashier = data.accountById(order.siteuserid);
        MerchantData.Shop shop = data.shop(order.shopid);
        JsonObject row = new JsonObject();
        row.addProperty("Orderid", order.orderid);
        row.addProperty("Date", day);
        row.addProperty("Paytime", order.paytime);
        row.addProperty("Paytype", order.paytype);
        row.addProperty("Paystate", order.paystate);
        row.addProperty("Ordermoney", MerchantServer.money(order.ordermoney));
        row.addProperty("Realpay", MerchantServer.money(order.realpay()));
        row.addProperty("Youhui", MerchantServer.money(order.youhui));
        row.addProperty("Selleryouhui", MerchantServer.money(order.youhui));
        row.addProperty("Refund", MerchantServer.money(order.refund));
        row.addProperty("Refundtime", order.refundtime == null ? "" : order.refundtime);
        row.addProperty("Useraccount", order.useraccount == null ? "" : order.useraccount);
        row.addProperty("Siteusername", cashier == null ? "" : cashier.name);
        row.addProperty("Shopname", shop == null ? "" : shop.name);
        row.addProperty("Ordernote", order.ordernote);
        return row;
    }

    private static JsonObject withOrderid(MerchantData.Order order) {
        JsonObject d = new JsonObject();
        d.addProperty("Orderid", order.orderid);
        return MerchantServer.ok(d);
    }

    /** A payment code shown as its first and last four digits. */
    private static String mask(String code) {
        return code.substring(0, 4) + String.join("", Collections.nCopies(code.length() - 8, "*"))
                + code.substring(code.length() - 4);
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
