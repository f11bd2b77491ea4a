/*
 * Carries one inbody flag. The no-argument constructor leaves it at its false default, and the
 * other constructor sets it explicitly.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleRestartEvent {
    private boolean inbody =false;
    public BleRestartEvent(boolean inbody) {
        this.inbody = inbody;
    }

    public boolean isInbody() {
        return inbody;
    }

    public void setInbody(boolean inbody) {
        this.inbody = inbody;
    }

    public BleRestartEvent() {

    }
}
