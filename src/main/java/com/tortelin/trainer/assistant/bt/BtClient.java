/*
 * Builds an insecure RFCOMM socket to the given device for the inherited SPP_UUID service and
 * passes it to the inherited loopRead on a pool thread, so connect returns without waiting for the
 * link.
 */
package com.tortelin.trainer.assistant.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;

public class BtClient extends BtBase {
    public BtClient(Listener listener) {
        super(listener);
    }

    public void connect(BluetoothDevice bluetoothDevice) {
        close();
        try {
            // A Throwable from creating the socket or submitting the task leads to another
            // close(); exceptions raised later inside loopRead occur on the pool thread and are
            // not caught here.
            final BluetoothSocket mBluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                @Override
                public void run() {
                    loopRead(mBluetoothSocket);
                }
            });
        } catch (Throwable e) {
            close();

        }
    }
}
