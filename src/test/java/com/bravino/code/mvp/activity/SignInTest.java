/*
 * Logs in through StandInServer.logIn with a good password, a wrong one and an empty field. Checks
 * what the login screen leaves behind: the session values in Hawk, the next started screen and the
 * toast.
 */
package com.bravino.code.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.StandInServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void goodLoginStoresSessionAndOpensMainScreen() throws Exception {
        Activity login = StandInServer.logIn("13800000001", "cashier123");

        // The login answer arrives asynchronously, so the test waits for the screen to finish
        // before reading the intent and Hawk.
        StandInServer.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", (String) Hawk.get("siteusertype"));
        assertEquals("1", (String) Hawk.get("shouid"));
        assertEquals(1004, (int) (Integer) Hawk.get("siteuserid"));
        assertEquals("13800000001", Hawk.get("opId"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity login = StandInServer.logIn("13800000001", "wrong");

        // The refusal text comes back from the server and appears as a toast once the call
        // returns.
        StandInServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("siteuserid"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldShowsPromptAndSendsNothing() throws Exception {
        Activity login = StandInServer.logIn("", "cashier123");

        // The prompt is read straight after logIn with no wait, so it must be shown synchronously.
        assertEquals(login.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        login = StandInServer.logIn("13800000001", "");
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        // Pausing and draining the main looper lets any reply, had a request gone out, land before
        // the checks that nothing was stored.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(Hawk.get("siteuserid"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
