// Stand-in for the merchant back end's deposit-free (免预存) contract calls, not the real server: part of MerchantServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Deposit-free activities and the customers' contracts under them:
 * <ul>
 * <li>getShop (the company's shops), getCategorys, getQrCodeUrl (the QR image address customers
 * scan to sign up, drawn by PaymentCalls' renderer).</li>
 * <li>ActivityCreate: finance only (the app lets only siteusertype "3" create); a name, a rule
 * (CONSUME_TIMES 2-100 visits or CONSUME_AMOUNT 1-5000 yuan), a known category, a period of at
 * least a day, a discount of 11-99 tenths, an end date not before the start date nor in the
 * past.</li>
 * <li>ActivityBatchquery: AVAILABLE (running) or END (ended early or past its end) activities,
 * newest first, a page at a time, with their contract counts (promising: running contracts,
 * violated: overdue or cancelled unpaid, finished: closed) and trades (visits under contracts).</li>
 * <li>ActivityModify action FINISH ends a running activity; an ended one is refused.</li>
 * <li>ActivityParticipationQuery: one contract by its 18-digit number;
 * ActivityParticipationCancel: a running (ACT_EFFECTIVE) contract is cancelled and its discount
 * returned (E_CANCELLED); any other is refused.</li>
 * </ul>
 */
final class ContractCalls {

    static final String AVAILABLE = "AVAILABLE";
    static final String END = "END";
    private static final String SIGN_UP = "https://pay.example/customer/contract?activities=";
    private static final String QR_ADDRESS = "https://qrcode.example" + PaymentCalls.QR_RENDERER + "?&e=M&q=Two&s=10&t=";

    private final MerchantData data;

    private ContractCalls(MerchantServer server) {
        this.data = server.data;
    }

    static void register(MerchantServer server) {
        ContractCalls contracts = new ContractCalls(server);
        server.calls.put("getShop", (caller, params) -> contracts.getShop());
        server.calls.put("getCategorys", (caller, params) -> contracts.getCategorys());
        server.calls.put("getQrCodeUrl", (caller, params) -> contracts.getQrCodeUrl());
        server.calls.put("ActivityCreate", contracts::activityCreate);
        server.calls.put("ActivityBatchquery", (caller, params) -> contracts.activityBatchquery(params));
        server.calls.put("ActivityModify", (caller, params) -> contracts.activityModify(params));
        server.calls.put("ActivityParticipationQuery", (caller, params) -> contracts.participationQuery(params));
        server.calls.put("ActivityParticipationCancel", (caller, params) -> contracts.participationCancel(params));
    }

    private JsonObject getShop() {
        JsonArray rows = new JsonArray();
        for (MerchantData.Shop shop : data.shops) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", shop.id);
            row.addProperty("ShopName", shop.name);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private JsonObject getCategorys() {
        JsonArray rows = new JsonArray();
        for (MerchantData.BusinessCategory category : data.businessCategories) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", category.name);
            row.addProperty("Code", category.code);
            rows.add(row);
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.add("Data", rows);
        return answer;
    }

    private JsonObject getQrCodeUrl() {
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("Data", QR_ADDRESS + encode(SIGN_UP + encode(data.company.name)));
        return answer;
    }

    private JsonObject activityCreate(MerchantData.Account caller, Map<String, String> params) {
        if (!"3".equals(caller.siteusertype)) {
            return MerchantServer.fail("该账号暂无创建权限");
        }
        String name = text(params.get("activity_name"));
        if (name.isEmpty()) {
            return MerchantServer.fail("活动名称不能为空");
        }
        MerchantData.FreeActivity activity = new MerchantData.FreeActivity();
        activity.ruleType = text(params.get("rule_type"));
        if (activity.ruleType.equals("CONSUME_TIMES")) {
            activity.ruleTimes = MerchantServer.toInt(params.get("rule_times"));
            if (activity.ruleTimes < 2 || activity.ruleTimes > 100) {
                return MerchantServer.fail("消费次数 2 - 100之间");
            }
            activity.ruleAmount = BigDecimal.ZERO;
        } else if (activity.ruleType.equals("CONSUME_AMOUNT")) {
            activity.ruleAmount = amount(params.get("rule_amount"));
            if (activity.ruleAmount == null || activity.ruleAmount.compareTo(BigDecimal.ONE) < 0
                    || activity.ruleAmount.compareTo(BigDecimal.valueOf(5000)) > 0) {
                return MerchantServer.fail("消费金额在 1 - 5000 之间");
            }
        } else {
            return MerchantServer.fail("规则类型错误");
        }
        activity.categoryCode = text(params.get("category_code"));
        if (category(activity.categoryCode) == null) {
            return MerchantServer.fail("类目不存在");
        }
        activity.rulePeriod = MerchantServer.toInt(params.get("rule_period"));
        if (activity.rulePeriod < 1) {
            return MerchantServer.fail("约定周期至少1天");
        }
        activity.ruleDiscount = MerchantServer.toInt(params.get("rule_discount"));
        if (activity.ruleDiscount < 11 || activity.ruleDiscount > 99) {
            return MerchantServer.fail("折扣在1.1-9.9之间");
        }
        LocalDateTime start = MerchantServer.parseTime(params.get("start_time"));
        LocalDateTime end = MerchantServer.parseTime(params.get("end_time"));
        if (start == null || end == null) {
            return MerchantServer.fail("请输入活动时间");
        }
        if (end.toLocalDate().isBefore(start.toLocalDate())) {
            return MerchantServer.fail("结束时间不能早于开始时间");
        }
        if (end.toLocalDate().isBefore(LocalDate.now())) {
            return MerchantServer.fail("结束时间不能早于今天");
        }
        activity.name = name;
        activity.brandName = text(params.get("brand_name"));
        activity.starttime = start.toLocalDate().atStartOfDay().format(MerchantData.TIME);
        activity.endtime = end.toLocalDate().atTime(23, 59, 59).format(MerchantData.TIME);
        activity.activityNo = String.format("MYC%04d", data.freeActivities.size() + 1);
        data.freeActivities.add(activity);
        return MerchantServer.ok(null);
    }

    private JsonObject activityBatchquery(Map<String, String> params) {
        String status = text(params.get("status"));
        List<MerchantData.FreeActivity> found = new ArrayList<>();
        for (MerchantData.FreeActivity activity : data.freeActivities) {
            if (status(activity).equals(status)) {
                found.add(0, activity);
            }
        }
        int size = Math.max(1, MerchantServer.toInt(params.get("page_size")));
        JsonArray rows = new JsonArray();
        for (MerchantData.FreeActivity activity : MerchantServer.page(found, params.get("page_no"), size)) {
            rows.add(row(activity));
        }
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("PageCount", (found.size() + size - 1) / size);
        answer.add("Data", rows);
        return answer;
    }

    private JsonObject activityModify(Map<String, String> params) {
        MerchantData.FreeActivity activity = activity(params.get("activity_no"));
        if (activity == null) {
            return MerchantServer.fail("活动不存在");
        }
        if (!"FINISH".equals(params.get("action"))) {
            return MerchantServer.fail("不支持的操作");
        }
        if (status(activity).equals(END)) {
            return MerchantServer.fail("活动已结束");
        }
        activity.ended = true;
        return MerchantServer.ok(null);
    }

    private JsonObject participationQuery(Map<String, String> params) {
        MerchantData.Contract contract = contract(params.get("contract_no"));
        if (contract == null) {
            return MerchantServer.fail("合约不存在");
        }
        MerchantData.FreeActivity activity = activity(contract.activityNo);
        JsonObject d = new JsonObject();
        d.addProperty("Contract_no", contract.contractNo);
        d.addProperty("Contract_status", contract.status);
        d.addProperty("User_id", contract.userId);
        d.addProperty("Can_dispense", contract.status.equals("ACT_EFFECTIVE") ? "True" : "False");
        d.addProperty("Activity_name", activity.name);
        d.addProperty("Rule_type", activity.ruleType);
        d.addProperty("Rule_times", String.valueOf(activity.ruleTimes));
        d.addProperty("Rule_amount", MerchantServer.money(activity.ruleAmount));
        d.addProperty("Consumed_times", String.valueOf(contract.consumedTimes));
        d.addProperty("Consumed_amount", MerchantServer.money(contract.consumedAmount));
        d.addProperty("Discount_amount", MerchantServer.money(contract.discountAmount));
        d.addProperty("Expire_time", contract.expiretime);
        return MerchantServer.ok(d);
    }

    private JsonObject participationCancel(Map<String, String> params) {
        MerchantData.Contract contract = contract(params.get("contract_no"));
        if (contract == null) {
            return MerchantServer.fail("合约不存在");
        }
        if (!contract.status.equals("ACT_EFFECTIVE")) {
            return MerchantServer.fail("该合约不能取消");
        }
        contract.status = "E_CANCELLED";
        JsonObject answer = MerchantServer.ok(null);
        answer.addProperty("ErrMsg", "合约已取消，已退回优惠" + MerchantServer.money(contract.discountAmount) + "元");
        return answer;
    }

    /** One list row: the activity and its contract counts. */
    private JsonObject row(MerchantData.FreeActivity activity) {
        int promising = 0;
        int violated = 0;
        int finished = 0;
        int contracts = 0;
        int trades = 0;
        for (MerchantData.Contract contract : data.contracts) {
            if (!contract.activityNo.equals(activity.activityNo)) {
                continue;
            }
            contracts++;
            trades += contract.consumedTimes;
            if (contract.status.startsWith("E_")) {
                finished++;
            } else if (contract.status.equals("ACT_OVERDUE") || contract.status.equals("ACT_CANCELLED_PENDING_PAY")) {
                violated++;
            } else {
                promising++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("Activity_no", activity.activityNo);
        row.addProperty("Activity_name", activity.name);
        row.addProperty("Brand_name", activity.brandName);
        row.addProperty("Rule_type", activity.ruleType);
        row.addProperty("Rule_period", activity.rulePeriod);
        row.addProperty("Rule_amount", MerchantServer.money(activity.ruleAmount));
        row.addProperty("Rule_times", activity.ruleTimes);
        row.addProperty("Rule_discount", activity.ruleDiscount);
        row.addProperty("Start_time", activity.starttime);
        row.addProperty("End_time", activity.endtime);
        row.addProperty("Contract_count", String.valueOf(contracts));
        row.addProperty("Trade_count", trades);
        row.addProperty("Promising_count", String.valueOf(promising));
        row.addProperty("Violated_count", String.valueOf(violated));
        row.addProperty("Finished_count", String.valueOf(finished));
        return row;
    }

    /** AVAILABLE while running; END once ended early or past its end time. */
    private static String status(MerchantData.FreeActivity activity) {
        return activity.ended || MerchantServer.parseTime(activity.endtime).isBefore(LocalDateTime.now()) ? END : AVAILABLE;
    }

    private MerchantData.FreeActivity activity(String activityNo) {
        for (MerchantData.FreeActivity activity : data.freeActivities) {
            if (activity.activityNo.equals(activityNo)) {
                return activity;
            }
        }
        return null;
    }

    private MerchantData.Contract contract(String contractNo) {
        for (MerchantData.Contract contract : data.contracts) {
            if (contract.contractNo.equals(contractNo)) {
                return contract;
            }
        }
        return null;
    }

    private MerchantData.BusinessCategory category(String code) {
        for (MerchantData.BusinessCategory category : data.businessCategories) {
            if (category.code.equals(code)) {
                return category;
            }
        }
        return null;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static BigDecimal amount(String value) {
        try {
            return new BigDecimal(text(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
