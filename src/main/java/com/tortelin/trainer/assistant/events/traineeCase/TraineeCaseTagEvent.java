/*
 * Pairs a list of tag strings with an int share state; the list is stored by reference, so changes
 * made to it after construction show through getTags.
 */
package com.tortelin.trainer.assistant.events.traineeCase;

import java.util.List;

public class TraineeCaseTagEvent {
    private List<String> tags;
    /**
     * Package-private bare int; no range or allowed values are checked by the constructor or
     * setter.
     */
    int shareState;

    public TraineeCaseTagEvent(List<String> tags, int shareState) {
        this.tags = tags;
        this.shareState = shareState;
    }

    public int getShareState() {
        return shareState;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


}
