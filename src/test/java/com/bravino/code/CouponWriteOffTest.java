/*
 * Drives the coupon write-off screens end to end under Robolectric, with a StandInServer rule
 * answering the app's requests. Each test starts from the cashier's main screen. It walks through
 * the write-off chooser to a scanner with scannerFrom, then feeds a code either with scan or
 * through the manual-entry screen, and confirms on the coupon detail. Screens are chained with
 * next, which takes the screen of the given type opened from the one before, so each step relies
 * on the previous step having opened exactly that screen. Later steps read what earlier steps left
 * behind, such as a coupon already written off showing a new state or appearing in the records.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static com.bravino.code.StandInServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.mvp.activity.ActivityChart;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.mvp.activity.CardUseSuccessNewActivity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.HandinputNumberActivity;
import com.bravino.code.mvp.activity.HexiaoJiluActivity;
import com.bravino.code.mvp.activity.KaQuanDetailNewActivity;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;
import com.bravino.code.mvp.new_activity.WriteOffActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Coupon write-off, its history and the coupon activity report against the
 * server stand-in, from the main screen after logging in through the launcher as the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponWriteOffTest {

    /**
     * JUnit builds a new test instance, and so a new StandInServer, for each test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Home tab's write-off button, then the offline ("xianxia") or Koubei scanner. */
    static NewScanningActivity scannerFrom(Activity main, String source) {
        tap(main, "核销");
        WriteOffActivity writeOff = next(main, WriteOffActivity.class);
        // source is the visible label of the chooser's button: the tests pass either the offline
        // coupon label or the Koubei label, and each leads to the same scanner class in a
        // different mode.
        tap(writeOff, source);
        return next(writeOff, NewScanningActivity.class);
    }

    /** Shows the code to the scanner and returns the coupon detail it opens. */
    static KaQuanDetailNewActivity scan(NewScanningActivity scanning, String code) throws Exception {
        // The scanner is given the code as a QR image. The detail screen is only taken after the
        // scanner reports isFinishing, because it closes itself once the lookup has answered.
        showToCamera(scanning, code, BarcodeFormat.QR_CODE);
        StandInServer.waitFor(scanning::isFinishing);
        return next(scanning, KaQuanDetailNewActivity.class);
    }

    /** Taps write-off on the coupon detail and confirms. */
    static void confirmWriteOff(KaQuanDetailNewActivity detail) {
        // The write-off button opens an AlertDialog, and its positive button sends the write-off.
        // The dialog is read as the latest one shown, so no other dialog may open between the two
        // taps.
        StandInServer.tap(detail.findViewById(R.id.tv_write_off));
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page of the history tab at position, once it has loaded. */
    private static View tab(HexiaoJiluActivity history, int position) throws Exception {
        // Selecting the page and idling the main looper lets the pager create that position's
        // fragment, so the lookup by tag below finds it.
        history.getVpHexiao().setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter's tag for the page at position
        View page = history.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_hexiao + ":" + position).getView();
        // The tab counts as loaded once its list has a row or its empty view shows the no-records
        // message. A tab whose answer never comes leaves the waitFor condition false.
        ListView list = (ListView) page.findViewById(R.id.stickylist_1);
        TextView empty = (TextView) page.findViewById(R.id.tv_empty);
        StandInServer.waitFor(() -> list.getAdapter().getCount() > 0
                || "暂没有该类型的卡券核销记录".equals(empty.getText().toString()));
        return page;
    }

    /** The rows the history tab at position lists. */
    private static ListView rows(HexiaoJiluActivity history, int position) throws Exception {
        return (ListView) tab(history, position).findViewById(R.id.stickylist_1);
    }

    /** The coupon codes a WeChat coupon tab lists. */
    private static List<String> codesIn(ListView list) {
        // Each adapter item is cast to the coupon-detail list bean, so this works only on tabs
        // whose adapter holds those beans. Codes come back in adapter order, and the tests expect
        // the newest first.
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.add(((KaQuanXiangQingEntity.DataBean.ListBean) list.getAdapter().getItem(i)).getTicketCode());
        }
        return codes;
    }

    @Test
    public void scannedAndTypedCouponsAreWrittenOffAndFiledUnderTheirKind() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();

        // scanned: a claimed 优惠券
        NewScanningActivity scanning = scannerFrom(main, "线下卡券核销");
        // The scanner is told by the qrcode_caputer int extra which lookup to run. The offline
        // coupon entry must set the coupon-verify mode; 0 would mean the extra is missing.
        assertEquals(Constants.CARD_COUPONS_VERIFY_QR, scanning.getIntent().getIntExtra("qrcode_caputer", 0));
        KaQuanDetailNewActivity detail = scan(scanning, "8800000000000002");
        assertEquals("满100减20", text(detail, R.id.tv_card_name));
        // The scanned coupon is claimed but not yet written off, so the detail offers the
        // write-off.
        assertEquals("未核销", text(detail, R.id.tv_card_state));
        confirmWriteOff(detail);
        StandInServer.waitFor(detail::isFinishing);
        CardUseSuccessNewActivity done = next(detail, CardUseSuccessNewActivity.class);
        assertEquals("8800000000000002", text(done, R.id.tv_cardnum));
        // The success screen names the logged-in cashier as the one who wrote the coupon off.
        assertEquals("张收银", text(done, R.id.tv_hexiao_p));

        // typed: a 代金券 asks for the order amount and says what is left to pay
        scanning = scannerFrom(main, "线下卡券核销");
        // The scanner's manual-entry button opens a typing screen instead of using the camera.
        tap(scanning, "输入卡券核销码");
        HandinputNumberActivity typing = next(scanning, HandinputNumberActivity.class);
        keyIn(typing, "6600000000000003");
        // Tapping the confirm view submits the typed code. The typing screen finishes once the
        // lookup answers and opens the same detail screen a scan does.
        StandInServer.tap(typing.findViewById(R.id.togo_member_number_input));
        StandInServer.waitFor(typing::isFinishing);
        detail = next(typing, KaQuanDetailNewActivity.class);
        assertEquals("代金券", text(detail, R.id.tv_card_type));
        // An order of 80 is below the voucher's 100.00 minimum, so the write-off is refused with a
        // toast and the detail stays open. That is why the same detail screen is used for the
        // second try.
        writeOffWithAmount(detail, "80");
        StandInServer.waitFor(() -> "订单金额未满100.00元，不能使用该券".equals(ShadowToast.getTextOfLatestToast()));
        // 150 meets the minimum, and the amount left to pay is the order minus the voucher: 150 -
        // 130.00 shows a value of 20.00 taken off.
        writeOffWithAmount(detail, "150");
        StandInServer.waitFor(detail::isFinishing);
        done = next(detail, CardUseSuccessNewActivity.class);
        assertEquals("130.00", text(done, R.id.tv_need_pay));

        // both are in the write-off records, each under its own kind
        scanning = scannerFrom(main, "线下卡券核销");
        tap(scanning, "核销记录");
        HexiaoJiluActivity history = next(scanning, HexiaoJiluActivity.class);
        // Tab 0 lists two codes: the one just scanned first, then one written off before the test
        // began. Tab 1 holds only the typed voucher, so each coupon is filed by its kind and not
        // by how it was entered.
        assertEquals(Arrays.asList("8800000000000002", "8800000000000001"), codesIn(rows(history, 0)));
        assertEquals(Arrays.asList("6600000000000003"), codesIn(rows(history, 1)));
    }

    @Test
    public void koubeiTicketIsWrittenOffAndListedInTheKoubeiRecords() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        NewScanningActivity scanning = scannerFrom(main, "口碑券核销");
        KaQuanDetailNewActivity detail = scan(scanning, "2018000000000001");
        // A Koubei ticket reads as usable, not as the not-written-off state the offline coupon
        // showed.
        assertEquals("可使用", text(detail, R.id.tv_card_state));
        confirmWriteOff(detail);
        StandInServer.waitFor(detail::isFinishing);
        CardUseSuccessNewActivity done = next(detail, CardUseSuccessNewActivity.class);
        assertEquals("招牌烤鸭套餐", text(done, R.id.tv_kou_name));
        assertEquals("张收银", text(done, R.id.tv_hexiao_p));

        scanning = scannerFrom(main, "口碑券核销");
        tap(scanning, "核销记录");
        // Koubei records open in ContentActivity, whose key_fragment extra chooses the hosted
        // fragment, rather than in the tabbed HexiaoJiluActivity.
        ContentActivity records = next(scanning, ContentActivity.class);
        assertEquals(Constants.KOUBEIHEXIAO, records.getIntent().getIntExtra("key_fragment", 0));
        ListView list = (ListView) records.findViewById(R.id.stickylist_1);
        // Two rows: the ticket just written off and one written off earlier.
        StandInServer.waitFor(() -> list.getAdapter().getCount() == 2);
        // getView(0, null, list) builds row 0 fresh. Its click listener opens the card detail for
        // that record.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("招牌烤鸭套餐", ((TextView) newest.findViewById(R.id.tv_hx_title)).getText().toString());
        newest.performClick();
        CardDetailNewActivity card = next(records, CardDetailNewActivity.class);
        // The detail fills in asynchronously. Once the ticket code shows, the amount actually
        // received is checked.
        StandInServer.waitFor(() -> "2018000000000001".equals(text(card, R.id.tvCardNum)));
        assertEquals("128.00元", text(card, R.id.tv_shishou));
    }

    @Test
    public void aCodeWrittenOffOnceAndAnUnknownCodeAreRefused() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();

        // a hotel booking: the second write-off is refused with the server's reason
        KaQuanDetailNewActivity detail = scan(scannerFrom(main, "线下卡券核销"), "WLSL21000001");
        // The booking reads as paid before its first write-off and as arrived at the shop after
        // it, so the state shown follows the server's record.
        assertEquals("已支付", text(detail, R.id.tv_card_state));
        confirmWriteOff(detail);
        StandInServer.waitFor(detail::isFinishing);
        KaQuanDetailNewActivity again = scan(scannerFrom(main, "线下卡券核销"), "WLSL21000001");
        assertEquals("已到店", text(again, R.id.tv_card_state));
        confirmWriteOff(again);
        StandInServer.waitFor(() -> "该卡券已核销，不能重复核销".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, the detail screen must stay open for the cashier.
        assertFalse(again.isFinishing());

        // a WeChat coupon written off before shows as such and offers no write-off
        KaQuanDetailNewActivity used = scan(scannerFrom(main, "线下卡券核销"), "8800000000000001");
        // A coupon written off earlier hides the write-off button, so confirmWriteOff could not be
        // used on it.
        assertEquals("已核销", text(used, R.id.tv_card_state));
        assertEquals(View.GONE, used.findViewById(R.id.tv_write_off).getVisibility());

        // unknown codes, typed and scanned
        NewScanningActivity scanning = scannerFrom(main, "线下卡券核销");
        tap(scanning, "输入卡券核销码");
        HandinputNumberActivity typing = next(scanning, HandinputNumberActivity.class);
        keyIn(typing, "1234");
        StandInServer.tap(typing.findViewById(R.id.togo_member_number_input));
        // An unknown typed code is reported in the typing screen's notice view, not by a toast.
        StandInServer.waitFor(() -> "卡券不存在".equals(text(typing, R.id.tv_notify)));
        scanning = scannerFrom(main, "口碑券核销");
        // scan is not used here because it waits for the scanner to finish. An unknown Koubei code
        // only gets a toast, and the scanner stays open for another try.
        showToCamera(scanning, "2018999999999999", BarcodeFormat.QR_CODE);
        StandInServer.waitFor(() -> "券码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanning.isFinishing());
    }

    @Test
    public void historyOpensAWrittenOffOrderAndReprintsIt() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        NewScanningActivity scanning = scannerFrom(main, "线下卡券核销");
        tap(scanning, "核销记录");
        HexiaoJiluActivity history = next(scanning, HexiaoJiluActivity.class);

        // 门票 and at once 优惠券 again: the ticket pages' answers arrive after their views are gone
        history.getVpHexiao().setCurrentItem(7);
        tab(history, 0);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList("8800000000000001"), codesIn(rows(history, 0)));

        // 线下团购券: the group buy the cashier wrote off yesterday
        ListView groupBuys = rows(history, 6);
        assertEquals(1, groupBuys.getAdapter().getCount());
        groupBuys.getAdapter().getView(0, null, groupBuys).performClick();
        CardDetailNewActivity card = next(history, CardDetailNewActivity.class);
        StandInServer.waitFor(() -> "WLSL25000002".equals(text(card, R.id.tv_tuangou_orderid)));
        assertEquals("六人海鲜套餐", text(card, R.id.tv_tuangou_name));
        assertEquals("已完成", text(card, R.id.tv_tuangou_state));
        // The kind view shows the cashier who wrote the order off.
        assertEquals("张收银", text(card, R.id.tv_kind));
        // another cashier's write-off (团购券, shop 2) is not in this cashier's records
        assertEquals(0, rows(history, 3).getAdapter().getCount());

        // reprint, with the print service MainActivity started but no printer connected
        ServiceController<WorkService> printing = Robolectric.buildService(WorkService.class,
                shadowOf(main).getNextStartedService()).create();
        // destroy sits in finally, so the created service is torn down even when a tap or next
        // fails.
        try {
            // The pay button opens a dialog whose OK view leads to PrinterActivity. next only
            // checks that PrinterActivity was started; nothing is printed here.
            StandInServer.tap(card.findViewById(R.id.btn_topay));
            StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_schexiao));
            next(card, PrinterActivity.class);
        } finally {
            printing.destroy();
        }
    }

    private static void writeOffWithAmount(KaQuanDetailNewActivity detail, String amount) {
        StandInServer.tap(detail.findViewById(R.id.tv_write_off));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(amount);
        StandInServer.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Pre-order, depth-first search: the view itself is tested before its children, and children
     * go in index order, so the first match in that order wins. It returns null when nothing
     * matches, and callers that cast and use the result then fail with NullPointerException.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void activityReportShowsClaimsAndUsesAndAnEmptyPeriodShowsNothing() throws Exception {
        Activity main = MainActivityTest.mainScreenOfCashier();
        // The member tab's report entry starts ActivityChart only after something runs
        // asynchronously. So waitFor watches for any started activity before next takes it.
        tap(main, "会员");
        ShadowLooper.idleMainLooper();
        tap(main, "卡券报表");
        StandInServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityChart chart = next(main, ActivityChart.class);

        // 满100减20: claimed by two old members, one who joined that day and one non-member; one used
        StandInServer.waitFor(() -> "4".equals(text(chart, R.id.tv_lingquzhangshu_text)));
        assertEquals("满100减20", text(chart, R.id.activity_picker));
        assertEquals("1", text(chart, R.id.tv_shiyongquan_count_text));
        assertEquals("2", text(chart, R.id.tv_huiyuanlingqureshu));
        assertEquals("1", text(chart, R.id.tv_shiyongliang));
        assertEquals("1", text(chart, R.id.tv_lingquanjihuomember));
        assertEquals("1", text(chart, R.id.tv_lingquanweijihuo_count));
        LineChartView lines = (LineChartView) chart.findViewById(R.id.linechart);
        StandInServer.waitFor(() -> lines.getLineChartData().getLines().size() == 2);
        // a point a day from its start ten days ago to today; claims and uses per day
        assertEquals(11, lines.getLineChartData().getLines().get(0).getValues().size());
        assertEquals(4f, sum(lines.getLineChartData().getLines().get(0)), 0f);
        assertEquals(1f, sum(lines.getLineChartData().getLines().get(1)), 0f);

        // 周年庆 starts in three days: no days yet, every figure 0 and no points
        StandInServer.tap(chart.findViewById(R.id.rl_selecter_activity));
        Dialog picker = ShadowDialog.getLatestDialog();
        View pickerView = picker.getWindow().getDecorView();
        ((NumberPicker) find(pickerView, v -> v instanceof NumberPicker)).setValue(2);
        StandInServer.tap(find(pickerView, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())));
        // Both conditions are awaited together, so neither the figures nor the chart is checked
        // before the new activity's answer has replaced the old one's.
        StandInServer.waitFor(() -> "0".equals(text(chart, R.id.tv_lingquzhangshu_text))
                && lines.getLineChartData().getLines().get(0).getValues().isEmpty());
        assertEquals("周年庆", text(chart, R.id.activity_picker));
        assertEquals("0", text(chart, R.id.tv_shiyongquan_count_text));
        // With no points, the maximum viewport's top is still 5, so an empty chart keeps a fixed y
        // range instead of collapsing to 0.
        assertEquals(5f, lines.getMaximumViewport().top, 0f);
    }

    /**
     * Adds the y of every point and gives 0 for a line with no points. Floats hold these small
     * whole counts exactly, so the asserts can use a delta of 0.
     */
    private static float sum(Line line) {
        float sum = 0;
        for (PointValue point : line.getValues()) {
            sum += point.getY();
        }
        return sum;
    }
}
