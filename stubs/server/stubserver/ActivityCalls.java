// Stand-in for the merchant back end's recharge-package activity calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Recharge-package activities ("会员充值送"): a member who tops up at least money gets
 * sendmoney more. They are MerchantData.rechargePackages, the same packages MemberCalls applies
 * to recharges while they are in force.
 * <ul>
 * <li>getActivityList: type 1 the running ones (not ended, end day not past), 2 the ended ones,
 * newest first, each with what members recharged and were given under it.</li>
 * <li>addActivity and modifrActivity (finance only): money, sendmoney, begintime and an optional
 * endtime (none = long-term); an end before the start is refused.</li>
 * <li>changeActivityState (finance only): state 1 ends an activity (an ended one is refused),
 * state 0 runs it again.</li>
 * <li>deleteActivity removes one; getMemberState says whether the member function is open.</li>
 * </ul>
 */
final class ActivityCalls {

    private static final String FINANCE = "3";
    private static final String LONG_TERM = "长期";

    private final MerchantData data;

    private ActivityCalls(MerchantServer server) {
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        ActivityCalls activities = new ActivityCalls(server);
        server.calls.put("getActivityList", (caller, params) -> activities.getActivityList(params));
        server.calls.put("addActivity", activities::addActivity);
        server.calls.put("modifrActivity", activities::modifrActivity);
        server.calls.put("changeActivityState", activities::changeActivityState);
        server.calls.put("deleteActivity", (caller, params) -> activities.deleteActivity(params));
        server.calls.put("getMemberState", (caller, params) -> activities.getMemberState());
    }

    /** Whether a recharge today earns the package's bonus: running and today within its days. */
    static boolean inForce(MerchantData.RechargePackage p) {
        LocalDate today = LocalDate.now();
        return !ended(p) && (p.begintime == null || !day(p.begintime).isAfter(today));
    }

    /** Ended by hand (state 1) or past its last day. */
    private static boolean ended(MerchantData.RechargePackage p) {
        return p.state == 1 || (p.endtime != null && day(p.endtime).isBefore(LocalDate.now()));
    }

    private JsonObject getActivityList(Map<String, String> params) {
        boolean wantEnded = MerchantServer.toInt(params.get("type")) == 2;
        List<MerchantData.RechargePackage> found = new ArrayList<>();
        for (MerchantData.RechargePackage p : data.rechargePackages) {
            if (ended(p) == wantEnded) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingInt((MerchantData.RechargePackage p) -> p.id).reversed());
        JsonArray rows = new JsonArray();
        for (MerchantData.RechargePackage p : found) {
            BigDecimal recharged = BigDecimal.ZERO;
            BigDecimal given = BigDecimal.ZERO;
            for (MerchantData.MemberRecord record : data.memberRecords) {
                if (earnedUnder(record, p)) {
                    recharged = recharged.add(record.money);
                    given = given.add(record.sendmoney);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Id", p.id);
            row.addProperty("Name", "充" + plain(p.money) + "送" + plain(p.sendmoney));
            row.addProperty("Money", plain(p.money));
            row.addProperty("Sendmoney", plain(p.sendmoney));
            row.addProperty("BeginTime", p.begintime == null ? "" : p.begintime);
            row.addProperty("EndTime", p.endtime == null ? LONG_TERM : p.endtime);
            row.addProperty("State", ended(p) ? 1 : 0);
            row.addProperty("RechargeMoney", MerchantServer.money(recharged));
            row.addProperty("AllSendMoney", MerchantServer.money(given));
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    /** A recharge on one of the package's days that earned its bonus. */
    private static boolean earnedUnder(MerchantData.MemberRecord record, MerchantData.RechargePackage p) {
        if (!MemberCalls.RECHARGE.equals(record.type) || record.pending
                || record.sendmoney.compareTo(p.sendmoney) != 0 || record.money.compareTo(p.money) < 0) {
            return false;
        }
        LocalDate on = MerchantServer.parseTime(record.createtime).toLocalDate();
        return (p.begintime == null || !on.isBefore(day(p.begintime)))
                && (p.endtime == null || !on.isAfter(day(p.endtime)));
    }

    private JsonObject addActivity(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.RechargePackage p = new MerchantData.RechargePackage();
        String refused = write(caller, p, params);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        for (MerchantData.RechargePackage other : data.rechargePackages) {
            p.id = Math.max(p.id, other.id);
        }
        p.id++;
        data.rechargePackages.add(p);
        return answer("创建成功");
    }

    private JsonObject modifrActivity(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.RechargePackage p = find(params);
        if (p == null) {
            return MerchantServer.fail("活动不存在");
        }
        MerchantData.RechargePackage changed = new MerchantData.RechargePackage();
        String refused = write(caller, changed, params);
        if (refused != null) {
            return MerchantServer.fail(refused);
        }
        p.money = changed.money;
        p.sendmoney = changed.sendmoney;
        p.begintime = changed.begintime;
        p.endtime = changed.endtime;
        return answer("修改成功");
    }

    /** Fills p from the form; the refusal message, or null when it was written. */
    private static String write(MerchantData.Account caller, MerchantData.RechargePackage p, Map<String, String> params) {
        if (!FINANCE.equals(caller.siteusertype)) {
            return "该账号暂无创建权限";
        }
        p.money = amount(params.get("money"));
        if (p.money == null || p.money.signum() <= 0) {
            return "请输入充值金额";
        }
        p.sendmoney = amount(params.get("sendmoney"));
        if (p.sendmoney == null || p.sendmoney.signum() <= 0) {
            return "请输入赠送金额";
        }
        if (MerchantServer.parseTime(params.get("begintime")) == null) {
            return "请选择开始时间";
        }
        p.begintime = day(params.get("begintime")).toString();
        String end = params.get("endtime");
        if (end == null || end.trim().isEmpty() || LONG_TERM.equals(end.trim())) {
            p.endtime = null;
        } else {
            p.endtime = day(end).toString();
            if (day(p.endtime).isBefore(day(p.begintime))) {
                return "结束时间不能早于开始时间";
            }
        }
        return null;
    }

    private JsonObject changeActivityState(MerchantData.Account caller, Map<String, String> params) {
        if (!FINANCE.equals(caller.siteusertype)) {
            return MerchantServer.fail("暂无权限");
        }
        MerchantData.RechargePackage p = find(params);
        if (p == null) {
            return MerchantServer.fail("活动不存在");
        }
        if (MerchantServer.toInt(params.get("state")) == 1) {
            if (ended(p)) {
                return MerchantServer.fail("活动已结束");
            }
            p.state = 1;
            return answer("活动已下线");
        }
        p.state = 0;
        return answer("活动已上线");
    }

    private JsonObject deleteActivity(Map<String, String> params) {
        MerchantData.RechargePackage p = find(params);
        if (p == null) {
            return MerchantServer.fail("活动不存在");
        }
        data.rechargePackages.remove(p);
        return answer("删除成功");
    }

    /** Data "1" when the member function is open; "0" or "3" when it is not. */
    private JsonObject getMemberState() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", data.company.memberState == null ? "0" : data.company.memberState);
        return answer;
    }

    private MerchantData.RechargePackage find(Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("id"));
        for (MerchantData.RechargePackage p : data.rechargePackages) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject answer(String message) {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", message);
        return answer;
    }

    private static LocalDate day(String value) {
        return MerchantServer.parseTime(value).toLocalDate();
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
