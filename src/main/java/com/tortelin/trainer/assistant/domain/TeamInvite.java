package com.tortelin.trainer.assistant.domain;

/**
 * Holds a single web URL with a plain getter and setter.
 */
public class TeamInvite {
    String webUrl;

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
