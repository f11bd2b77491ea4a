/*
 * Event carrying one title string, set at construction and returned by getTitle.
 */
package com.tortelin.trainer.assistant.events.body;

public class SeeBodyDetailEvent {
    private String title;

    public SeeBodyDetailEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
