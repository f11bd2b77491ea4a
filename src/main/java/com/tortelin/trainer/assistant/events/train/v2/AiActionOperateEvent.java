/*
 * Event carrying one integer type code, returned unchanged by getType.
 */
package com.tortelin.trainer.assistant.events.train.v2;

public class AiActionOperateEvent {
    private int type;

    public AiActionOperateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
