/*
 * Immutable wrapper around one ClubFitnessTesterConfig reference, set in the constructor and
 * exposed only through a getter.
 */
package com.tortelin.trainer.assistant.events.body;

import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfig;

public class UpdateClubFitnessTesterConfigEvent {
    private final ClubFitnessTesterConfig config;

    public UpdateClubFitnessTesterConfigEvent(ClubFitnessTesterConfig config) {
        this.config = config;
    }

    public ClubFitnessTesterConfig getConfig() {
        return config;
    }
}
