// Stand-in for the merchant back end, not the real server: the old "Me" tab's calls (messages,
// balance fund switch), bank cards and withdrawal.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The old "Me" tab (Minefragment, MessageCenter): getadcount counts the merchant's messages,
 * IsOpenYulibao reports the balance fund switch; getSellerlist pages the staff the caller sees
 * (SellerFregmenet and the cashier pickers).
 * <p>
 * Bank cards and the balance fund (BankActivity, AddBankCardActivity, SetDefaultBankCardActivity,
 * IWantWithdrawActivity, WithdrawActivity, YuLiBaoActivity): SendSmsCode makes a six-digit code
 * for the caller and the business type (02 card, 05 withdrawal) and keeps it until used (tests read
 * it through MerchantServer.sentSmsCode); AddBankCards adds a card, or finds it by number, and
 * makes it the default withdrawal card; the default card is not deleted; a withdrawal goes to the
 * default card, takes the code of type 05 and may not exceed the fund's balance.
 */
final class AdminCalls {

    /** Role names by siteusertype. */
    private static final String[] TYPE_NAMES = {"", "收银员", "店长", "财务", "组长"};

    private final MerchantServer server;
    private final MerchantData data;

    private AdminCalls(MerchantServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        AdminCalls admin = new AdminCalls(server);
        server.calls.put("getadcount", (caller, params) -> admin.getadcount());
        server.calls.put("IsOpenYulibao", (caller, params) -> admin.isOpenYulibao());
        server.calls.put("getSellerlist", admin::getSellerlist);
        server.calls.put("getBankCards", (caller, params) -> admin.getBankCards());
        server.calls.put("GetDrawInfo", (caller, params) -> admin.getDrawInfo(caller));
        server.calls.put("SendSmsCode", admin::sendSmsCode);
        server.calls.put("AddBankCards", admin::addBankCards);
        server.calls.put("DeleteBankCards", admin::deleteBankCards);
        server.calls.put("withdraw", admin::withdraw);
        server.calls.put("GetTransQuery", (caller, params) -> admin.getTransQuery(params));
        server.calls.put("YuLiBaoPriceQuery", (caller, params) -> admin.yuLiBaoPriceQuery());
        server.calls.put("UpdateCouponIsActive", (caller, params) -> admin.updateCouponIsActive(params));
    }

    private JsonObject getadcount() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", data.messages.size());
        return answer;
    }

    private JsonObject isOpenYulibao() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", data.company.yulibao == 1);
        return answer;
    }

    /**
     * Staff accounts (not finance) the caller sees, optionally of shop shopid / group groupid, by
     * shop then id, MineCalls.PAGE_SIZE a page (entity.SellerNumberEntity).
     */
    private JsonObject getSellerlist(MerchantData.Account caller, Map<String, String> params) {
        int shopid = MerchantServer.toInt(params.get("shopid"));
        int groupid = MerchantServer.toInt(params.get("groupid"));
        List<MerchantData.Account> staff = new ArrayList<>();
        for (MerchantData.Account account : data.accounts) {
            if (!"3".equals(account.siteusertype) && server.sees(caller, account.shopid, account)
                    && (shopid == 0 || account.shopid == shopid) && (groupid == 0 || account.groupid == groupid)) {
                staff.add(account);
            }
        }
        staff.sort((a, b) -> a.shopid != b.shopid ? Integer.compare(a.shopid, b.shopid)
                : Integer.compare(a.siteuserid, b.siteuserid));
        int pageIndex = Math.max(1, MerchantServer.toInt(params.get("pageIndex")));
        JsonArray list = new JsonArray();
        for (MerchantData.Account account : MerchantServer.page(staff, params.get("pageIndex"), MineCalls.PAGE_SIZE)) {
            MerchantData.Shop shop = data.shop(account.shopid);
            MerchantData.Group group = data.group(account.groupid);
            JsonObject row = new JsonObject();
            row.addProperty("ID", account.siteuserid);
            row.addProperty("Name", account.name);
            row.addProperty("Telphone", account.username);
            row.addProperty("Password", account.password);
            row.addProperty("TypeName", TYPE_NAMES[MerchantServer.toInt(account.siteusertype)]);
            row.addProperty("ShopID", account.shopid);
            row.addProperty("ShopName", shop != null ? shop.name : "");
            row.addProperty("GroupID", account.groupid);
            row.addProperty("GroupName", group != null ? group.name : "");
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageIndex", pageIndex);
        answer.add("Data", list);
        return answer;
    }

    // ---- Bank cards and the balance fund ----

    private final Random random = new Random();

    private MerchantData.BankCard defaultCard() {
        for (MerchantData.BankCard card : data.bankCards) {
            if (card.isDefault) {
                return card;
            }
        }
        return null;
    }

    /** Uses up the code sent for bizType; true when it matches. */
    private boolean takeCode(MerchantData.Account caller, String bizType, String code) {
        String key = caller.siteuserid + ":" + bizType;
        if (code == null || !code.equals(data.smsCodes.get(key))) {
            return false;
        }
        data.smsCodes.remove(key);
        return true;
    }

    /** entity.BankCardsEntity. */
    private JsonObject getBankCards() {
        JsonArray list = new JsonArray();
        for (MerchantData.BankCard card : data.bankCards) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", card.id);
            row.addProperty("BankName", card.bankName);
            row.addProperty("BankCardNo", card.cardNumber);
            row.addProperty("BankUserName", card.bankUserName);
            row.addProperty("Mobile", card.mobile);
            row.addProperty("IsDefault", card.isDefault);
            list.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /** The default card, or (none yet) the caller's name and phone for a first card. */
    private JsonObject getDrawInfo(MerchantData.Account caller) {
        MerchantData.BankCard card = defaultCard();
        JsonObject info = new JsonObject();
        info.addProperty("BankCardNo", card != null ? card.cardNumber : "");
        info.addProperty("BankUserName", card != null ? card.bankUserName : caller.name);
        info.addProperty("Mobile", card != null ? card.mobile : caller.username);
        return MerchantServer.ok(info);
    }

    private JsonObject sendSmsCode(MerchantData.Account caller, Map<String, String> params) {
        String bizType = params.get("bizType");
        if (!"02".equals(bizType) && !"05".equals(bizType)) {
            return MerchantServer.fail("短信业务类型错误");
        }
        data.smsCodes.put(caller.siteuserid + ":" + bizType, String.format("%06d", random.nextInt(1_000_000)));
        return MerchantServer.ok(null);
    }

    private JsonObject addBankCards(MerchantData.Account caller, Map<String, String> params) {
        String number = params.get("Bankcard");
        if (number == null || !number.matches("\\d{12,19}")) {
            return MerchantServer.fail("银行卡号格式错误");
        }
        if (!takeCode(caller, "02", params.get("authcode"))) {
            return MerchantServer.fail("验证码错误");
        }
        MerchantData.BankCard card = null;
        int lastId = 0;
        for (MerchantData.BankCard each : data.bankCards) {
            lastId = Math.max(lastId, each.id);
            if (number.equals(each.cardNumber)) {
                card = each;
            }
        }
        if (card == null) {
            card = new MerchantData.BankCard();
            card.id = lastId + 1;
            card.cardNumber = number;
            card.bankName = bankName(number);
            data.bankCards.add(card);
        }
        card.bankUserName = params.get("bankuserame");
        card.mobile = params.get("mobile");
        for (MerchantData.BankCard each : data.bankCards) {
            each.isDefault = each == card;
        }
        return MerchantServer.ok(null);
    }

    /** The issuing bank by the card number's first digits. */
    private static String bankName(String number) {
        if (number.startsWith("6222") || number.startsWith("6212")) {
            return "中国工商银行";
        } else if (number.startsWith("6217") || number.startsWith("6227")) {
            return "中国建设银行";
        } else if (number.startsWith("6228")) {
            return "中国农业银行";
        } else if (number.startsWith("6225") || number.startsWith("6214")) {
            return "招商银行";
        }
        return "银行卡";
    }

    private JsonObject deleteBankCards(MerchantData.Account caller, Map<String, String> params) {
        int id = MerchantServer.toInt(params.get("Id"));
        for (MerchantData.BankCard card : data.bankCards) {
            if (card.id == id) {
                if (card.isDefault) {
                    return MerchantServer.fail("默认提现卡不能删除");
                }
                data.bankCards.remove(card);
                return MerchantServer.ok(null);
            }
        }
        return MerchantServer.fail("银行卡不存在");
    }

    private JsonObject withdraw(MerchantData.Account caller, Map<String, String> params) {
        BigDecimal money;
        try {
            money = new BigDecimal(params.get("Money").trim());
        } catch (RuntimeException e) {
            return MerchantServer.fail("提现金额格式错误");
        }
        if (money.signum() <= 0) {
            return MerchantServer.fail("提现金额须大于0");
        }
        if (defaultCard() == null) {
            return MerchantServer.fail("请先添加银行卡");
        }
        if (money.compareTo(data.fundBalance) > 0) {
            return MerchantServer.fail("提现金额不能大于可提现金额");
        }
        if (!takeCode(caller, "05", params.get("Authcode"))) {
            return MerchantServer.fail("验证码错误");
        }
        data.fundBalance = data.fundBalance.subtract(money);
        MerchantData.Withdrawal withdrawal = new MerchantData.Withdrawal();
        withdrawal.money = money;
        withdrawal.state = "process";
        withdrawal.time = LocalDateTime.now().format(MerchantData.TIME);
        data.withdrawals.add(withdrawal);
        return MerchantServer.ok(null);
    }

    /** Withdrawals made within [beginDate, endDate], newest first, pageSize a page, in months. */
    private JsonObject getTransQuery(Map<String, String> params) {
        LocalDateTime begin = MerchantServer.parseTime(params.get("beginDate"));
        LocalDateTime end = MerchantServer.parseTime(params.get("endDate"));
        List<MerchantData.Withdrawal> rows = new ArrayList<>();
        for (MerchantData.Withdrawal withdrawal : data.withdrawals) {
            LocalDateTime time = MerchantServer.parseTime(withdrawal.time);
            if ((begin == null || !time.isBefore(begin)) && (end == null || !time.isAfter(end))) {
                rows.add(0, withdrawal);
            }
        }
        int pageSize = Math.max(1, MerchantServer.toInt(params.get("pageSize")));
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (MerchantData.Withdrawal withdrawal : MerchantServer.page(rows, params.get("pageIndex"), pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("Day", withdrawal.time);
            row.addProperty("State", withdrawal.state);
            row.addProperty("Value", withdrawal.money);
            months.computeIfAbsent(withdrawal.time.substring(0, 7), k -> new JsonArray()).add(row);
        }
        JsonArray list = new JsonArray();
        for (JsonArray month : months.values()) {
            JsonObject bean = new JsonObject();
            bean.add("List", month);
            list.add(bean);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", list);
        return answer;
    }

    /** The fund's balance and the yields of the past days (yesterday first), in months. */
    private JsonObject yuLiBaoPriceQuery() {
        LocalDate today = LocalDate.now();
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (int i = 0; i < data.yieldRates.size(); i++) {
            String day = today.minusDays(i + 1).toString();
            JsonObject row = new JsonObject();
            row.addProperty("Day", day);
            row.addProperty("Value", data.yieldRates.get(i));
            months.computeIfAbsent(day.substring(0, 7), k -> new JsonArray()).add(row);
        }
        JsonArray monthList = new JsonArray();
        for (JsonArray month : months.values()) {
            JsonObject bean = new JsonObject();
            bean.add("List", month);
            monthList.add(bean);
        }
        JsonObject fund = new JsonObject();
        fund.addProperty("Balance", MerchantServer.money(data.fundBalance));
        fund.add("MonthRateList", monthList);
        return MerchantServer.ok(fund);
    }

    /** UpdateCouponIsActive: switches coupon activity Id on (isActive 1) or off (0); GetCouponActivitys shows it. */
    private JsonObject updateCouponIsActive(Map<String, String> params) {
        for (MerchantData.CouponActivity activity : data.couponActivities) {
            if (String.valueOf(activity.id).equals(params.get("Id"))) {
                activity.active = "1".equals(params.get("isActive"));
                return MerchantServer.ok(null);
            }
        }
        return MerchantServer.fail("活动不存在");
    }
}
