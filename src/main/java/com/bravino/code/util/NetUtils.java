package com.bravino.code.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the current network state from ConnectivityManager. NetType is what the activity bases
 * receive in onNetworkConnected(NetUtils.NetType) through mvp.receiver.NetStateReceiver.
 */
public class NetUtils {

    /**
     * Kind of the active connection: WIFI, mobile data through the "cmnet" (direct internet) or
     * "cmwap" (WAP gateway) access point, or NONE when nothing is connected.
     */
    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    /**
     * True when there is an active network that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Type of the active connection. Mobile connections whose access point name is "cmnet" give
     * CMNET; every other mobile access point counts as CMWAP.
     */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnectedOrConnecting()) {
            return NetType.NONE;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = info.getExtraInfo();
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                return NetType.CMNET;
            }
            return NetType.CMWAP;
        }
        // WiFi, Ethernet and other non-mobile links are all treated as WIFI.
        return NetType.WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
