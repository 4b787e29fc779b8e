package com.bravino.code;

import android.app.Activity;
import android.widget.EditText;

import com.bravino.code.http.ServerSetting;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import stubserver.MerchantServer;

/**
 * Runs the merchant server stand-in in-process on a free port for one test and points the app's
 * server setting at it.
 */
public class StandInServer extends ExternalResource {

    private MerchantServer server;

    @Override
    protected void before() throws Throwable {
        server = MerchantServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
    }

    /**
     * Also runs the tasks still queued on the main looper: ButterKnife's click debouncing
     * re-enables clicks for every later test only through such a task.
     */
    @Override
    protected void after() {
        ShadowLooper.idleMainLooper();
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    /** Types the account and password on the launcher's login screen and taps the login button. */
    public static Activity logIn(String account, String password) throws Exception {
        Activity login = StartProgram.startLauncher();
        ((EditText) login.findViewById(R.id.et_input_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        login.findViewById(R.id.login_activitylogin).performClick();
        return login;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
