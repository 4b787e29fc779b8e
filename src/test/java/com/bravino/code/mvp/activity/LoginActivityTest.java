/*
 * Drives the launcher's login screen in Robolectric: its fields, the privacy notice dialog shown
 * at start, and the pages opened from the notice links, the forgotten-password entry and the
 * register dialog. Robolectric records started activities without launching them, so tests that
 * follow a link take the recorded intent and build the next activity from it. Two findWebView
 * helpers locate the web view whose address is then checked.
 */
package com.bravino.code.mvp.activity;

import com.bravino.code.StandInServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.StartProgram;
import com.bravino.code.mvp.new_activity.WebViewActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** ButterKnife's click debouncing re-enables clicks only through a queued main-looper task. */
    @After
    public void runQueuedTasks() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Activity activity = StartProgram.startLauncher();

        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull((EditText) activity.findViewById(R.id.et_input_account));
        assertNotNull((EditText) activity.findViewById(R.id.et_input_password));
        assertNotNull((Button) activity.findViewById(R.id.login_activitylogin));
    }

    @Test
    public void acceptingPrivacyNoticeIsRememberedAtNextStart() throws Exception {
        StartProgram.startLauncher();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        // Confirming the notice is expected to close the dialog and store note_allow in Hawk.
        StandInServer.tap(notice.getWindow().findViewById(R.id.tv_confirm));

        assertFalse(notice.isShowing());
        assertEquals(Boolean.TRUE, Hawk.get("note_allow"));
        // Clears the latest-dialog record, so the null check below sees only a dialog from the
        // second start; none appears once the notice has been accepted.
        ShadowDialog.reset();
        StartProgram.startLauncher();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noticeLinksOpenPolicyAndAgreementTexts() throws Exception {
        Activity login = StartProgram.startLauncher();
        StandInServer.tap(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_user_agreement));
        // The intent is only recorded here; building PrivacyActivity from it gives that screen
        // whatever the login screen put into the intent.
        Intent open = shadowOf(login).getNextStartedActivity();

        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get();

        assertEquals("用户协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(((TextView) privacy.findViewById(R.id.tv_content)).getText().toString().isEmpty());
    }

    @Test
    public void forgotPasswordOpensSupportPage() throws Exception {
        Activity login = StartProgram.startLauncher();
        StandInServer.tap(login.findViewById(R.id.forgetpassword));
        // The support page takes two hops, and each screen is built from the intent its previous
        // screen started.
        Activity help = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        StandInServer.tap(help.findViewById(R.id.tv_url));
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();

        assertEquals("https://support.example", findWebView(web).getUrl());
    }

    @Test
    public void registerOpensAgentPageWithThePhone() throws Exception {
        Activity login = StartProgram.startLauncher();
        StandInServer.tap(login.findViewById(R.id.tv_newaccount_register));
        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.getWindow().findViewById(R.id.et_1)).setText("13900000000");
        StandInServer.tap(register.getWindow().findViewById(R.id.btn_ok_schexiao));
        Activity content = Robolectric.buildActivity(ContentActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Runs the tasks still queued on the main looper before the page address is read.
        ShadowLooper.idleMainLooper();

        // The phone typed into the dialog becomes the agphone query value of the agent page
        // address.
        assertEquals("http://agent.wap.example/QrCodeUser/Index?agphone=13900000000",
                findWebView(content).getUrl());
    }

    /**
     * Searches the whole window, starting from the decor view.
     */
    private static WebView findWebView(Activity activity) {
        return findWebView(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order, checking a view before its children. Returns the first WebView
     * found, or null if the tree has none. A view that is neither a WebView nor a ViewGroup ends
     * its branch.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
