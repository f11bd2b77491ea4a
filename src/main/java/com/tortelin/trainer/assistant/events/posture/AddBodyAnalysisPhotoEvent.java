/*
 * Event carrying an image URL plus an integer position, both set in the constructor and read
 * through their getters.
 */
package com.tortelin.trainer.assistant.events.posture;

public class AddBodyAnalysisPhotoEvent {
    private String url;
    private int pos;

    public AddBodyAnalysisPhotoEvent(String url, int pos) {
        this.url = url;
        this.pos = pos;
    }

    public String getUrl() {
        return url;
    }

    public int getPos() {
        return pos;
    }
}
