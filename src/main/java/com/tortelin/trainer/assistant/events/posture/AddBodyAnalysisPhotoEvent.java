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

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
