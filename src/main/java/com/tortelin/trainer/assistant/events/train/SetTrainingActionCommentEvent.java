/*
 * Event carrying one comment string, set at construction and returned by getComment.
 */
package com.tortelin.trainer.assistant.events.train;

public class SetTrainingActionCommentEvent {
    private String comment;

    public SetTrainingActionCommentEvent(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
