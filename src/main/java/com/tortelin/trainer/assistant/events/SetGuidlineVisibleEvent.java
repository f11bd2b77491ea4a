/*
 * Event carrying a single visibility flag, true or false, read through isVisible.
 */
package com.tortelin.trainer.assistant.events;

public class SetGuidlineVisibleEvent {
    private boolean visible;

    public SetGuidlineVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
