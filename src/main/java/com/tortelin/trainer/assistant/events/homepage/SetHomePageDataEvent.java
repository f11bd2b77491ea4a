/*
 * Holds one HomePageData reference, set through the constructor and read or replaced through the
 * getter and setter; the value is stored as given, unchecked, so null passes through.
 */
package com.tortelin.trainer.assistant.events.homepage;

import com.tortelin.trainer.assistant.domain.homepage.HomePageData;

public class SetHomePageDataEvent {
    HomePageData homePageData;

    public SetHomePageDataEvent(final HomePageData homePageData) {
        this.homePageData = homePageData;
    }

    public HomePageData getHomePageData() {
        return this.homePageData;
    }

    public void setHomePageData(final HomePageData homePageData) {
        this.homePageData = homePageData;
    }
}
