/*
 * Runs the member features end to end against the StandInServer rule: paying from a member
 * balance, recharging by cash or scan, adding and spending points, the member tab counts, lists,
 * records and filters, and the promotion QR. Most tests reach a screen the same way a user does,
 * by tapping a visible label and then building the activity with next. The member code is
 * delivered through showToCamera. Shared helpers wait for the dialog that holds a given view id,
 * for a row that needs a layout pass, and for the scanning screen to finish before its follow-up
 * screen is built. The worked amounts in the assertions follow from the fixture balances described
 * on the two card-number constants.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.ExtendCodeActivity;
import com.bravino.code.mvp.activity.HomeBillSelecte;
import com.bravino.code.mvp.activity.HomeBillTimeSelect;
import com.bravino.code.mvp.activity.MemberInfoActivity;
import com.bravino.code.mvp.activity.MemberListnNewActivity;
import com.bravino.code.mvp.activity.MemberPayStateActivity;
import com.bravino.code.mvp.activity.PayStateActivity;
import com.bravino.code.mvp.activity.TradeRecordActivity;
import com.bravino.code.mvp.activity.TransactionRecordActivity;
import com.bravino.code.mvp.activity.TransactionSearchActivity;
import com.bravino.code.mvp.new_activity.IntegralDetailsActivity;
import com.bravino.code.mvp.new_activity.IntegralRecordActivity;
import com.bravino.code.mvp.new_activity.RechargeResultActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.view.LoadingDialog;
import com.bravino.code.view.SecurityCodeView;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Members against the server stand-in: each task is started the way the
 * program starts it, from the main screen after logging in through the launcher; a member shows
 * the card number as a code to the scanning screen's camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /** 刘洋, shop 1, gold card (9.5), balance 200.00, 120 points. */
    private static final String LIU_YANG = "8800000001";
    /** 孙丽, shop 1, no discount, balance 50.50, 30 points. */
    private static final String SUN_LI = "8800000002";

    /**
     * A new rule is created for each test method, so balances and points changed by one test do
     * not carry over to the next.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Delegates to MainActivityTest's walk, so only visible TextViews count.
     */
    private static List<String> texts(Activity activity) {
        return MainActivityTest.shownTexts(activity);
    }

    /** Waits for the dialog showing the view of that id, and returns it. */
    private static Dialog dialogWith(int id) throws Exception {
        // Requires the latest dialog to be showing and to contain the id, not just any showing
        // dialog. An earlier dialog, such as the member dialog that came before a refusal, would
        // otherwise satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The cashier's calculator with the amount keyed in, then the member button's scanning screen. */
    private static NewScanningActivity memberPayScreen(String amount) throws Exception {
        // Every member-pay test starts from a fresh login, so the calculator always opens on an
        // empty amount.
        Activity main = MainActivityTest.mainScreenOfCashier();
        tap(main, "收款");
        CalculatorActivity calculator = next(main, CalculatorActivity.class);
        keyIn(calculator, amount);
        tap(calculator, "会员支付");
        NewScanningActivity scanning = next(calculator, NewScanningActivity.class);
        // The qrcode_caputer extra records which purpose the scanning screen was opened for.
        // Checking it proves that the 会员支付 button opened this screen in member-payment mode.
        assertEquals(Constants.MEMBER_PAYMENT_QR, scanning.getIntent().getIntExtra("qrcode_caputer", 0));
        return scanning;
    }

    /** Home tab's button (充值, 积分), then the member's code shown to the scanning screen it opens. */
    private static ContentActivity memberPage(Activity main, String button, String code) throws Exception {
        tap(main, button);
        NewScanningActivity scanning = next(main, NewScanningActivity.class);
        showToCamera(scanning, code, BarcodeFormat.QR_CODE);
        // The scanning screen finishes once the member is found, and only then is the activity it
        // started built, so next sees that activity's intent.
        waitFor(scanning::isFinishing);
        return next(scanning, ContentActivity.class);
    }

    /** Types the operator password into the password dialog shown. */
    private static void typePassword(String password) throws Exception {
        Dialog dialog = dialogWith(R.id.scv_edittext);
        // The password view holds its digit input in an EditText child. Setting the whole password
        // on that child enters all six digits in one step.
        SecurityCodeView code = (SecurityCodeView) dialog.findViewById(R.id.scv_edittext);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((TextView) code.getChildAt(i)).setText(password);
            }
        }
    }

    /** Waits for a shown view reading text (a list row may need a layout pass first). */
    private static View shown(Activity activity, String text) throws Exception {
        // A one-element array carries the found view out of the lambda, because a local variable
        // captured by a lambda must be effectively final.
        View[] found = new View[1];
        waitFor(() -> {
            // Each check advances 20 ms of looper time so that pending layout and adapter work can
            // run; without it, rows added after a response would never become shown.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            found[0] = StandInServer.shownView(activity.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void memberPaysFromTheBalanceLessTheDiscount() throws Exception {
        // The amount is keyed in as 50, and the LIU_YANG card carries a 9.5 discount and a balance
        // of 200.00.
        NewScanningActivity scanning = memberPayScreen("50");
        showToCamera(scanning, LIU_YANG, BarcodeFormat.QR_CODE);
        Dialog member = dialogWith(R.id.tv_zhifu_yue);
        // The member dialog shows the balance before payment and the discount label, which
        // confirms that the card number was resolved to the right member.
        assertEquals("200.00", ((TextView) member.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("会员9.5折", ((TextView) member.findViewById(R.id.tv_discount)).getText().toString());

        StandInServer.tap(member.findViewById(R.id.tv_zhifu_yue));
        waitFor(scanning::isFinishing);
        PayStateActivity result = next(scanning, PayStateActivity.class);
        // 50 at 9.5 tenths
        assertTrue(texts(result).toString(), texts(result).contains("47.50"));
        // The balance left over is 200.00 − 47.50 = 152.50. It is matched against the joined text
        // list because it may appear inside a longer label.
        assertTrue(texts(result).toString(), texts(result).toString().contains("152.50"));
    }

    @Test
    public void aBalanceTooSmallIsRefusedAndTheRechargeOffered() throws Exception {
        NewScanningActivity scanning = memberPayScreen("60");
        showToCamera(scanning, SUN_LI, BarcodeFormat.QR_CODE);
        StandInServer.tap(dialogWith(R.id.tv_zhifu_yue).findViewById(R.id.tv_zhifu_yue));

        // 60.00 is more than the 50.50 the member holds
        Dialog less = dialogWith(R.id.tv_charge);
        assertEquals("50.50", ((TextView) less.findViewById(R.id.tv_money)).getText().toString());
        // The refusal dialog keeps the scanner open. Only choosing to recharge finishes the
        // scanner and opens the recharge page with the same member already filled in.
        assertFalse(scanning.isFinishing());
        StandInServer.tap(less.findViewById(R.id.tv_charge));
        waitFor(scanning::isFinishing);
        ContentActivity recharge = next(scanning, ContentActivity.class);
        assertEquals(Constants.MEMBERRECHARGE_FRAGMENT, recharge.getIntent().getIntExtra("key_fragment", 0));
        assertEquals("孙丽", ((TextView) recharge.findViewById(R.id.tv_member_name)).getText().toString());
    }

    @Test
    public void anUnknownMemberCodeIsRefused() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        tap(main, "充值");
        NewScanningActivity scanning = next(main, NewScanningActivity.class);
        // This card number matches no member, so the scanner shows the toast and stays open for
        // another scan.
        showToCamera(scanning, "8800009999", BarcodeFormat.QR_CODE);
        waitFor(() -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanning.isFinishing());
    }

    @Test
    public void cashRechargeOfAPackageCreditsItsBonus() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        ContentActivity page = memberPage(main, "充值", LIU_YANG);
        assertEquals(Constants.MEMBERRECHARGE_FRAGMENT, page.getIntent().getIntExtra("key_fragment", 0));
        // The balance is shown with a currency sign on the recharge page, unlike the bare number
        // shown in the payment dialog.
        assertEquals("￥200.00", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());

        // the packages: 100 (bonus 10), 200 (bonus 30), 500 (bonus 100)
        StandInServer.tap((View) shown(page, "100元").getParent());
        StandInServer.tap(page.findViewById(R.id.rb_xianjin));
        // Idling lets the cash choice take effect before the pay button reads which method is
        // selected.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(page.findViewById(R.id.btn_pay));
        // Cash goes through a confirm dialog, then the operator password, then tv_confirm. Each
        // dialog is awaited by its own view id, so the steps cannot overlap.
        StandInServer.tap(dialogWith(R.id.btn_ok_recharege).findViewById(R.id.btn_ok_recharege));
        typePassword("666666");
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(page::isFinishing);

        MemberPayStateActivity result = next(page, MemberPayStateActivity.class);
        TextView money = (TextView) result.findViewById(R.id.tv_money);
        // The 100 package earns a bonus of 10, which gives +110.00. The new balance is 200.00 +
        // 110.00 = 310.00, as checked on the next line.
        waitFor(() -> "+110.00".equals(money.getText().toString()));
        assertEquals("310.00", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void scanRechargeOfAnotherAmountIsCreditedOncePaid() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        ContentActivity page = memberPage(main, "充值", SUN_LI);
        // invisiable_edt0 is tapped before an amount is typed into edit_other.
        StandInServer.tap(page.findViewById(R.id.invisiable_edt0));
        ((EditText) page.findViewById(R.id.edit_other)).setText("150");
        TextView bonus = (TextView) page.findViewById(R.id.zengsong_jine);
        // the bonus is asked for once typing rests (at least 100 earns 10)
        waitFor(() -> {
            // Each check advances 100 ms of looper time so the delayed bonus lookup can fire. A
            // plain wait would not move the clock past that delay.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "赠送10.00元".equals(bonus.getText().toString());
        });

        // 扫一扫 is the button's first route
        StandInServer.tap(page.findViewById(R.id.btn_pay));
        typePassword("666666");
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(page::isFinishing);
        NewScanningActivity scanning = next(page, NewScanningActivity.class);
        assertEquals(Constants.MEMBER_SCANCODECOLLECTION_QR, scanning.getIntent().getIntExtra("qrcode_caputer", 0));
        // a code that is no payment code is declined, and the payment dialog goes
        showToCamera(scanning, "1234", BarcodeFormat.QR_CODE);
        waitFor(() -> "付款码无效，请顾客刷新付款码后重新扫描".equals(ShadowToast.getTextOfLatestToast()));
        // loadingDialog is read by reflection. It must be hidden both after the declined code and
        // after the accepted one, so neither path leaves the payment dialog on screen.
        LoadingDialog paying = ReflectionHelpers.getField(scanning, "loadingDialog");
        assertFalse(paying.isShowing());
        StandInServer.scannerRests();
        // A code of 18 digits goes through as a payment code, whereas the 4-digit one was
        // declined.
        showToCamera(scanning, "134567890123456789", BarcodeFormat.QR_CODE);
        waitFor(scanning::isFinishing);
        assertFalse(paying.isShowing());

        MemberPayStateActivity result = next(scanning, MemberPayStateActivity.class);
        TextView money = (TextView) result.findViewById(R.id.tv_money);
        // The amount is 150 and the bonus is 10, so +160.00 is credited. The new balance is 50.50
        // + 160.00 = 210.50.
        waitFor(() -> "+160.00".equals(money.getText().toString()));
        assertEquals("210.50", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    @Test
    public void pointsAreAddedAndPaidButNeverMoreThanHeld() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        ContentActivity page = memberPage(main, "积分", LIU_YANG);
        assertEquals(Constants.HUIYUNJIFEN_CHONGZHIFRAGMENT, page.getIntent().getIntExtra("key_fragment", 0));
        // Points are shown without a currency sign. LIU_YANG starts at 120 points.
        assertEquals("120", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) page.findViewById(R.id.edit_other)).setText("30");
        StandInServer.tap(page.findViewById(R.id.btn_confirm_recharge));
        StandInServer.tap(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        // the sixth digit sends the request
        typePassword("666666");
        waitFor(page::isFinishing);
        RechargeResultActivity added = next(page, RechargeResultActivity.class);
        assertEquals("30", ((TextView) added.findViewById(R.id.tv_result_discount)).getText().toString());
        // Adding 30 to 120 gives 150. That new total is the limit for the spending checks that
        // follow.
        assertEquals("150", ((TextView) added.findViewById(R.id.tv_integral_balance)).getText().toString());

        page = memberPage(main, "积分", LIU_YANG);
        StandInServer.tap(page.findViewById(R.id.rb_use));
        EditText points = (EditText) page.findViewById(R.id.edit_other);
        // After rb_use switches the page to spending, 500 is more than the 150 points held, so the
        // confirm leads to a toast that names the current total.
        points.setText("500");
        StandInServer.tap(page.findViewById(R.id.btn_confirm_recharge));
        StandInServer.tap(dialogWith(R.id.confirm_btn).findViewById(R.id.confirm_btn));
        waitFor(() -> "积分不足，当前积分150".equals(ShadowToast.getTextOfLatestToast()));

        // Idling settles the refusal before the same page tries again with an amount that fits.
        ShadowLooper.idleMainLooper();
        points.setText("50");
        StandInServer.tap(page.findViewById(R.id.btn_confirm_recharge));
        Dialog confirm = dialogWith(R.id.confirm_btn);
        // The confirm dialog repeats the amount entered, 50 points, and after the spend 150 − 50 =
        // 100 remain.
        assertEquals("50", ((TextView) confirm.findViewById(R.id.jifen)).getText().toString());
        StandInServer.tap(confirm.findViewById(R.id.confirm_btn));
        // A separate copy of page is kept for the lambda, because page is reassigned later in the
        // test and so cannot be captured.
        ContentActivity spending = page;
        waitFor(spending::isFinishing);
        RechargeResultActivity paid = next(page, RechargeResultActivity.class);
        assertEquals("100", ((TextView) paid.findViewById(R.id.tv_integral_balance)).getText().toString());

        // a spend left before its answer: the answer finds no page to leave
        page = memberPage(main, "积分", LIU_YANG);
        StandInServer.tap(page.findViewById(R.id.rb_use));
        ((EditText) page.findViewById(R.id.edit_other)).setText("10");
        StandInServer.tap(page.findViewById(R.id.btn_confirm_recharge));
        dialogWith(R.id.confirm_btn).findViewById(R.id.confirm_btn).performClick();
        FragmentManager fragments = page.getSupportFragmentManager();
        // The fragment is removed with commitNow right after the confirm, before any answer has
        // come back. runFor(1500) then delivers that answer with no fragment present, and the test
        // fails if handling it throws.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.fl_content)).commitNow();
        StandInServer.runFor(1500);

        // the server gone: adding says so
        page = memberPage(main, "积分", LIU_YANG);
        // The server is taken down only after the page has loaded the member, so only the request
        // that adds points meets the failure.
        server.down();
        ((EditText) page.findViewById(R.id.edit_other)).setText("30");
        StandInServer.tap(page.findViewById(R.id.btn_confirm_recharge));
        StandInServer.tap(dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        typePassword("666666");
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void membersTabCountsTheMembersOfTheScope() throws Exception {
        // finance: all four members, two of them joined today
        Activity main = mainScreenOf("13800000003", "boss123");
        tap(main, "会员");
        // The looper is idled so the tab is in place before its count views are looked up.
        ShadowLooper.idleMainLooper();
        TextView month = (TextView) main.findViewById(R.id.tv_new_membercount);
        TextView all = (TextView) main.findViewById(R.id.tv_all_membercount);
        // Both counts are checked in one condition so the wait ends only when each request has
        // been answered.
        waitFor(() -> "2".equals(month.getText().toString()) && "4".equals(all.getText().toString()));
    }

    @Test
    public void memberListSearchInfoAndRecords() throws Exception {
        // store manager: the members of shop 1
        Activity main = mainScreenOf("13800000002", "manager123");
        tap(main, "会员");
        ShadowLooper.idleMainLooper();
        // The list of members who joined this month is expected to include LIU_YANG but not
        // SUN_LI.
        tap(main, "本月新增会员");
        MemberListnNewActivity joinedThisMonth = next(main, MemberListnNewActivity.class);
        shown(joinedThisMonth, "刘洋");
        assertFalse(texts(joinedThisMonth).contains("孙丽"));

        ShadowLooper.idleMainLooper();
        tap(main, "会员列表");
        MemberListnNewActivity list = next(main, MemberListnNewActivity.class);
        shown(list, "刘洋");
        EditText search = (EditText) list.findViewById(R.id.et_member_serch);
        search.setText("孙");
        // The search is fired through the keyboard's search action rather than a button, which is
        // the path that sends the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !texts(list).contains("刘洋"));
        shown(list, "孙丽");
        tap(list, "孙丽");

        MemberInfoActivity info = next(list, MemberInfoActivity.class);
        TextView balance = (TextView) info.findViewById(R.id.tv_yue_count);
        // SUN_LI's balance is 50.50 after a recharge of 100.00 and one payment of 49.50, which is
        // the 100.00 − 49.50 = 50.50 checked here.
        waitFor(() -> "50.50".equals(balance.getText().toString()));
        assertEquals("￥100.00", ((TextView) info.findViewById(R.id.tv_charge_total)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_xiaofei_count)).getText().toString());

        tap(info, "交易记录");
        TradeRecordActivity records = next(info, TradeRecordActivity.class);
        ListView rows = (ListView) records.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // newest first: the payment, then the recharge
        View payment = rows.getAdapter().getView(0, null, rows);
        assertEquals("-49.50", ((TextView) payment.findViewById(R.id.tv_addordelete_money)).getText().toString());
        // Clicking the payment row opens its detail, which labels 49.50 as the amount spent.
        rows.performItemClick(payment, 0, 0);
        MemberPayStateActivity detail = next(records, MemberPayStateActivity.class);
        TextView charged = (TextView) detail.findViewById(R.id.tv_charge_money);
        waitFor(() -> "49.50".equals(charged.getText().toString()));
        assertEquals("消费金额", ((TextView) detail.findViewById(R.id.tv_charge)).getText().toString());

        ShadowLooper.idleMainLooper();
        tap(info, "会员充值");
        ContentActivity recharge = next(info, ContentActivity.class);
        // The recharge page opened from the member's info carries the member number directly, so
        // no scan is needed.
        assertEquals(SUN_LI, recharge.getScanMemberNo());
        assertEquals("￥50.50", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void transactionRecordsFollowTheTimeAndShopFilters() throws Exception {
        // finance: every shop; today only 刘洋's recharge of 200.00
        Activity main = mainScreenOf("13800000003", "boss123");
        tap(main, "会员");
        ShadowLooper.idleMainLooper();
        tap(main, "交易记录");
        // The activity is built through a controller because returnTo needs to pause and resume it
        // around the result from each picker screen.
        ActivityController<TransactionRecordActivity> controller = Robolectric.buildActivity(
                TransactionRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TransactionRecordActivity records = controller.get();
        TextView recharged = (TextView) records.findViewById(R.id.tv_today_incharge);
        TextView paid = (TextView) records.findViewById(R.id.tv_today_cusum);
        ListView rows = (ListView) records.findViewById(R.id.lv_member_recharg);
        // The wait needs both today's recharge total and the single row, so it does not pass on a
        // half-filled screen.
        waitFor(() -> "200.00".equals(recharged.getText().toString()) && rows.getAdapter().getCount() == 1);

        // last 7 days: also 吴敏's payment of 112.00 at shop 2, two days ago
        StandInServer.tap(records.findViewById(R.id.ll_time));
        HomeBillTimeSelect time = next(records, HomeBillTimeSelect.class);
        StandInServer.tap(time.findViewById(R.id.tv_near7day));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(time.findViewById(R.id.btn_ok));
        // The time picker's result only reaches the records screen through returnTo; without it
        // the filter would never be applied.
        returnTo(controller, time);
        // Within seven days the 112.00 payment joins the recharge, giving two rows.
        waitFor(() -> "112.00".equals(paid.getText().toString()) && rows.getAdapter().getCount() == 2);

        // shop 2 only
        ShadowLooper.idleMainLooper();
        StandInServer.tap(records.findViewById(R.id.ll_shop));
        HomeBillSelecte shops = next(records, HomeBillSelecte.class);
        ListView shopRows = (ListView) shops.findViewById(R.id.lv_bill_selecte);
        // The shop list shows three rows. The row at index 2 is checked by its name before it is
        // picked.
        waitFor(() -> shopRows.getAdapter().getCount() == 3);
        View shop2 = shopRows.getAdapter().getView(2, null, shopRows);
        assertEquals("解放路店", ((TextView) shop2.findViewById(R.id.tv_item_bill_selecter)).getText().toString());
        shop2.performClick();
        returnTo(controller, shops);
        // Filtering to shop 2 leaves no recharges, so the total is 0.00, and only the 112.00
        // payment remains, shown as a debit.
        waitFor(() -> "0.00".equals(recharged.getText().toString()) && rows.getAdapter().getCount() == 1);
        assertEquals("-112.00", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_addordelete_money)).getText().toString());

        // an order looked up by its number
        ShadowLooper.idleMainLooper();
        StandInServer.tap(records.findViewById(R.id.img_serch_member));
        TransactionSearchActivity search = next(records, TransactionSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_member_serch)).setText("M0005");
        StandInServer.tap(search.findViewById(R.id.img_serch));
        waitFor(search::isFinishing);
        MemberPayStateActivity order = next(search, MemberPayStateActivity.class);
        TextView discount = (TextView) order.findViewById(R.id.tv_send_money);
        // For order M0005, 124.44 charged less the 12.44 discount equals the 112.00 paid, which
        // matches the row above.
        waitFor(() -> "-12.44".equals(discount.getText().toString()));
        assertEquals("124.44", ((TextView) order.findViewById(R.id.tv_charge_money)).getText().toString());
    }

    /** The screen picked in child returns its result, as Android returns to a screen: paused, result, resumed. */
    private static void returnTo(ActivityController<? extends Activity> controller, Activity child) {
        // Checking isFinishing first means the picker has finished and set its result. The result
        // is delivered between pause and resume, which is the order in which the screen handles a
        // returned result before it resumes.
        assertTrue(child.isFinishing());
        controller.pause();
        shadowOf(controller.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        controller.resume();
    }

    @Test
    public void promotionQrIsShownAndSavedToTheGallery() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        tap(main, "会员");
        ShadowLooper.idleMainLooper();
        tap(main, "会员邀请码");
        ExtendCodeActivity code = next(main, ExtendCodeActivity.class);
        // the first visit explains the code first
        StandInServer.tap(dialogWith(R.id.btn_dialog).findViewById(R.id.btn_dialog));
        TextView name = (TextView) code.findViewById(R.id.tv_name);
        waitFor(() -> "张收银".equals(name.getText().toString()));
        assertEquals("百味鲜餐饮电子会员卡", ((TextView) code.findViewById(R.id.tv_huiyuanka)).getText().toString());
        // the QR image comes from the stand-in's renderer and holds the sign-up link of the cashier's shop
        Request shown = new BitmapImageViewTarget((ImageView) code.findViewById(R.id.iv_code)).getRequest();
        String qr = URLDecoder.decode(ReflectionHelpers.<String>getField(shown, "model"), "UTF-8");
        // The image address is built with ServerSetting.address, so the check follows whatever
        // server the app is configured for.
        assertTrue(qr, qr.startsWith(ServerSetting.address("https://qrcode.example/AduerQrCodeHandler.ashx")));
        assertTrue(qr, qr.endsWith("join?shopid=1&uid=1004"));
        ImageView shownCode = code.findViewById(R.id.iv_code);
        // The drawn image is also decoded, so the link carried by the pixels is checked, not only
        // the request's URL.
        MineTabTest.waitForLoadedImage(shownCode);
        String signUp = MineTabTest.shownQr(shownCode);
        assertTrue(signUp, signUp.endsWith("join?shopid=1&uid=1004"));

        // storage is asked for first; once granted, the next tap saves the picture
        StandInServer.tap(code.findViewById(R.id.tv_save_code));
        assertTrue(Arrays.asList(shadowOf(code).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The first tap only asked for storage access. Granting both permissions and idling lets
        // the second tap save the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        StandInServer.tap(code.findViewById(R.id.tv_save_code));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "新建文件夹");
        File[] saved = folder.listFiles();
        // Exactly one file must exist in the Pictures subfolder, and it must decode to the same
        // link the screen showed.
        assertEquals(1, saved.length);
        assertEquals(signUp, MineTabTest.savedQr(Files.readAllBytes(saved[0].toPath())));
        // The app broadcasts a media-scanner request for the saved file so the gallery indexes it,
        // and that request must point at the same path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals(saved[0].getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void pointsRecordsOfTheShopAndOneRecordsDetail() throws Exception {
        // store manager: shop 1's points changes, today 120 added to 刘洋
        Activity main = mainScreenOf("13800000002", "manager123");
        tap(main, "会员");
        ShadowLooper.idleMainLooper();
        tap(main, "积分记录");
        IntegralRecordActivity records = next(main, IntegralRecordActivity.class);
        TextView added = (TextView) records.findViewById(R.id.tv_today_recharge);
        // Today's total of points added is 120 and nothing has been spent, which matches the
        // fixture for shop 1.
        waitFor(() -> "120".equals(added.getText().toString()));
        assertEquals("0", ((TextView) records.findViewById(R.id.tv_today_use_num)).getText().toString());

        shown(records, "+ 120");
        shown(records, "+ 30");
        // The row is tapped by its exact text, "+ 30", with a space; the detail screen shows the
        // same amount without the space.
        tap(records, "+ 30");
        IntegralDetailsActivity detail = next(records, IntegralDetailsActivity.class);
        assertEquals("+30", ((TextView) detail.findViewById(R.id.tv_integral_details_num)).getText().toString());
        assertEquals("30 积分", ((TextView) detail.findViewById(R.id.tv_integral_balance_num)).getText().toString());
        assertEquals("李店长", ((TextView) detail.findViewById(R.id.tv_cashier_name)).getText().toString());
    }
}
