package com.tortelin.trainer.assistant.events;

/**
 * pos is the photo slot to fill; -1 is the body composition photo.
 */
public class ChoosePhotoEvent {
    private int pos;

    public ChoosePhotoEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
