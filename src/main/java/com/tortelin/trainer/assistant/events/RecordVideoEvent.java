/*
 * Event describing a recorded video through a path, a local path and a photo URL, with an optional
 * position index.
 */
package com.tortelin.trainer.assistant.events;

public class RecordVideoEvent {

    private int pos;

    private String path;

    private String localPath;

    private String photoUrl;

    /**
     * Leaves pos at 0, the same value an explicit index 0 would give, so receivers cannot tell the
     * two apart.
     */
    public RecordVideoEvent(String path, String localPath, String photoUrl) {
        this.path = path;
        this.localPath = localPath;
        this.photoUrl = photoUrl;
    }

    public RecordVideoEvent(int pos, String path, String localPath, String photoUrl) {
        this.pos = pos;
        this.path = path;
        this.localPath = localPath;
        this.photoUrl = photoUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPath() {
        return path;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getPos() {
        return pos;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Sets only path; localPath and photoUrl stay null and pos stays 0.
     */
    public RecordVideoEvent(String path) {
        this.path = path;
    }
}
