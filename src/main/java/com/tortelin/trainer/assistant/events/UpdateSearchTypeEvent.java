package com.tortelin.trainer.assistant.events;

/**
 * searchType is the 1-based trainee-type tab.
 */
public class UpdateSearchTypeEvent {
    private int searchType;

    public UpdateSearchTypeEvent(int searchType) {
        this.searchType = searchType;
    }

    public int getSearchType() {
        return searchType;
    }
}
