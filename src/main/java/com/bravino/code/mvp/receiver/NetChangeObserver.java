package com.bravino.code.mvp.receiver;

import com.bravino.code.util.NetUtils;

/**
 * Network change callback of NetStateReceiver.registerObserver, delivered on the main thread.
 */
public interface NetChangeObserver {

    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
