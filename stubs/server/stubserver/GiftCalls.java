// Stand-in for the merchant back end's gift calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Points gifts and their write-offs:
 * <ul>
 * <li>getGiftReport counts the gifts on the shelf (ShelfCount) and off it (PutawayCount) that
 * have not ended; getGiftReportList lists them by type (1 on the shelf, 2 off it, 3 history:
 * ended), name filter and sort (0/1 add time, 2/3 points, 4/5 times exchanged; even descending),
 * a page at a time.</li>
 * <li>addgift, getgiftDetail, modifygiftdetail (only the fields sent change), modifyGiftState
 * (1 on the shelf, 0 off), removeMemberGift.</li>
 * <li>getWriteOffReport and getWriteOffList: the LIPIN coupons (gifts members exchanged) and
 * those written off, newest first.</li>
 * </ul>
 * Dates come as "yyyy-MM-dd", possibly followed by a time; a gift runs from the start of its
 * first day to the end of its last, and an end before the start is refused.
 */
final class GiftCalls {

    private static final String LIPIN = "LIPIN";
    private static final int PAGE_SIZE = 10;

    private final MerchantData data;

    private GiftCalls(MerchantServer server) {
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        GiftCalls gifts = new GiftCalls(server);
        server.calls.put("getGiftReport", (caller, params) -> gifts.getGiftReport());
        server.calls.put("getGiftReportList", (caller, params) -> gifts.getGiftReportList(params));
        server.calls.put("getgiftDetail", (caller, params) -> gifts.getgiftDetail(params));
        server.calls.put("addgift", (caller, params) -> gifts.addgift(params));
        server.calls.put("modifygiftdetail", (caller, params) -> gifts.modifygiftdetail(params));
        server.calls.put("modifyGiftState", (caller, params) -> gifts.modifyGiftState(params));
        server.calls.put("removeMemberGift", (caller, params) -> gifts.removeMemberGift(params));
        server.calls.put("getWriteOffReport", (caller, params) -> gifts.getWriteOffReport());
        server.calls.put("getWriteOffList", (caller, params) -> gifts.getWriteOffList(params));
    }

    private JsonObject getGiftReport() {
        int shelf = 0;
        int offShelf = 0;
        for (MerchantData.Gift gift : data.gifts) {
            if (type(gift) == 1) {
                shelf++;
            } else if (type(gift) == 2) {
                offShelf++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("ShelfCount", shelf);
        d.addProperty("PutawayCount", offShelf);
        return MerchantServer.ok(d);
    }

    private JsonObject getGiftReportList(Map<String, String> params) {
        int type = MerchantServer.toInt(params.get("type"));
        String name = params.get("name") == null ? "" : params.get("name");
        List<MerchantData.Gift> found = new ArrayList<>();
        for (MerchantData.Gift gift : data.gifts) {
            if (type(gift) == type && gift.name.contains(name)) {
                found.add(gift);
            }
        }
        int sort = MerchantServer.toInt(params.get("sort"));
        Comparator<MerchantData.Gift> order;
        if (sort / 2 == 1) {
            order = Comparator.comparingInt(gift -> gift.needJiFen);
        } else if (sort / 2 == 2) {
            order = Comparator.comparingInt(this::exchanged);
        } else {
            order = Comparator.comparing(gift -> gift.addtime);
        }
        found.sort(sort % 2 == 0 ? order.reversed() : order);
        JsonArray rows = new JsonArray();
        for (MerchantData.Gift gift : MerchantServer.page(found, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", gift.id);
            row.addProperty("Name", gift.name);
            row.addProperty("PicPath", gift.picPath);
            row.addProperty("NeedJiFen", gift.needJiFen);
            row.addProperty("HaveCount", String.valueOf(gift.haveCount));
            row.addProperty("GetCount", String.valueOf(exchanged(gift)));
            row.addProperty("AddTime", gift.addtime);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private JsonObject getgiftDetail(Map<String, String> params) {
        MerchantData.Gift gift = gift(params);
        if (gift == null) {
            return MerchantServer.fail("礼品不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("Id", gift.id);
        d.addProperty("Name", gift.name);
        d.addProperty("PicPath", gift.picPath);
        d.addProperty("NeedJiFen", gift.needJiFen);
        d.addProperty("HaveCount", String.valueOf(gift.haveCount));
        d.addProperty("LimitTimes", gift.limitTimes);
        d.addProperty("BeginTime", gift.begintime);
        d.addProperty("EndTime", gift.endtime);
        d.addProperty("Content", gift.content);
        return MerchantServer.ok(d);
    }

    private JsonObject addgift(Map<String, String> params) {
        MerchantData.Gift gift = new MerchantData.Gift();
        gift.state = 1;
        gift.addtime = LocalDateTime.now().format(MerchantData.TIME);
        String refused = write(gift, params);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        gift.id = ++data.lastGiftId;
        data.gifts.add(gift);
        return MerchantServer.ok(null);
    }

    private JsonObject modifygiftdetail(Map<String, String> params) {
        MerchantData.Gift gift = gift(params);
        if (gift == null) {
            return MerchantServer.fail("礼品不存在");
        }
        MerchantData.Gift changed = new MerchantData.Gift();
        changed.name = gift.name;
        changed.picPath = gift.picPath;
        changed.needJiFen = gift.needJiFen;
        changed.haveCount = gift.haveCount;
        changed.limitTimes = gift.limitTimes;
        changed.content = gift.content;
        changed.begintime = gift.begintime;
        changed.endtime = gift.endtime;
        String refused = write(changed, params);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        gift.name = changed.name;
        gift.picPath = changed.picPath;
        gift.needJiFen = changed.needJiFen;
        gift.haveCount = changed.haveCount;
        gift.limitTimes = changed.limitTimes;
        gift.content = changed.content;
        gift.begintime = changed.begintime;
        gift.endtime = changed.endtime;
        return MerchantServer.ok(null);
    }

    /** Copies the sent fields into gift; the reason when they are refused, else null. */
    private static String write(MerchantData.Gift gift, Map<String, String> params) {
        if (params.containsKey("picpath")) {
            gift.picPath = params.get("picpath");
        }
        if (params.containsKey("name")) {
            gift.name = params.get("name");
        }
        if (params.containsKey("needjifen")) {
            gift.needJiFen = MerchantServer.toInt(params.get("needjifen"));
        }
        if (params.containsKey("havecount")) {
            gift.haveCount = MerchantServer.toInt(params.get("havecount"));
        }
        if (params.containsKey("limittype")) {
            gift.limitTimes = "1".equals(params.get("limittype")) ? MerchantServer.toInt(params.get("limittimes")) : 0;
        }
        if (params.containsKey("content")) {
            gift.content = params.get("content");
        }
        if (params.containsKey("begintime")) {
            gift.begintime = day(params.get("begintime")).atStartOfDay().format(MerchantData.TIME);
        }
        if (params.containsKey("endtime")) {
            gift.endtime = day(params.get("endtime")).atTime(23, 59, 59).format(MerchantData.TIME);
        }
        if (gift.name == null || gift.name.isEmpty() || gift.picPath == null || gift.begintime == null
                || gift.endtime == null) {
            return "礼品信息不完整";
        }
        if (gift.endtime.compareTo(gift.begintime) < 0) {
            return "结束时间不能早于开始时间";
        }
        return null;
    }

    private JsonObject modifyGiftState(Map<String, String> params) {
        MerchantData.Gift gift = gift(params);
        if (gift == null) {
            return MerchantServer.fail("礼品不存在");
        }
        gift.state = MerchantServer.toInt(params.get("state")) == 1 ? 1 : 0;
        return MerchantServer.ok(null);
    }

    private JsonObject removeMemberGift(Map<String, String> params) {
        MerchantData.Gift gift = gift(params);
        if (gift == null) {
            return MerchantServer.fail("礼品不存在");
        }
        data.gifts.remove(gift);
        return MerchantServer.ok(null);
    }

    private JsonObject getWriteOffReport() {
        int exchanged = 0;
        int writtenOff = 0;
        int today = 0;
        String day = LocalDate.now().toString();
        for (MerchantData.Coupon coupon : data.coupons) {
            if (LIPIN.equals(coupon.cardType)) {
                exchanged++;
                if (coupon.usetime != null) {
                    writtenOff++;
                    if (coupon.usetime.startsWith(day)) {
                        today++;
                    }
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("ExChangeCount", exchanged);
        d.addProperty("WriteOffCount", writtenOff);
        d.addProperty("TodayWriteOffCount", today);
        return MerchantServer.ok(d);
    }

    private JsonObject getWriteOffList(Map<String, String> params) {
        List<MerchantData.Coupon> used = new ArrayList<>();
        for (MerchantData.Coupon coupon : data.coupons) {
            if (LIPIN.equals(coupon.cardType) && coupon.usetime != null) {
                used.add(coupon);
            }
        }
        used.sort(Comparator.comparing((MerchantData.Coupon coupon) -> coupon.usetime).reversed());
        JsonArray rows = new JsonArray();
        for (MerchantData.Coupon coupon : MerchantServer.page(used, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", coupon.name);
            row.addProperty("NickName", coupon.holder);
            row.addProperty("SnCode", coupon.code);
            row.addProperty("UseTime", coupon.usetime);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** 1 on the shelf, 2 off it, 3 ended (history). */
    private static int type(MerchantData.Gift gift) {
        if (gift.endtime.compareTo(LocalDateTime.now().format(MerchantData.TIME)) < 0) {
            return 3;
        }
        return gift.state == 1 ? 1 : 2;
    }

    /** How many times members exchanged the gift: the LIPIN coupons of its name. */
    private int exchanged(MerchantData.Gift gift) {
        int count = 0;
        for (MerchantData.Coupon coupon : data.coupons) {
            if (LIPIN.equals(coupon.cardType) && coupon.name.equals(gift.name)) {
                count++;
            }
        }
        return count;
    }

    private MerchantData.Gift gift(Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("id"));
        for (MerchantData.Gift gift : data.gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        return null;
    }

    /** The day a date field starts with ("2026-05-01", "2026-5-1", "2026-05-0100:00"). */
    private static LocalDate day(String value) {
        String date = value.trim();
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        return MerchantServer.parseTime(date).toLocalDate();
    }
}
