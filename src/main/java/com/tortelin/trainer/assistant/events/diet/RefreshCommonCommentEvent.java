/*
 * Event carrying a list of diet Recording objects; the list reference is kept as passed, so
 * subscribers see the sender's list.
 */
package com.tortelin.trainer.assistant.events.diet;

import com.tortelin.trainer.assistant.domain.diet.Recording;
import java.util.List;

public class RefreshCommonCommentEvent {
    private List<Recording> recordings;

    public RefreshCommonCommentEvent(List<Recording> recordings) {
        this.recordings = recordings;
    }

    public List<Recording> getRecordings() {
        return recordings;
    }
}
