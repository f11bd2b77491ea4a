/*
 * Immutable pair of a scanned result string and an int device type, both final and set once in the
 * constructor.
 */
package com.tortelin.trainer.assistant.events.body;

public class BodyCheckScanResultEvent {
    private final String result;
    private final int deviceType;

    public BodyCheckScanResultEvent(String result, int deviceType) {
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
