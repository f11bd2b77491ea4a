/*
 * Holds a single inbody flag that stays false unless it is passed to the one-argument constructor
 * or to setInbody.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleStopScanEvent {
    private boolean inbody =false;
    public BleStopScanEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }

    public BleStopScanEvent() {

    }
}
