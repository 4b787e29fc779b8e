/*
 * Checks that the credit request made for a finance login opens the web upload screen on the test
 * server's credit page, and that the page's file input can be answered from the device gallery.
 * The test calls the home fragment's presenter directly and takes the intent it starts. It fetches
 * that URL over HTTP to find a file input, then builds UpLoadWebViewActivity from the same intent.
 * It plays the WebView's part by calling the installed WebChromeClient's onShowFileChooser, taps
 * the album choice, and returns a small JPEG from app files as the gallery result. The callback
 * must then receive a file Uri pointing at non-empty data.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.fragment.Homefragment;
import com.bravino.code.mvp.new_activity.UpLoadWebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The credit page the home tab opens for finance (HomeReportPresenter.getCredit ->
 * Homefragment.goToCreditCard) in UpLoadWebViewActivity, and its file chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditPageTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void creditPageAsksForAPictureFromTheDevice() throws Exception {
        MainActivity main = (MainActivity) StandInServer.mainScreenOf("13800000003", "boss123");
        Homefragment home = (Homefragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        // getCredit is called on the presenter rather than through a tap. Its answer starts the
        // next activity asynchronously, so waitFor watches for a started activity.
        home.getPresenter().getCredit(main);
        StandInServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        String address = intent.getStringExtra("load_url");
        // The address must begin with the server base taken from the ServerSetting system
        // property, followed by the credit path and the logged-in user's uid.
        assertTrue(address, address.startsWith(System.getProperty(ServerSetting.PROPERTY) + "/credit/apply?uid=1001"));
        try (InputStream in = new URL(address).openStream()) {
            // A Scanner delimited by \A reads the whole stream as one token, so contains checks
            // the full page body.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("type=\"file\""));
        }

        UpLoadWebViewActivity page = Robolectric.buildActivity(UpLoadWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals(address, shadowOf(webView).getLastLoadedUrl());

        // the page's file input: the photo dialog, then the device's gallery
        Uri[][] chosen = new Uri[1][];
        // The one-element array lets the lambda store the chosen Uris, because a lambda cannot
        // assign a local variable.
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        StandInServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.widget_choose_album));
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // pick is null when the album tap started no activity for result.
        assertNotNull("no gallery started", pick);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "licence.jpg");
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult hands the page onActivityResult with the request code of the pick intent,
        // which is what feeds the chooser callback.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNotNull(chosen[0]);
        assertEquals("file", chosen[0][0].getScheme());
        assertTrue(new File(chosen[0][0].getPath()).length() > 0);
    }
}
