/*
 * Immutable holder of a result string and an int device type, with the same shape as
 * BodyCheckScanResultEvent.
 */
package com.tortelin.trainer.assistant.events.body;

public class ScanBodyCheckEvent {
    private final String result;
    private final int deviceType;

    public ScanBodyCheckEvent(String result, int deviceType) {
        this.result = result;
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getResult() {
        return result;
    }
}
