/*
 * Event object carrying one tag string, set once at construction.
 */
package com.tortelin.trainer.assistant.events;

public class CloseBottomSheetDialogEvent {
    private String tag;

    public CloseBottomSheetDialogEvent(String tag) {
        this.tag = tag;
    }
}
