/*
 * Event carrying one integer tab position, read back through getPos.
 */
package com.tortelin.trainer.assistant.events;

public class SetIndexTabEvent {
    private int pos;

    public SetIndexTabEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
