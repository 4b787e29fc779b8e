package com.bravino.code;

import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.shownView;
import static com.bravino.code.StandInServer.tap;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravino.code.dialog.ActRemindDialog;
import com.bravino.code.mvp.activity.DatePick2Activity;
import com.bravino.code.mvp.new_activity.AcReViewPagerActivity;
import com.bravino.code.mvp.new_activity.ActivityActivity;
import com.bravino.code.mvp.new_activity.ActivityChooseActivity;
import com.bravino.code.mvp.new_activity.ActivityCreateActivity;
import com.bravino.code.mvp.new_fragment.AcReListFragment;
import com.bravino.code.view.BasedDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Recharge-package activities ("会员充值送", also through the old chooser ActivityActivity) against the server
 * stand-in, after logging in through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivitiesTest {

    /**
     * Account that every test logs in with; the refusal test also logs in a second account written
     * inline.
     */
    private static final String FINANCE = "13800000003";
    private static final String FINANCE_PASSWORD = "boss123";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The one-element array lets the lambda hand the found view out; waitFor keeps running the
     * main looper until the view shows, and fails with an AssertionError after twenty seconds.
     */
    private static View shown(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = shownView(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Precondition: view lies inside a RecyclerView; climbing stops at the item view, the
        // direct child of the RecyclerView, so lookups by id stay within that one row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps 确定 in the confirmation dialog shown last. */
    private static void confirm() {
        // Reads the latest dialog, so this must follow directly on the tap that showed the
        // confirmation.
        StandInServer.tap(shownView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
    }

    /** The activities screen, opened from the members tab. */
    static AcReViewPagerActivity activitiesScreen(String account, String password) throws Exception {
        // The main screen is only reached after the launcher finishes, which mainScreenOf waits
        // for.
        Activity main = mainScreenOf(account, password);
        tap(main, "会员");
        // Lets the members tab lay out its page before its 充值活动 entry is tapped.
        ShadowLooper.idleMainLooper();
        tap(main, "充值活动");
        // next fails unless the tap started AcReViewPagerActivity.
        return next(main, AcReViewPagerActivity.class);
    }

    /** The settings page's button for a kind of activity, and the reminder dialog it shows. */
    static ActRemindDialog remindDialog(AcReViewPagerActivity activities, String button) {
        // The settings tab is tapped first so that the kind buttons are shown; the cast assumes
        // the button's tap showed an ActRemindDialog last.
        tap(activities, "活动设置");
        tap(activities, button);
        ActRemindDialog dialog = (ActRemindDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** On the list page, opens the type (ll_staff) or state (ll_time) picker and picks option. */
    static void choose(AcReViewPagerActivity activities, int picker, int option) {
        tap(activities, "活动列表");
        StandInServer.tap(activities.findViewById(picker));
        ShadowLooper.idleMainLooper();
        // The popups belong to the list fragment, not the activity, so each AcReListFragment is
        // searched for the picker's popup field.
        for (Fragment page : activities.getSupportFragmentManager().getFragments()) {
            if (page instanceof AcReListFragment) {
                // ll_staff maps to popup_one and any other picker id to popup_two; for example
                // choose(activities, R.id.ll_time, R.id.rb_down) taps rb_down in popup_two.
                PopupWindow popup = ReflectionHelpers.getField(page, picker == R.id.ll_staff ? "popup_one" : "popup_two");
                StandInServer.tap(popup.getContentView().findViewById(option));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The old chooser, which nothing starts: started as Android would, with no extras. */
    private static ActivityChooseActivity chooser(String account, String password) throws Exception {
        // Called only to log in; the main screen it returns is dropped.
        mainScreenOf(account, password);
        // Built with no intent, so the chooser sees no extras.
        return Robolectric.buildActivity(ActivityChooseActivity.class).setup().get();
    }

    /** Fills the create form and submits it. */
    private static void submit(ActivityCreateActivity create, String money, String sendmoney) {
        ((EditText) create.findViewById(R.id.tv_charge_jine)).setText(money);
        ((EditText) create.findViewById(R.id.tv_send_jine)).setText(sendmoney);
        // Only idles once after the tap; callers wait for the server's answer themselves.
        StandInServer.tap(create.findViewById(R.id.btn_submit));
        ShadowLooper.idleMainLooper();
    }

    /** Picks a day in the date screen the tapped field starts. */
    private static void pickDate(ActivityCreateActivity create, int field, String date) {
        StandInServer.tap(create.findViewById(field));
        ShadowLooper.idleMainLooper();
        // The tapped field must have started an activity for result, and it must be
        // DatePick2Activity.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(DatePick2Activity.class.getName(), pick.intent.getComponent().getClassName());
        // Hands back RESULT_OK with the picked day under the "date" extra, as the date screen
        // would.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("date", date));
    }

    @Test
    public void financeCreatesAnActivityFromTheMembersTab() throws Exception {
        AcReViewPagerActivity activities = activitiesScreen(FINANCE, FINANCE_PASSWORD);
        // Waiting for a seeded activity proves the list has loaded before the settings page is
        // used.
        shown(activities, "满100送10");

        ActRemindDialog remind = remindDialog(activities, "创建会员充值送");
        Button create = (Button) remind.findViewById(R.id.confirmBtn);
        // The finance role gets the create label; a manager gets a refusal text instead.
        assertEquals("我知道了，立即创建", create.getText().toString());
        StandInServer.tap(create);
        // The start may follow an asynchronous step, so the test polls until an activity has been
        // started.
        waitFor(() -> shadowOf(activities).peekNextStartedActivity() != null);
        ActivityCreateActivity form = next(activities, ActivityCreateActivity.class);
        pickDate(form, R.id.tv_endTime, "2099-12-31");
        submit(form, "300", "50");
        // The builder is set only once the success dialog is built, so polling for it waits for
        // the server's answer.
        waitFor(() -> ReflectionHelpers.getField(form, "builder") != null);
        // btn_cancel on the success dialog finishes the form and returns to the list.
        StandInServer.tap(((BasedDialog.Builder) ReflectionHelpers.getField(form, "builder")).getDialog()
                .findViewById(R.id.btn_cancel));
        assertTrue(form.isFinishing());

        // back on the list page, reloaded
        View added = shown(activities, "满300送50");
        // A new activity has charged nothing yet, so its row reads 0.00.
        assertEquals("0.00", ((TextView) row(added).findViewById(R.id.tv_activity_charging)).getText().toString());
    }

    @Test
    public void oldChooserListsActivitiesAndCreatesOne() throws Exception {
        ActivityChooseActivity choose = chooser(FINANCE, FINANCE_PASSWORD);
        tap(choose, "活动列表");
        ActivityActivity list = next(choose, ActivityActivity.class);
        shown(list, "满500送100");

        // The chooser is still shown, so it can be tapped again after the list screen was started.
        tap(choose, "创建充值送活动");
        ActivityCreateActivity create = next(choose, ActivityCreateActivity.class);
        submit(create, "300", "50");
        waitFor(() -> ReflectionHelpers.getField(create, "builder") != null);
        Dialog done = ((BasedDialog.Builder) ReflectionHelpers.getField(create, "builder")).getDialog();
        StandInServer.tap(done.findViewById(R.id.btn_cancel));
        assertTrue(create.isFinishing());

        tap(choose, "活动列表");
        ActivityActivity again = next(choose, ActivityActivity.class);
        // A fresh list screen shows the activity just created.
        shown(again, "满300送50");

        // the state picker switches to the ended ones: none yet
        StandInServer.tap(again.findViewById(R.id.ll_time));
        ShadowLooper.idleMainLooper();
        PopupWindow states = ReflectionHelpers.getField(again, "popup_two");
        StandInServer.tap(states.getContentView().findViewById(R.id.rl_red));
        shown(again, "暂无活动");
        // The new activity is not ended, so it drops out under the ended filter.
        assertNull(shownView(again.getWindow().getDecorView(), "满300送50"));
    }

    // ---- rules ----

    @Test
    public void endDateBeforeStartAndOtherRolesAreRefused() throws Exception {
        ActivityChooseActivity choose = chooser(FINANCE, FINANCE_PASSWORD);
        tap(choose, "创建充值送活动");
        ActivityCreateActivity create = next(choose, ActivityCreateActivity.class);
        pickDate(create, R.id.tv_startTime, "2027-03-10");
        pickDate(create, R.id.tv_endTime, "2027-03-01");
        submit(create, "300", "50");
        // The refusal comes as a toast, and no success dialog follows.
        waitFor(() -> "结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ReflectionHelpers.getField(create, "builder"));

        // a store manager's reminder offers no create button
        Button button = (Button) remindDialog(activitiesScreen("13800000002", "manager123"),
                "创建会员充值送").findViewById(R.id.confirmBtn);
        assertEquals("该账号暂无创建权限", button.getText().toString());
        assertFalse(button.isClickable());

        // but reaches the create screen through the old chooser; the server refuses
        ActivityChooseActivity managers = chooser("13800000002", "manager123");
        tap(managers, "创建充值送活动");
        ActivityCreateActivity managerCreate = next(managers, ActivityCreateActivity.class);
        // an empty amount is stopped on the phone: nothing goes to the server, which would refuse
        submit(managerCreate, "", "50");
        // Gives any request time to answer, so the toast checked next cannot be overwritten by a
        // late reply.
        StandInServer.runFor(1500);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        submit(managerCreate, "300", "50");
        waitFor(() -> "该账号暂无创建权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ReflectionHelpers.getField(managerCreate, "builder"));
    }

    @Test
    public void endingAnEndedActivityIsRefused() throws Exception {
        AcReViewPagerActivity activities = activitiesScreen(FINANCE, FINANCE_PASSWORD);
        // Opening the same row twice gives two edit screens for one activity, so the second still
        // shows it running after the first ends it.
        View edit = row(shown(activities, "满100送10")).findViewById(R.id.iv_activity_edit);
        StandInServer.tap(edit);
        ActivityCreateActivity first = next(activities, ActivityCreateActivity.class);
        StandInServer.tap(edit);
        ActivityCreateActivity second = next(activities, ActivityCreateActivity.class);

        tap(first, "下线活动");
        // Ending asks for confirmation in a dialog first.
        confirm();
        waitFor(first::isFinishing);
        assertEquals("活动已下线", ShadowToast.getTextOfLatestToast());

        // the second screen still shows it running; the refusal (活动已结束) leaves it open, silent
        tap(second, "下线活动");
        confirm();
        // Three seconds lets the refusal come back; an unchanged toast shows the second screen
        // produced none.
        StandInServer.runFor(3_000);
        assertFalse(second.isFinishing());
        assertEquals("活动已下线", ShadowToast.getTextOfLatestToast());

        // listed once among the ended ones
        choose(activities, R.id.ll_time, R.id.rb_down);
        View ended = shown(activities, "满100送10");
        // The ended row shows its iv_downxia marker.
        assertEquals(View.VISIBLE, row(ended).findViewById(R.id.iv_downxia).getVisibility());
        // Another seeded activity, 满200送30, is not listed under this filter.
        assertNull(shownView(activities.getWindow().getDecorView(), "满200送30"));
    }
}
