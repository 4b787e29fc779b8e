package com.bravino.code.mvp.interfaces;

/**
 * Bluetooth adapter switched on or off, reported by mvp.receiver.BleStateReceiver.
 */
public interface BleStateListener {

    void bleOpened();

    void bleClosed();
}
