// Stand-in for the merchant back end's settlement and channel-fee calls, not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Settlement records (the Mine tab's 结算记录, JieSuanCenterPresenter and JieSuanRecordDetailActivity),
 * the settlement cards (BalanceActivity) and the channel fees (QianyueInfoActivity), all computed
 * from the stored orders and the seed's fee rates.
 * <p>
 * A settlement is one day of the caller's paid orders taken through a payment channel (cash goes
 * to the till and is not settled): its turnover is what the customers paid less refunds, its fee
 * the channel's rate in per mille of that turnover, rounded to cents per channel, and the money
 * paid out the turnover less the fee. A day is settled ("已结算") on the next day; until then it is
 * "结算中". Its id is the day's number since 1970-01-01. The type parameter picks the month: 1 this
 * month, 2 last month.
 */
final class SettlementCalls {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String CASH = "现金";
    /** Channel columns of a settlement: WeChat, Alipay, every other channel. */
    private static final int WEIXIN = 0;
    private static final int ALI = 1;
    private static final int OTHER = 2;

    private SettlementCalls() {
    }

    static void register(MerchantServer server) {
        server.calls.put("getJieSuanCenter", (caller, params) -> records(server, caller, params));
        server.calls.put("getindirectCash", (caller, params) -> monthTotal(server, caller, params));
        server.calls.put("getindrectcashInfo", (caller, params) -> detail(server, caller, params));
        server.calls.put("getBankCardList", (caller, params) -> bankCards(server));
        server.calls.put("GetFeiLv", (caller, params) -> fees(server));
    }

    /** One or more days' settlement, per channel; amounts rounded to cents. */
    private static final class Settlement {
        final BigDecimal[] orderMoney = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        final BigDecimal[] counterFee = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};

        void add(Settlement other) {
            for (int i = 0; i < orderMoney.length; i++) {
                orderMoney[i] = orderMoney[i].add(other.orderMoney[i]);
                counterFee[i] = counterFee[i].add(other.counterFee[i]);
            }
        }

        BigDecimal orderMoney() {
            return orderMoney[WEIXIN].add(orderMoney[ALI]).add(orderMoney[OTHER]);
        }

        BigDecimal counterFee() {
            return counterFee[WEIXIN].add(counterFee[ALI]).add(counterFee[OTHER]);
        }
    }

    /** getJieSuanCenter: the month's settlements, newest first, pagesize a page; PageIndex is the page count. */
    private static JsonObject records(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        LocalDate first = firstDayOfMonth(params);
        List<Map.Entry<LocalDate, Settlement>> days =
                new ArrayList<>(days(server, caller, first, first.plusMonths(1).minusDays(1))
                        .descendingMap().entrySet());
        int pageSize = Math.max(1, MerchantServer.toInt(params.get("pagesize")));
        JsonArray rows = new JsonArray();
        for (Map.Entry<LocalDate, Settlement> day : MerchantServer.page(days, params.get("page"), pageSize)) {
            LocalDate date = day.getKey();
            JsonObject row = totals(day.getValue());
            row.addProperty("Id", (int) date.toEpochDay());
            row.addProperty("TheDate", date.format(DAY));
            row.addProperty("SettlementDate", date.plusDays(1).format(DAY));
            row.addProperty("State", date.plusDays(1).isAfter(LocalDate.now()) ? "结算中" : "已结算");
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", Math.max(1, (days.size() + pageSize - 1) / pageSize));
        answer.add("Data", rows);
        return answer;
    }

    /** getindirectCash: the month's totals. */
    private static JsonObject monthTotal(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        LocalDate first = firstDayOfMonth(params);
        return MerchantServer.ok(totals(month(server, caller, first)));
    }

    /** getindrectcashInfo: one day's settlement (id) or a month's (type), in total and per channel. */
    private static JsonObject detail(MerchantServer server, MerchantData.Account caller, Map<String, String> params) {
        LocalDate first;
        LocalDate last;
        Settlement settlement;
        if (params.containsKey("id")) {
            first = LocalDate.ofEpochDay(MerchantServer.toInt(params.get("id")));
            last = first.plusDays(1);
            settlement = days(server, caller, first, first).getOrDefault(first, new Settlement());
        } else {
            first = firstDayOfMonth(params);
            last = first.plusMonths(1).minusDays(1);
            settlement = month(server, caller, first);
        }
        JsonObject d = totals(settlement);
        d.addProperty("TheDate", first.format(DAY));
        d.addProperty("SettlementDate", last.format(DAY));
        String[] channels = {"Weixin", "Ali", "Other"};
        for (int i = 0; i < channels.length; i++) {
            BigDecimal order = settlement.orderMoney[i];
            BigDecimal fee = settlement.counterFee[i];
            d.addProperty(channels[i] + "PayMoney", MerchantServer.money(order.subtract(fee)));
            d.addProperty(channels[i] + "OrderMoney", MerchantServer.money(order));
            d.addProperty(channels[i] + "CounterFee", MerchantServer.money(fee));
        }
        return MerchantServer.ok(d);
    }

    /** getBankCardList: the merchant's settlement cards. */
    private static JsonObject bankCards(MerchantServer server) {
        JsonArray cards = new JsonArray();
        for (MerchantData.BankCard card : server.data.bankCards) {
            JsonObject row = new JsonObject();
            row.addProperty("BankName", card.bankName);
            row.addProperty("CardNumber", card.cardNumber);
            cards.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", cards);
        return answer;
    }

    /** GetFeiLv: each channel's contract state (the company's) and fee rate in per mille. */
    private static JsonObject fees(MerchantServer server) {
        MerchantData data = server.data;
        JsonObject d = new JsonObject();
        d.addProperty("WeiXinState", data.company.wxstate);
        d.addProperty("WeiXinFeilv", data.fees.weiXinFeilv);
        d.addProperty("AlipayState", data.company.alipaystate);
        d.addProperty("AlipayFeilv", data.fees.alipayFeilv);
        d.addProperty("QQState", data.company.qqstate);
        d.addProperty("QQFeilv", data.fees.qqFeilv);
        return MerchantServer.ok(d);
    }

    private static JsonObject totals(Settlement settlement) {
        JsonObject d = new JsonObject();
        d.addProperty("PayMoney", MerchantServer.money(settlement.orderMoney().subtract(settlement.counterFee())));
        d.addProperty("OrderMoney", MerchantServer.money(settlement.orderMoney()));
        d.addProperty("CounterFee", MerchantServer.money(settlement.counterFee()));
        return d;
    }

    /** First day of this month (type 1 or absent) or of last month (type 2). */
    private static LocalDate firstDayOfMonth(Map<String, String> params) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return "2".equals(params.get("type")) ? first.minusMonths(1) : first;
    }

    private static Settlement month(MerchantServer server, MerchantData.Account caller, LocalDate first) {
        Settlement total = new Settlement();
        for (Settlement day : days(server, caller, first, first.plusMonths(1).minusDays(1)).values()) {
            total.add(day);
        }
        return total;
    }

    /** The settlements of the days from first to last that have orders paid through a channel. */
    private static TreeMap<LocalDate, Settlement> days(MerchantServer server, MerchantData.Account caller,
                                                       LocalDate first, LocalDate last) {
        MerchantData.Fees fees = server.data.fees;
        TreeMap<LocalDate, BigDecimal[]> exactFees = new TreeMap<>();
        TreeMap<LocalDate, Settlement> days = new TreeMap<>();
        for (MerchantData.Order order : server.orders(caller, new HashMap<>(),
                first.atStartOfDay(), last.plusDays(1).atStartOfDay().minusSeconds(1))) {
            if (CASH.equals(order.paytype)) {
                continue;
            }
            LocalDate date = MerchantServer.parseTime(order.paytime).toLocalDate();
            int channel = "微信".equals(order.paytype) ? WEIXIN : "支付宝".equals(order.paytype) ? ALI : OTHER;
            double rate = channel == WEIXIN ? fees.weiXinFeilv : channel == ALI ? fees.alipayFeilv
                    : "QQ钱包".equals(order.paytype) ? fees.qqFeilv : fees.otherFeilv;
            BigDecimal money = order.realpay().subtract(order.refund);
            Settlement day = days.computeIfAbsent(date, d -> new Settlement());
            day.orderMoney[channel] = day.orderMoney[channel].add(money);
            BigDecimal[] fee = exactFees.computeIfAbsent(date,
                    d -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            fee[channel] = fee[channel].add(money.multiply(BigDecimal.valueOf(rate)).movePointLeft(3));
        }
        for (Map.Entry<LocalDate, Settlement> day : days.entrySet()) {
            BigDecimal[] fee = exactFees.get(day.getKey());
            for (int i = 0; i < fee.length; i++) {
                day.getValue().counterFee[i] = fee[i].setScale(2, RoundingMode.HALF_UP);
            }
        }
        return days;
    }
}
