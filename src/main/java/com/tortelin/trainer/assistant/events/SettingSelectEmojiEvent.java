/*
 * Event carrying one URL string, stored at construction and returned by getUrl.
 */
package com.tortelin.trainer.assistant.events;

public class SettingSelectEmojiEvent {
    private String url;

    public SettingSelectEmojiEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
