/*
 * Event carrying one URL string, set in the constructor and read through getUrl.
 */
package com.tortelin.trainer.assistant.events;

public class ModifyImageEvent {
    private String url;

    public ModifyImageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
