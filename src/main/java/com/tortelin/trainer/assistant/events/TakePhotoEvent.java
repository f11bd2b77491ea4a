/*
 * Event pairing a list position with a photo path.
 */
package com.tortelin.trainer.assistant.events;

public class TakePhotoEvent {

    private int pos;

    private String path;

    public TakePhotoEvent(int pos, String path) {
        this.pos = pos;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getPos() {
        return pos;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Sets only the path, so pos stays 0, the same as an explicit index 0.
     */
    public TakePhotoEvent(String path) {
        this.path = path;
    }

}
