/*
 * Listens for classic Bluetooth discovery broadcasts: the constructor registers the receiver
 * itself for discovery start, discovery finish and device found, and onReceive passes each found
 * device to the listener, only logging the other two actions.
 */
package com.tortelin.trainer.assistant.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tortelin.trainer.assistant.frame.utils.KJLoger;

/**
 * 经典蓝牙搜索的广播：创建时即注册到 context（由调用方 unregisterReceiver），搜索到设备时
 * 回调 Listener.foundDev。
 */
public class BtReceiver extends BroadcastReceiver {

    private final Listener mListener;

    public BtReceiver(Context context, Listener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an intent without an action is ignored.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // A found broadcast with no device extra, or a receiver built with a null listener,
            // drops the result without notice.
            BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (dev != null && mListener != null) {
                mListener.foundDev(dev);
            }
        } else {
            KJLoger.debug("BtReceiver", action);
        }
    }

    public interface Listener {
        void foundDev(BluetoothDevice dev);
    }
}
