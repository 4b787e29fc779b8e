package com.bravino.code.mvp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravino.code.mvp.receiver.NetChangeObserver;
import com.bravino.code.mvp.receiver.NetStateReceiver;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.NetUtils;

/**
 * Base activity that only adds bookkeeping: it registers the screen with AppManager and forwards
 * network changes reported by NetStateReceiver to the two hooks below. The subclass sets its own
 * layout (setContentView) after super.onCreate.
 */
public abstract class MyBaseActivity extends AppCompatActivity {

    private NetChangeObserver netChangeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        netChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        NetStateReceiver.registerObserver(netChangeObserver);
    }

    @Override
    protected void onDestroy() {
        NetStateReceiver.removeRegisterObserver(netChangeObserver);
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }

    /**
     * The network became available; type tells which kind.
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    /**
     * The network was lost.
     */
    protected abstract void onNetworkDisConnected();
}
