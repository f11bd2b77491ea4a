/*
 * Event naming an image to delete by its position and URL.
 */
package com.tortelin.trainer.assistant.events;

public class DeleteImageEvent {


    private int pos;

    private String url;

    public DeleteImageEvent(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    /**
     * A null URL comes back as an empty string, so callers can compare or test it without a null
     * check.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
