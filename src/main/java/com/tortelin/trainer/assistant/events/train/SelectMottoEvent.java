/*
 * Event carrying one motto string, returned unchanged by getMotto.
 */
package com.tortelin.trainer.assistant.events.train;

public class SelectMottoEvent {
    private String motto;

    public SelectMottoEvent(String motto) {
        this.motto = motto;
    }

    public String getMotto() {
        return motto;
    }
}
