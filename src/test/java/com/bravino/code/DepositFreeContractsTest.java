/*
 * Creates, lists, ends and cancels deposit-free activities and contracts on the test server, using
 * finance and store manager logins. create fills the form's text fields, drives the category
 * dialog and then the calendar dialog, and taps confirm. list puts AcYuCunFragment in the main
 * screen's tab frame, and rows waits for a given row count with row 0 bound. detail, searched and
 * shownDialog open the follow-up screens and dialogs. Where a test needs two screens on one
 * activity, it opens both before acting, so the second shows a state the server has since changed.
 * Dates are relative to today, so expected text is built from LocalDate.now().
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.dialog.ActivePosterDialog;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.new_activity.AcReViewPagerActivity;
import com.bravino.code.mvp.new_activity.ContractDetailsActivity;
import com.bravino.code.mvp.new_activity.CreateMianCunActivity;
import com.bravino.code.mvp.new_activity.YucunDetailActivity;
import com.bravino.code.mvp.new_fragment.AcYuCunFragment;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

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
 * Deposit-free (免预存) contracts against the server stand-in, after logging in through the
 * launcher: created from the activities screen's settings page and listed on its list page. The
 * other tests start the create screen as the settings page starts it and show the list fragment
 * in the main screen's tab frame.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositFreeContractsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The create screen, started from the logged-in main screen. */
    private static CreateMianCunActivity createScreen(Activity main) {
        // The intent carries no extras, so the create form opens without any prefilled rule.
        return Robolectric.buildActivity(CreateMianCunActivity.class, new Intent(main, CreateMianCunActivity.class))
                .setup().get();
    }

    /** Fills the form for a visits rule ending on the given day, then taps the create button. */
    private static void create(CreateMianCunActivity create, String name, LocalDate end) throws Exception {
        ((EditText) create.findViewById(R.id.nameEt)).setText(name);
        ((EditText) create.findViewById(R.id.countEt)).setText("5");
        // The category picker is a dialog whose list loads asynchronously. Row 0 is tapped once
        // its view holder exists, that is, once it is bound and laid out.
        StandInServer.tap(create.findViewById(R.id.tv_category));
        ShadowLooper.idleMainLooper();
        RecyclerView categories = shownDialog().findViewById(R.id.recycler_content);
        waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        StandInServer.tap(categories.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) create.findViewById(R.id.longEt)).setText("30");
        StandInServer.tap(create.findViewById(R.id.endTv));
        ShadowLooper.idleMainLooper();
        CalendarView calendar = shownDialog().findViewById(R.id.calendarView);
        // the day the user picks on the calendar
        CalendarView.OnDateChangeListener picked = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months count from 0, so a LocalDate in March (month 3) passes 2.
        picked.onSelectedDayChange(calendar, end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        ShadowLooper.idleMainLooper();
        ((EditText) create.findViewById(R.id.discountEt)).setText("8.5");
        StandInServer.tap(create.findViewById(R.id.confirmBtn));
        // Idling lets the confirm tap's work run before callers start waiting on its result.
        ShadowLooper.idleMainLooper();
    }

    private static Dialog shownDialog() throws Exception {
        // getLatestDialog may still return an earlier, dismissed dialog, so isShowing is required
        // as well.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The deposit-free list shown in the main screen's tab frame, once it shows rows rows. */
    private static RecyclerView list(Activity main, int rows) throws Exception {
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContent, AcYuCunFragment.newInstance()).commitNow();
        // commitNow has already attached the fragment synchronously, so its list view is in the
        // main screen when rows looks it up.
        return rows(main, rows);
    }

    /** The deposit-free list on the screen, once it shows rows rows. */
    private static RecyclerView rows(Activity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both the item count and a bound holder for row 0 are required, so callers can tap row 0
        // right away.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the detail of the list's first row through its edit icon. */
    private static YucunDetailActivity detail(Activity main, RecyclerView list) {
        // The edit icon inside row 0, not the row itself, opens the detail, and next takes it from
        // the activity hosting the list.
        StandInServer.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_activity_edit));
        return next(main, YucunDetailActivity.class);
    }

    @Test
    public void createADepositFreeActivityThenSeeItListedAndInDetail() throws Exception {
        // finance (王财务) creates
        AcReViewPagerActivity activities = RechargeActivitiesTest.activitiesScreen("13800000003", "boss123");
        StandInServer.tap(RechargeActivitiesTest.remindDialog(activities, "创建免预存").findViewById(R.id.confirmBtn));
        CreateMianCunActivity create = next(activities, CreateMianCunActivity.class);
        assertEquals("百味鲜餐饮", text(create.getWindow().getDecorView(), R.id.brandEt));
        // Ending 30 days from today keeps the end after the start, and the row below shows the
        // start as today.
        LocalDate end = LocalDate.now().plusDays(30);
        create(create, "晚餐常客", end);
        waitFor(create::isFinishing);
        assertEquals("活动创建成功", ShadowToast.getTextOfLatestToast());
        // the form's SWITCH_STATE brings the list page back
        assertEquals(0, ((ViewPager) activities.findViewById(R.id.vp_activity)).getCurrentItem());

        // newest first, above the seeded running activity
        RechargeActivitiesTest.choose(activities, R.id.ll_staff, R.id.rb_yucun);
        RecyclerView list = rows(activities, 2);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row title is built from the form: 30 days, 5 visits and an 8.5 discount, then the
        // name in brackets. The time line is start to end with today as the start, plus a trailing
        // space.
        assertEquals("30天内消费5次打8.5折(晚餐常客)", text(row, R.id.tv_activity_name));
        assertEquals("活动时间：" + LocalDate.now() + " 至" + end + " ", text(row, R.id.tv_activity_time));

        YucunDetailActivity detail = detail(activities, list);
        View shown = detail.getWindow().getDecorView();
        assertEquals("晚餐常客", text(shown, R.id.nameTv));
        assertEquals("消费次数", text(shown, R.id.typeTv));
        assertEquals("5次", text(shown, R.id.countTv));
        assertEquals("8.5折", text(shown, R.id.disCountTv));
        assertEquals("30天", text(shown, R.id.longTv));
        assertEquals("0", text(shown, R.id.onCountTv));
        // A running activity shows its end button on the detail screen.
        assertTrue(detail.findViewById(R.id.confirmBtn).isShown());
    }

    @Test
    public void theEndMayNotPrecedeTheStart() throws Exception {
        Activity main = mainScreenOf("13800000003", "boss123");
        CreateMianCunActivity create = createScreen(main);
        create(create, "晚餐常客", LocalDate.now().minusDays(1));
        // An end one day before today is refused with a toast joining the failure text and its
        // reason, and the form stays open.
        waitFor(() -> "活动创建失败/结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!create.isFinishing());
    }

    @Test
    public void aStoreManagerCannotCreate() throws Exception {
        // the settings tab offers no create button to a store manager (李店长); the server refuses too
        Activity managerMain = mainScreenOf("13800000002", "manager123");
        CreateMianCunActivity managers = createScreen(managerMain);
        create(managers, "晚餐常客", LocalDate.now().plusDays(10));
        // The refusal takes the same failure-then-reason toast format as the date check.
        waitFor(() -> "活动创建失败/该账号暂无创建权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEndedActivityCannotBeEndedAgain() throws Exception {
        Activity main = mainScreenOf("13800000003", "boss123");
        // Both detail screens are opened on the one existing activity before either of them acts.
        RecyclerView list = list(main, 1);
        YucunDetailActivity first = detail(main, list);
        YucunDetailActivity second = detail(main, list);

        StandInServer.tap(first.findViewById(R.id.confirmBtn));
        // tv_determine confirms the end dialog. The first screen then closes and toasts that the
        // activity has ended.
        StandInServer.tap(shownDialog().findViewById(R.id.tv_determine));
        waitFor(first::isFinishing);
        assertEquals("已结束", ShadowToast.getTextOfLatestToast());

        // the second screen still offers to end it
        StandInServer.tap(second.findViewById(R.id.confirmBtn));
        StandInServer.tap(shownDialog().findViewById(R.id.tv_determine));
        waitFor(() -> "活动结束失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }

    @Test
    public void searchAContractThenCancelItOnce() throws Exception {
        Activity main = mainScreenOf("13800000003", "boss123");
        list(main, 1);
        // BASIC_ISO_DATE writes the date ten days ago as eight digits, year-month-day, so the
        // contract number is 18 characters.
        String contractNo = LocalDate.now().minusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE) + "0000000001";

        ContractDetailsActivity contract = searched(main, contractNo);
        View shown = contract.getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.tv_order).equals(contractNo));
        // The phone is shown masked, and the progress line counts the visits still needed to keep
        // the contract.
        assertEquals("139***00011", text(shown, R.id.tv_phone));
        assertEquals("守约中", text(shown, R.id.tv_state));
        assertEquals("还需要消费3次", text(shown, R.id.tv_progress_consumption));
        // The refund cancels the contract and closes the screen, and the toast names the discount
        // amount returned.
        StandInServer.tap(contract.findViewById(R.id.tv_refund));
        waitFor(contract::isFinishing);
        assertEquals("合约已取消，已退回优惠8.40元", ShadowToast.getTextOfLatestToast());

        // cancelled, it offers no second refund
        ContractDetailsActivity again = searched(main, contractNo);
        View shownAgain = again.getWindow().getDecorView();
        waitFor(() -> text(shownAgain, R.id.tv_order).equals(contractNo));
        assertEquals("用户提前取消,已退回优惠", text(shownAgain, R.id.tv_state_preferential));
        // Found again after cancelling, the contract shows the cancelled state and hides the
        // refund button.
        assertTrue(!again.findViewById(R.id.tv_refund).isShown());
    }

    @Test
    public void downloadThePosterCustomersScanToSignUp() throws Exception {
        Activity main = mainScreenOf("13800000003", "boss123");
        list(main, 1);
        // the poster takes the sign-up address the page asked for on opening
        Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // mQrCodeUrl is read by reflection, and the download is only tried once the page has the
        // address from its opening request.
        waitFor(() -> ReflectionHelpers.getField(page, "mQrCodeUrl") != null);
        // Both storage permissions are granted up front, so saving the poster is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInServer.tap(main.findViewById(R.id.tv_download));
        // ButterKnife takes the next click only after the main looper ran
        ShadowLooper.idleMainLooper();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActivePosterDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.findViewById(R.id.rl_posters).isShown());
        // the QR on the poster is drawn by the stand-in's renderer and holds the sign-up link
        Request qr = new BitmapImageViewTarget((ImageView) poster.findViewById(R.id.iv_deposits_posters)).getRequest();
        String address = URLDecoder.decode(ReflectionHelpers.<String>getField(qr, "model"), "UTF-8");
        // The address must start with the QR image service address as ServerSetting maps it for
        // the test server.
        assertTrue(address, address.startsWith(ServerSetting.address("https://qrcode.example/AduerQrCodeHandler.ashx")));
        assertTrue(address, address.contains("customer/contract"));
        // The poster's confirm button saves it, and success is reported by a toast.
        StandInServer.tap(poster.findViewById(R.id.confirmBtn));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the contract number into the list's search dialog and opens what it finds. */
    private static ContractDetailsActivity searched(Activity main, String contractNo) throws Exception {
        // The search dialog's determine button opens ContractDetailsActivity from main, so next
        // must find it there.
        StandInServer.tap(main.findViewById(R.id.tv_search));
        ShadowLooper.idleMainLooper();
        Dialog search = shownDialog();
        ((EditText) search.findViewById(R.id.edit_contract)).setText(contractNo);
        StandInServer.tap(search.findViewById(R.id.tv_determine));
        return next(main, ContractDetailsActivity.class);
    }
}
