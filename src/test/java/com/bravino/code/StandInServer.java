package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.view.SecurityCodeView;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.MerchantServer;

/**
 * Runs the merchant server stand-in in-process on a free port for one test and points the app's
 * server setting at it. Also the steps through the program's screens that several test classes take.
 */
public class StandInServer extends ExternalResource {

    private MerchantServer server;

    @Override
    protected void before() throws Throwable {
        server = MerchantServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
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

    /** Logs in through the launcher and returns the main screen it opens. */
    public static Activity mainScreenOf(String account, String password) throws Exception {
        Activity login = logIn(account, password);
        waitFor(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Starts the activity the given one started last, set up and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the shown view (not a text field) that reads text. */
    public static void tap(Activity activity, String text) {
        View view = shownView(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen", view);
        view.performClick();
        // ButterKnife's click listeners take the next click only after the main looper ran
        ShadowLooper.idleMainLooper();
    }

    private static View shownView(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Keys an amount into the calculator's keypad. */
    public static void keyIn(Activity calculator, String amount) {
        for (char c : amount.toCharArray()) {
            tap(calculator, String.valueOf(c));
        }
    }

    /** Home tab's collection button, then the calculator it opens. */
    public static CalculatorActivity calculatorFrom(Activity main) {
        main.findViewById(R.id.rbGather).performClick();
        return next(main, CalculatorActivity.class);
    }

    /** Taps refund, types the operator password into its dialog and confirms. */
    public static void refundWithPassword(Activity refund, String password) {
        refund.findViewById(R.id.togo_member_number_input).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityCodeView code = (SecurityCodeView) dialog.findViewById(R.id.scv_edittext);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((TextView) code.getChildAt(i)).setText(password);
            }
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }
}
