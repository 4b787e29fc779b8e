package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.CameraPreview;

import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.CalculatorActivity;
import com.bravino.code.view.SecurityCodeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import stubserver.MerchantServer;

/**
 * Runs the merchant server stand-in in-process on a free port for one test and points the app's
 * server setting at it; also the steps the tests take through the program's screens.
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

    /** Stops the stand-in as a server gone from the network: every later request fails. */
    public void down() {
        server.stop();
    }

    /** The SMS code the stand-in last sent to account siteuserid for bizType, as the phone would show it. */
    public String smsCode(int siteuserid, String bizType) {
        return server.sentSmsCode(siteuserid, bizType);
    }

    /** Types the account and password on the launcher's login screen and taps the login button. */
    public static Activity logIn(String account, String password) throws Exception {
        Activity login = StartProgram.startLauncher();
        ((EditText) login.findViewById(R.id.et_input_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        tap(login.findViewById(R.id.login_activitylogin));
        return login;
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for the given real time, so that answers due by then have come. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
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

    /** Taps the shown view (not a text field) that reads text, as a finger on its word would. */
    public static void tap(Activity activity, String text) {
        View view = shownView(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen", view);
        tap(view);
    }

    /**
     * Taps the view as a finger would: it must have a size and, once its scrolling parents have
     * brought it into view, lie inside the window. The tap lands on the view or, when the view
     * takes no clicks, on the nearest parent that does.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        String name = describe(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // a page still sliding in is waited for, as a finger waits for it; a pager slides as the
        // screen's frames are drawn
        View root = view.getRootView();
        for (int i = 0; i < 10 && !inWindow(view); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(name + " lies outside the window", inWindow(view));
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        // ButterKnife's click listeners take the next click only after the main looper ran
        ShadowLooper.idleMainLooper();
    }

    private static boolean inWindow(View view) {
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible)
                && visible.intersect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
    }

    private static String describe(View view) {
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the shown view that reads word and starts the activity that tap started. */
    public static <T extends Activity> T open(Activity from, String word, Class<T> expected) {
        tap(from, word);
        return next(from, expected);
    }

    /**
     * The shown view (not a text field) under view that reads text or, when none does, the shown
     * picture described by it; null when neither shows.
     */
    public static View shownView(View view, String text) {
        View found = shown(view, text, false);
        return found != null ? found : shown(view, text, true);
    }

    private static View shown(View view, String text, boolean picture) {
        if (!(view instanceof EditText) && view.isShown() && (picture
                ? view instanceof ImageView && text.contentEquals(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && ((TextView) view).getText().toString().equals(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text, picture);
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

    /**
     * Holds a code before the scanning screen's camera: once the screen's preview surface exists,
     * the camera's next preview frame (NV21) shows the code, as QR or as a 1D barcode.
     */
    public static void showToCamera(Activity scanning, String text, BarcodeFormat format) throws Exception {
        CameraPreview preview = (CameraPreview) scanning.findViewById(R.id.cp_scanning);
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertNotNull("camera not open", camera);
        if (!shadowOf(camera).isPreviewing()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) preview.getChildAt(0)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        BitMatrix code = new MultiFormatWriter().encode(text, format,
                format == BarcodeFormat.QR_CODE ? height / 2 : width - 80, height / 2,
                Collections.singletonMap(EncodeHintType.MARGIN, 4));
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 200);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                nv21[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 20 : 220);
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Lets the scanner's rest after a read pass, so it reads the next code shown. */
    public static void scannerRests() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Home tab's collection button, then the calculator it opens. */
    public static CalculatorActivity calculatorFrom(Activity main) {
        tap(main, "收款");
        return next(main, CalculatorActivity.class);
    }

    /** Taps refund, types the operator password into its dialog and confirms. */
    public static void refundWithPassword(Activity refund, String password) {
        tap(refund.findViewById(R.id.togo_member_number_input));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SecurityCodeView code = (SecurityCodeView) dialog.findViewById(R.id.scv_edittext);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((TextView) code.getChildAt(i)).setText(password);
            }
        }
        tap(dialog.findViewById(R.id.tv_confirm));
    }
}
