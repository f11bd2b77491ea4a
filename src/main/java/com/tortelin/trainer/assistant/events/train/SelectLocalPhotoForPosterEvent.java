package com.tortelin.trainer.assistant.events.train;

/**
 * data is a local file path.
 */
public class SelectLocalPhotoForPosterEvent {
    private String data;

    public SelectLocalPhotoForPosterEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
