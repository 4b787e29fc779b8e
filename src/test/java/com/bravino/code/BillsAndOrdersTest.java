/*
 * Walks the bill report and the order list through StandInServer's helpers. Each test logs a user
 * in with mainScreenOf, in some tests after taking a cash payment as the cashier, and then taps
 * through picker screens whose results returnResult hands back. It then waits on the figures the
 * screens show. The private helpers build on one another: tapRow uses rowShowing and textsOf to
 * find a RecyclerView row by its text, pickParam and pickDay open a picker and return its result,
 * and pickRow and rowTexts do the same for ListView pickers, building their rows from the adapter.
 * Most expected figures are traced in the comment above them.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.calculatorFrom;
import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.refundWithPassword;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.DatePickActivity;
import com.bravino.code.mvp.activity.HomeBillSelecte;
import com.bravino.code.mvp.activity.HomeBillTimeSelect;
import com.bravino.code.mvp.activity.OrderInquire;
import com.bravino.code.mvp.activity.OrderInquireList;
import com.bravino.code.mvp.activity.OrderNumberSerch;
import com.bravino.code.mvp.activity.ParamSelecterActivity;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.new_activity.PrinterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The bill report and the order list against the server stand-in, reached the way the
 * program reaches them after logging in through the launcher; then the rules the report rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsAndOrdersTest {

    /**
     * Phone numbers passed to mainScreenOf as login names. CASHIER takes payments, and FINANCE
     * reads the report for every shop, as the tests below show.
     */
    private static final String CASHIER = "13800000001";
    private static final String FINANCE = "13800000003";

    @Rule
    public StandInServer server = new StandInServer();

    // ---- the program's steps ----

    /** Takes a cash payment of the amount on the calculator, confirms it and returns its order id. */
    private static String payCash(Activity main, String amount) throws Exception {
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, amount);
        // The cash button raises a confirm dialog, and its positive button sends the payment.
        tap(calculator, "现金");
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The calculator finishing marks the payment as done. The screen it started by then
        // carries the order id, which is null if that extra is absent.
        waitFor(calculator::isFinishing);
        return shadowOf(calculator).getNextStartedActivity().getStringExtra("orderid");
    }

    /** Taps the row of the list that shows text, once the list shows it. */
    private static void tapRow(RecyclerView list, String text) throws Exception {
        // The condition only checks that the row is there, so the row is looked up again for the
        // tap.
        waitFor(() -> rowShowing(list, text) != null);
        StandInServer.tap(rowShowing(list, text));
        // Runs what the click posted to the main looper before the caller looks for the next
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first attached child of list whose TextViews, at any depth, include text
     * exactly, or null if none does. Only laid-out children are searched, so a row outside the
     * visible area is not found. The looper is idled first so that pending binds have run.
     */
    private static View rowShowing(RecyclerView list, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsOf(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first: adds the text of view, if it is a TextView, and of every TextView below it to
     * out, and returns out. EditText and Button count as well, being TextView subclasses.
     */
    private static List<String> textsOf(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textsOf(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Number of orders the order list shows, once it has loaded them. */
    private static int shownOrders(Activity orders) {
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.rv_order_record);
        // Gives -1 while the list or its adapter is missing, so a condition such as == 10 stays
        // false instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Picks the row of the order list's picker that reads text and hands it back to the list. */
    private static void pickParam(Activity orders, int filter, String text) throws Exception {
        StandInServer.tap(orders.findViewById(filter));
        ParamSelecterActivity picker = next(orders, ParamSelecterActivity.class);
        // the picker loads its list two seconds after opening
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tapRow((RecyclerView) picker.findViewById(R.id.recyclerview), text);
        // The picker must have finished itself after the row tap, or else returnResult fails its
        // assertion.
        returnResult(orders, picker);
    }

    /**
     * Turns the date picker the search screen opens to the day daysAgo before today, confirms it
     * and hands it back.
     */
    private static void pickDay(OrderInquire search, int field, int daysAgo) {
        StandInServer.tap(search.findViewById(field));
        DatePickActivity day = next(search, DatePickActivity.class);
        Calendar date = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so on the 1st, daysAgo 1 gives the last day
        // of the previous month. MONTH is zero-based, as updateDate expects.
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) day.findViewById(R.id.date_picker)).updateDate(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        StandInServer.tap(day.findViewById(R.id.tv_ok));
        returnResult(search, day);
    }

    /** Hands the result the finished screen set back to the screen that started it for one. */
    private static void returnResult(Activity caller, Activity started) {
        // Robolectric does not deliver results on its own. The started screen must already be
        // finishing, and then its result code and intent go to the caller's onActivityResult,
        // matched by the intent it was started with.
        assertTrue(started.getClass().getSimpleName() + " still open", started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        // Runs what onActivityResult posted, such as a reload, before the caller checks the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the bill picker's list that reads text, once the list has loaded. */
    private static void pickRow(HomeBillSelecte picker, String text) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.lv_bill_selecte);
        waitFor(() -> rowTexts(list).contains(text));
        // Rows are built afresh with getView rather than read from the ListView's children, which
        // need not be laid out. performClick fires the row view's own click listener, not the
        // ListView's item-click listener, and indexOf takes the first row with that text.
        list.getAdapter().getView(rowTexts(list).indexOf(text), null, list).performClick();
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Every row must contain tv_item_bill_selecter, or else this throws.
            texts.add(((TextView) row.findViewById(R.id.tv_item_bill_selecter)).getText().toString());
        }
        return texts;
    }

    /** The report's figure of the chosen period: takings after discounts and refunds. */
    private static String takings(Activity main) {
        // The figure is split over two TextViews. Their texts are joined in order and compared
        // with strings such as "494.00".
        return ((TextView) main.findViewById(R.id.tv_money_second)).getText().toString()
                + ((TextView) main.findViewById(R.id.tv_money_second_point)).getText().toString();
    }

    /** Picks a period on the report's time screen and hands it back. */
    private static void choosePeriod(Activity main, int period) {
        StandInServer.tap(main.findViewById(R.id.ll_time));
        HomeBillTimeSelect periods = next(main, HomeBillTimeSelect.class);
        StandInServer.tap(periods.findViewById(period));
        // Lets the period tap take effect before OK is pressed.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(periods.findViewById(R.id.btn_ok));
        returnResult(main, periods);
    }

    @Test
    public void billReportTotalsTheChosenShopCashierAndPeriodAndPrints() throws Exception {
        // A cash payment of 9 made today by the cashier, which the finance user's report then
        // includes.
        payCash(mainScreenOf(CASHIER, "cashier123"), "9");

        Activity main = mainScreenOf(FINANCE, "boss123");
        tap(main, "账单");
        ShadowLooper.idleMainLooper();
        // today, the whole company: 100 + 50 + 30 + 200 + 80 + 120 + 9, less 15 discounts and the 80 refunded
        waitFor(() -> "494.00".equals(takings(main)));

        StandInServer.tap(main.findViewById(R.id.ll_shop));
        HomeBillSelecte shops = next(main, HomeBillSelecte.class);
        pickRow(shops, "人民路店");
        returnResult(main, shops);
        // 379.00 is the same day's takings, narrowed to the picked shop.
        waitFor(() -> "379.00".equals(takings(main)));

        StandInServer.tap(main.findViewById(R.id.ll_staff));
        HomeBillSelecte cashiers = next(main, HomeBillSelecte.class);
        // The cashier picker is opened for the shop just picked, id 1.
        assertEquals("1", cashiers.getIntent().getStringExtra("selecte_shopid"));
        pickRow(cashiers, "张收银");
        returnResult(main, cashiers);
        // 149.00 narrows the takings further, to that cashier.
        waitFor(() -> "149.00".equals(takings(main)));

        choosePeriod(main, R.id.tv_yesterday);
        // Yesterday, for the same shop and cashier.
        waitFor(() -> "25.00".equals(takings(main)));
        assertEquals("昨日", ((TextView) main.findViewById(R.id.tv_time)).getText().toString());

        // yesterday's WeChat payments of the cashier, one
        StandInServer.tap(main.findViewById(R.id.ll_wechat));
        OrderInquireList wechat = next(main, OrderInquireList.class);
        StickyListHeadersListView rows = (StickyListHeadersListView) wechat.findViewById(R.id.stickylist);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        // No printer is connected, so confirming the print shows the not-connected toast, and the
        // test then expects PrinterActivity as the next screen.
        StandInServer.tap(main.findViewById(R.id.btn_printer));
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_schexiao));
        assertEquals(main.getString(R.string.toast_notconnect), ShadowToast.getTextOfLatestToast());
        next(main, PrinterActivity.class);
    }

    @Test
    public void ordersAreFilteredSearchedOpenedAndReprinted() throws Exception {
        // The order id of a cash payment of 9.00, looked up by number at the end.
        String paid = payCash(mainScreenOf(CASHIER, "cashier123"), "9");

        Activity main = mainScreenOf(FINANCE, "boss123");
        // the print service the main screen starts
        ServiceController<WorkService> printing = Robolectric.buildService(WorkService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        tap(main, "订单");
        ContentActivity orders = next(main, ContentActivity.class);
        // The order list is a ContentActivity that chooses its fragment from key_fragment.
        assertEquals(Constants.ORDER_RECORD_FRAGMENT, orders.getIntent().getIntExtra("key_fragment", 0));
        // every order up to today, the unpaid one too
        waitFor(() -> shownOrders(orders) == 10);

        // Each filter narrows the list: 10 orders, then 8 successful, then 7 of those in shop 1,
        // then 5 of those by the cashier.
        pickParam(orders, R.id.rl_all_state, "交易成功");
        waitFor(() -> shownOrders(orders) == 8);
        pickParam(orders, R.id.rl_all_shop, "人民路店");
        waitFor(() -> shownOrders(orders) == 7);
        pickParam(orders, R.id.rl_all_seller, "张收银");
        waitFor(() -> shownOrders(orders) == 5);

        // from yesterday 00:00 to today 23:59, paid in cash or the like
        StandInServer.tap(orders.findViewById(R.id.iv_order_record_check));
        OrderInquire search = next(orders, OrderInquire.class);
        // the end first: the screen hands each later picker the bound the earlier ones were given
        pickDay(search, R.id.tv_data_last, 0);
        pickDay(search, R.id.tv_data_first, 1);
        StandInServer.tap(search.findViewById(R.id.img_inquire_other));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(search.findViewById(R.id.btn_serch));
        returnResult(orders, search);
        // One order is left, the 9.00 row tapped next.
        waitFor(() -> shownOrders(orders) == 1);

        tapRow((RecyclerView) orders.findViewById(R.id.rv_order_record), "9.00");
        ContentActivity detail = next(orders, ContentActivity.class);
        assertEquals(Constants.ORDER_RECORD_DETAIL_FRAGMENT, detail.getIntent().getIntExtra("key_fragment", 0));
        ShadowLooper.idleMainLooper();
        // The detail shows the order number that payCash returned and the amount actually paid.
        assertEquals(paid, ((TextView) detail.findViewById(R.id.tv_dingdanhao)).getText().toString());
        assertEquals("9.00", ((TextView) detail.findViewById(R.id.tv_real_money_number)).getText().toString());
        // cash is not refunded
        assertEquals(View.GONE, detail.findViewById(R.id.btn_tuikuan).getVisibility());
        StandInServer.tap(detail.findViewById(R.id.btn_printer));
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_schexiao));
        assertEquals(main.getString(R.string.toast_notconnect), ShadowToast.getTextOfLatestToast());
        // A reprint started from the detail opens PrinterActivity with hideCommitbutton set.
        assertTrue(next(detail, PrinterActivity.class).getIntent().getBooleanExtra("hideCommitbutton", false));

        // by its number
        StandInServer.tap(orders.findViewById(R.id.iv_order_record_check));
        search = next(orders, OrderInquire.class);
        StandInServer.tap(search.findViewById(R.id.tv_serch));
        OrderNumberSerch byNumber = next(search, OrderNumberSerch.class);
        ((EditText) byNumber.findViewById(R.id.et_orderNumberserch)).setText(paid);
        StandInServer.tap(byNumber.findViewById(R.id.iv_orderNumberSerch));
        // The search by number shows its single result row once the order is found.
        waitFor(() -> byNumber.findViewById(R.id.rv_single_item).getVisibility() == View.VISIBLE);
        assertEquals("9.00", ((TextView) byNumber.findViewById(R.id.tv_pay_jiner)).getText().toString());
        assertEquals("已付款", ((TextView) byNumber.findViewById(R.id.tv_pay_state)).getText().toString());
        StandInServer.tap(byNumber.findViewById(R.id.rv_single_item));
        assertEquals(Constants.ORDER_RECORD_DETAIL_FRAGMENT, next(byNumber, ContentActivity.class).getIntent().getIntExtra("key_fragment", 0));
        // Destroys the print service built above, so it does not outlive the test.
        printing.destroy();
    }

    // ---- the rules the report rests on ----

    @Test
    public void periodsRunFromTheFirstToTheLastSecondOfTheirDays() throws Exception {
        Activity main = mainScreenOf(CASHIER, "cashier123");
        tap(main, "账单");
        ShadowLooper.idleMainLooper();
        // today from 00:00:00: not the 25.00 paid yesterday at 23:59:59
        waitFor(() -> "140.00".equals(takings(main)));
        choosePeriod(main, R.id.tv_yesterday);
        waitFor(() -> "25.00".equals(takings(main)));
        // the last seven days hold both, not the order of 40 days ago
        choosePeriod(main, R.id.tv_near7day);
        // 165.00 = 140.00 today + 25.00 yesterday.
        waitFor(() -> "165.00".equals(takings(main)));
    }

    @Test
    public void aStoreManagerSeesItsShopOnly() throws Exception {
        // Shop 1's manager, whose report is fixed to that shop.
        Activity main = mainScreenOf("13800000002", "manager123");
        tap(main, "账单");
        ShadowLooper.idleMainLooper();
        // shop 1 today (90 + 50 + 30 + 200) though the report asks for every shop
        waitFor(() -> "370.00".equals(takings(main)));
        assertEquals("人民路店", ((TextView) main.findViewById(R.id.tv_store_name)).getText().toString());
        // The shop choice is disabled for this user.
        assertFalse(main.findViewById(R.id.ll_shop).isEnabled());

        StandInServer.tap(main.findViewById(R.id.ll_staff));
        HomeBillSelecte cashiers = next(main, HomeBillSelecte.class);
        ListView list = (ListView) cashiers.findViewById(R.id.lv_bill_selecte);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Only the staff of the manager's shop are listed, after the first entry.
        assertEquals(Arrays.asList("全部收银员", "李店长", "赵组长", "张收银"), rowTexts(list));
    }

    @Test
    public void aRefundCountsInTheTotalsAndListsTheOrderAsRefunded() throws Exception {
        Activity main = mainScreenOf(CASHIER, "cashier123");
        tap(main, "订单");
        ContentActivity orders = next(main, ContentActivity.class);
        // Opens the detail of the 100.00 order in order to refund part of it.
        tapRow((RecyclerView) orders.findViewById(R.id.rv_order_record), "100.00");
        ContentActivity detail = next(orders, ContentActivity.class);
        ShadowLooper.idleMainLooper();
        StandInServer.tap(detail.findViewById(R.id.btn_tuikuan));
        ContentActivity refund = next(detail, ContentActivity.class);
        assertEquals(Constants.NUMBERINPUT_FRAGMENT, refund.getIntent().getIntExtra("key_fragment", 0));
        TextView amount = (TextView) refund.findViewById(R.id.et_input_number);
        // The amount field is cleared first, so keyIn enters 20 instead of adding to what the
        // field already shows.
        amount.setText("");
        keyIn(refund, "20");
        refundWithPassword(refund, "666666");
        waitFor(refund::isFinishing);

        tap(main, "账单");
        ShadowLooper.idleMainLooper();
        // 100 less 10 discount and 20 refunded, and 50
        waitFor(() -> "120.00".equals(takings(main)));
        assertEquals("20", ((TextView) main.findViewById(R.id.tv_refund)).getText().toString());
        assertEquals("1笔>", ((TextView) main.findViewById(R.id.tv_tuikuannum)).getText().toString());
        // 70.00 matches 100 less the 10 discount and the 20 refunded.
        assertEquals("+70.00>", ((TextView) main.findViewById(R.id.tv_end_wechat)).getText().toString());

        StandInServer.tap(main.findViewById(R.id.ll_text13));
        ContentActivity refunded = next(main, ContentActivity.class);
        // The refunded-orders list shows the one order.
        waitFor(() -> shownOrders(refunded) == 1);
    }
}
