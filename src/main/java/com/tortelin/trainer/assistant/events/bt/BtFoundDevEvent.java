/*
 * Event carrying one Android BluetoothDevice in a final field; getBluetoothDevice returns that
 * same device object to subscribers.
 */
package com.tortelin.trainer.assistant.events.bt;

import android.bluetooth.BluetoothDevice;

/**
 * 经典蓝牙搜索到一个设备
 */
public class BtFoundDevEvent {

    private final BluetoothDevice bluetoothDevice;

    public BtFoundDevEvent(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}
