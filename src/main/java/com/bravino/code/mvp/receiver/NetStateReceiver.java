package com.bravino.code.mvp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.bravino.code.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes (CONNECTIVITY_ACTION) for the whole app. App registers one
 * instance at start; screens subscribe with registerObserver and are told when the network comes
 * or goes. The last known state is kept in isNetworkAvailable() / getAPNType().
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStateReceiver";

    private static NetStateReceiver receiver;
    private static boolean isNetAvailable;
    private static NetUtils.NetType netType = NetUtils.NetType.NONE;
    private static final List<NetChangeObserver> observers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        isNetAvailable = NetUtils.isNetworkAvailable(context);
        netType = NetUtils.getAPNType(context);
        Log.d(TAG, isNetAvailable ? "network connected: " + netType : "network disconnected");
        notifyObservers();
    }

    /**
     * Starts watching; called once from App.onCreate. Android delivers the current state right
     * after registration.
     */
    public static void registerNetworkStateReceiver(Context context) {
        receiver = new NetStateReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        if (receiver == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }

    /** Last state seen by the receiver. */
    public static boolean isNetworkAvailable() {
        return isNetAvailable;
    }

    /** Last connection type seen by the receiver, NONE when offline. */
    public static NetUtils.NetType getAPNType() {
        return netType;
    }

    private void notifyObservers() {
        // A copy, so observers may unregister themselves while being notified.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (isNetAvailable) {
                observer.onNetConnected(netType);
            } else {
                observer.onNetDisConnect();
            }
        }
    }
}
