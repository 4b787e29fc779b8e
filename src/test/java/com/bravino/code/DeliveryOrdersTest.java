/*
 * Walks one delivery order through its states on the test server, each time opening it fresh from
 * OutsideSendListActivity through open. First the test leaves the list, and then a detail screen,
 * before their answers come, and runs the server so those late answers reach destroyed screens.
 * Each later step reopens row 0, whose screen class becomes OrderFinishedActivity once the order
 * is delivered, and each action is confirmed by the toast the app shows. Two detail screens opened
 * on the same order show that an action taken from an outdated screen is refused.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravino.code.mvp.new_activity.OrderDetailsActivity;
import com.bravino.code.mvp.new_activity.OrderFinishedActivity;
import com.bravino.code.mvp.new_activity.OutsideSendListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery orders from the shop's delivery record: an order is accepted, sent out and
 * delivered on the stand-in, and a step out of order is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrdersTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Idles the main looper before the lookup so queued adapter updates are applied. Callers use
     * it inside waitFor conditions, so each check idles once.
     */
    private static RecyclerView rows(Activity list) {
        ShadowLooper.idleMainLooper();
        return (RecyclerView) list.findViewById(R.id.recycler_outside_send);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the delivery record and the order in row; waits until its detail is shown. */
    private static <T extends Activity> T open(int row, Class<T> expected) throws Exception {
        OutsideSendListActivity list = Robolectric.buildActivity(OutsideSendListActivity.class).setup().get();
        // The record holds three orders, and row taps wait until all three are in the adapter.
        waitFor(() -> rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 3);
        // The second rows call idles the looper, so the scroll is laid out before
        // findViewHolderForAdapterPosition, which gives null for a row that is not laid out.
        rows(list).scrollToPosition(row);
        StandInServer.tap(rows(list).findViewHolderForAdapterPosition(row).itemView);
        T order = next(list, expected);
        // The status view starts with the placeholder 状态; any other text means the order's detail
        // has arrived.
        waitFor(() -> !text(order, R.id.tv_answer).equals("状态"));
        return order;
    }

    private static void tapAndWait(Activity order, int id, String toast) throws Exception {
        // Idling first lets pending layout and clicks finish, so the tap reaches the current
        // button state.
        ShadowLooper.idleMainLooper();
        StandInServer.tap(order.findViewById(id));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderIsAcceptedSentAndDeliveredInTurn() throws Exception {
        Activity login = StandInServer.logIn("13800000002", "manager123");
        waitFor(login::isFinishing);

        // the list left before it comes, then an order left before its detail comes: the late
        // answers find no screen to fill
        Robolectric.buildActivity(OutsideSendListActivity.class).create().destroy();
        StandInServer.runFor(1500);
        OutsideSendListActivity list = Robolectric.buildActivity(OutsideSendListActivity.class).setup().get();
        waitFor(() -> rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 3);
        StandInServer.tap(rows(list).findViewHolderForAdapterPosition(0).itemView);
        // The detail screen is built from the very intent the list started, then destroyed at
        // once, for the same late-answer case.
        Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).create().destroy();
        StandInServer.runFor(1500);

        OrderDetailsActivity waiting = open(0, OrderDetailsActivity.class);
        assertEquals("待接单", text(waiting, R.id.tv_answer));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_pick).getVisibility());
        // A second screen opens on the same waiting order before the first accepts it, so it keeps
        // showing the cancel option.
        OrderDetailsActivity sameOrder = open(0, OrderDetailsActivity.class);
        tapAndWait(waiting, R.id.tv_pick, "接单成功");
        // the other screen still offers cancel, but the order was accepted meanwhile
        ShadowLooper.idleMainLooper();
        StandInServer.tap(sameOrder.findViewById(R.id.tv_cancel_order));
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_cancel));
        waitFor(() -> "订单待送货，不能取消".equals(ShadowToast.getTextOfLatestToast()));

        OrderDetailsActivity accepted = open(0, OrderDetailsActivity.class);
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.tv_distribution).getVisibility());
        tapAndWait(accepted, R.id.tv_distribution, "选择配送成功");

        OrderDetailsActivity sent = open(0, OrderDetailsActivity.class);
        assertEquals("已发货", text(sent, R.id.tv_answer));
        ShadowLooper.idleMainLooper();
        StandInServer.tap(sent.findViewById(R.id.tv_confirm_delivery));
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_delivered));
        waitFor(() -> "成功确认送达".equals(ShadowToast.getTextOfLatestToast()));

        OrderFinishedActivity done = open(0, OrderFinishedActivity.class);
        assertEquals("已完成", text(done, R.id.tv_answer));
        // Only the suffix 62.00 is checked, so any prefix in the price text, such as a currency
        // sign, passes.
        assertTrue(text(done, R.id.tv_price).endsWith("62.00"));
    }
}
