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
 * accounts, members and orders. Loaded by Gson from the seed file (plain lower-camel keys, as the
 * fields below are named); the server reads and writes it while holding its monitor.
 * <p>
 * Seed members and orders give their time as "daysAgo" (days before the day the server starts)
 * plus "time" ("HH:mm:ss"), so the seed always holds orders of today; load turns these into
 * addtime/paytime ("yyyy-MM-dd HH:mm:ss"), which is what entries written later carry directly.
 */
class MerchantData {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Company company;
    List<Shop> shops = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    /** Id of the last login; each login gets the next one as its LogID. */
    int lastLogId;
    /** Uploaded pictures (JPEG bytes) by file name, served back at /pic/<name>. */
    Map<String, byte[]> pictures = new HashMap<>();

    static class Company {
        String name;
        /** The remote switch served at /ios/isopen.html (1 = the full "Mine" menu). */
        int isopen;
        int isopenhb;
        int alipaystate;
        int wxstate;
        int qqstate;
        String level;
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
        /** Plain password; the session password is its MD5 (see MerchantServer.sessionPassword). */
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
    }

    /** A payment. paytype: 微信, 支付宝, QQ钱包, 刷卡, 现金, 其它; paystate: 已付款, 已退款, 未支付. */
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

        /** What the customer paid: order amount less the discount. */
        BigDecimal realpay() {
            return ordermoney.subtract(youhui);
        }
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
        return data;
    }

    private static String at(LocalDate today, int daysAgo, String time) {
        return LocalDateTime.of(today.minusDays(daysAgo), LocalTime.parse(time)).format(TIME);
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
