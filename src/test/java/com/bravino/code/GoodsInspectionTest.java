/*
 * Runs goods inspection end to end as a shop manager: the guide screen for shop 1 opens the
 * barcode scanner, and an EAN-13 frame leads to the order detail screen. That screen lists the two
 * unchecked orders holding the scanned product. A second detail screen is built from the same
 * intent to stand for another inspector with the same orders open. Checking the first order
 * succeeds and opens the history with one entry. Checking it again from the second screen, whose
 * list was loaded before the check, is refused by the server.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravino.code.dialog.ProductDialog;
import com.bravino.code.mvp.new_activity.OrderDetailActivity;
import com.bravino.code.mvp.new_activity.SaomaGuideActivity;
import com.bravino.code.mvp.new_activity.YanHuoHistoryActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods inspection, from the guide through the barcode scanner to the orders holding the
 * product, their check and the inspection history.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsInspectionTest {

    /**
     * A fresh rule object per test; the expected order counts come from its starting data.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Idles the main looper before looking up the list, so each poll inside waitFor sees the rows
     * the adapter has laid out.
     */
    private static RecyclerView list(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        return (RecyclerView) activity.findViewById(id);
    }

    @Test
    public void scannedProductsOrderIsCheckedOnceAndListed() throws Exception {
        Activity login = StandInServer.logIn("13800000002", "manager123");
        // Waiting for the login screen to close makes sure the session is in place before screens
        // that need it are built directly.
        waitFor(login::isFinishing);
        // The guide is started by hand with shopId 1, the shop whose orders the counts below
        // expect.
        Intent guideIntent = new Intent(RuntimeEnvironment.getApplication(), SaomaGuideActivity.class).putExtra("shopId", "1");
        SaomaGuideActivity guide = Robolectric.buildActivity(SaomaGuideActivity.class, guideIntent).setup().get();
        StandInServer.tap(guide.findViewById(R.id.nextBtn));
        NewScanningActivity scanning = next(guide, NewScanningActivity.class);
        showToCamera(scanning, "6901234567892", BarcodeFormat.EAN_13);
        // peek leaves the started intent in place for next to consume, while the copy taken here
        // later opens the second inspector's screen.
        waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
        Intent detailIntent = shadowOf(scanning).peekNextStartedActivity();
        OrderDetailActivity detail = next(scanning, OrderDetailActivity.class);
        // the two unchecked orders of shop 1 that hold the cola, not shop 2's
        waitFor(() -> list(detail, R.id.rv_list).getChildCount() == 2);
        // a second inspector has the same orders open
        OrderDetailActivity other = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> list(other, R.id.rv_list).getChildCount() == 2);

        RecyclerView rows = list(detail, R.id.rv_list);
        assertEquals("订单号：GH2026120101", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_code)).getText().toString());
        // The magnifying glass on a row opens the product dialog for that order.
        StandInServer.tap(rows.getChildAt(0).findViewById(R.id.iv_magnifying_glass));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProductDialog);
        StandInServer.tap(rows.getChildAt(0).findViewById(R.id.tv_check));
        waitFor(() -> "验货成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful check moves the detail screen on to the inspection history.
        YanHuoHistoryActivity history = next(detail, YanHuoHistoryActivity.class);
        waitFor(() -> list(history, R.id.recyclerView).getChildCount() == 1);
        TextView order = (TextView) list(history, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_order);
        assertEquals("快购订单号：GH2026120101", order.getText().toString());

        // the same order checked again is refused
        ShadowLooper.idleMainLooper();
        // The other screen still lists the order because it loaded before the check, so this tap
        // reaches the server and gets the already-inspected answer.
        StandInServer.tap(list(other, R.id.rv_list).getChildAt(0).findViewById(R.id.tv_check));
        waitFor(() -> "该订单已验货".equals(ShadowToast.getTextOfLatestToast()));
    }
}
