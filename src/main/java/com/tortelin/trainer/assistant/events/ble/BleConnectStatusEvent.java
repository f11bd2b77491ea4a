/*
 * Holds a connection flag, an optional Bluetooth device and scan result, and a trainee id that
 * both constructors default to 0 when given null.
 */
package com.tortelin.trainer.assistant.events.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BleConnectStatusEvent {

    private boolean isConnected;

    BluetoothDevice bluetoothDevice;
    /**
     * Set only through setScanResult, because neither constructor fills it, so getScanResult
     * returns null until then.
     */
    ScanResult scanResult;

    Long traineeId = 0l;

    public BleConnectStatusEvent(boolean isConnected, Long traineeId) {
        this.isConnected = isConnected;
        // A null id becomes 0 here, but setTraineeId skips this check and stores null as given.
        if (traineeId == null) {
            this.traineeId = 0l;
        } else {
            this.traineeId = traineeId;
        }
    }


    /**
     * Applies the same null-to-0 rule as the two-argument constructor, and also stores the device.
     */
    public BleConnectStatusEvent(boolean isConnected, BluetoothDevice bluetoothDevice, Long traineeId) {
        this.isConnected = isConnected;
        this.bluetoothDevice = bluetoothDevice;
        if (traineeId == null) {
            this.traineeId = 0l;
        } else {
            this.traineeId = traineeId;
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
