/*
 * Drives the device-binding screens under Robolectric, with the server rule answering each request
 * they send. The first test opens the device list directly on top of the cashier's main screen and
 * walks through the list, the binding screen and the scanner in service mode. It feeds a QR code
 * to the camera, confirms the popup, and checks that the reloaded list shows the new device before
 * unbinding it; it then scans a code whose UserCode is empty. The second test subscribes to the
 * default EventBus, scans a wifi code in wifi mode and checks what is posted.
 */
package com.bravino.code;

import static com.bravino.code.StandInServer.next;
import static com.bravino.code.StandInServer.showToCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravino.code.common.Constants;
import com.bravino.code.mvp.new_activity.ServiceBindingActivity;
import com.bravino.code.mvp.new_activity.ServiceBindingsActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.google.zxing.BarcodeFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The device list (ServiceBindingActivity, which nothing starts), binding a device through
 * ServiceBindingsActivity, the scanner's service mode and BingingServicePopu, unbinding from the
 * list, and the scanner's wifi mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {

    /**
     * A JUnit rule, so it is applied around each test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Waits until the list's adapter reports exactly count rows, then returns the RecyclerView so
     * callers can read its child rows.
     */
    private static RecyclerView devices(ServiceBindingActivity list, int count) throws Exception {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlv_service_list);
        StandInServer.waitFor(() -> {
            // Idling inside the condition runs the main thread's queued work, including adapter
            // updates, between checks; without it the count would not change.
            ShadowLooper.idleMainLooper();
            return rows.getAdapter().getItemCount() == count;
        });
        return rows;
    }

    /**
     * Reads a TextView's text by id inside a row or popup; it throws ClassCastException if the id
     * names a view of another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedDeviceIsBoundToTheCashierAndUnboundFromTheList() throws Exception {
        // The cashier's main screen comes first; the device list is then built directly, because
        // nothing in the program starts it.
        MainActivityTest.mainScreenOfCashier();
        ServiceBindingActivity list = Robolectric.buildActivity(ServiceBindingActivity.class).setup().get();
        // Before binding, the server lists one device.
        assertEquals("No.960000000002", text(devices(list, 1).getChildAt(0), R.id.tv_code_num));

        StandInServer.tap(list.findViewById(R.id.btn_service));
        ServiceBindingsActivity binding = next(list, ServiceBindingsActivity.class);
        StandInServer.tap(binding.findViewById(R.id.btn_service));
        NewScanningActivity scanning = next(binding, NewScanningActivity.class);
        // The binding screen starts the scanner with "service" in the bing_type extra.
        assertEquals("service", scanning.getIntent().getStringExtra("bing_type"));
        showToCamera(scanning, "https://device.example/bind?UserCode=960000000001&employ=1", BarcodeFormat.QR_CODE);
        // The popup has no handle of its own, so it is read from the application shadow's latest
        // popup window, polled until one exists.
        StandInServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("未绑定", text(popup.getContentView(), R.id.tv_whether_bind));
        // OK on an unbound device sends the bind request; success is shown only as a toast, which
        // is polled for.
        StandInServer.tap(popup.getContentView().findViewById(R.id.rb_popu_ok));
        StandInServer.waitFor(() -> "设备绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        // the popup's event reloads the list; the newly bound device is there, then unbound
        RecyclerView rows = devices(list, 2);
        // The newly bound device comes first in the reloaded list, with its cashier on the row.
        assertEquals("No.960000000001", text(rows.getChildAt(0), R.id.tv_code_num));
        assertEquals("收银员:张收银", text(rows.getChildAt(0), R.id.tv_cashier));
        StandInServer.tap(rows.getChildAt(0).findViewById(R.id.btn_unbinding));
        // Unbinding asks first in a support AlertDialog; its positive button sends the unbind, and
        // the list drops back to one row.
        StandInServer.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        devices(list, 1);

        // a code whose UserCode has no value is looked up as it is; the refusal's popup opens,
        // and its button then starts nothing
        StandInServer.tap(binding.findViewById(R.id.btn_service));
        // The binding screen is still alive beneath the earlier scanner, so it can start another
        // one.
        scanning = next(binding, NewScanningActivity.class);
        showToCamera(scanning, "https://device.example/bind?UserCode=&employ=1", BarcodeFormat.QR_CODE);
        // The earlier popup is copied into an effectively final local, so the lambda can use it
        // and wait for a different popup.
        PopupWindow bound = popup;
        StandInServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != bound);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandInServer.tap(popup.getContentView().findViewById(R.id.rb_popu_ok));
        // Runs the work queued by the tap, so any exception from the button's handler surfaces
        // within this test.
        ShadowLooper.idleMainLooper();
    }

    /** Receives what the scanner's wifi mode posts. */
    public static class WifiListener {
        /**
         * The last bean received; it stays null until an event arrives.
         */
        BaseBean posted;

        @Subscribe
        public void onEvent(BaseBean bean) {
            posted = bean;
        }
    }

    @Test
    public void wifiModeHandsTheScannedCodeOn() throws Exception {
        MainActivityTest.mainScreenOfCashier();
        WifiListener listener = new WifiListener();
        // The listener is registered before the scanner starts and unregistered in finally, so the
        // default bus does not carry it into later tests.
        EventBus.getDefault().register(listener);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewScanningActivity.class);
            // Setting the qrcode_caputer extra to WIFI_BINDING selects wifi mode; the scanner is
            // built directly, with no host screen.
            intent.putExtra("qrcode_caputer", Constants.WIFI_BINDING);
            NewScanningActivity scanning = Robolectric.buildActivity(NewScanningActivity.class, intent).setup().get();
            showToCamera(scanning, "WIFI:S:shop-1;T:WPA;P:secret;;", BarcodeFormat.QR_CODE);
            // The test waits until the scanner is finishing before it reads the listener.
            StandInServer.waitFor(scanning::isFinishing);
            // The bean carries the mode name in its error-message field and the scanned text,
            // unchanged, as its data.
            assertEquals("WIFI_BINDING", listener.posted.getErrMsg());
            assertEquals("WIFI:S:shop-1;T:WPA;P:secret;;", listener.posted.getData());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
