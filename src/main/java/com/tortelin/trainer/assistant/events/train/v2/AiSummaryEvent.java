/*
 * Event carrying one summary string, set at construction and returned by getSummary.
 */
package com.tortelin.trainer.assistant.events.train.v2;

public class AiSummaryEvent {
    private String summary;

    public AiSummaryEvent(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
