/*
 * Carries one inbody flag, false by default when the no-argument constructor is used and otherwise
 * set by the caller.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleStartScanEvent {
    private boolean inbody =false;
    public BleStartScanEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }

    public BleStartScanEvent() {

    }
}
