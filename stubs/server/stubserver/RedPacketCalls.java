// Stand-in for the merchant back end's red-packet calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Red packets:
 * <ul>
 * <li>addhongbao creates one from the form of RedPackageActivity, refusing missing or
 * inconsistent values (amounts, counts, dates out of order);</li>
 * <li>getRedPackageList lists them newest first, state 1 online (not voided, not past its end),
 * state 2 offline, a page of pageSize at a time;</li>
 * <li>gethongbaoModel gives one as created; setHongbaoFailure voids an online one (an offline one
 * is refused);</li>
 * <li>the page {@value #QR_PAGE}?id=N shows its QR code (through the QR renderer of
 * PaymentCalls), the link a customer scans to take one.</li>
 * </ul>
 * The app sends times as "yyyy-MM-dd HH:mm"; a period runs from the first minute to the end of the
 * last.
 */
final class RedPacketCalls {

    static final String QR_PAGE = "/RedPacket/ShowHongBaoQrcode";
    private static final String TAKE_LINK = "https://redpacket.example/RedPacket/Take?id=";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("y-M-d H:m");

    private final MerchantData data;

    private RedPacketCalls(MerchantServer server) {
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        RedPacketCalls packets = new RedPacketCalls(server);
        server.calls.put("addhongbao", (caller, params) -> packets.addhongbao(params));
        server.calls.put("getRedPackageList", (caller, params) -> packets.getRedPackageList(params));
        server.calls.put("gethongbaoModel", (caller, params) -> packets.gethongbaoModel(params));
        server.calls.put("setHongbaoFailure", (caller, params) -> packets.setHongbaoFailure(params));
        server.pages.put(QR_PAGE, packets::qrCode);
    }

    private JsonObject addhongbao(Map<String, String> params) {
        MerchantData.RedPacket packet = new MerchantData.RedPacket();
        packet.name = text(params.get("name"));
        packet.message = text(params.get("message"));
        packet.description = text(params.get("description"));
        if (packet.name.isEmpty()) {
            return MerchantServer.fail("请输入红包名称");
        }
        packet.quantity = MerchantServer.toInt(params.get("quantity"));
        if (packet.quantity <= 0) {
            return MerchantServer.fail("红包数量须大于0");
        }
        packet.type = MerchantServer.toInt(params.get("type"));
        if (packet.type == 1) {
            packet.money = amount(params.get("money"));
            if (packet.money == null) {
                return MerchantServer.fail("红包金额须大于0");
            }
        } else if (packet.type == 2) {
            packet.minMoney = amount(params.get("minMoney"));
            packet.maxMoney = amount(params.get("maxMoney"));
            if (packet.minMoney == null || packet.maxMoney == null
                    || packet.maxMoney.compareTo(packet.minMoney) < 0) {
                return MerchantServer.fail("红包金额范围不正确");
            }
        } else {
            return MerchantServer.fail("请选择红包类型");
        }
        if ("1".equals(params.get("useLimit"))) {
            packet.limitMinMoney = amount(params.get("limitMinMoney"));
            if (packet.limitMinMoney == null) {
                return MerchantServer.fail("使用门槛须大于0");
            }
        }
        packet.obtainType = MerchantServer.toInt(params.get("obtainType"));
        packet.useType = MerchantServer.toInt(params.get("useType"));
        if (packet.useType == 1) {
            packet.useDays = MerchantServer.toInt(params.get("useDays"));
            if (packet.useDays <= 0) {
                return MerchantServer.fail("请输入领取后可用天数");
            }
        } else if (packet.useType == 3) {
            LocalDateTime useStart = minute(params.get("useStartTime"), 0);
            LocalDateTime useEnd = minute(params.get("useEndTime"), 59);
            if (useStart == null || useEnd == null || useEnd.isBefore(useStart)) {
                return MerchantServer.fail("使用结束时间不能早于开始时间");
            }
            packet.useStartTime = useStart.format(MerchantData.TIME);
            packet.useEndTime = useEnd.format(MerchantData.TIME);
        }
        LocalDateTime begin = minute(params.get("beginTime"), 0);
        LocalDateTime end = minute(params.get("endTime"), 59);
        if (begin == null || end == null || end.isBefore(begin)) {
            return MerchantServer.fail("结束时间不能早于开始时间");
        }
        packet.begintime = begin.format(MerchantData.TIME);
        packet.endtime = end.format(MerchantData.TIME);
        packet.addtime = LocalDateTime.now().format(MerchantData.TIME);
        packet.usedMoney = BigDecimal.ZERO;
        packet.id = ++data.lastRedPacketId;
        data.redPackets.add(packet);
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", "创建成功");
        return answer;
    }

    private JsonObject getRedPackageList(Map<String, String> params) {
        int state = MerchantServer.toInt(params.get("state"));
        List<MerchantData.RedPacket> found = new ArrayList<>();
        for (int i = data.redPackets.size() - 1; i >= 0; i--) {
            MerchantData.RedPacket packet = data.redPackets.get(i);
            if (state(packet) == state) {
                found.add(packet);
            }
        }
        int size = Math.max(1, MerchantServer.toInt(params.get("pageSize")));
        JsonArray rows = new JsonArray();
        for (MerchantData.RedPacket packet : MerchantServer.page(found, params.get("page"), size)) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", packet.id);
            row.addProperty("Name", packet.name);
            row.addProperty("BeginTime", packet.begintime.substring(0, 16));
            row.addProperty("EndTime", packet.endtime.substring(0, 16));
            row.addProperty("State", state(packet));
            row.addProperty("GetQuantity", packet.taken);
            row.addProperty("UseQuantity", packet.used);
            row.addProperty("UseMoney", MerchantServer.money(packet.usedMoney));
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private JsonObject gethongbaoModel(Map<String, String> params) {
        MerchantData.RedPacket packet = packet(params);
        if (packet == null) {
            return MerchantServer.fail("红包不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("Name", packet.name);
        d.addProperty("Message", packet.message);
        d.addProperty("Description", packet.description);
        d.addProperty("Type", packet.type);
        d.addProperty("Money", packet.money == null ? "" : MerchantServer.money(packet.money));
        d.addProperty("MinMoney", packet.minMoney == null ? "" : MerchantServer.money(packet.minMoney));
        d.addProperty("MaxMoney", packet.maxMoney == null ? "" : MerchantServer.money(packet.maxMoney));
        d.addProperty("Quantity", packet.quantity);
        d.addProperty("LimitMinMoney", packet.limitMinMoney == null ? "" : MerchantServer.money(packet.limitMinMoney));
        d.addProperty("ObtainType", packet.obtainType);
        d.addProperty("UseType", packet.useType);
        d.addProperty("UseDays", packet.useDays);
        d.addProperty("BeginTime", packet.begintime.substring(0, 10));
        d.addProperty("EndTime", packet.endtime.substring(0, 10));
        return MerchantServer.ok(d);
    }

    private JsonObject setHongbaoFailure(Map<String, String> params) {
        MerchantData.RedPacket packet = packet(params);
        if (packet == null) {
            return MerchantServer.fail("红包不存在");
        }
        if (state(packet) != 1) {
            return MerchantServer.fail("红包已失效");
        }
        packet.voided = true;
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", "作废成功");
        return answer;
    }

    /** Sends the viewer on to the QR renderer, with the packet's take link as the code's text. */
    private void qrCode(HttpExchange exchange, Map<String, String> params) throws IOException {
        MerchantData.RedPacket packet = packet(params);
        if (packet == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Location", PaymentCalls.QR_RENDERER + "?e=M&s=10&t="
                + URLEncoder.encode(TAKE_LINK + packet.id, "UTF-8"));
        exchange.sendResponseHeaders(302, -1);
    }

    /** 1 online, 2 offline (voided or past its end). */
    private static int state(MerchantData.RedPacket packet) {
        boolean ended = LocalDateTime.parse(packet.endtime, MerchantData.TIME).isBefore(LocalDateTime.now());
        return packet.voided || ended ? 2 : 1;
    }

    private MerchantData.RedPacket packet(Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("id"));
        for (MerchantData.RedPacket packet : data.redPackets) {
            if (packet.id == id) {
                return packet;
            }
        }
        return null;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm" at the given second, or null. */
    private static LocalDateTime minute(String value, int second) {
        try {
            return LocalDateTime.parse(value.trim(), MINUTE).withSecond(second);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
