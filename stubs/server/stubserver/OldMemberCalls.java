// Stand-in for the merchant back end's calls of the old member screens, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The old member screens' reads, computed from the members and member records (MemberCalls keeps
 * them up to date):
 * <ul>
 * <li>getMember: the members of the caller's scope, newest first, page (from 1) of twenty.</li>
 * <li>GetMemberChargeReport and GetMemberChargeChart: the credited member records of the caller's
 * scope of one type (type 0 recharges, 1 payments from the balance) in a period: timeType 0
 * yesterday, 1 the last 7 days and 2 the last 30 days, today included. The report sums them
 * (payments as a negative amount, which the app turns round) and counts them; the chart gives
 * yesterday per hour ("00:00".."23:00") and the other periods per day ("yyyy-MM-dd"), as positive
 * amounts.</li>
 * </ul>
 */
final class OldMemberCalls {

    private static final int PAGE_SIZE = 20;

    private final MerchantServer server;
    private final MerchantData data;

    private OldMemberCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        OldMemberCalls calls = new OldMemberCalls(server);
        server.calls.put("getMember", calls::getMember);
        server.calls.put("GetMemberChargeReport", calls::getMemberChargeReport);
        server.calls.put("GetMemberChargeChart", calls::getMemberChargeChart);
    }

    /** MemberListFragment: name, phone, balance and points of a page of members (entity.MemberListEntity). */
    private JsonObject getMember(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.Member> members = new ArrayList<>(server.members(caller));
        members.sort(Comparator.comparing((MerchantData.Member m) -> MerchantServer.parseTime(m.addtime)).reversed());
        int page = Math.max(1, MerchantServer.toInt(params.get("page")));
        JsonArray list = new JsonArray();
        for (MerchantData.Member member : MerchantServer.page(members, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", member.name);
            row.addProperty("Phone", member.phone);
            row.addProperty("Balance", MerchantServer.money(member.balance));
            row.addProperty("Integral", String.valueOf(member.points));
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", page);
        answer.add("Data", list);
        return answer;
    }

    /** MemberCusumFrament (type 1), NewMemberInchargFrament (type 0): total and count (entity.GetMemberChargeReport). */
    private JsonObject getMemberChargeReport(MerchantData.Account caller, Map<String, String> params) {
        String type = params.get("type");
        LocalDate first = first(params.get("timeType"));
        if (first == null) {
            return MerchantServer.fail("时间类型错误");
        }
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (MerchantData.MemberRecord record : records(caller, type, first, last(params.get("timeType")))) {
            total = total.add(record.money);
            count++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Money", new BigDecimal(MerchantServer.money(MemberCalls.PAYMENT.equals(type) ? total.negate() : total)));
        d.addProperty("Count", count);
        return MerchantServer.ok(d);
    }

    /** MemberCusumFrament, NewMemberInchargFrament: the period's amounts per hour or day (entity.GetMemberChargeChart). */
    private JsonObject getMemberChargeChart(MerchantData.Account caller, Map<String, String> params) {
        boolean yesterday = MerchantServer.toInt(params.get("timeType")) == 0;
        LocalDate first = first(params.get("timeType"));
        if (first == null) {
            return MerchantServer.fail("时间类型错误");
        }
        int points = yesterday ? 24 : (int) (LocalDate.now().toEpochDay() - first.toEpochDay()) + 1;
        BigDecimal[] sums = new BigDecimal[points];
        Arrays.fill(sums, BigDecimal.ZERO);
        for (MerchantData.MemberRecord record : records(caller, params.get("type"), first, last(params.get("timeType")))) {
            LocalDateTime made = MerchantServer.parseTime(record.createtime);
            int slot = yesterday ? made.getHour() : (int) (made.toLocalDate().toEpochDay() - first.toEpochDay());
            sums[slot] = sums[slot].add(record.money);
        }
        JsonArray x = new JsonArray();
        JsonArray y = new JsonArray();
        for (int i = 0; i < points; i++) {
            x.add(yesterday ? String.format("%02d:00", i) : first.plusDays(i).toString());
            y.add(MerchantServer.money(sums[i]));
        }
        JsonObject d = new JsonObject();
        d.add("Xaxis", x);
        d.add("Yaxis", y);
        return MerchantServer.ok(d);
    }

    /** The first day of timeType's period (yesterday, or 6 or 29 days before today), null for another value. */
    private static LocalDate first(String timeType) {
        switch (MerchantServer.toInt(timeType == null ? "-1" : timeType)) {
            case 0:
                return LocalDate.now().minusDays(1);
            case 1:
                return LocalDate.now().minusDays(6);
            case 2:
                return LocalDate.now().minusDays(29);
            default:
                return null;
        }
    }

    /** The last day of timeType's period: yesterday for timeType 0, else today. */
    private static LocalDate last(String timeType) {
        return MerchantServer.toInt(timeType) == 0 ? LocalDate.now().minusDays(1) : LocalDate.now();
    }

    /** Credited records of that type the caller sees, made on the days first to last. */
    private List<MerchantData.MemberRecord> records(MerchantData.Account caller, String type, LocalDate first, LocalDate last) {
        List<MerchantData.MemberRecord> result = new ArrayList<>();
        for (MerchantData.MemberRecord record : data.memberRecords) {
            LocalDate day = MerchantServer.parseTime(record.createtime).toLocalDate();
            if (!record.pending && record.type.equals(type)
                    && server.sees(caller, record.shopid, data.accountById(record.siteuserid))
                    && !day.isBefore(first) && !day.isAfter(last)) {
                result.add(record);
            }
        }
        return result;
    }
}
