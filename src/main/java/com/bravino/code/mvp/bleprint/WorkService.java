package com.bravino.code.mvp.bleprint;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Background service that owns the connection to a Bluetooth (SPP) receipt printer. While it runs,
 * the static workThread takes connect and print requests and executes them one after another on
 * its own thread; screens register Handlers with addHandler to get the connect result
 * (Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT). Print commands are turned into ESC/POS bytes.
 */
public class WorkService extends Service {
    private static final String TAG = "WorkService";

    /** Set while the service runs, null before onCreate and after onDestroy. */
    public static WorkThread workThread;

    private static final List<Handler> targetHandlers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        workThread = new WorkThread();
        workThread.startWork();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        workThread.quitWork();
        workThread = null;
        super.onDestroy();
    }

    public static void addHandler(Handler handler) {
        synchronized (targetHandlers) {
            if (!targetHandlers.contains(handler)) {
                targetHandlers.add(handler);
            }
        }
    }

    public static void delHandler(Handler handler) {
        synchronized (targetHandlers) {
            targetHandlers.remove(handler);
        }
    }

    private static void notifyHandlers(int what, int arg1) {
        List<Handler> handlers;
        synchronized (targetHandlers) {
            handlers = new ArrayList<>(targetHandlers);
        }
        for (Handler handler : handlers) {
            handler.obtainMessage(what, arg1, 0).sendToTarget();
        }
    }

    /**
     * Worker thread with a message queue; every request is queued, so commands reach the printer
     * in the order they were given. isConnected() stays false until connectBt has opened a socket
     * to a real device.
     */
    public static class WorkThread extends HandlerThread {
        /** Serial Port Profile, spoken by Bluetooth receipt printers. */
        private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        private Handler workHandler;
        private volatile BluetoothSocket socket;
        private volatile OutputStream out;

        WorkThread() {
            super("WorkService.WorkThread");
        }

        void startWork() {
            start();
            workHandler = new Handler(getLooper());
        }

        /** Closes the connection after the queued requests and ends the thread. */
        void quitWork() {
            workHandler.post(this::disconnect);
            quitSafely();
        }

        public boolean isConnected() {
            return out != null;
        }

        /**
         * Connects to the paired printer with this MAC address, replacing any current connection.
         * The result goes to the registered handlers.
         */
        public void connectBt(String macAddress) {
            workHandler.post(() -> {
                boolean connected = connect(macAddress);
                notifyHandlers(Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT, connected ? 1 : 0);
            });
        }

        /**
         * Queues one printer command (Global.CMD_*) with its parameters; ignored with a log line
         * when no printer is connected by the time it runs.
         */
        public void handleCmd(int cmd, Bundle data) {
            workHandler.post(() -> {
                byte[] bytes = buildCommand(cmd, data);
                if (bytes != null) {
                    write(bytes);
                }
            });
        }

        private boolean connect(String macAddress) {
            disconnect();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                Log.w(TAG, "Bluetooth is off or missing, cannot connect " + macAddress);
                return false;
            }
            BluetoothSocket newSocket = null;
            try {
                BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                adapter.cancelDiscovery();
                newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                newSocket.connect();
                socket = newSocket;
                out = newSocket.getOutputStream();
                Log.i(TAG, "connected to " + macAddress);
                return true;
            } catch (IOException | RuntimeException e) {
                // RuntimeException covers a malformed address and a missing Bluetooth permission.
                Log.e(TAG, "connecting " + macAddress + " failed", e);
                if (newSocket != null) {
                    try {
                        newSocket.close();
                    } catch (IOException ignored) {
                        // The socket is discarded anyway.
                    }
                }
                socket = null;
                out = null;
                return false;
            }
        }

        private void disconnect() {
            BluetoothSocket current = socket;
            out = null;
            socket = null;
            if (current != null) {
                try {
                    current.close();
                } catch (IOException e) {
                    Log.w(TAG, "closing printer socket failed", e);
                }
            }
        }

        private void write(byte[] bytes) {
            OutputStream stream = out;
            if (stream == null) {
                Log.w(TAG, "no printer connected, " + bytes.length + " bytes dropped");
                return;
            }
            try {
                stream.write(bytes);
                stream.flush();
            } catch (IOException e) {
                // The printer went away (switched off, out of range): treat as disconnected.
                Log.e(TAG, "writing to printer failed", e);
                disconnect();
            }
        }

        /**
         * ESC/POS bytes of one command, null for an unknown command or an unknown charset.
         */
        private static byte[] buildCommand(int cmd, Bundle data) {
            switch (cmd) {
                case Global.CMD_WRITE: {
                    byte[] buffer = data.getByteArray(Global.BYTESPARA1);
                    int offset = data.getInt(Global.INTPARA1);
                    int count = data.getInt(Global.INTPARA2);
                    return Arrays.copyOfRange(buffer, offset, offset + count);
                }
                case Global.CMD_POS_SALIGN:
                    // ESC a n
                    return new byte[]{0x1B, 0x61, (byte) data.getInt(Global.INTPARA1)};
                case Global.CMD_POS_STEXTOUT: {
                    byte[] text;
                    try {
                        text = data.getString(Global.STRPARA1).getBytes(data.getString(Global.STRPARA2));
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, "unknown charset " + data.getString(Global.STRPARA2), e);
                        return null;
                    }
                    int x = data.getInt(Global.INTPARA1);
                    int size = ((data.getInt(Global.INTPARA2) & 0x07) << 4) | (data.getInt(Global.INTPARA3) & 0x07);
                    byte[] head = {
                            0x1B, 0x24, (byte) (x & 0xFF), (byte) ((x >> 8) & 0xFF), // ESC $ nL nH: start position
                            0x1D, 0x21, (byte) size                                   // GS ! n: character size
                    };
                    byte[] bytes = Arrays.copyOf(head, head.length + text.length);
                    System.arraycopy(text, 0, bytes, head.length, text.length);
                    return bytes;
                }
                default:
                    Log.w(TAG, "unknown printer command " + cmd);
                    return null;
            }
        }
    }
}
