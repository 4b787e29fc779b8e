// Stand-in for the merchant back end's coupon calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writing off coupons at the till, their history, and the coupon activity report:
 * <ul>
 * <li>getKaQuanXiangQingDetail with scanTicketNo looks up a WeChat coupon (Isuse 1 once written
 * off); with page (and type, the coupon kind) it lists the WeChat write-offs the caller sees,
 * newest first, grouped by day.</li>
 * <li>getOtherCardDetail looks up a hotel booking, a ticket or group-buy order, or a points gift
 * by code; getKouBeiquanDetail a Koubei ticket by TicketID.</li>
 * <li>getKaQuanHeXiao writes off any of these but Koubei tickets (scanTicketNo; payMoney, the
 * order amount, for discount and cash coupons, which answer what is left to pay); useKoubeiQuan
 * writes off a Koubei ticket. A code written off once, an unpaid or cancelled order, a code
 * outside its validity and an unknown code are refused with the reason.</li>
 * <li>getIndustryOrderList (type 0 tickets, 1 hotels, 2 group buys) and getKouBeiHeXiaoList list
 * written-off orders and Koubei tickets; getIndystryInfo reads one order.</li>
 * <li>GetCouponActivitys, GetCouponActivityReport and GetCouponActivityChart: the company's coupon
 * activities, what was claimed and used in one (members who joined before claiming are "old",
 * those who joined on or after the day they claimed "new"), and claims and uses per day from its
 * start to today or its end.</li>
 * </ul>
 * A lookup of an unknown code answers Success -4 with the reason, the code the app shows the
 * message for.
 */
final class CouponCalls {

    private static final String WX = "WX";
    private static final String KOUBEI = "KOUBEI";
    private static final String LIPIN = "LIPIN";
    private static final String JIUDIAN = "JIUDIAN";
    private static final String MENPIAOANDTUANGOU = "MENPIAOANDTUANGOU";
    private static final String TICKET = "1";
    private static final String GROUP_BUY = "2";
    private static final String DISCOUNT = "2";
    private static final String CASH_COUPON = "3";

    private static final int PAGE_SIZE = 20;

    private final MerchantServer server;
    private final MerchantData data;

    private CouponCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        CouponCalls coupons = new CouponCalls(server);
        server.calls.put("getKaQuanXiangQingDetail", coupons::getKaQuanXiangQingDetail);
        server.calls.put("getOtherCardDetail", (caller, params) -> coupons.getOtherCardDetail(params));
        server.calls.put("getKouBeiquanDetail", (caller, params) -> coupons.getKouBeiquanDetail(params));
        server.calls.put("getKaQuanHeXiao", coupons::getKaQuanHeXiao);
        server.calls.put("useKoubeiQuan", coupons::useKoubeiQuan);
        server.calls.put("getIndustryOrderList", coupons::getIndustryOrderList);
        server.calls.put("getIndystryInfo", (caller, params) -> coupons.getIndystryInfo(params));
        server.calls.put("getKouBeiHeXiaoList", coupons::getKouBeiHeXiaoList);
        server.calls.put("GetCouponActivitys", (caller, params) -> coupons.getCouponActivitys(params));
        server.calls.put("GetCouponActivityReport", (caller, params) -> coupons.getCouponActivityReport(params));
        server.calls.put("GetCouponActivityChart", (caller, params) -> coupons.getCouponActivityChart(params));
    }

    // ---- Look-ups ----

    /** KaQuanXiangQingEntity: one WeChat coupon by scanTicketNo, or a page of WeChat write-offs. */
    private JsonObject getKaQuanXiangQingDetail(MerchantData.Account caller, Map<String, String> params) {
        String code = params.get("scanTicketNo");
        if (code != null) {
            MerchantData.Coupon coupon = coupon(code, WX);
            if (coupon == null) {
                return unknown("卡券不存在");
            }
            JsonObject group = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(wxRow(coupon, 0));
            group.add("List", list);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return withData(groups);
        }
        String kind = params.get("type");
        List<MerchantData.Coupon> used = new ArrayList<>();
        for (MerchantData.Coupon coupon : writtenOff(caller, WX)) {
            if (kind == null || kind.equals(coupon.kind)) {
                used.add(coupon);
            }
        }
        // grouped by the day of the write-off; HeadId numbers the groups
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (MerchantData.Coupon coupon : MerchantServer.page(used, params.get("page"), PAGE_SIZE)) {
            String day = coupon.usetime.substring(0, 10);
            JsonArray rows = days.get(day);
            if (rows == null) {
                rows = new JsonArray();
                days.put(day, rows);
            }
            rows.add(wxRow(coupon, days.size() - 1));
        }
        JsonArray groups = new JsonArray();
        for (JsonArray rows : days.values()) {
            JsonObject group = new JsonObject();
            group.add("List", rows);
            groups.add(group);
        }
        return withData(groups);
    }

    /** OtherCardEntity: a hotel booking, ticket, group-buy order or points gift by code. */
    private JsonObject getOtherCardDetail(Map<String, String> params) {
        MerchantData.Coupon coupon = coupon(params.get("code"), JIUDIAN, MENPIAOANDTUANGOU, LIPIN);
        if (coupon == null) {
            return unknown("卡券不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("OrderID", coupon.code);
        d.addProperty("Type", coupon.kind);
        d.addProperty("Title", coupon.name);
        d.addProperty("Explain", coupon.description);
        d.addProperty("UserName", coupon.holder);
        d.addProperty("Phone", coupon.phone);
        d.addProperty("OrderMoney", coupon.price == null ? null : MerchantServer.money(coupon.price));
        d.addProperty("OrderState", String.valueOf(coupon.state));
        d.addProperty("NeedIntegral", String.valueOf(coupon.needIntegral));
        d.addProperty("Createtime", coupon.createtime);
        d.addProperty("Begtime", coupon.begintime);
        d.addProperty("Endtime", coupon.endtime);
        return MerchantServer.ok(d);
    }

    /** KouBeiTicktEntity: a Koubei ticket by TicketID, with its status. */
    private JsonObject getKouBeiquanDetail(Map<String, String> params) {
        MerchantData.Coupon coupon = coupon(params.get("TicketID"), KOUBEI);
        if (coupon == null) {
            return MerchantServer.fail("券码不存在");
        }
        String status;
        String statusDesc;
        if (coupon.usetime != null) {
            status = "USED";
            statusDesc = "已使用";
        } else if (refuseOutsideValidity(coupon) != null) {
            status = "UN EFFECTIVE";
            statusDesc = "不在有效期内";
        } else {
            status = "EFFECTIVE";
            statusDesc = "可使用";
        }
        JsonObject d = new JsonObject();
        d.addProperty("TicketCode", coupon.code);
        d.addProperty("ItemName", coupon.name);
        d.addProperty("OriginalPrice", MerchantServer.money(coupon.price));
        d.addProperty("CurrentPrice", MerchantServer.money(coupon.currentPrice));
        d.addProperty("EffectDate", coupon.begintime.substring(0, 10));
        d.addProperty("ExpireDate", coupon.endtime.substring(0, 10));
        d.addProperty("TicketStatus", status);
        d.addProperty("TicketStatusDesc", statusDesc);
        return MerchantServer.ok(d);
    }

    // ---- Write-offs ----

    /** KaQuanHeXiaoEntity: writes off the coupon, booking, order or gift scanTicketNo names. */
    private JsonObject getKaQuanHeXiao(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Coupon coupon = coupon(params.get("scanTicketNo"), WX, JIUDIAN, MENPIAOANDTUANGOU, LIPIN);
        if (coupon == null) {
            return MerchantServer.fail("卡券不存在");
        }
        String refused = refuseWriteOff(coupon);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        String needpay = "";
        BigDecimal payMoney = null;
        if (WX.equals(coupon.cardType) && (DISCOUNT.equals(coupon.kind) || CASH_COUPON.equals(coupon.kind))) {
            payMoney = amount(params.get("payMoney"));
            if (payMoney == null || payMoney.signum() <= 0) {
                return MerchantServer.fail("请输入订单金额");
            }
            if (coupon.minmoney != null && payMoney.compareTo(coupon.minmoney) < 0) {
                return MerchantServer.fail("订单金额未满" + MerchantServer.money(coupon.minmoney) + "元，不能使用该券");
            }
            BigDecimal left = DISCOUNT.equals(coupon.kind)
                    ? payMoney.multiply(coupon.discount).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                    : payMoney.subtract(coupon.reduce).max(BigDecimal.ZERO);
            needpay = MerchantServer.money(left);
        }
        if (JIUDIAN.equals(coupon.cardType)) {
            coupon.state = 2;
        } else if (MENPIAOANDTUANGOU.equals(coupon.cardType)) {
            coupon.state = 3;
        }
        writeOff(coupon, caller, payMoney == null ? "" : MerchantServer.money(payMoney), needpay);
        JsonObject d = new JsonObject();
        d.addProperty("Title", coupon.name);
        d.addProperty("Membername", caller.name);
        d.addProperty("Touse", coupon.description);
        d.addProperty("Tousedate", coupon.usetime);
        d.addProperty("Needpay", needpay);
        return MerchantServer.ok(d);
    }

    /** KouBeiUseEntity: writes off the Koubei ticket TicketID names. */
    private JsonObject useKoubeiQuan(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Coupon coupon = coupon(params.get("TicketID"), KOUBEI);
        if (coupon == null) {
            return MerchantServer.fail("券码不存在");
        }
        String refused = refuseWriteOff(coupon);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        writeOff(coupon, caller, MerchantServer.money(coupon.currentPrice), "");
        JsonObject d = new JsonObject();
        d.addProperty("ItemName", coupon.name);
        d.addProperty("OriginalPrice", MerchantServer.money(coupon.price));
        d.addProperty("CurrentPrice", MerchantServer.money(coupon.currentPrice));
        d.addProperty("SiteUserName", caller.name);
        d.addProperty("UseDate", coupon.usetime);
        return MerchantServer.ok(d);
    }

    /** Why the coupon cannot be written off now, or null when it can. */
    private static String refuseWriteOff(MerchantData.Coupon coupon) {
        if (coupon.usetime != null) {
            return "该卡券已核销，不能重复核销";
        }
        if (JIUDIAN.equals(coupon.cardType) || MENPIAOANDTUANGOU.equals(coupon.cardType)) {
            if (coupon.state == 0) {
                return "订单未支付，不能核销";
            }
            if (coupon.state != 1 && coupon.state != 2) {
                return "订单已取消或已退款，不能核销";
            }
        }
        return refuseOutsideValidity(coupon);
    }

    private static String refuseOutsideValidity(MerchantData.Coupon coupon) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(MerchantServer.parseTime(coupon.begintime))) {
            return "该卡券未到使用时间";
        }
        if (now.isAfter(MerchantServer.parseTime(coupon.endtime))) {
            return "该卡券已过期";
        }
        return null;
    }

    /** Records the write-off: when, by whom, in which shop, on what amount and what is left to pay. */
    private static void writeOff(MerchantData.Coupon coupon, MerchantData.Account caller, String paymoney, String needpay) {
        coupon.usetime = LocalDateTime.now().format(MerchantData.TIME);
        coupon.usedBy = caller.siteuserid;
        coupon.usedShop = caller.shopid;
        coupon.paymoney = paymoney;
        coupon.needpay = needpay;
    }

    // ---- History ----

    /** BarTicketEntity: written-off tickets (type 0), hotel bookings (1) or group buys (2). */
    private JsonObject getIndustryOrderList(MerchantData.Account caller, Map<String, String> params) {
        int type = MerchantServer.toInt(params.get("type"));
        JsonArray rows = new JsonArray();
        for (MerchantData.Coupon coupon : writtenOff(caller, JIUDIAN, MENPIAOANDTUANGOU)) {
            if (industryType(coupon) != type) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ID", coupon.id);
            row.addProperty("Title", coupon.name);
            row.addProperty("State", coupon.state);
            row.addProperty("OrderState", coupon.state);
            row.addProperty("CreateTime", coupon.usetime);
            row.addProperty("WriteoffName", staffName(coupon.usedBy));
            rows.add(row);
        }
        return withData(rows);
    }

    /** IndustryEntity: one order of getIndustryOrderList by type and id. */
    private JsonObject getIndystryInfo(Map<String, String> params) {
        int type = MerchantServer.toInt(params.get("type"));
        int id = MerchantServer.toInt(params.get("id"));
        for (MerchantData.Coupon coupon : data.coupons) {
            if (coupon.id == id && industryType(coupon) == type) {
                JsonObject d = new JsonObject();
                d.addProperty("OrderID", coupon.code);
                d.addProperty("Title", coupon.name);
                d.addProperty("Explain", coupon.description);
                d.addProperty("OrderMoney", MerchantServer.money(coupon.price));
                d.addProperty("CreateTime", coupon.createtime);
                d.addProperty("UsedTime", coupon.usetime);
                d.addProperty("LinkMan", staffName(coupon.usedBy));
                d.addProperty("Tel", coupon.phone);
                d.addProperty("OrderState", String.valueOf(coupon.state));
                d.addProperty("State", coupon.state);
                d.addProperty("TgState", coupon.state);
                return MerchantServer.ok(d);
            }
        }
        return MerchantServer.fail("订单不存在");
    }

    /** KouBeiHeXiaoListEntity: a page of the Koubei write-offs the caller sees, grouped by day. */
    private JsonObject getKouBeiHeXiaoList(MerchantData.Account caller, Map<String, String> params) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (MerchantData.Coupon coupon : MerchantServer.page(writtenOff(caller, KOUBEI), params.get("page"), PAGE_SIZE)) {
            String day = coupon.usetime.substring(0, 10);
            JsonArray rows = days.get(day);
            if (rows == null) {
                rows = new JsonArray();
                days.put(day, rows);
            }
            JsonObject row = new JsonObject();
            row.addProperty("TicketCode", coupon.code);
            row.addProperty("ItemName", coupon.name);
            row.addProperty("Description", coupon.description);
            row.addProperty("Siteusername", staffName(coupon.usedBy));
            row.addProperty("Usetime", coupon.usetime);
            rows.add(row);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray rows : days.values()) {
            JsonObject group = new JsonObject();
            group.add("List", rows);
            groups.add(group);
        }
        return withData(groups);
    }

    /** 0 ticket, 1 hotel, 2 group buy; -1 for anything else. */
    private static int industryType(MerchantData.Coupon coupon) {
        if (JIUDIAN.equals(coupon.cardType)) {
            return 1;
        }
        if (MENPIAOANDTUANGOU.equals(coupon.cardType)) {
            return TICKET.equals(coupon.kind) ? 0 : GROUP_BUY.equals(coupon.kind) ? 2 : -1;
        }
        return -1;
    }

    /** The written-off coupons of these card types the caller sees, newest write-off first. */
    private List<MerchantData.Coupon> writtenOff(MerchantData.Account caller, String... cardTypes) {
        List<MerchantData.Coupon> result = new ArrayList<>();
        for (MerchantData.Coupon coupon : data.coupons) {
            if (coupon.usetime != null && isOneOf(coupon.cardType, cardTypes)
                    && server.sees(caller, coupon.usedShop, data.accountById(coupon.usedBy))) {
                result.add(coupon);
            }
        }
        result.sort(Comparator.comparing((MerchantData.Coupon coupon) -> MerchantServer.parseTime(coupon.usetime)).reversed());
        return result;
    }

    private JsonObject wxRow(MerchantData.Coupon coupon, int headId) {
        JsonObject row = new JsonObject();
        row.addProperty("Type", coupon.kind);
        row.addProperty("Name", coupon.name);
        row.addProperty("Description", coupon.description);
        row.addProperty("Usershuoming", coupon.usershuoming);
        row.addProperty("Begintime", coupon.begintime);
        row.addProperty("Endtime", coupon.endtime);
        row.addProperty("Minmoney", coupon.minmoney == null ? "0.00" : MerchantServer.money(coupon.minmoney));
        row.addProperty("TicketCode", coupon.code);
        row.addProperty("Date", coupon.usetime == null ? null : coupon.usetime.substring(0, 10));
        row.addProperty("Usetime", coupon.usetime);
        row.addProperty("Siteusername", coupon.usetime == null ? null : staffName(coupon.usedBy));
        row.addProperty("Isuse", coupon.usetime == null ? 0 : 1);
        row.addProperty("HeadId", headId);
        return row;
    }

    // ---- Coupon activities ----

    /** GetCouponActivitysEntity: a page of the company's coupon activities. */
    private JsonObject getCouponActivitys(Map<String, String> params) {
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
        JsonArray rows = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (MerchantData.CouponActivity activity : MerchantServer.page(data.couponActivities, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", String.valueOf(activity.id));
            row.addProperty("Name", activity.name);
            row.addProperty("BeginTime", activity.begintime);
            row.addProperty("EndTime", activity.endtime);
            boolean running = activity.active != null ? activity.active
                    : !now.isBefore(MerchantServer.parseTime(activity.begintime))
                    && !now.isAfter(MerchantServer.parseTime(activity.endtime));
            row.addProperty("IsActive", running ? "True" : "False");
            row.addProperty("LeastCost", MerchantServer.money(activity.leastCost));
            row.addProperty("Quantity", String.valueOf(activity.quantity));
            row.addProperty("Quota", String.valueOf(activity.quota));
            row.addProperty("ReduceCost", MerchantServer.money(activity.reduceCost));
            rows.add(row);
        }
        JsonObject answer = withData(rows);
        answer.addProperty("PageIndex", page);
        return answer;
    }

    /** GetCouponActivityReport: claims and uses in the activity, split by the claimer. */
    private JsonObject getCouponActivityReport(Map<String, String> params) {
        MerchantData.CouponActivity activity = activity(params.get("activityId"));
        if (activity == null) {
            return MerchantServer.fail("活动不存在");
        }
        int getNum = 0;
        int useNum = 0;
        List<Integer> oldMembers = new ArrayList<>();
        List<Integer> newMembers = new ArrayList<>();
        int oldVipUseNum = 0;
        int newVipUseNum = 0;
        int noVipGetNum = 0;
        int noVipUseNum = 0;
        for (MerchantData.Coupon coupon : claims(activity)) {
            boolean used = coupon.usetime != null;
            getNum++;
            useNum += used ? 1 : 0;
            MerchantData.Member member = data.member(coupon.memberId);
            if (member == null) {
                noVipGetNum++;
                noVipUseNum += used ? 1 : 0;
            } else if (MerchantServer.parseTime(member.addtime).toLocalDate()
                    .isBefore(MerchantServer.parseTime(coupon.createtime).toLocalDate())) {
                if (!oldMembers.contains(member.id)) {
                    oldMembers.add(member.id);
                }
                oldVipUseNum += used ? 1 : 0;
            } else {
                if (!newMembers.contains(member.id)) {
                    newMembers.add(member.id);
                }
                newVipUseNum += used ? 1 : 0;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("GetNum", getNum);
        d.addProperty("UseNum", useNum);
        d.addProperty("OldVipGetNum", oldMembers.size());
        d.addProperty("OldVipUseNum", oldVipUseNum);
        d.addProperty("NewVipNum", newMembers.size());
        d.addProperty("NewVipUseNum", newVipUseNum);
        d.addProperty("NoVipGetNum", noVipGetNum);
        d.addProperty("NoVipUseNum", noVipUseNum);
        return MerchantServer.ok(d);
    }

    /**
     * GetCouponActivityChart: one point per day ("yyyy-MM-dd") from the activity's first day to
     * today or its last day, whichever comes first (no days before it starts): coupons claimed
     * (YaxisGet) and used (YaxisCost) that day.
     */
    private JsonObject getCouponActivityChart(Map<String, String> params) {
        MerchantData.CouponActivity activity = activity(params.get("activityId"));
        if (activity == null) {
            return MerchantServer.fail("活动不存在");
        }
        LocalDate first = MerchantServer.parseTime(activity.begintime).toLocalDate();
        LocalDate last = MerchantServer.parseTime(activity.endtime).toLocalDate();
        if (last.isAfter(LocalDate.now())) {
            last = LocalDate.now();
        }
        JsonArray xaxis = new JsonArray();
        JsonArray got = new JsonArray();
        JsonArray cost = new JsonArray();
        List<MerchantData.Coupon> claims = claims(activity);
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            int claimed = 0;
            int used = 0;
            for (MerchantData.Coupon coupon : claims) {
                if (MerchantServer.parseTime(coupon.createtime).toLocalDate().equals(day)) {
                    claimed++;
                }
                if (coupon.usetime != null && MerchantServer.parseTime(coupon.usetime).toLocalDate().equals(day)) {
                    used++;
                }
            }
            xaxis.add(day.toString());
            got.add(String.valueOf(claimed));
            cost.add(String.valueOf(used));
        }
        JsonObject d = new JsonObject();
        d.add("Xaxis", xaxis);
        d.add("YaxisGet", got);
        d.add("YaxisCost", cost);
        return MerchantServer.ok(d);
    }

    private MerchantData.CouponActivity activity(String id) {
        for (MerchantData.CouponActivity activity : data.couponActivities) {
            if (activity.id == MerchantServer.toInt(id)) {
                return activity;
            }
        }
        return null;
    }

    private List<MerchantData.Coupon> claims(MerchantData.CouponActivity activity) {
        List<MerchantData.Coupon> result = new ArrayList<>();
        for (MerchantData.Coupon coupon : data.coupons) {
            if (WX.equals(coupon.cardType) && coupon.activityId == activity.id) {
                result.add(coupon);
            }
        }
        return result;
    }

    // ---- Helpers ----

    /** The coupon with this code among these card types, or null. */
    private MerchantData.Coupon coupon(String code, String... cardTypes) {
        if (code == null) {
            return null;
        }
        for (MerchantData.Coupon coupon : data.coupons) {
            if (coupon.code.equals(code.trim()) && isOneOf(coupon.cardType, cardTypes)) {
                return coupon;
            }
        }
        return null;
    }

    private static boolean isOneOf(String value, String... values) {
        for (String candidate : values) {
            if (candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private String staffName(int siteuserid) {
        MerchantData.Account account = data.accountById(siteuserid);
        return account == null ? "" : account.name;
    }

    private static JsonObject withData(JsonArray rows) {
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** The refusal of a look-up the app shows the message of: Success -4. */
    private static JsonObject unknown(String message) {
        JsonObject answer = MerchantServer.fail(message);
        answer.addProperty("Success", -4);
        return answer;
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
