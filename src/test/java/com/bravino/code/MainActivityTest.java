/*
 * Drives the main screen of a logged-in cashier through its four tabs, the offline banner, the
 * double back press and signing out from settings, while the StandInServer rule answers every
 * request the screens send. Each test first logs in through mainScreenOfCashier. Assertions then
 * match the texts that are actually visible, which shownTexts collects from the window's view
 * tree, so a test waits on loaded content rather than on view ids or timing.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravino.code.mvp.activity.LoginActivity;
import com.bravino.code.mvp.new_activity.SettingActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new rule for each test method, so each test logs in against a rule of its
     * own.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /** Texts of the views shown on the activity's screen. */
    static List<String> shownTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Walks the tree depth first. A TextView adds its text only if isShown is true, so views that
     * are GONE or sit under a hidden parent are skipped. Every ViewGroup is searched child by
     * child into the same list, and that list is returned so callers can start with an empty one.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Logs the cashier in and starts the main screen the login screen opens. */
    static Activity mainScreenOfCashier() throws Exception {
        // The phone number and password must match an account the StandInServer rule knows; any of
        // the tests that log in would fail otherwise.
        return StandInServer.mainScreenOf("13800000001", "cashier123");
    }

    @Test
    public void eachTabShowsWhatItLoads() throws Exception {
        Activity main = mainScreenOfCashier();
        // home: today's takings of the cashier's own orders
        StandInServer.waitFor(() -> shownTexts(main).contains("140.00"));

        // Each tab is tapped by its visible label and then awaited, because its content only
        // arrives after the tab's request has been answered.
        tap(main, "会员");
        StandInServer.waitFor(() -> shownTexts(main).contains("会员列表"));

        tap(main, "账单");
        StandInServer.waitFor(() -> shownTexts(main).contains("微信收款（1笔）"));

        tap(main, "我的");
        StandInServer.waitFor(() -> shownTexts(main).contains("张收银[收银员]"));
        assertTrue(shownTexts(main).contains("设置"));
    }

    @Test
    public void offlineBannerFollowsNetworkState() throws Exception {
        Activity main = mainScreenOfCashier();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later. Setting null makes the app see
        // no connection once the broadcast below has been handled.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the activity's receiver before the
        // banner's visibility is read; without it the check would run first.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_state_content).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.rl_state_content).getVisibility());
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity main = mainScreenOfCashier();
        // The app disarms after a one-second sleep on an EventBus thread, and Robolectric's clock
        // makes that sleep instant; without that subscriber the second press sees the armed flag.
        EventBus.getDefault().unregister(main);

        // The first press only arms the exit and shows the hint toast. The second press, made
        // while the flag is still armed, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutClearsSessionAndShowsLogin() throws Exception {
        mainScreenOfCashier();
        // Settings is built on its own rather than opened from the Mine tab, because only the
        // sign-out button and its effects are under test.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        StandInServer.tap(settings.findViewById(R.id.btn_sign_out));
        // The sign-out tap only shows a confirmation, and the session is cleared only by its
        // positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        StandInServer.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();

        // Signing out removes the stored user id, sets the login flag to false and starts the
        // login screen as the next activity.
        assertNull(Hawk.get("siteuserid"));
        assertEquals(false, Hawk.get("islogin"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
