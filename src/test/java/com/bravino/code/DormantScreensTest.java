/*
 * Exercises screens with no entry point in the app by building them directly, or by placing them
 * where a host would. Each test first opens a main screen for an account and lets the server rule
 * answer the screens' requests. The tests follow separate flows: the old Me tab's messages,
 * groups, shops and cashiers; bank cards added with an SMS code; withdrawals within the fund
 * balance, including one left mid-request and one with the server down; coupon activities switched
 * off; and gift write-offs reaching the write-off records. Shared helpers read every row of an
 * adapter, collect the visible texts of a view tree and chain a tap to the activity it starts.
 * Helpers from MainActivityTest, MineTabTest and CouponWriteOffTest are reused here.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.bravino.code.mvp.activity.ActivityList;
import com.bravino.code.mvp.activity.AddBankCardActivity;
import com.bravino.code.mvp.activity.BankActivity;
import com.bravino.code.mvp.activity.BianjiAndAddGroupActovity;
import com.bravino.code.mvp.activity.BianjiAndAddShopActovity;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.mvp.activity.IWantWithdrawActivity;
import com.bravino.code.mvp.activity.SevendayYearActivity;
import com.bravino.code.mvp.activity.WithdrawActivity;
import com.bravino.code.mvp.activity.YuLiBaoActivity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.activity.MemberCusumSendActivity;
import com.bravino.code.mvp.activity.MessageCenter;
import com.bravino.code.mvp.activity.KaQuanDetailNewActivity;
import com.bravino.code.mvp.new_activity.GiftManagerActivity;
import com.bravino.code.mvp.new_activity.WriteOffRecordActivity;
import com.bravino.code.mvp.fragment.Minefragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Screens nothing in the program starts, started the way their hosts would start them and
 * answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DormantScreensTest {

    /**
     * A JUnit rule applied around each test; the tests also call its smsCode and down methods.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Shows the old "Me" tab in the main screen's tab frame, where MainActivity keeps its field. */
    static Minefragment oldMeTab(Activity main) {
        // The fragment is swapped into fragmentContent, replacing whatever tab was there.
        // commitNow attaches it synchronously, so getView is usable on return, and idling runs the
        // fragment's start-up work.
        Minefragment mine = Minefragment.getInstance();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContent, mine).commitNow();
        ShadowLooper.idleMainLooper();
        return mine;
    }

    /** Texts of every row of the list, drawn by its adapter whether or not the row fits on screen. */
    static List<String> listed(AdapterView<?> list) {
        // Passing a null convertView makes the adapter inflate a fresh row for each position, so
        // rows that don't fit on screen are included; an empty adapter gives an empty list.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    /**
     * Walks the tree depth first and adds each TextView's text. A view that is not VISIBLE is
     * skipped along with all its children, so GONE and INVISIBLE parts add nothing. Subclasses
     * such as EditText and Button count as text too.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the view and returns the next activity started from the given one, which is expected to
     * be of the expected type.
     */
    static Activity tap(Activity from, View view, Class<? extends Activity> expected) {
        StandInServer.tap(view);
        return StandInServer.next(from, expected);
    }

    @Test
    public void oldMeTabShowsMessagesAndManagesGroups() throws Exception {
        Activity main = StandInServer.mainScreenOf("13800000003", "boss123");
        Minefragment mine = oldMeTab(main);
        View redPoint = mine.getView().findViewById(R.id.red_point);
        // The red point becomes visible once the tab's check finds messages not yet seen.
        StandInServer.waitFor(() -> redPoint.getVisibility() == View.VISIBLE);

        // the message centre counts the server's messages and marks them seen
        Activity messages = StandInServer.open(main, "消息中心", MessageCenter.class);
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(messages).contains("共有 2 条消息"));
        // onStart is called by hand so the tab checks again after the centre has marked the
        // messages seen; the point then turns INVISIBLE rather than GONE.
        mine.onStart();
        StandInServer.waitFor(() -> redPoint.getVisibility() == View.INVISIBLE);

        Activity groups = StandInServer.open(main, "分组管理", MeCommentActivity.class);
        StandInServer.waitFor(() -> MainActivityTest.shownTexts(groups).contains("早班组"));
        // The group editor is opened from the group list's tv_ok view.
        Activity add = tap(groups, groups.findViewById(R.id.tv_ok), BianjiAndAddGroupActovity.class);
        ((TextView) add.findViewById(R.id.tv_group_shop)).setText("解放路店");
        ((EditText) add.findViewById(R.id.tv_group_name)).setText("午班组");
        ((EditText) add.findViewById(R.id.tv_group_capter)).setText("钱组长");
        ((EditText) add.findViewById(R.id.tv_group_phonenumber)).setText("13800000009");
        // Saving sends the four fields; on success the editor finishes itself and a toast confirms
        // it.
        StandInServer.tap(add.findViewById(R.id.btn_group_save));
        StandInServer.waitFor(add::isFinishing);
        assertEquals("添加小组成功", ShadowToast.getTextOfLatestToast());
        // A fresh group list is opened, and it is read through listed so the new group is found
        // even in a row off screen.
        Activity again = StandInServer.open(main, "分组管理", MeCommentActivity.class);
        StandInServer.waitFor(() -> listed(again.findViewById(R.id.lv_grouping)).contains("午班组"));

        Activity shops = StandInServer.open(main, "门店管理", MeCommentActivity.class);
        StandInServer.waitFor(() -> listed(shops.findViewById(R.id.lv_mendaingualli)).contains("解放路店"));
        // a shop elsewhere, saved without opening the picker, sends its own region's codes
        ListView shopRows = shops.findViewById(R.id.lv_mendaingualli);
        // The edit control belongs to a freshly drawn first row; the click listener the adapter
        // set on it still starts the shop editor.
        shopRows.getAdapter().getView(0, null, shopRows).findViewById(R.id.item_tv_bianji).performClick();
        Activity shop = StandInServer.next(shops, BianjiAndAddShopActovity.class);
        // The editor fills the location from the shop's stored region.
        assertEquals("上海 上海市 黄浦区", ((TextView) shop.findViewById(R.id.tv_location)).getText().toString());
        StandInServer.tap(shop.findViewById(R.id.btn_sava_shopinfo));
        StandInServer.waitFor(shop::isFinishing);
        // The request parameters are read from the activity's addParams field after saving. The
        // region codes must be the shop's own, even though the picker was never opened.
        Map<String, String> sent = ReflectionHelpers.getField(shop, "addParams");
        assertEquals(Arrays.asList("310000", "310100", "310101"),
                Arrays.asList(sent.get("ProvinceCode"), sent.get("CityCode"), sent.get("DistrictCode")));
        // The cashier list shows the server's cashiers through the same full-row reading.
        Activity sellers = StandInServer.open(main, "收银员管理", MeCommentActivity.class);
        StandInServer.waitFor(() -> listed(sellers.findViewById(R.id.lv_jiesuan_center)).contains("陈收银"));
    }

    /**
     * Visible texts of one row; position is a child index, so only rows currently attached to the
     * RecyclerView can be read.
     */
    static List<String> row(RecyclerView list, int position) {
        List<String> out = new ArrayList<>();
        collect(list.getChildAt(position), out);
        return out;
    }

    /**
     * Presses the positive button on the latest framework AlertDialog, the type these older
     * screens use.
     */
    static void confirm() {
        StandInServer.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void bankCardsAreAddedByCodeAndTheDefaultStays() throws Exception {
        Activity main = StandInServer.mainScreenOf("13800000003", "boss123");
        Minefragment mine = oldMeTab(main);
        Activity bank = StandInServer.open(main, "我的银行卡", BankActivity.class);
        RecyclerView cards = bank.findViewById(R.id.rlv_bankcard);
        // At first there is a single card, the default withdrawal card, showing only its last four
        // digits.
        StandInServer.waitFor(() -> cards.getChildCount() == 1);
        assertTrue(row(cards, 0).containsAll(Arrays.asList("****  ****  ****  0088", "默认提现卡")));
        // Deleting the default card is refused after the confirmation, with a toast.
        StandInServer.tap(cards.getChildAt(0).findViewById(R.id.img_delete));
        confirm();
        MineTabTest.waitForToast("默认提现卡不能删除");

        // The add button sits on a card row. The new screen fills in the account's phone with
        // spaces, so spaces are stripped before comparing.
        AddBankCardActivity add = (AddBankCardActivity) tap(bank, cards.getChildAt(0).findViewById(R.id.img_add_bankcard), AddBankCardActivity.class);
        StandInServer.waitFor(() -> "13800000003".equals(((TextView) add.findViewById(R.id.et_phone)).getText().toString().replace(" ", "")));
        ((EditText) add.findViewById(R.id.et_card)).setText("6217000011112222");
        StandInServer.tap(add.findViewById(R.id.tv_click_get_code));
        MineTabTest.waitForToast("发送验证码成功");
        ((EditText) add.findViewById(R.id.et_code)).setText("x" + server.smsCode(1001, "02"));
        // Idling runs the work queued by the text change before the tap.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(add.findViewById(R.id.tv_add_bank_card));
        MineTabTest.waitForToast("验证码错误");
        ((EditText) add.findViewById(R.id.et_code)).setText(server.smsCode(1001, "02"));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(add.findViewById(R.id.tv_add_bank_card));
        // With the correct code the card is added and the screen finishes.
        StandInServer.waitFor(add::isFinishing);

        // the new card is the withdrawal card now, so the old one can go
        ((BankActivity) bank).reflesh();
        // reflesh reloads the list by hand. The new card is now the default withdrawal card and is
        // listed second, while the old one offers to be set as the withdrawal card.
        StandInServer.waitFor(() -> cards.getChildCount() == 2);
        assertTrue(row(cards, 0).contains("设为提现卡"));
        assertTrue(row(cards, 1).containsAll(Arrays.asList("中国建设银行", "****  ****  ****  2222", "默认提现卡")));
        // The old card, no longer the default, is deleted after the confirmation.
        StandInServer.tap(cards.getChildAt(0).findViewById(R.id.img_delete));
        confirm();
        StandInServer.waitFor(() -> cards.getChildCount() == 1);
    }

    @Test
    public void withdrawalStaysWithinTheBalance() throws Exception {
        StandInServer.mainScreenOf("13800000003", "boss123");
        // The fund screen is built directly, and its balance arrives from the server.
        Activity fund = Robolectric.buildActivity(YuLiBaoActivity.class).setup().get();
        TextView balance = fund.findViewById(R.id.tv_yulibao_balance);
        StandInServer.waitFor(() -> "1000.00".equals(balance.getText().toString()));
        Activity seven = tap(fund, fund.findViewById(R.id.tv_yulibao_sevenday), SevendayYearActivity.class);
        // The seven-day yield screen's adapter holds ten items.
        assertEquals(10, ((RecyclerView) seven.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        Activity withdraw = tap(fund, fund.findViewById(R.id.tv_yulibao_withdraw), IWantWithdrawActivity.class);
        // The withdrawal screen shows the default card with its middle digits masked.
        StandInServer.waitFor(() -> "6222 **** **** 0088".equals(((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString()));
        StandInServer.tap(withdraw.findViewById(R.id.tv_send_code));
        MineTabTest.waitForToast("发送验证码成功");
        String code = server.smsCode(1001, "05");
        ((EditText) withdraw.findViewById(R.id.et_withdaraw_money)).setText("1000.01");
        ((EditText) withdraw.findViewById(R.id.et_code)).setText(code);
        ShadowLooper.idleMainLooper();
        // 1000.01 exceeds the 1000.00 balance by one cent, so the screen refuses with a toast; 300
        // then goes through.
        StandInServer.tap(withdraw.findViewById(R.id.tv_confrim));
        MineTabTest.waitForToast("提现金额不能大于可提现金额");
        ((EditText) withdraw.findViewById(R.id.et_withdaraw_money)).setText("300");
        ShadowLooper.idleMainLooper();
        StandInServer.tap(withdraw.findViewById(R.id.tv_confrim));
        StandInServer.waitFor(withdraw::isFinishing);

        // Finishing the withdrawal starts the record list.
        Activity records = StandInServer.next(withdraw, WithdrawActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // the record list refreshes two seconds after it shows
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After the delayed refresh there is one record, and a new fund screen shows 1000.00 − 300
        // = 700.00.
        StandInServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        fund = Robolectric.buildActivity(YuLiBaoActivity.class).setup().get();
        TextView after = fund.findViewById(R.id.tv_yulibao_balance);
        StandInServer.waitFor(() -> "700.00".equals(after.getText().toString()));

        // one more, left before the answer comes: it goes through, and no failure is shown
        ActivityController<IWantWithdrawActivity> left = Robolectric.buildActivity(IWantWithdrawActivity.class, withdraw.getIntent()).setup();
        StandInServer.tap(left.get().findViewById(R.id.tv_send_code));
        MineTabTest.waitForToast("发送验证码成功");
        ((EditText) left.get().findViewById(R.id.et_withdaraw_money)).setText("100");
        ((EditText) left.get().findViewById(R.id.et_code)).setText(server.smsCode(1001, "05"));
        ShadowLooper.idleMainLooper();
        // The click is followed at once by destroying the activity, before the server can answer.
        left.get().findViewById(R.id.tv_confrim).performClick();
        left.destroy();
        // After 1.5 seconds the latest toast is still the code-sent one, so the destroyed screen
        // showed no failure. The withdrawal still went through: 700.00 − 100 = 600.00.
        StandInServer.runFor(1500);
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        fund = Robolectric.buildActivity(YuLiBaoActivity.class).setup().get();
        TextView last = fund.findViewById(R.id.tv_yulibao_balance);
        StandInServer.waitFor(() -> "600.00".equals(last.getText().toString()));

        // the server gone: the wait dialog closes and the failure is told
        Activity unanswered = Robolectric.buildActivity(IWantWithdrawActivity.class, withdraw.getIntent()).setup().get();
        ((EditText) unanswered.findViewById(R.id.et_withdaraw_money)).setText("100");
        ((EditText) unanswered.findViewById(R.id.et_code)).setText("123456");
        // With the server down the request fails; the failure toast appears and the latest dialog,
        // the wait dialog, is no longer showing.
        server.down();
        StandInServer.tap(unanswered.findViewById(R.id.tv_confrim));
        MineTabTest.waitForToast("网络异常");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void couponActivitiesAreSwitchedOffAndShowTheirTerms() throws Exception {
        StandInServer.mainScreenOf("13800000003", "boss123");
        // Three activities are listed, and the first is switched on.
        Activity list = Robolectric.buildActivity(ActivityList.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_activity);
        StandInServer.waitFor(() -> rows.getAdapter().getCount() == 3);
        View first = rows.getAdapter().getView(0, null, rows);
        SwitchCompat running = first.findViewById(R.id.switch_activity);
        assertTrue(running.isChecked());
        // Unchecking the switch sends the switch-off request at once, and a toast confirms it.
        running.setChecked(false);
        MineTabTest.waitForToast("活动关闭成功");
        // the row drawn again, as after scrolling it off and back, shows it off
        assertFalse(((SwitchCompat) rows.getAdapter().getView(0, null, rows).findViewById(R.id.switch_activity)).isChecked());

        // A new list reads the server's state, so the change was stored on the server and not only
        // in the adapter.
        Activity again = Robolectric.buildActivity(ActivityList.class).setup().get();
        ListView read = again.findViewById(R.id.lv_activity);
        StandInServer.waitFor(() -> read.getAdapter().getCount() == 3);
        assertFalse(((SwitchCompat) read.getAdapter().getView(0, null, read).findViewById(R.id.switch_activity)).isChecked());

        // Clicking a freshly drawn row records a started intent. Robolectric does not start it, so
        // the shadow's intent is used to build the terms screen.
        read.getAdapter().getView(0, null, read).performClick();
        Intent terms = shadowOf(again).getNextStartedActivity();
        Activity send = Robolectric.buildActivity(MemberCusumSendActivity.class, terms).setup().get();
        // The terms are shown with two decimals: 20.00 off a 100.00 threshold.
        assertEquals("满100减20", ((TextView) send.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("20.00", ((TextView) send.findViewById(R.id.tv_send_money)).getText().toString());
        assertEquals("100.00", ((TextView) send.findViewById(R.id.tv_tiaojian_money)).getText().toString());
    }

    @Test
    public void giftWriteOffsShowInTheWriteOffRecords() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        Activity gifts = Robolectric.buildActivity(GiftManagerActivity.class).setup().get();
        TextView onShelf = gifts.findViewById(R.id.rg_upload);
        // The tab labels carry their counts: one gift on the shelf and one off it.
        StandInServer.waitFor(() -> "上架中(1)".equals(onShelf.getText().toString()));
        assertEquals("已下架(1)", ((TextView) gifts.findViewById(R.id.rg_download)).getText().toString());
        Activity records = tap(gifts, gifts.findViewById(R.id.git_manager), WriteOffRecordActivity.class);
        TextView exchanged = records.findViewById(R.id.tv_consume_num);
        StandInServer.waitFor(() -> "1".equals(exchanged.getText().toString()));
        assertEquals("0", ((TextView) records.findViewById(R.id.tv_had_write_off)).getText().toString());
        View nothingYet = records.findViewById(R.id.empty_view);
        // There are no write-offs yet, so the empty view shows.
        StandInServer.waitFor(() -> nothingYet.getVisibility() == View.VISIBLE);

        // A gift code is scanned through the offline coupon write-off entry using
        // CouponWriteOffTest's helpers, then confirmed.
        KaQuanDetailNewActivity detail = CouponWriteOffTest.scan(CouponWriteOffTest.scannerFrom(main, "线下卡券核销"), "WLSL80000001");
        CouponWriteOffTest.confirmWriteOff(detail);
        StandInServer.waitFor(detail::isFinishing);
        // A new record screen counts today's write-off and lists one row with the gift, the member
        // and the gift code.
        Activity again = Robolectric.buildActivity(WriteOffRecordActivity.class).setup().get();
        TextView today = again.findViewById(R.id.tv_today_write_off);
        StandInServer.waitFor(() -> "1".equals(today.getText().toString()));
        RecyclerView list = again.findViewById(R.id.rlv_write_off_list);
        StandInServer.waitFor(() -> list.getChildCount() == 1);
        assertTrue(row(list, 0).containsAll(Arrays.asList("保温杯", "兑换会员：刘洋", "礼品码：WLSL80000001")));
        // the first screen, pulled down, shows it in place of its empty text
        SmartRefreshLayout pull = records.findViewById(R.id.refreshLayout);
        // The refresh listener is read from the layout's refreshListener field and called
        // directly, which acts as a pull; the list then refreshes after two seconds of looper
        // time.
        ReflectionHelpers.<OnRefreshListener>getField(pull, "refreshListener").onRefresh(pull);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView first = records.findViewById(R.id.rlv_write_off_list);
        StandInServer.waitFor(() -> first.getChildCount() == 1);
        // On the first screen the empty view goes GONE once the row arrives.
        assertEquals(View.GONE, nothingYet.getVisibility());

        // its detail, validity as on the gift's slip: from two days ago to 28 days ahead
        StandInServer.tap(list.getChildAt(0));
        // Tapping the row opens its card detail.
        CardDetailNewActivity card = StandInServer.next(again, CardDetailNewActivity.class);
        TextView points = card.findViewById(R.id.tv_need_jifen);
        StandInServer.waitFor(() -> "300积分".equals(points.getText().toString()));
        // The expected validity is built from LocalDate.now in ISO form, joined by a tilde: two
        // days back to 28 days ahead.
        assertEquals(LocalDate.now().minusDays(2) + "~" + LocalDate.now().plusDays(28),
                ((TextView) card.findViewById(R.id.tv_lipin_use_time)).getText().toString());
    }
}
