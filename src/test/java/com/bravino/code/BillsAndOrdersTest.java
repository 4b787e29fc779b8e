package com.bravino.code;

import static com.bravino.code.StandInServer.calculatorFrom;
import static com.bravino.code.StandInServer.keyIn;
import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.mvp.activity.HomeBillSelecte;
import com.bravino.code.mvp.activity.HomeBillTimeSelect;
import com.bravino.code.mvp.activity.OrderInquireList;
import com.bravino.code.mvp.new_activity.PrinterActivity;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The bill report (J20) and the order list (J21) against the server stand-in, reached the way the
 * program reaches them after logging in through the launcher; then the rules the report rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsAndOrdersTest {

    private static final String CASHIER = "13800000001";
    private static final String FINANCE = "13800000003";

    @Rule
    public StandInServer server = new StandInServer();

    // ---- the program's steps ----

    /** Takes a cash payment of the amount on the calculator and confirms it. */
    private static void payCash(Activity main, String amount) throws Exception {
        CalculatorActivity calculator = calculatorFrom(main);
        keyIn(calculator, amount);
        calculator.findViewById(R.id.tv_cal_xianjin_shoukuan).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(calculator::isFinishing);
    }

    /** Hands the result the finished screen set back to the screen that started it for one. */
    private static void returnResult(Activity caller, Activity started) {
        assertTrue(started.getClass().getSimpleName() + " still open", started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the bill picker's list that reads text, once the list has loaded. */
    private static void pickRow(HomeBillSelecte picker, String text) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.lv_bill_selecte);
        waitFor(() -> rowTexts(list).contains(text));
        list.getAdapter().getView(rowTexts(list).indexOf(text), null, list).performClick();
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.tv_item_bill_selecter)).getText().toString());
        }
        return texts;
    }

    /** The report's figure of the chosen period: takings after discounts and refunds. */
    private static String takings(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_money_second)).getText().toString()
                + ((TextView) main.findViewById(R.id.tv_money_second_point)).getText().toString();
    }

    // ---- J20 ----

    @Test
    public void billReportTotalsTheChosenShopCashierAndPeriodAndPrints() throws Exception {
        payCash(mainScreenOf(CASHIER, "cashier123"), "9");

        Activity main = mainScreenOf(FINANCE, "boss123");
        main.findViewById(R.id.rbinformation).performClick();
        ShadowLooper.idleMainLooper();
        // today, the whole company: 100 + 50 + 30 + 200 + 80 + 120 + 9, less 15 discounts and the 80 refunded
        waitFor(() -> "494.00".equals(takings(main)));

        main.findViewById(R.id.ll_shop).performClick();
        HomeBillSelecte shops = next(main, HomeBillSelecte.class);
        pickRow(shops, "人民路店");
        returnResult(main, shops);
        waitFor(() -> "379.00".equals(takings(main)));

        main.findViewById(R.id.ll_staff).performClick();
        HomeBillSelecte cashiers = next(main, HomeBillSelecte.class);
        assertEquals("1", cashiers.getIntent().getStringExtra("selecte_shopid"));
        pickRow(cashiers, "张收银");
        returnResult(main, cashiers);
        waitFor(() -> "149.00".equals(takings(main)));

        main.findViewById(R.id.ll_time).performClick();
        HomeBillTimeSelect period = next(main, HomeBillTimeSelect.class);
        period.findViewById(R.id.tv_yesterday).performClick();
        ShadowLooper.idleMainLooper();
        period.findViewById(R.id.btn_ok).performClick();
        returnResult(main, period);
        waitFor(() -> "25.00".equals(takings(main)));
        assertEquals("昨日", ((TextView) main.findViewById(R.id.tv_time)).getText().toString());

        // yesterday's WeChat payments of the cashier, one
        main.findViewById(R.id.ll_wechat).performClick();
        OrderInquireList wechat = next(main, OrderInquireList.class);
        StickyListHeadersListView rows = (StickyListHeadersListView) wechat.findViewById(R.id.stickylist);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        main.findViewById(R.id.btn_printer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_schexiao).performClick();
        assertEquals(main.getString(R.string.toast_notconnect), ShadowToast.getTextOfLatestToast());
        next(main, PrinterActivity.class);
    }
}
