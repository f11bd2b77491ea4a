/*
 * Describes a chosen device in one of two forms, a BluetoothDevice or a ScanResult, together with
 * a type, a trainee id and a plan course id. Each constructor fills only some fields, and the rest
 * keep their defaults of null, 0 or 0L.
 */
package com.tortelin.trainer.assistant.events.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BleSelectDeviceEvent {
    BluetoothDevice bluetoothDevice;
    ScanResult scanResult;
    int type = 0;
    Long traineeId = 0l;
    long planCourseId = 0L;

    public BleSelectDeviceEvent(BluetoothDevice bluetoothDevice, int type, Long traineeId) {
        this.bluetoothDevice = bluetoothDevice;
        this.type = type;
        // A null trainee id is stored as 0. With this constructor planCourseId stays 0L and
        // scanResult stays null.
        if (traineeId == null) {
            this.traineeId = 0l;
        } else {
            this.traineeId = traineeId;
        }
    }

    /**
     * Here type keeps its default 0 and bluetoothDevice stays null, while the trainee id gets the
     * same null-to-0 rule.
     */
    public BleSelectDeviceEvent(ScanResult scanResult, Long traineeId, long planCourseId) {
        this.scanResult = scanResult;
        if (traineeId == null) {
            this.traineeId = 0l;
        } else {
            this.traineeId = traineeId;
        }
        this.planCourseId = planCourseId;
    }

    /**
     * Leaves traineeId at 0 and planCourseId at 0L.
     */
    public BleSelectDeviceEvent(ScanResult scanResult, int type) {
        this.scanResult = scanResult;
        this.type = type;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public long getPlanCourseId() {
        return planCourseId;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    /**
     * Unboxes traineeId, which is never null because the constructors map null to 0 and the setter
     * takes a primitive long.
     */
    public long getTraineeId() {
        return traineeId;
    }

    public int getType() {
        return type;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setPlanCourseId(long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
