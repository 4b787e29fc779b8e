package com.bravino.code;

import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.common.OrderRouterConstant;
import com.bravino.code.mvp.adpter.TableManagementAdapter;
import com.bravino.code.mvp.new_activity.DiancanHistoryActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.GetfoodtablelistBean;
import com.bravino.code.mvp.new_fragment.CancelTFragment;
import com.bravino.code.mvp.new_fragment.FireCompleteFragment;
import com.bravino.code.mvp.new_fragment.FireDidNotCheckFragment;
import com.bravino.code.mvp.new_fragment.FireWaitingListFragment;
import com.bravino.code.view.AddTableDialog;
import com.bravino.code.view.DeleteTableDialog;
import com.bravino.code.view.FireRefusedOrderDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The restaurant screens nothing in the program starts yet: the restaurant order history, the
 * table cards (TableManagementAdapter) with their add, delete and QR dialogs, the table-code scan,
 * and the fire-order tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Glide keeps one instance per JVM, but each test has its own application and cache folder. */
    @Before
    public void freshGlide() {
        // Glide's single instance would otherwise still point at the previous test's application
        // and cache folder.
        Glide.tearDown();
    }

    /**
     * Logs in as the shop manager; the login screen finishing is the sign that the login went
     * through.
     */
    private static void logIn() throws Exception {
        Activity login = StandInServer.logIn("13800000002", "manager123");
        waitFor(login::isFinishing);
    }

    /**
     * Idling the main looper lets a RecyclerView lay out its rows, so getChildAt returns bound
     * views afterwards.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The shopId extra picks which shop's orders the history loads.
     */
    private static DiancanHistoryActivity history(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.application, DiancanHistoryActivity.class);
        intent.putExtra("shopId", shopId);
        return Robolectric.buildActivity(DiancanHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void orderHistoryPagesThroughTheShopsRestaurantOrders() throws Exception {
        logIn();
        DiancanHistoryActivity history = history("1");
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        // The first page holds 10 orders; the list is polled because they arrive asynchronously.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // newest first; a two-dish order shows its first dish and the bar that opens the rest
        View first = laidOut(list).getChildAt(0);
        assertEquals("订单号DC2026121001", text(first, R.id.tv_order));
        assertEquals("已完成", text(first, R.id.tv_answer));
        assertEquals("一共3件", text(first, R.id.tv_number));
        assertEquals("￥36.00", text(first, R.id.tv_price));
        RecyclerView dishes = (RecyclerView) first.findViewById(R.id.recycler_menu);
        assertEquals(1, dishes.getAdapter().getItemCount());
        // Opening the bar on the row shows both dishes of the order and hides the bar.
        StandInServer.tap(first.findViewById(R.id.Relative_open));
        assertEquals(2, dishes.getAdapter().getItemCount());
        assertEquals(View.GONE, first.findViewById(R.id.Relative_open).getVisibility());

        // load more appends page 2 (the last order); pulling down starts again from page 1
        SmartRefreshLayout refresh = (SmartRefreshLayout) history.findViewById(R.id.refreshLayout);
        // The listener is read from SmartRefreshLayout's private field and called instead of
        // simulating a drag; the two-second idle runs delayed work it posts.
        ReflectionHelpers.<OnLoadmoreListener>getField(refresh, "loadmoreListener").onLoadmore(refresh);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // A refresh reloads page 1 only, so the count drops from 11 back to 10.
        ReflectionHelpers.<OnRefreshListener>getField(refresh, "refreshListener").onRefresh(refresh);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // a shop without restaurant orders (and not the manager's) shows the empty text
        DiancanHistoryActivity other = history("2");
        // An empty reply shows the empty text and hides the list.
        waitFor(() -> other.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.recyclerView).getVisibility());
    }

    /**
     * Rows are built through Gson from a JsonObject, so fields are filled as they would be from a
     * server reply; a null name or number becomes a JSON null.
     */
    private static GetfoodtablelistBean.DataBean table(int id, String name, String number, String qrcodeUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("tableId", id);
        row.addProperty("tableName", name);
        row.addProperty("tableNumber", number);
        row.addProperty("qrcodeUrl", qrcodeUrl);
        return new Gson().fromJson(row, GetfoodtablelistBean.DataBean.class);
    }

    /** TableManagementAdapter (nothing in the program shows it) in a plain activity over test rows. */
    @Test
    public void tableCardsAndTheirDialogs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GetfoodtablelistBean.DataBean> tables = new ArrayList<>();
        // Only the first row has a real QR address; the second has a single space, which the
        // adapter treats as blank.
        tables.add(table(1, "Window", "A01", "https://qrcode.example/AduerQrCodeHandler.ashx?s=10&t=TABLE-1-A01"));
        tables.add(table(2, "Terrace", "A02", " "));
        // A tableId of -1 makes the adapter draw the add-table card instead of a table.
        tables.add(table(-1, null, null, ""));
        TableManagementAdapter adapter = new TableManagementAdapter(activity, tables);
        List<Integer> confirmed = new ArrayList<>();
        // The delete callback gets the row position; this one asks for confirmation first and
        // records the table's id only on confirm.
        adapter.setDeletefoodtableinterface(position -> {
            DeleteTableDialog confirm = new DeleteTableDialog(activity);
            confirm.setDeleteConfirmDialogInterface(() -> confirmed.add(tables.get(position).getTableId()));
            confirm.show();
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        laidOut(list);
        assertEquals("Window", text(list.getChildAt(0), R.id.tv_table_name));
        assertEquals("A02", text(list.getChildAt(1), R.id.tv_table_number));
        // the tableId -1 row is the "add table" card
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_table_management_1).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.ll_table_management_2).getVisibility());

        // QR: a blank address says there is none; a real one is drawn by the stand-in's renderer
        StandInServer.tap(list.getChildAt(1).findViewById(R.id.iv_qr_code));
        assertEquals("该餐桌没有二维码", ShadowToast.getTextOfLatestToast());
        StandInServer.tap(list.getChildAt(0).findViewById(R.id.iv_qr_code));
        Dialog qr = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) qr.findViewById(R.id.iv_qr_code);
        // The QR image is drawn asynchronously, so the test waits for it to be a BitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        StandInServer.tap(qr.findViewById(R.id.iv_round_cancel));
        assertFalse(qr.isShowing());

        // add: a blank name is refused with the dialog kept open; the values go out trimmed
        List<String> added = new ArrayList<>();
        AddTableDialog add = new AddTableDialog(activity);
        add.setAddTableDialogInterface((name, number) -> {
            added.add(name);
            added.add(number);
        });
        add.show();
        ((EditText) add.findViewById(R.id.et_table_name)).setText("   ");
        ((EditText) add.findViewById(R.id.et_table_serial_number)).setText(" A03 ");
        StandInServer.tap(add.findViewById(R.id.tv_determine));
        ShadowLooper.idleMainLooper();
        assertEquals("餐桌名称不可为空", ShadowToast.getTextOfLatestToast());
        // A name of spaces alone counts as blank: the toast appears and the dialog stays open.
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.et_table_name)).setText(" Corner ");
        StandInServer.tap(add.findViewById(R.id.tv_determine));
        ShadowLooper.idleMainLooper();
        assertFalse(add.isShowing());
        // Trimmed values reach the interface in name, number order, and the dialog closes.
        assertEquals(Arrays.asList("Corner", "A03"), added);

        // delete: the dot does nothing outside delete mode; in it, the confirm reaches the interface
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(1).findViewById(R.id.iv_dot_delete).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        // The assertion expects the call to report delete mode as on; notifyDataSetChanged then
        // rebinds the rows so their dots show.
        assertTrue(adapter.setIsDelete());
        adapter.notifyDataSetChanged();
        laidOut(list);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_dot_delete).getVisibility());
        list.getChildAt(1).findViewById(R.id.iv_dot_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        StandInServer.tap(confirm.findViewById(R.id.tv_confirm_deletion));
        assertFalse(confirm.isShowing());
        // Row 1 is the Terrace table, so its id 2 is the only one recorded.
        assertEquals(Arrays.asList(2), confirmed);
    }

    @Test
    public void tableCodeScanHandsTheCodeBack() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.application, NewScanningActivity.class);
        // The scan mode extra with this constant gives the table title checked next.
        intent.putExtra("qrcode_caputer", Constants.ER_HOT_CODE);
        NewScanningActivity scanning = Robolectric.buildActivity(NewScanningActivity.class, intent).setup().get();
        assertEquals("餐桌", ((TextView) scanning.findViewById(R.id.tv_title)).getText().toString());
        StandInServer.showToCamera(scanning, "TABLE-1-A01", BarcodeFormat.QR_CODE);
        waitFor(scanning::isFinishing);
        assertEquals(OrderRouterConstant.RESULT_CODE, shadowOf(scanning).getResultCode());
        assertEquals("TABLE-1-A01", shadowOf(scanning).getResultIntent().getStringExtra("code"));
    }

    /**
     * Strings received from EventBus while this test object is registered, in the order posted.
     */
    private final List<String> posted = new ArrayList<>();

    /**
     * EventBus delivers every posted String to this method while the object is registered.
     */
    @Subscribe
    public void onPosted(String message) {
        posted.add(message);
    }

    /**
     * replace swaps out the previous tab, and commitNow runs at once, so the tab's view exists
     * before its list is read.
     */
    private static RecyclerView shownTab(FragmentActivity host, Fragment tab) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        return laidOut((RecyclerView) tab.getView().findViewById(R.id.recycler_fire));
    }

    @Test
    public void fireOrderTabsShowTheirSampleOrders() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView waiting = shownTab(host, FireWaitingListFragment.newInstance());
        // The waiting tab shows four sample orders, and its first one is for table A85.
        assertEquals(4, waiting.getAdapter().getItemCount());
        assertEquals("A85桌", text(waiting.getChildAt(0), R.id.tv_fire_table));
        TextView state = (TextView) waiting.getChildAt(0).findViewById(R.id.tv_fire_waiting);
        // Each tab colours the state text in its own colour; waiting uses blue_color.
        assertEquals(host.getResources().getColor(R.color.blue_color), state.getCurrentTextColor());
        // the waiting tab's load more appends one order
        SmartRefreshLayout refresh = (SmartRefreshLayout) FireWaitingListFragment.newInstance().getView()
                .findViewById(R.id.srl_outside_fire);
        ReflectionHelpers.<OnLoadmoreListener>getField(refresh, "loadmoreListener").onLoadmore(refresh);
        assertEquals(5, waiting.getAdapter().getItemCount());

        // each tab colours its state text: pending and completed
        RecyclerView pending = shownTab(host, FireDidNotCheckFragment.newInstance());
        assertEquals(host.getResources().getColor(R.color.color_5),
                ((TextView) pending.getChildAt(0).findViewById(R.id.tv_fire_waiting)).getCurrentTextColor());
        RecyclerView complete = shownTab(host, FireCompleteFragment.newInstance());
        assertEquals("A65桌", text(complete.getChildAt(0), R.id.tv_fire_table));
        assertEquals(host.getResources().getColor(R.color.room_lable_content_color),
                ((TextView) complete.getChildAt(0).findViewById(R.id.tv_fire_waiting)).getCurrentTextColor());

        // The refused-order dialog closes on its cancel text.
        FireRefusedOrderDialog refused = new FireRefusedOrderDialog(host);
        refused.show();
        StandInServer.tap(refused.findViewById(R.id.tv_no_cancel));
        assertFalse(refused.isShowing());

        // the cancel fragment marks the pop-up handled and tells its host to close it
        EventBus.getDefault().register(this);
        try {
            CancelTFragment cancel = CancelTFragment.newInstance("");
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, cancel).commitNow();
            StandInServer.tap(cancel.getView().findViewById(R.id.btn_cancel));
            // The fragment stores true under the hexiaopop key in Hawk and posts exactly one
            // string, "dismiss".
            assertEquals(true, Hawk.get("hexiaopop"));
            assertEquals(1, posted.size());
            assertEquals("dismiss", posted.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
