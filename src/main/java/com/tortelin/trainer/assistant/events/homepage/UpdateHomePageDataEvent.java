/*
 * Wraps one HomePageData reference with a getter and setter, with the same shape as
 * SetHomePageDataEvent but a distinct type, so code can tell the two apart by class alone.
 */
package com.tortelin.trainer.assistant.events.homepage;

import com.tortelin.trainer.assistant.domain.homepage.HomePageData;

public class UpdateHomePageDataEvent {
    HomePageData homePageData;

    public UpdateHomePageDataEvent(final HomePageData homePageData) {
        this.homePageData = homePageData;
    }

    public HomePageData getHomePageData() {
        return this.homePageData;
    }

    public void setHomePageData(final HomePageData homePageData) {
        this.homePageData = homePageData;
    }
}
