// Stand-in for the merchant back end's data, not the real server: the in-memory state of MerchantServer.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server knows about one merchant: the company, its shops, groups, staff
 * accounts, members (with their balance and points records), orders, coupons and coupon
 * activities. Loaded by Gson from the seed file (plain lower-camel keys, as the fields below are
 * named); the server reads and writes it while holding its monitor.
 * <p>
 * Seed members, orders, member records and coupons give their time as "daysAgo" (days before the
 * day the server starts) plus "time" ("HH:mm:ss"), so the seed always holds orders of today; load
 * turns these into addtime/paytime/createtime ("yyyy-MM-dd HH:mm:ss"), which is what entries
 * written later carry directly.
 */
class MerchantData {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Company company;
    List<Shop> shops = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    /** Channel fee rates (GetFeiLv) that settlement charges on each channel's takings. */
    Fees fees;
    /** The merchant's settlement cards (getBankCardList). */
    List<BankCard> bankCards = new ArrayList<>();
    /** The collection code stickers the merchant holds, each bound to at most one account. */
    List<CollectionCode> collectionCodes = new ArrayList<>();
    /** Devices (cash boxes, speakers) bound to an account by their code sticker, like collection codes. */
    List<CollectionCode> devices = new ArrayList<>();
    /** Duties of staff (inspection, delivery, meals); a staff member without a row has none. */
    List<SiteUserRole> siteUserRoles = new ArrayList<>();
    /** Builds of the app offered for download (VersionUpdateService). */
    List<AppRelease> appReleases = new ArrayList<>();
    /** Feedback sent from the app (getFeedBack), oldest first. */
    List<Feedback> feedbacks = new ArrayList<>();
    /** Id of the last login; each login gets the next one as its LogID. */
    int lastLogId;
    /** Operator passwords (six digits) that authorise refunds, one per shop. */
    List<OperatePassword> operatePasswords = new ArrayList<>();
    /** Number of the last order booked; each new order's id ends in the next one. */
    int lastOrderNo;
    /** Coupons, tickets and bookings that are written off at the till (CouponCalls). */
    List<Coupon> coupons = new ArrayList<>();
    /** Coupon activities: WeChat coupons claimed in one carry its id. */
    List<CouponActivity> couponActivities = new ArrayList<>();
    /** The balance fund (余利宝): what can be withdrawn, and the withdrawals made. */
    BigDecimal fundBalance = BigDecimal.ZERO;
    List<Withdrawal> withdrawals = new ArrayList<>();
    /** Seven-day annualised yield of each past day, yesterday first (0.0251 = 2.51 %). */
    List<Double> yieldRates = new ArrayList<>();
    /** SMS codes sent and not yet used, by siteuserid + ":" + bizType. */
    Map<String, String> smsCodes = new HashMap<>();
    /** Messages the server holds for the merchant (the old "Me" tab's message centre counts them). */
    List<String> messages = new ArrayList<>();
    /** Uploaded pictures (JPEG bytes) by file name, served back at /pic/<name>. */
    Map<String, byte[]> pictures = new HashMap<>();
    /** Push messages not yet fetched by the device of their alias (PushCalls), oldest first. */
    List<Push> pushes = new ArrayList<>();
    /** Changes of members' stored balances: recharges and payments from the balance (MemberCalls). */
    List<MemberRecord> memberRecords = new ArrayList<>();
    /** Changes of members' points (MemberCalls). */
    List<PointsRecord> pointsRecords = new ArrayList<>();
    /** Recharge packages: who recharges at least money gets sendmoney more (MemberCalls). */
    List<RechargePackage> rechargePackages = new ArrayList<>();
    /** Supplier orders of goods the shops receive and inspect (InspectionCalls). */
    List<GoodsOrder> goodsOrders = new ArrayList<>();
    /** Delivery orders customers placed with the shops (DeliveryCalls). */
    List<DeliveryOrder> deliveryOrders = new ArrayList<>();
    /** Points gifts members exchange (GiftCalls); a gift exchanged is a LIPIN coupon of its name. */
    List<Gift> gifts = new ArrayList<>();
    /** Id of the last gift added; each new gift gets the next one. */
    int lastGiftId;
    /** Restaurant (dine-in) orders guests placed at the shops' tables (RestaurantCalls). */
    List<FoodOrder> foodOrders = new ArrayList<>();

    /** Product categories of the shops, per channel type (CatalogueCalls). */
    List<Category> categories = new ArrayList<>();
    /** Products of the shops with their place in each channel (CatalogueCalls). */
    List<Product> products = new ArrayList<>();

    static class Category {
        int id;
        int shopid;
        /** 0 self-service shopping, 1 home delivery, 2 table order. */
        int type;
        String name;
    }

    static class Product {
        int id;
        int shopid;
        String title;
        String pic;
        BigDecimal price;
        BigDecimal originPrice;
        String code;
        int sales;
        int sequenceType;
        String addtime;
        List<Channel> channels = new ArrayList<>();
    }

    /** A product's place in one channel: its category there, flags and whether it is on shelf. */
    static class Channel {
        int type;
        int categoryid;
        int isHot;
        int isOffer;
        int putaway;
    }

    /** Red packets the merchant hands out (RedPacketCalls), in the order created. */
    List<RedPacket> redPackets = new ArrayList<>();
    /** Id of the last red packet added; each new one gets the next one. */
    int lastRedPacketId;
    /** Business categories a deposit-free activity is filed under (ContractCalls). */
    List<BusinessCategory> businessCategories = new ArrayList<>();
    /** Deposit-free (免预存) activities customers sign contracts under (ContractCalls). */
    List<FreeActivity> freeActivities = new ArrayList<>();
    /** Customers' deposit-free contracts: spend as promised, get the discount first (ContractCalls). */
    List<Contract> contracts = new ArrayList<>();

    static class Company {
        String name;
        /** The remote switch served at /ios/isopen.html (1 = the full "Mine" menu). */
        int isopen;
        int isopenhb;
        /** 1 when the balance fund (余利宝) is open for the merchant (IsOpenYulibao). */
        int yulibao;
        int alipaystate;
        int wxstate;
        int qqstate;
        String level;
        /** The member function (getMemberState): "1" open, "0" or "3" not open. */
        String memberState;
    }

    static class Shop {
        int id;
        String name;
        /** Street address (the app's "Address"/"DetailedAddress"); the region is in the three fields below. */
        String address;
        String phone;
        String province;
        String city;
        String district;
        /** Address of the shop's photo, "" when it has none. */
        String picPath;
    }

    static class Group {
        int id;
        int shopid;
        String name;
        /** The group leader's name and phone as the group editor enters them. */
        String groupHead;
        String groupPhone;
    }

    /** A staff account. siteusertype: "1" cashier, "2" store manager, "3" finance, "4" group leader. */
    static class Account {
        int siteuserid;
        /** Login name, a phone number. */
        String username;
        /** Password; it is also the session password (see MerchantServer.sessionPassword). */
        String password;
        String name;
        String siteusertype;
        /** 0 for finance, who belongs to no single shop. */
        int shopid;
        /** 0 when the account is in no group. */
        int groupid;
        String headImg;
        String guid;
    }

    static class OperatePassword {
        int shopid;
        String password;
    }

    static class Member {
        int id;
        String name;
        String phone;
        int shopid;
        BigDecimal balance;
        int points;
        int daysAgo;
        String time;
        String addtime;
        /** Member card number: the code the member shows to be scanned (or typed). */
        String cardno;
        String levelname;
        /** Discount on payments from the balance, in tenths ("9.5" = pay 95%; "10" = none). */
        String discount;
        String headimg;
        /** Name of the staff member who signed the member up ("" for none). */
        String expandName;
    }

    /**
     * One change of a member's stored balance. type "0" a recharge (money paid in, sendmoney the
     * bonus credited with it), "1" a payment from the balance (money the amount taken, coupon the
     * member discount given). A recharge paid by scanning waits (pending) until its order, of the
     * same id, is paid.
     */
    static class MemberRecord {
        String orderid;
        int memberId;
        int shopid;
        int siteuserid;
        String type;
        BigDecimal money;
        BigDecimal sendmoney;
        BigDecimal coupon;
        /** The member's balance after this change. */
        BigDecimal balance;
        /** How a recharge was paid (现金 or the channel); 余额 for a payment. */
        String paytype;
        String remark;
        boolean pending;
        int daysAgo;
        String time;
        String createtime;
    }

    /** One change of a member's points: points added (positive) or paid (negative). */
    static class PointsRecord {
        int memberId;
        int shopid;
        int siteuserid;
        int points;
        /** The member's points after this change. */
        int after;
        String remark;
        int daysAgo;
        String time;
        String createtime;
    }

    static class RechargePackage {
        BigDecimal money;
        BigDecimal sendmoney;
        /** The activity's id (ActivityCalls). */
        int id;
        /** First day "yyyy-MM-dd"; null: no start. */
        String begintime;
        /** Last day "yyyy-MM-dd"; null: long-term. */
        String endtime;
        /** 0 running, 1 ended by hand. */
        int state;
    }

    /** A payment. paytype: 微信, 支付宝, QQ钱包, 刷卡, 现金, 其它; paystate: 已付款, 已退款, 未支付. */
    /** A supplier order a shop receives; checkedBy/checktime are set once it is inspected. */
    static class GoodsOrder {
        String orderCode;
        int shopid;
        /** Who ordered the goods. */
        int siteuserid;
        String addtime;
        List<GoodsItem> products = new ArrayList<>();
        int checkedBy;
        String checktime;
    }

    /** One product line of a goods order; barcode is what the inspector scans. */
    static class GoodsItem {
        String barcode;
        String title;
        String pic;
        BigDecimal price;
        int amount;
    }

    /**
     * A delivery order; state runs 待接单 -> 待送货 (accepted) -> 已发货 (sent out) -> 已完成
     * (delivered), or 待接单 -> 已取消.
     */
    static class DeliveryOrder {
        String orderId;
        int shopid;
        String addtime;
        String state;
        String consignee;
        String phone;
        String address;
        String note;
        List<GoodsItem> products = new ArrayList<>();
    }

    static class Order {
        String orderid;
        int shopid;
        int siteuserid;
        String paytype;
        BigDecimal ordermoney;
        BigDecimal youhui;
        BigDecimal refund;
        String paystate;
        String ordernote;
        int daysAgo;
        String time;
        String paytime;
        /** Time of the last refund ("yyyy-MM-dd HH:mm:ss"), null before any. */
        String refundtime;
        /** Payer's account as the channel reports it (masked), null for cash. */
        String useraccount;
        /** Huabei instalments (3, 6, 12) of an instalment payment, else 0. */
        int periods;

        /** What the customer paid: order amount less the discount. */
        BigDecimal realpay() {
            return ordermoney.subtract(youhui);
        }
    }

    /**
     * Fee rates in per mille: WeChat, Alipay, QQ Wallet, and card or other channels. Cash goes
     * straight to the till and is not settled, so it bears no fee.
     */
    static class Fees {
        double weiXinFeilv;
        double alipayFeilv;
        double qqFeilv;
        double otherFeilv;
    }

    static class BankCard {
        String bankName;
        String cardNumber;
        /** Withdrawal card fields (AdminCalls): id, holder, the phone SMS codes go to, default card. */
        int id;
        String bankUserName;
        String mobile;
        boolean isDefault;
    }

    /** A withdrawal from the balance fund: state "success", "fail" or "process". */
    static class Withdrawal {
        BigDecimal money;
        String state;
        String time;
    }

    /** A printed collection code; siteuserid is the account it is bound to, 0 while free. */
    static class CollectionCode {
        String code;
        int siteuserid;
    }

    /**
     * A build of the app on the download server: file name and length. The stand-in holds no real
     * package, so the bytes served are a placeholder of that length that no installer accepts.
     */
    static class AppRelease {
        String version;
        String file;
        int size;
    }

    /** A staff member's duties: goods inspection, delivery and meal orders. */
    static class SiteUserRole {
        int siteuserid;
        boolean isShanGou;
        boolean isWaiSong;
        boolean isFood;
    }

    static class Feedback {
        int siteuserid;
        String name;
        String phone;
        String title;
        String content;
        String addtime;
    }

    /**
     * One code the till can write off. cardType is the app's CardType name: WX (WeChat coupon),
     * KOUBEI (Koubei ticket), LIPIN (points gift), JIUDIAN (hotel booking), MENPIAOANDTUANGOU
     * (ticket or group-buy order). Its state and its write-off record (usetime, usedBy, usedShop,
     * paymoney, needpay; usetime null = not written off) live here too.
     */
    static class Coupon {
        int id;
        /** What is scanned or typed. */
        String code;
        String cardType;
        /** WX: "0" 优惠券, "1" 抵用券, "2" 折扣券, "3" 代金券, "4" 礼品券, "5" 团购券; MENPIAOANDTUANGOU: "1" ticket, "2" group buy. */
        String kind;
        String name;
        String description;
        String usershuoming;
        /** WX 折扣券/代金券: least order amount. */
        BigDecimal minmoney;
        /** WX 代金券: amount taken off. */
        BigDecimal reduce;
        /** WX 折扣券: discount in tenths (8.5 = 85 % is paid). */
        BigDecimal discount;
        /** Order amount (hotel, ticket, group buy) or original price (Koubei). */
        BigDecimal price;
        /** Koubei: price paid for the ticket. */
        BigDecimal currentPrice;
        /** LIPIN: points the gift cost. */
        int needIntegral;
        /** Guest or customer name, and phone. */
        String holder;
        String phone;
        /** WX from an activity: the member who claimed it (0 = not a member) and the activity. */
        int memberId;
        int activityId;
        /**
         * Order state. JIUDIAN: 0 unpaid, 1 paid, 2 arrived, 3 left, 4 cancelled; ticket: 0 unpaid,
         * 1/2 paid, 3 used, 4 cancelled; group buy: 0 unpaid, 1 paid, 3 done, 6 refunded.
         */
        int state;
        /** Valid from beginDaysAgo days before the server starts to endDaysAhead days after it. */
        int beginDaysAgo;
        int endDaysAhead;
        String begintime;
        String endtime;
        /** Claimed or ordered daysAgo days before start, at time. */
        int daysAgo;
        String time;
        String createtime;
        /** Seed coupons already written off: usedDaysAgo days before start, at usedTime. */
        Integer usedDaysAgo;
        String usedTime;
        String usetime;
        int usedBy;
        int usedShop;
        String paymoney;
        String needpay;
    }

    /** A coupon activity (满减): runs from beginDaysAgo days before start to endDaysAhead days after. */
    static class CouponActivity {
        int id;
        String name;
        int beginDaysAgo;
        int endDaysAhead;
        String begintime;
        String endtime;
        BigDecimal leastCost;
        BigDecimal reduceCost;
        int quantity;
        int quota;
        /** Switched on (true) or off (false) by UpdateCouponIsActive; unset: on while it runs. */
        Boolean active;
    }

    /**
     * A points gift. state 1 on the shelf, 0 off it; once its endtime has passed it is history.
     * limitTimes 0 = no limit per member. Seed gifts give beginDaysAgo/endDaysAhead and
     * daysAgo/time, which load turns into begintime/endtime/addtime.
     */
    static class Gift {
        int id;
        String name;
        String picPath;
        int needJiFen;
        int haveCount;
        int limitTimes;
        String content;
        int state;
        int beginDaysAgo;
        int endDaysAhead;
        int daysAgo;
        String time;
        String begintime;
        String endtime;
        String addtime;
    }

    /**
     * A red packet: quantity packets of money each (type 1) or minMoney..maxMoney (type 2), taken
     * from begintime to endtime by everyone (obtainType 0) or members (1), spendable on a bill of
     * at least limitMinMoney (null = any). useType says how long a taken one stays valid: 0 the
     * day taken, 1 useDays days, 2 no limit, 3 useStartTime..useEndTime. Voided ones and those
     * past endtime are offline. taken/used/usedMoney count what customers did with it. Seed
     * packets give beginDaysAgo/endDaysAhead and daysAgo/time, which load turns into
     * begintime/endtime/addtime.
     */
    static class RedPacket {
        int id;
        String name;
        String message;
        String description;
        int type;
        BigDecimal money;
        BigDecimal minMoney;
        BigDecimal maxMoney;
        int quantity;
        BigDecimal limitMinMoney;
        int obtainType;
        int useType;
        int useDays;
        String useStartTime;
        String useEndTime;
        boolean voided;
        int taken;
        int used;
        BigDecimal usedMoney;
        int beginDaysAgo;
        int endDaysAhead;
        int daysAgo;
        String time;
        String begintime;
        String endtime;
        String addtime;
    }

    /** A push message for the device whose alias is the account id siteuserid. */
    static class Push {
        int siteuserid;
        String message;
        /** The message's content type: "pay" for a payment. */
        String contentType;
    }

    /** A restaurant order: placed at a table, state 待支付, 已完成 or 已取消. */
    static class FoodOrder {
        String orderId;
        int shopid;
        String tableNumber;
        String addtime;
        String state;
        List<GoodsItem> products = new ArrayList<>();
    }

    static class BusinessCategory {
        String code;
        String name;
    }

    /**
     * A deposit-free activity: within rulePeriod days of signing, a customer who signs spends
     * ruleTimes visits (CONSUME_TIMES) or ruleAmount yuan (CONSUME_AMOUNT) and gets ruleDiscount
     * tenths (85 = 8.5折) at once. It runs from starttime to endtime unless ended early (ended).
     * Seed activities give beginDaysAgo/endDaysAhead, which load turns into the two times.
     */
    static class FreeActivity {
        String activityNo;
        String name;
        String ruleType;
        int ruleTimes;
        BigDecimal ruleAmount;
        int ruleDiscount;
        int rulePeriod;
        String categoryCode;
        String brandName;
        boolean ended;
        int beginDaysAgo;
        int endDaysAhead;
        String starttime;
        String endtime;
    }

    /**
     * One customer's contract under a deposit-free activity; status as the app lists them
     * (ACT_EFFECTIVE, ACT_OVERDUE, E_FINISHED, E_CANCELLED ...). contractNo starts with the signing
     * date (yyyyMMdd); seed contracts give signedDaysAgo and a contractNo of ten digits, which load
     * prefixes with the date, and set expiretime rulePeriod days after signing.
     */
    static class Contract {
        String contractNo;
        String activityNo;
        String userId;
        String status;
        int consumedTimes;
        BigDecimal consumedAmount;
        BigDecimal discountAmount;
        int signedDaysAgo;
        String expiretime;
    }

    static MerchantData load(Path seed) throws IOException {
        MerchantData data;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, MerchantData.class);
        }
        LocalDate today = LocalDate.now();
        for (Member member : data.members) {
            if (member.addtime == null) {
                member.addtime = at(today, member.daysAgo, member.time);
            }
        }
        for (MemberRecord record : data.memberRecords) {
            if (record.createtime == null) {
                record.createtime = at(today, record.daysAgo, record.time);
            }
            if (record.sendmoney == null) {
                record.sendmoney = BigDecimal.ZERO;
            }
            if (record.coupon == null) {
                record.coupon = BigDecimal.ZERO;
            }
        }
        for (PointsRecord record : data.pointsRecords) {
            if (record.createtime == null) {
                record.createtime = at(today, record.daysAgo, record.time);
            }
        }
        for (Order order : data.orders) {
            if (order.paytime == null) {
                order.paytime = at(today, order.daysAgo, order.time);
            }
            if (order.youhui == null) {
                order.youhui = BigDecimal.ZERO;
            }
            if (order.refund == null) {
                order.refund = BigDecimal.ZERO;
            }
        }
        for (Coupon coupon : data.coupons) {
            coupon.begintime = firstDay(today, coupon.beginDaysAgo);
            coupon.endtime = lastDay(today, coupon.endDaysAhead);
            coupon.createtime = at(today, coupon.daysAgo, coupon.time);
            if (coupon.usedDaysAgo != null) {
                coupon.usetime = at(today, coupon.usedDaysAgo, coupon.usedTime);
            }
        }
        for (CouponActivity activity : data.couponActivities) {
            activity.begintime = firstDay(today, activity.beginDaysAgo);
            activity.endtime = lastDay(today, activity.endDaysAhead);
        }
        for (Gift gift : data.gifts) {
            gift.begintime = firstDay(today, gift.beginDaysAgo);
            gift.endtime = lastDay(today, gift.endDaysAhead);
            gift.addtime = at(today, gift.daysAgo, gift.time);
            data.lastGiftId = Math.max(data.lastGiftId, gift.id);
        }
        for (RedPacket packet : data.redPackets) {
            packet.begintime = firstDay(today, packet.beginDaysAgo);
            packet.endtime = lastDay(today, packet.endDaysAhead);
            packet.addtime = at(today, packet.daysAgo, packet.time);
            if (packet.usedMoney == null) {
                packet.usedMoney = BigDecimal.ZERO;
            }
            data.lastRedPacketId = Math.max(data.lastRedPacketId, packet.id);
        }
        for (FreeActivity activity : data.freeActivities) {
            activity.starttime = firstDay(today, activity.beginDaysAgo);
            activity.endtime = lastDay(today, activity.endDaysAhead);
        }
        for (Contract contract : data.contracts) {
            LocalDate signed = today.minusDays(contract.signedDaysAgo);
            contract.contractNo = signed.format(DateTimeFormatter.BASIC_ISO_DATE) + contract.contractNo;
            for (FreeActivity activity : data.freeActivities) {
                if (activity.activityNo.equals(contract.activityNo)) {
                    contract.expiretime = signed.plusDays(activity.rulePeriod).atTime(23, 59, 59).format(TIME);
                }
            }
        }
        return data;
    }

    private static String at(LocalDate today, int daysAgo, String time) {
        return LocalDateTime.of(today.minusDays(daysAgo), LocalTime.parse(time)).format(TIME);
    }

    /** The start of the day daysAgo days before today: a seed period's first moment. */
    private static String firstDay(LocalDate today, int daysAgo) {
        return today.minusDays(daysAgo).atStartOfDay().format(TIME);
    }

    /** The end of the day daysAhead days after today: a seed period's last moment. */
    private static String lastDay(LocalDate today, int daysAhead) {
        return today.plusDays(daysAhead).atTime(23, 59, 59).format(TIME);
    }

    Account accountById(int siteuserid) {
        for (Account account : accounts) {
            if (account.siteuserid == siteuserid) {
                return account;
            }
        }
        return null;
    }

    Account accountByUsername(String username) {
        for (Account account : accounts) {
            if (account.username.equals(username)) {
                return account;
            }
        }
        return null;
    }

    CollectionCode collectionCode(String code) {
        for (CollectionCode collectionCode : collectionCodes) {
            if (collectionCode.code.equals(code)) {
                return collectionCode;
            }
        }
        return null;
    }

    Member member(int id) {
        for (Member member : members) {
            if (member.id == id) {
                return member;
            }
        }
        return null;
    }

    Shop shop(int id) {
        for (Shop shop : shops) {
            if (shop.id == id) {
                return shop;
            }
        }
        return null;
    }

    Group group(int id) {
        for (Group group : groups) {
            if (group.id == id) {
                return group;
            }
        }
        return null;
    }
}
