package com.bravino.code.mvp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.util.LogUtils;

/**
 * Multidex wait screen. App.attachBaseContext starts it below API 21 (in the ":mini" process,
 * which skips the normal start-up) while the secondary dex of a new version has not been
 * optimised yet, and blocks until App.installFinish has saved the dex digest. This screen shows a
 * plain "loading" page, installs the secondary dex on a background thread, records the digest
 * through App.installFinish and then closes itself.
 */
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the slow dexopt here, away from the main thread, so this screen keeps
                // drawing while the waiting main process polls for the saved digest.
                MultiDex.install(getApplication());
                LogUtils.d("loadDex", "install finish");
                ((App) getApplication()).installFinish(LoadingActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, "dex-install").start();
    }

    /**
     * Back is ignored: leaving before the install is done would only make the main process wait
     * until its timeout.
     */
    @Override
    public void onBackPressed() {
    }
}
