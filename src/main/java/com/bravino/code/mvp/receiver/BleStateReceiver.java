/*
 * Turns Bluetooth adapter state broadcasts into two listener callbacks; broadcasts that arrive
 * before a listener is set are ignored.
 */
package com.bravino.code.mvp.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravino.code.mvp.interfaces.BleStateListener;

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED (registered by the printer screens) and tells
 * the listener when the adapter has finished switching on or off.
 */
public class BleStateReceiver extends BroadcastReceiver {
    /**
     * One listener at a time: setting another replaces it, and setting null silences the receiver.
     */
    private BleStateListener mBleStateListener;

    public void setmBleStateListener(BleStateListener bleStateListener) {
        this.mBleStateListener = bleStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mBleStateListener == null
                || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // ERROR as the default means an intent without the extra takes neither branch, and so do
        // the turning-on and turning-off states.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            mBleStateListener.bleOpened();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            mBleStateListener.bleClosed();
        }
    }
}
