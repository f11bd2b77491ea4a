/*
 * Event holding one ClubTheme passed in at construction; the getter returns that same reference
 * and the setter replaces it.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.ClubTheme;

public class ClubThemeRefreshEvent {

    ClubTheme clubTheme;

    public ClubThemeRefreshEvent(ClubTheme clubTheme) {
        this.clubTheme = clubTheme;
    }

    public ClubTheme getClubTheme() {
        return clubTheme;
    }

    public void setClubTheme(ClubTheme clubTheme) {
        this.clubTheme = clubTheme;
    }
}
