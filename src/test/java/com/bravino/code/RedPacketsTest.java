/*
 * Exercises the red packet screens against the StandInServer rule: creating a packet through its
 * picker screens, finding it in the filtered activities list, opening it with its QR code and
 * saving that code, refused input, voiding, and a role without the void entry. The helpers share
 * one pattern, in which a tap is followed by idling the main looper. Asynchronous server replies
 * are polled with waitFor and never assumed to have arrived. Private fields of the screens, such
 * as the dialog builders, are read through ReflectionHelpers once the test has waited for them.
 * Picker screens are driven by pick, which builds each started screen from its own intent and
 * hands its result back by hand.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.mainScreenOf;
import static com.bravino.code.StandInServer.shownView;
import static com.bravino.code.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.DatePick2Activity;
import com.bravino.code.mvp.activity.PersonSelect;
import com.bravino.code.mvp.activity.RedPackEditInput;
import com.bravino.code.mvp.activity.RedPackageTimeSelect;
import com.bravino.code.mvp.new_activity.AcReViewPagerActivity;
import com.bravino.code.mvp.new_activity.RedPackageActivity;
import com.bravino.code.mvp.new_fragment.RedPackageFragment;
import com.bravino.code.view.BasedDialog;
import com.bumptech.glide.Glide;

import java.io.File;
import java.time.LocalDate;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Red packets against the server stand-in: created from the activities screen's settings
 * page and listed by RedPackageFragment in its list page, opened, shown as a QR code and voided.
 * The rule tests start the create screen as AcSettingFragment.setCreate("1") does and host the
 * list in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Glide keeps one instance per JVM, but each test has its own application and cache folder. */
    @Before
    public void freshGlide() {
        // Without this teardown, Glide would reuse the previous test's instance and point at that
        // test's cache folder.
        Glide.tearDown();
    }

    /**
     * Hosts the list fragment in ContentActivity's fl_content container; commitNow attaches it
     * synchronously, so its view exists before the looper is idled for the first load.
     */
    private static RedPackageFragment list() {
        ContentActivity host = Robolectric.buildActivity(ContentActivity.class).setup().get();
        RedPackageFragment list = RedPackageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, list).commitNow();
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Polls until a view showing the text is visible under root and returns it; the one-element
     * array lets the lambda store the match, because a lambda can only capture effectively final
     * locals.
     */
    private static View shown(View root, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = shownView(root, text)) != null);
        return found[0];
    }

    private static void click(Activity activity, int id) {
        StandInServer.tap(activity.findViewById(id));
        // ButterKnife's click listeners take the next click only after the main looper ran
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the create screen directly with the tag extra set to 2, as the class comment
     * describes, without going through the settings page.
     */
    private static RedPackageActivity createScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackageActivity.class);
        intent.putExtra("tag", 2);
        return Robolectric.buildActivity(RedPackageActivity.class, intent).setup().get();
    }

    /** Taps opener on from, runs steps on the screen it started for a result, and hands the result back. */
    private static <T extends Activity> void pick(Activity from, int opener, Class<T> screen, Consumer<T> steps) {
        // The opener must start the screen for a result; the null check catches a click that
        // started nothing or started it without a request code.
        click(from, opener);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The picker is built from the very intent the create screen sent, so it sees the same
        // extras.
        T picker = Robolectric.buildActivity(screen, started.intent).setup().get();
        steps.accept(picker);
        // The steps must end by finishing the picker, since its result code and intent are only
        // final once it has finished.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the opener's onActivityResult, matched to the request
        // through the started intent.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Every call overwrites the four fields, so passing an empty name is enough to test the name
     * check alone.
     */
    private static void fill(RedPackageActivity create, String name) {
        ((EditText) create.findViewById(R.id.et_redpackage_name)).setText(name);
        ((EditText) create.findViewById(R.id.et_redpackage_celebrate)).setText("新年快乐");
        ((EditText) create.findViewById(R.id.et_redpackage_num)).setText("50");
        ((EditText) create.findViewById(R.id.et_stable_money)).setText("8");
    }

    private static void submit(RedPackageActivity create) {
        click(create, R.id.btn_submit);
    }

    @Test
    public void createARedPacketAndSeeItListed() throws Exception {
        // the finance account (王财务, site user type 3) runs the activities
        AcReViewPagerActivity activities = RechargeActivitiesTest.activitiesScreen("13800000003", "boss123");
        // Confirming the reminder dialog opens the create screen, and next fetches the activity it
        // started.
        StandInServer.tap(RechargeActivitiesTest.remindDialog(activities, "创建红包大派送").findViewById(R.id.confirmBtn));
        RedPackageActivity create = StandInServer.next(activities, RedPackageActivity.class);
        fill(create, "元旦红包");
        // The day picker is switched to the relative mode before 7 is typed; the create screen
        // then shows the label checked below.
        pick(create, R.id.tv_redpackage_day, RedPackageTimeSelect.class, select -> {
            click(select, R.id.tv_near7day);
            ((EditText) select.findViewById(R.id.et_redpackage_day)).setText("7");
            click(select, R.id.btn_ok);
        });
        assertEquals("领取后7日>", ((TextView) create.findViewById(R.id.tv_redpackage_day)).getText().toString());
        pick(create, R.id.tv_redpackage_star, PersonSelect.class, select -> {
            click(select, R.id.tv_near7day);
            click(select, R.id.btn_ok);
        });
        // without a description nothing is sent
        submit(create);
        assertEquals("请输入红包说明", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.rl_shuoming, RedPackEditInput.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_redpackage_man)).setText("满50可用");
            click(edit, R.id.btn_ok);
        });
        // a second edit replaces it
        pick(create, R.id.rl_shuoming, RedPackEditInput.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_redpackage_man)).setText("满100可用");
            click(edit, R.id.btn_ok);
        });
        submit(create);
        // The reply is asynchronous, so the test polls the private builder field until it is set
        // before taking its dialog.
        waitFor(() -> ReflectionHelpers.getField(create, "builder") != null);
        Dialog done = ((BasedDialog.Builder) ReflectionHelpers.getField(create, "builder")).getDialog();
        // Cancelling the success dialog closes the create screen, as the next assertion checks.
        StandInServer.tap(done.findViewById(R.id.btn_cancel));
        assertTrue(create.isFinishing());

        // listed beside the seeded one; its row opens it as created, with its QR code
        RechargeActivitiesTest.choose(activities, R.id.ll_staff, R.id.rb_redpackage);
        View rows = activities.getWindow().getDecorView();
        shown(rows, "会员红包");
        // The title text sits two levels below the clickable row, so the tap goes to its
        // grandparent.
        StandInServer.tap((View) shown(rows, "元旦红包").getParent().getParent());
        RedPackageActivity shownPacket = StandInServer.next(activities, RedPackageActivity.class);
        View screen = shownPacket.getWindow().getDecorView();
        shown(screen, "领取后7天");
        shown(screen, "会员");
        // Amounts come back with two decimals, so the 8 typed at creation reads "8.00"; the count
        // of 50 is unchanged.
        assertEquals("8.00", ((EditText) shownPacket.findViewById(R.id.et_stable_money)).getText().toString());
        assertEquals("50", ((EditText) shownPacket.findViewById(R.id.et_redpackage_num)).getText().toString());
        ImageView qr = (ImageView) shownPacket.findViewById(R.id.iv_redpackage_turn);
        // The QR image is loaded asynchronously and only counts as drawn once it is a
        // BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        click(shownPacket, R.id.rl_shuoming);
        // The description extra carries the second edit's text, which shows that it replaced the
        // first.
        assertEquals("满100可用", shadowOf(shownPacket).getNextStartedActivity().getStringExtra("description"));
        // the QR code saved to the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shownPacket, R.id.ll_redpackage_view);
        Dialog download = ((BasedDialog.Builder) ReflectionHelpers.getField(shownPacket, "builderDownload")).getDialog();
        StandInServer.tap(download.findViewById(R.id.btn_cancel));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file must be in the album folder, and it has to decode to an image with a
        // width.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例相册").listFiles();
        assertEquals(1, saved.length);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);

        // offline: the seeded packet that has ended
        RechargeActivitiesTest.choose(activities, R.id.ll_time, R.id.rb_down);
        // The offline filter shows only the ended seeded packet; the two running ones are absent,
        // and shownView returns null for them.
        shown(rows, "国庆红包");
        assertNull(shownView(rows, "元旦红包"));
        assertNull(shownView(rows, "会员红包"));

        // another type starts from the running ones, and offline can be picked again
        RechargeActivitiesTest.choose(activities, R.id.ll_staff, R.id.rb_activity);
        RechargeActivitiesTest.choose(activities, R.id.ll_time, R.id.rb_down);
        // The time filter label has to read the offline text again after the type filter changed.
        assertEquals("已下线", ((TextView) activities.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void refusedInputAndVoiding() throws Exception {
        // Logs in as the finance account; the screens below are built directly rather than reached
        // through the main screen.
        mainScreenOf("13800000003", "boss123");
        RedPackageActivity create = createScreen();
        // With an empty name the name check fires before anything is sent, and its toast names the
        // missing field.
        fill(create, "");
        submit(create);
        assertEquals("红包名称", ShadowToast.getTextOfLatestToast());

        // a random amount whose least is above its most, then dates out of order: the server refuses
        fill(create, "周末红包");
        // Setting the private description field reflectively skips the edit screen; its name is
        // spelled as the screen declares it.
        ReflectionHelpers.setField(create, "descritption", "到店可用");
        // Random mode reads a least of 9 and a most of 3; the server refuses that range.
        click(create, R.id.rb_random);
        ((EditText) create.findViewById(R.id.et_redpackage_money)).setText("9");
        ((EditText) create.findViewById(R.id.et_redpackage_send)).setText("3");
        submit(create);
        waitFor(() -> "红包金额范围不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) create.findViewById(R.id.et_redpackage_send)).setText("12");
        LocalDate later = LocalDate.now().plusDays(3);
        // The start is moved three days ahead while the end keeps its value; the server refuses
        // that order.
        pick(create, R.id.tv_redpackage_starttime, DatePick2Activity.class, date -> {
            ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(later.getYear(),
                    later.getMonthValue() - 1, later.getDayOfMonth());
            StandInServer.tap(date.findViewById(R.id.tv_ok));
        });
        // The start is shown as LocalDate.toString would print it, year-month-day with zero
        // padding.
        assertEquals(later.toString(), ((TextView) create.findViewById(R.id.tv_redpackage_starttime)).getText().toString());
        submit(create);
        waitFor(() -> "结束时间不能早于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        // Setting the end to the same day as the start makes the order acceptable.
        pick(create, R.id.tv_redpackage_endtime, DatePick2Activity.class, date -> {
            ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(later.getYear(),
                    later.getMonthValue() - 1, later.getDayOfMonth());
            StandInServer.tap(date.findViewById(R.id.tv_ok));
        });
        submit(create);
        // The success dialog's builder appearing marks the packet as created.
        waitFor(() -> ReflectionHelpers.getField(create, "builder") != null);

        // voiding it takes it offline; voiding it again is refused
        RedPackageFragment list = list();
        View rows = list.getView();
        StandInServer.tap((View) shown(rows, "周末红包").getParent().getParent());
        RedPackageActivity packet = StandInServer.next(list.getActivity(), RedPackageActivity.class);
        EditText most = (EditText) packet.findViewById(R.id.et_redpackage_send);
        // Waiting for "12.00" in the most field shows the detail has loaded from the server.
        waitFor(() -> "12.00".equals(most.getText().toString()));
        // The first void succeeds, and the same steps repeated on the voided packet get the
        // invalid-packet answer.
        for (String answer : new String[] {"作废成功", "红包已失效"}) {
            click(packet, R.id.tv_downloadxia);
            Dialog confirm = ((BasedDialog.Builder) ReflectionHelpers.getField(packet, "builderAct")).getDialog();
            StandInServer.tap(confirm.findViewById(R.id.confirm_btn));
            waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        // Once voided, the packet leaves the list that was loaded before.
        waitFor(() -> shownView(rows, "周末红包") == null);
        // Posting the offline label as an EventBus string makes the list show the voided packet
        // again.
        EventBus.getDefault().post("已下线");
        shown(rows, "周末红包");
    }

    @Test
    public void onlyFinanceVoids() throws Exception {
        // The shop manager's login, used here to check the role without the void entry.
        mainScreenOf("13800000002", "manager123");
        // the shop manager sees an online packet without the void entry
        RedPackageFragment list = list();
        StandInServer.tap((View) shown(list.getView(), "会员红包").getParent().getParent());
        RedPackageActivity packet = StandInServer.next(list.getActivity(), RedPackageActivity.class);
        EditText most = (EditText) packet.findViewById(R.id.et_redpackage_send);
        // The detail is only checked after it has loaded, shown by the most field reading "10.00".
        waitFor(() -> "10.00".equals(most.getText().toString()));
        assertEquals(View.GONE, packet.findViewById(R.id.tv_downloadxia).getVisibility());
    }
}
