/*
 * Event holding the AiSuggestion that was selected; the constructor sets it and the setter can
 * replace it, with no null check on either path.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.train.v2.AiSuggestion;

public class AiSuggestionSelectEvent {

    private AiSuggestion selectedSuggestion;

    public AiSuggestionSelectEvent(AiSuggestion selectedSuggestion) {
        this.selectedSuggestion = selectedSuggestion;
    }

    public AiSuggestion getSelectedSuggestion() {
        return selectedSuggestion;
    }

    public void setSelectedSuggestion(AiSuggestion selectedSuggestion) {
        this.selectedSuggestion = selectedSuggestion;
    }
}
