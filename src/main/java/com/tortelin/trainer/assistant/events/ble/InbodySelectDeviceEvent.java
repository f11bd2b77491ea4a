/*
 * Describes a selected device either as a BluetoothDevice with a type or as a ScanResult.
 * Whichever field the constructor does not supply stays null.
 */
package com.tortelin.trainer.assistant.events.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class InbodySelectDeviceEvent {
    BluetoothDevice bluetoothDevice;
    ScanResult scanResult;
    int type = 0;

    /**
     * scanResult stays null for events built here.
     */
    public InbodySelectDeviceEvent(BluetoothDevice bluetoothDevice, int type) {
        this.bluetoothDevice = bluetoothDevice;
        this.type = type;
    }


    /**
     * type keeps its default 0 and bluetoothDevice stays null when the event is built from a scan
     * result.
     */
    public InbodySelectDeviceEvent(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }


    public ScanResult getScanResult() {
        return scanResult;
    }


    public int getType() {
        return type;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }


    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setType(int type) {
        this.type = type;
    }
}
