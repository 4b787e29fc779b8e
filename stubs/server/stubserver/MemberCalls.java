// Stand-in for the merchant back end's member calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Members' stored balance and points, and the lists and reports read from them:
 * <ul>
 * <li>A member is found by the code the member shows: the member card number (cardno, e.g.
 * 8800000001), among the members of the caller's scope (MerchantServer.members).</li>
 * <li>memberToPayAndConsume with a negative payMoney pays that amount from the balance, less the
 * member's discount ("9.5" = 95%); a balance too small is refused with Success -1. With a positive
 * payMoney it is a cash recharge, authorised by the member's shop's operator password.</li>
 * <li>A recharge credits the amount plus the bonus of the largest package in force (memberGetChangeSetList;
 * ActivityCalls keeps them)
 * not above it; getsendMoney tells that bonus.</li>
 * <li>memberAddBalance opens an unpaid order for a recharge paid by scanning the customer's
 * payment code (PaymentCalls' questAcquirePay pays it with FromOrderID); the recharge waits and is
 * credited once its order is paid, which every member call checks first.</li>
 * <li>getAddIntegral adds points (operator password), getIntegralToPay pays with points, never more
 * than the member has.</li>
 * <li>GetMemberList, getMemberConsumptionAndRecharge, GetTodayMemberChargeReport,
 * getmemberchargeorder, getIntegralRecord and getIntegralReport read members and their records in
 * the caller's scope; getextendCde gives the caller's member sign-up QR.</li>
 * </ul>
 */
final class MemberCalls {

    static final String RECHARGE = "0";
    static final String PAYMENT = "1";

    private static final String PAID = "已付款";
    private static final String UNPAID = "未支付";
    private static final String CASH = "现金";
    private static final String BALANCE = "余额";

    /** Where a new member signs up; the promotion QR holds it with the shop and staff member. */
    private static final String SIGN_UP = "https://member.example/join?shopid=";
    private static final String QR_ADDRESS = "https://qrcode.example" + PaymentCalls.QR_RENDERER + "?&e=M&q=Two&s=10&t=";

    private static final int PAGE_SIZE = 20;

    private final MerchantServer server;
    private final MerchantData data;

    private MemberCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        MemberCalls members = new MemberCalls(server);
        members.put("memberGetMemberInfo", members::memberGetMemberInfo);
        members.put("memberToPayAndConsume", members::memberToPayAndConsume);
        members.put("memberAddBalance", members::memberAddBalance);
        members.put("memberGetChangeSetList", (caller, params) -> members.memberGetChangeSetList());
        members.put("getsendMoney", members::getsendMoney);
        members.put("getAddIntegral", members::getAddIntegral);
        members.put("getIntegralToPay", members::getIntegralToPay);
        members.put("GetMemberList", members::getMemberList);
        members.put("getMemberConsumptionAndRecharge", members::getMemberConsumptionAndRecharge);
        members.put("GetTodayMemberChargeReport", members::getTodayMemberChargeReport);
        members.put("getmemberchargeorder", members::getmemberchargeorder);
        members.put("getIntegralRecord", members::getIntegralRecord);
        members.put("getIntegralReport", (caller, params) -> members.getIntegralReport(caller));
        members.put("getextendCde", (caller, params) -> members.getextendCde(caller));
    }

    /** Registers a call that first credits the scan recharges paid since the last call. */
    private void put(String name, MerchantServer.Call call) {
        server.calls.put(name, (caller, params) -> {
            creditPaidRecharges();
            return call.answer(caller, params);
        });
    }

    // ---- Members ----

    /** NewScanningActivity, MemberInfoActivity: the member behind scanMemberNo (entity.MemberInfoEntity). */
    private JsonObject memberGetMemberInfo(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Member member = member(caller, params.get("scanMemberNo"));
        if (member == null) {
            return MerchantServer.fail("会员不存在");
        }
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal recharged = BigDecimal.ZERO;
        int payments = 0;
        for (MerchantData.MemberRecord record : records(member)) {
            if (PAYMENT.equals(record.type)) {
                paid = paid.add(record.money);
                payments++;
            } else {
                recharged = recharged.add(record.money);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("Name", member.name);
        d.addProperty("Phone", member.phone);
        d.addProperty("Cardno", member.cardno);
        d.addProperty("Headimg", member.headimg);
        d.addProperty("Levelname", member.levelname);
        d.addProperty("Discount", member.discount);
        d.addProperty("Balance", MerchantServer.money(member.balance));
        d.addProperty("Integral", member.points);
        d.addProperty("ConsumeCount", String.valueOf(payments));
        d.addProperty("ConsumeMoney", MerchantServer.money(paid));
        d.addProperty("Totalrecharge", MerchantServer.money(recharged));
        d.addProperty("CreateTime", member.addtime);
        return MerchantServer.ok(d);
    }

    /**
     * NewScanningActivity (payMoney negative: pay from the balance) and MemberRechargeFragment
     * (payMoney positive with operatePass: cash recharge); Data is the change
     * (entity.MemberRechargeAndConsumeEntity).
     */
    private JsonObject memberToPayAndConsume(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Member member = member(caller, params.get("scanMemberNo"));
        if (member == null) {
            return MerchantServer.fail("会员不存在");
        }
        BigDecimal amount = amount(params.get("payMoney"));
        if (amount == null || amount.signum() == 0) {
            return MerchantServer.fail("金额必须大于0");
        }
        MerchantData.MemberRecord record;
        String change;
        if (amount.signum() < 0) {
            BigDecimal price = amount.negate();
            BigDecimal charged = price.multiply(new BigDecimal(member.discount))
                    .divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            if (member.balance.compareTo(charged) < 0) {
                JsonObject answer = MerchantServer.fail("会员余额不足，当前余额" + MerchantServer.money(member.balance) + "元");
                answer.addProperty("Success", -1);
                return answer;
            }
            member.balance = member.balance.subtract(charged);
            record = newRecord(caller, member, PAYMENT, charged, BALANCE);
            record.coupon = price.subtract(charged);
            change = "-" + MerchantServer.money(charged);
        } else {
            if (!operatePassword(member.shopid).equals(params.get("operatePass"))) {
                return MerchantServer.fail("操作密码错误");
            }
            record = newRecord(caller, member, RECHARGE, amount, CASH);
            record.sendmoney = bonus(amount);
            member.balance = member.balance.add(amount).add(record.sendmoney);
            change = "+" + MerchantServer.money(amount);
        }
        record.balance = member.balance;
        data.memberRecords.add(record);
        JsonObject d = new JsonObject();
        d.addProperty("Orderid", record.orderid);
        d.addProperty("Name", member.name);
        d.addProperty("Changemoney", change);
        d.addProperty("Balance", MerchantServer.money(member.balance));
        return MerchantServer.ok(d);
    }

    /**
     * MemberRechargeFragment's scan leg: an unpaid order of payMoney, to be paid by the customer's
     * payment code; the member's recharge waits for it (entity.MemberAddBalanceEntity).
     */
    private JsonObject memberAddBalance(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Member member = member(caller, params.get("scanMemberNo"));
        if (member == null) {
            return MerchantServer.fail("会员不存在");
        }
        BigDecimal amount = amount(params.get("payMoney"));
        if (amount == null || amount.signum() <= 0) {
            return MerchantServer.fail("金额必须大于0");
        }
        if (!operatePassword(member.shopid).equals(params.get("operatePass"))) {
            return MerchantServer.fail("操作密码错误");
        }
        MerchantData.MemberRecord record = newRecord(caller, member, RECHARGE, amount, "");
        record.sendmoney = bonus(amount);
        record.pending = true;
        data.memberRecords.add(record);

        MerchantData.Order order = new MerchantData.Order();
        order.orderid = record.orderid;
        order.shopid = record.shopid;
        order.siteuserid = caller.siteuserid;
        order.paytype = "";
        order.ordermoney = amount;
        order.youhui = BigDecimal.ZERO;
        order.refund = BigDecimal.ZERO;
        order.paystate = UNPAID;
        order.ordernote = "会员充值 " + member.cardno;
        order.paytime = record.createtime;
        data.orders.add(order);

        JsonObject d = new JsonObject();
        d.addProperty("Orderid", order.orderid);
        return MerchantServer.ok(d);
    }

    /** MemberRechargeChangeSetPresenter: the recharge packages, smallest first (entity.MemberGetChangeSetListEntity). */
    private JsonObject memberGetChangeSetList() {
        List<MerchantData.RechargePackage> packages = new ArrayList<>(data.rechargePackages);
        packages.removeIf(p -> !ActivityCalls.inForce(p));
        packages.sort(Comparator.comparing(p -> p.money));
        JsonArray list = new JsonArray();
        for (MerchantData.RechargePackage p : packages) {
            JsonObject row = new JsonObject();
            row.addProperty("Money", p.money.stripTrailingZeros().toPlainString());
            row.addProperty("Sendmoney", p.sendmoney.stripTrailingZeros().toPlainString());
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /** MemberRechargeChangeSetPresenter: the bonus a recharge of money earns (mvp.new_entity.SendMoneyEntity). */
    private JsonObject getsendMoney(MerchantData.Account caller, Map<String, String> params) {
        String money = params.get("money");
        BigDecimal amount = money == null || money.trim().isEmpty() ? BigDecimal.ZERO : amount(money);
        if (amount == null) {
            return MerchantServer.fail("金额格式错误");
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", MerchantServer.money(bonus(amount)));
        return answer;
    }

    // ---- Points ----

    /** IntegralRechargeFragment: adds integral points to ScanMemberID, authorised by operatePass (entity.AddIntegralEntity). */
    private JsonObject getAddIntegral(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Member member = member(caller, params.get("ScanMemberID"));
        if (member == null) {
            return MerchantServer.fail("会员不存在");
        }
        int points = points(params.get("integral"));
        if (points <= 0) {
            return MerchantServer.fail("请输入正确的积分");
        }
        if (!operatePassword(member.shopid).equals(params.get("operatePass"))) {
            return MerchantServer.fail("操作密码错误");
        }
        JsonObject answer = changePoints(caller, member, points, "积分充值");
        answer.addProperty("ErrMsg", "积分充值成功");
        return answer;
    }

    /** IntegralRechargeFragment: ScanMemberID pays with integral points, at most what it has (mvp.new_entity.IntegralToPayEntity). */
    private JsonObject getIntegralToPay(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.Member member = member(caller, params.get("ScanMemberID"));
        if (member == null) {
            return MerchantServer.fail("会员不存在");
        }
        int points = points(params.get("integral"));
        if (points <= 0) {
            return MerchantServer.fail("请输入正确的积分");
        }
        if (points > member.points) {
            return MerchantServer.fail("积分不足，当前积分" + member.points);
        }
        return changePoints(caller, member, -points, "积分消费");
    }

    private JsonObject changePoints(MerchantData.Account caller, MerchantData.Member member, int points, String remark) {
        member.points += points;
        MerchantData.PointsRecord record = new MerchantData.PointsRecord();
        record.memberId = member.id;
        record.shopid = shopOf(caller, member);
        record.siteuserid = caller.siteuserid;
        record.points = points;
        record.after = member.points;
        record.remark = remark;
        record.createtime = now();
        data.pointsRecords.add(record);
        JsonObject d = new JsonObject();
        d.addProperty("Name", member.name);
        d.addProperty("Balance", MerchantServer.money(member.balance));
        d.addProperty("Integral", member.points);
        return MerchantServer.ok(d);
    }

    /** IntegralRecordActivity: points changes of the caller's scope, newest first, page of twenty (mvp.new_entity.IntegralRecordEntity). */
    private JsonObject getIntegralRecord(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.PointsRecord> records = new ArrayList<>();
        for (MerchantData.PointsRecord record : data.pointsRecords) {
            if (server.sees(caller, record.shopid, data.accountById(record.siteuserid))) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((MerchantData.PointsRecord r) -> MerchantServer.parseTime(r.createtime)).reversed());
        JsonArray list = new JsonArray();
        for (MerchantData.PointsRecord record : MerchantServer.page(records, params.get("page"), PAGE_SIZE)) {
            MerchantData.Member member = data.member(record.memberId);
            MerchantData.Account cashier = data.accountById(record.siteuserid);
            MerchantData.Shop shop = data.shop(record.shopid);
            JsonObject row = new JsonObject();
            row.addProperty("Type", record.points > 0 ? "1" : "0");
            row.addProperty("Money", String.valueOf(record.points));
            row.addProperty("Havemoney", String.valueOf(record.after));
            row.addProperty("Name", member.name);
            row.addProperty("Shopname", shop == null ? "" : shop.name);
            row.addProperty("Siteusername", cashier == null ? "" : cashier.name);
            row.addProperty("Descrip", record.remark);
            row.addProperty("Createtime", record.createtime);
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /** IntegralRecordActivity: today's points added and paid (negative) in the caller's scope (mvp.new_entity.IntegralReportEntity). */
    private JsonObject getIntegralReport(MerchantData.Account caller) {
        int added = 0;
        int paid = 0;
        for (MerchantData.PointsRecord record : data.pointsRecords) {
            if (server.sees(caller, record.shopid, data.accountById(record.siteuserid))
                    && MerchantServer.parseTime(record.createtime).toLocalDate().equals(LocalDate.now())) {
                if (record.points > 0) {
                    added += record.points;
                } else {
                    paid += record.points;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("Recharge", added);
        d.addProperty("Consum", paid);
        return MerchantServer.ok(d);
    }

    // ---- Lists and reports ----

    /**
     * MemberListnNewActivity: members of the caller's scope, page (from 1) of twenty; isCost 5 only
     * those who joined this month, (MemberAllListActivity, MemberListActivity) 1 those with a
     * balance, 4 those with points, 2 and 3 those with count or year cards, which the stand-in
     * does not keep (none); orderby 0/1 balance, 2/3 points, 4/5 payments count (even high to
     * low, odd low to high), otherwise newest first; Phone or Name (contained) searches
     * (entity.GetMemberListEntity).
     */
    private JsonObject getMemberList(MerchantData.Account caller, Map<String, String> params) {
        LocalDate today = LocalDate.now();
        int isCost = MerchantServer.toInt(params.get("isCost"));
        boolean thisMonth = isCost == 5;
        String phone = params.get("Phone");
        String name = params.get("Name");
        List<MerchantData.Member> members = new ArrayList<>();
        for (MerchantData.Member member : server.members(caller)) {
            LocalDate joined = MerchantServer.parseTime(member.addtime).toLocalDate();
            if ((thisMonth && (joined.getYear() != today.getYear() || joined.getMonth() != today.getMonth()))
                    || (isCost == 1 && member.balance.signum() <= 0)
                    || (isCost == 4 && member.points <= 0)
                    || isCost == 2 || isCost == 3
                    || (phone != null && !member.phone.contains(phone))
                    || (name != null && !member.name.contains(name))) {
                continue;
            }
            members.add(member);
        }
        Comparator<MerchantData.Member> order;
        int orderby = params.containsKey("orderby") ? MerchantServer.toInt(params.get("orderby")) : -1;
        switch (orderby) {
            case 0:
            case 1:
                order = Comparator.comparing(m -> m.balance);
                break;
            case 2:
            case 3:
                order = Comparator.comparingInt(m -> m.points);
                break;
            case 4:
            case 5:
                order = Comparator.comparingInt(this::payments);
                break;
            default:
                order = Comparator.comparing((MerchantData.Member m) -> MerchantServer.parseTime(m.addtime));
                orderby = 0;
                break;
        }
        members.sort(orderby % 2 == 0 ? order.reversed() : order);
        JsonArray list = new JsonArray();
        for (MerchantData.Member member : MerchantServer.page(members, params.get("page"), PAGE_SIZE)) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", member.name);
            row.addProperty("Phone", member.phone);
            row.addProperty("Serialnumber", member.cardno);
            row.addProperty("Headimg", member.headimg);
            row.addProperty("Balance", MerchantServer.money(member.balance));
            row.addProperty("Integral", String.valueOf(member.points));
            row.addProperty("ConsumeCount", String.valueOf(payments(member)));
            row.addProperty("ExpandName", member.expandName == null ? "" : member.expandName);
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", Math.max(1, MerchantServer.toInt(params.get("page"))));
        answer.add("Data", list);
        return answer;
    }

    /**
     * Recharges and payments from the balance, newest first, page (from 1) of twenty: those of the
     * member scanMemberNo (TradeRecordActivity), or (TransactionRecordActivity) those of the
     * caller's scope narrowed by shopid and syyid (-1 and 0 for all) between beginDate and endDate
     * (entity.MemberConsumptionAndRechargeEntity; type "0" recharge, "1" payment).
     */
    private JsonObject getMemberConsumptionAndRecharge(MerchantData.Account caller, Map<String, String> params) {
        List<MerchantData.MemberRecord> records;
        if (params.containsKey("scanMemberNo")) {
            MerchantData.Member member = member(caller, params.get("scanMemberNo"));
            if (member == null) {
                return MerchantServer.fail("会员不存在");
            }
            records = records(member);
        } else {
            records = records(caller, params);
        }
        records.sort(Comparator.comparing((MerchantData.MemberRecord r) -> MerchantServer.parseTime(r.createtime)).reversed());
        JsonArray list = new JsonArray();
        for (MerchantData.MemberRecord record : MerchantServer.page(records, params.get("page"), PAGE_SIZE)) {
            MerchantData.Member member = data.member(record.memberId);
            MerchantData.Shop shop = data.shop(record.shopid);
            JsonObject row = new JsonObject();
            row.addProperty("Orderid", record.orderid);
            row.addProperty("Type", record.type);
            row.addProperty("Name", member.name);
            row.addProperty("Phone", member.phone);
            row.addProperty("Shopname", shop == null ? "" : shop.name);
            row.addProperty("Money", signed(record));
            row.addProperty("Sendmoney", MerchantServer.money(record.sendmoney));
            row.addProperty("Havemoney", MerchantServer.money(record.balance));
            row.addProperty("Totalrecharge", MerchantServer.money(totalRecharged(member)));
            row.addProperty("Descrip", record.remark);
            row.addProperty("Createtime", record.createtime);
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", Math.max(1, MerchantServer.toInt(params.get("page"))));
        answer.add("Data", list);
        return answer;
    }

    /**
     * TransactionRecordActivity's summary of the records getMemberConsumptionAndRecharge lists
     * with the same filters: recharged (paid in plus bonus), paid in, bonus, paid from balances, the
     * number of members who paid and their average (entity.MemberChargeReportEntity).
     */
    private JsonObject getTodayMemberChargeReport(MerchantData.Account caller, Map<String, String> params) {
        BigDecimal real = BigDecimal.ZERO;
        BigDecimal give = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        Set<Integer> payers = new HashSet<>();
        for (MerchantData.MemberRecord record : records(caller, params)) {
            if (PAYMENT.equals(record.type)) {
                cost = cost.add(record.money);
                payers.add(record.memberId);
            } else {
                real = real.add(record.money);
                give = give.add(record.sendmoney);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("TodayRecharge", MerchantServer.money(real.add(give)));
        d.addProperty("TodayCost", MerchantServer.money(cost));
        d.addProperty("RealRecharge", MerchantServer.money(real));
        d.addProperty("GiveRecharge", MerchantServer.money(give));
        d.addProperty("CostPeopleCount", payers.size());
        d.addProperty("AverageCost", payers.isEmpty() ? 0
                : cost.divide(BigDecimal.valueOf(payers.size()), 2, RoundingMode.HALF_UP).doubleValue());
        return MerchantServer.ok(d);
    }

    /**
     * MemberPayStateActivity, TransactionSearchActivity: one recharge or payment by orderId
     * (mvp.new_entity.MemberChargeOrderEntity, under the key DataBean); a scan recharge not yet paid
     * is refused.
     */
    private JsonObject getmemberchargeorder(MerchantData.Account caller, Map<String, String> params) {
        MerchantData.MemberRecord record = null;
        for (MerchantData.MemberRecord each : data.memberRecords) {
            if (each.orderid.equals(params.get("orderId"))
                    && server.sees(caller, each.shopid, data.accountById(each.siteuserid))) {
                record = each;
            }
        }
        if (record == null) {
            return MerchantServer.fail("订单不存在");
        }
        if (record.pending) {
            return MerchantServer.fail("充值订单未支付");
        }
        MerchantData.Member member = data.member(record.memberId);
        MerchantData.Account cashier = data.accountById(record.siteuserid);
        MerchantData.Shop shop = data.shop(record.shopid);
        boolean recharge = RECHARGE.equals(record.type);
        JsonObject d = new JsonObject();
        d.addProperty("OrderId", record.orderid);
        d.addProperty("OrderType", recharge ? "会员充值" : "会员消费");
        d.addProperty("OrderDesc", recharge ? "充值成功" : "消费成功");
        d.addProperty("OrderMoney", signed(record));
        d.addProperty("SendMoney", MerchantServer.money(record.sendmoney));
        d.addProperty("CouponMoney", MerchantServer.money(record.coupon));
        d.addProperty("Name", member.name);
        d.addProperty("Mobile", member.phone);
        d.addProperty("Balance", MerchantServer.money(record.balance));
        d.addProperty("Integral", String.valueOf(member.points));
        d.addProperty("Discount", member.discount);
        d.addProperty("ShopName", shop == null ? "" : shop.name);
        d.addProperty("SiteUserName", cashier == null ? "" : cashier.name);
        d.addProperty("Remark", record.paytype);
        d.addProperty("CreateTime", record.createtime);
        JsonObject answer = MerchantServer.ok(null);
        answer.add("DataBean", d);
        return answer;
    }

    /**
     * ExtendCodeActivity: the caller's member promotion QR, an image of the sign-up link for the
     * caller's shop and account (mvp.new_entity.ExtendCodeEntity).
     */
    private JsonObject getextendCde(MerchantData.Account caller) {
        JsonObject d = new JsonObject();
        d.addProperty("HeadImg", caller.headImg);
        d.addProperty("Name", caller.name);
        d.addProperty("Company", data.company.name);
        d.addProperty("QrcodeUrl", QR_ADDRESS + encode(SIGN_UP + caller.shopid + "&uid=" + caller.siteuserid));
        return MerchantServer.ok(d);
    }

    // ---- Records ----

    /** Credits each waiting scan recharge whose order has been paid meanwhile. */
    private void creditPaidRecharges() {
        for (MerchantData.MemberRecord record : data.memberRecords) {
            if (!record.pending) {
                continue;
            }
            for (MerchantData.Order order : data.orders) {
                if (order.orderid.equals(record.orderid) && PAID.equals(order.paystate)) {
                    MerchantData.Member member = data.member(record.memberId);
                    member.balance = member.balance.add(record.money).add(record.sendmoney);
                    record.balance = member.balance;
                    record.paytype = order.paytype;
                    record.createtime = order.paytime;
                    record.pending = false;
                }
            }
        }
    }

    /** The member with that card number among the members the caller sees, else null. */
    private MerchantData.Member member(MerchantData.Account caller, String cardno) {
        for (MerchantData.Member member : server.members(caller)) {
            if (cardno != null && cardno.equals(member.cardno)) {
                return member;
            }
        }
        return null;
    }

    /** The member's credited records (not the waiting ones). */
    private List<MerchantData.MemberRecord> records(MerchantData.Member member) {
        List<MerchantData.MemberRecord> result = new ArrayList<>();
        for (MerchantData.MemberRecord record : data.memberRecords) {
            if (record.memberId == member.id && !record.pending) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * Credited records the caller sees, narrowed by shopid and syyid (when above 0) and made
     * between beginDate and endDate (a missing bound is open).
     */
    private List<MerchantData.MemberRecord> records(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        int syyid = MerchantServer.toInt(params.get("syyid"));
        LocalDateTime begin = MerchantServer.parseTime(params.get("beginDate"));
        LocalDateTime end = MerchantServer.parseTime(params.get("endDate"));
        List<MerchantData.MemberRecord> result = new ArrayList<>();
        for (MerchantData.MemberRecord record : data.memberRecords) {
            LocalDateTime made = MerchantServer.parseTime(record.createtime);
            if (record.pending
                    || !server.sees(caller, record.shopid, data.accountById(record.siteuserid))
                    || (shopid > 0 && record.shopid != shopid)
                    || (syyid > 0 && record.siteuserid != syyid)
                    || (begin != null && made.isBefore(begin))
                    || (end != null && made.isAfter(end))) {
                continue;
            }
            result.add(record);
        }
        return result;
    }

    private MerchantData.MemberRecord newRecord(MerchantData.Account caller, MerchantData.Member member,
                                                String type, BigDecimal money, String paytype) {
        MerchantData.MemberRecord record = new MerchantData.MemberRecord();
        data.lastOrderNo++;
        record.orderid = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", data.lastOrderNo);
        record.memberId = member.id;
        record.shopid = shopOf(caller, member);
        record.siteuserid = caller.siteuserid;
        record.type = type;
        record.money = money;
        record.sendmoney = BigDecimal.ZERO;
        record.coupon = BigDecimal.ZERO;
        record.paytype = paytype;
        record.remark = "";
        record.createtime = now();
        return record;
    }

    /** The shop a change is booked to: the caller's, or the member's for finance (in no shop). */
    private static int shopOf(MerchantData.Account caller, MerchantData.Member member) {
        return caller.shopid != 0 ? caller.shopid : member.shopid;
    }

    private int payments(MerchantData.Member member) {
        int count = 0;
        for (MerchantData.MemberRecord record : records(member)) {
            if (PAYMENT.equals(record.type)) {
                count++;
            }
        }
        return count;
    }

    private BigDecimal totalRecharged(MerchantData.Member member) {
        BigDecimal total = BigDecimal.ZERO;
        for (MerchantData.MemberRecord record : records(member)) {
            if (RECHARGE.equals(record.type)) {
                total = total.add(record.money);
            }
        }
        return total;
    }

    /** The bonus of the largest package not above amount, 0 when there is none. */
    private BigDecimal bonus(BigDecimal amount) {
        BigDecimal bonus = BigDecimal.ZERO;
        BigDecimal best = null;
        for (MerchantData.RechargePackage p : data.rechargePackages) {
            if (ActivityCalls.inForce(p) && p.money.compareTo(amount) <= 0 && (best == null || p.money.compareTo(best) > 0)) {
                best = p.money;
                bonus = p.sendmoney;
            }
        }
        return bonus;
    }

    private String operatePassword(int shopid) {
        for (MerchantData.OperatePassword password : data.operatePasswords) {
            if (password.shopid == shopid) {
                return password.password;
            }
        }
        return "";
    }

    /** A record's amount as the app shows it: "+100.00" for a recharge, "-47.50" for a payment. */
    private static String signed(MerchantData.MemberRecord record) {
        return (RECHARGE.equals(record.type) ? "+" : "-") + MerchantServer.money(record.money);
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whole points; 0 for anything else. */
    private static int points(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(MerchantData.TIME);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
