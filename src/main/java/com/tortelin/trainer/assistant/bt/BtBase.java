/*
 * Runs a classic Bluetooth serial link over one socket. loopRead, called on a background thread,
 * connects if needed and reports CONNECTED, then reads chunks of up to 1024 bytes and reports each
 * one as ASCII text until end of stream, an error or close. sendMsg writes on the caller's thread
 * through the output stream that loopRead saved, and close can be called from any thread. The
 * socket, stream and read flag are volatile because they are shared between the reading thread and
 * callers. notifyUI posts every report to the main looper, where the listener is read at run time.
 */
package com.tortelin.trainer.assistant.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.tortelin.trainer.assistant.frame.utils.KJLoger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 经典蓝牙（SPP 串口）通信：连接后在后台线程循环读取，收到的数据和连接状态通过
 * Listener.socketNotify 在主线程回调。
 */
public class BtBase {

    /**
     * 串口服务（SPP）的 UUID
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** socketNotify 的状态：断开、已连接、收到消息 */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 1;
    public static final int MSG = 2;

    private static final Charset ASCII = Charset.forName("US-ASCII");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile BluetoothSocket mSocket;
    private volatile OutputStream mOut;
    private volatile boolean isRead;
    private Listener mListener;

    BtBase(Listener listener) {
        mListener = listener;
    }

    /**
     * 连接 socket（未连接时）并循环读取，直到读取出错或 close。在后台线程调用。
     */
    void loopRead(BluetoothSocket socket) {
        // Stored before connecting so that close on another thread can close this socket and abort
        // a blocking connect or read.
        mSocket = socket;
        try {
            if (!socket.isConnected()) {
                socket.connect();
            }
            // Until mOut is set on the next line, sendMsg silently drops its data.
            notifyUI(CONNECTED, socket.getRemoteDevice());
            mOut = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            isRead = true;
            byte[] buffer = new byte[1024];
            while (isRead) {
                // Blocks until data arrives. A result of -1 means end of stream and ends the loop,
                // and a result of 0 sends nothing.
                int len = in.read(buffer);
                if (len < 0) {
                    break;
                }
                if (len > 0) {
                    // Each read becomes its own MSG, so text split across reads arrives as several
                    // messages.
                    notifyUI(MSG, new String(buffer, 0, len, ASCII));
                }
            }
        } catch (Throwable e) {
            KJLoger.debug("BtBase", "loopRead: " + e.getMessage());
        }
        // Runs after a normal end of the loop and after any exception alike.
        close();
    }

    /**
     * 发送数据（在调用线程写出），未连接时忽略
     */
    public void sendMsg(byte[] msg) {
        // Copied into a local because close may set mOut to null at any moment.
        OutputStream out = mOut;
        if (out == null || msg == null) {
            return;
        }
        try {
            out.write(msg);
            out.flush();
        } catch (IOException e) {
            KJLoger.debug("BtBase", "sendMsg: " + e.getMessage());
            // A failed write tears down the link, which also makes the blocked read in loopRead
            // fail and end.
            close();
        }
    }

    /**
     * 关闭连接；之前已连接时回调 DISCONNECTED
     */
    public void close() {
        isRead = false;
        // Taking the socket and then clearing the field means a later close finds null and sends
        // no second DISCONNECTED.
        BluetoothSocket socket = mSocket;
        mSocket = null;
        mOut = null;
        if (socket != null) {
            // Read before closing, because the socket no longer reports connected once it is
            // closed.
            boolean wasConnected = socket.isConnected();
            try {
                socket.close();
            } catch (Throwable e) {
            }
            if (wasConnected) {
                notifyUI(DISCONNECTED, null);
            }
        }
    }

    /**
     * 是否已与 dev 连接（dev 为 null 时只看是否有连接）
     */
    public boolean isConnected(BluetoothDevice dev) {
        BluetoothSocket socket = mSocket;
        boolean connected = socket != null && socket.isConnected();
        if (!connected || dev == null) {
            return connected;
        }
        // Matches by address. A dev whose address is null never matches.
        return dev.getAddress() != null && dev.getAddress().equals(socket.getRemoteDevice().getAddress());
    }

    /**
     * 不再回调
     */
    public void unListener() {
        mListener = null;
    }

    /**
     * The listener is fetched inside the runnable, so after unListener, reports that were already
     * queued are dropped. Any exception it throws is logged and swallowed.
     */
    private void notifyUI(final int state, final Object obj) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Listener listener = mListener;
                if (listener != null) {
                    try {
                        listener.socketNotify(state, obj);
                    } catch (Throwable e) {
                        KJLoger.debug("BtBase", "socketNotify: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Every call reaches this on the main thread through notifyUI.
     */
    public interface Listener {
        /**
         * @param state 0 断开，1 已连接（obj 为设备），2 收到消息（obj 为文本）
         */
        void socketNotify(int state, Object obj);
    }
}
