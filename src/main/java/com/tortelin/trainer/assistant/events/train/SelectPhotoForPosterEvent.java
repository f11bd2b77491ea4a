/*
 * Event carrying one string, set at construction and returned by getData.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * data is an image URL.
 */
public class SelectPhotoForPosterEvent {
    private String data;

    public SelectPhotoForPosterEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
