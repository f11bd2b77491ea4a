/*
 * Event pairing a position index with a chosen photo URL; the constructor sets both together, and
 * getUrl returns the URL unchanged, even when it is null.
 */
package com.tortelin.trainer.assistant.events;

public class ChoosePhotoResultEvent {


    private int pos;

    private String url;

    public ChoosePhotoResultEvent(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
