/*
 * Drives VersionUpdateService directly under Robolectric, with a download URL and a version in its
 * start intent, and checks what it shows at each stage. These are the toast when it starts, the
 * file written under external storage, the later toast after the signature check, no activity
 * being started, and the service stopping itself. The StandInServer rule is active for the test,
 * and the URL goes through ServerSetting.address before it is put in the intent.
 */
package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.bravino.code.http.ServerSetting;
import com.bravino.code.service.VersionUpdateService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * VersionUpdateService, which nothing starts, downloads the build its versionUrl extra names
 * from the stand-in's download server and installs it only if it is signed like the app: the
 * stand-in's placeholder build is not, so nothing is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void buildIsDownloadedButAnUnsignedOneIsNotInstalled() throws Exception {
        // Marked as mounted before the service starts, because the build's path below is resolved
        // under Environment.getExternalStorageDirectory().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionUpdateService.class);
        intent.putExtra("versionUrl", ServerSetting.address("https://update.example/download/code-2.0.apk"));
        intent.putExtra("version", "2.0");
        // create() then startCommand(0, 1) runs onCreate and one onStartCommand, with no flags and
        // start id 1.
        ServiceController<VersionUpdateService> service =
                Robolectric.buildService(VersionUpdateService.class, intent).create().startCommand(0, 1);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());

        File build = new File(Environment.getExternalStorageDirectory(), "sunrise/download/code-2.0.apk");
        // The file is checked through waitFor rather than at once. Its full size is then expected
        // to be 20480 bytes.
        StandInServer.waitFor(build::exists);
        assertEquals(20480, build.length());
        // Runs main-looper work due within the next second, so that what the service posted there
        // has run before the latest toast is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("安装包签名与当前应用不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
