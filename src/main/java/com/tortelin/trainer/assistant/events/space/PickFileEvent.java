package com.tortelin.trainer.assistant.events.space;

/**
 * type -1 picks any file type.
 */
public class PickFileEvent {
    private int type;

    public PickFileEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
