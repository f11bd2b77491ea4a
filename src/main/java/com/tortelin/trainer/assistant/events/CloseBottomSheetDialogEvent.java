package com.tortelin.trainer.assistant.events;

public class CloseBottomSheetDialogEvent {
    private String tag;

    public CloseBottomSheetDialogEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
