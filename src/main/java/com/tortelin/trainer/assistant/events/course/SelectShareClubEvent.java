/*
 * Holds a share selection made of a main-store flag, a list of selected course share records and a
 * list of club ids; the constructor sets all three together and stores the lists by reference, not
 * as copies.
 */
package com.tortelin.trainer.assistant.events.course;

import com.tortelin.trainer.assistant.domain.CourseShared;

import java.util.List;

public class SelectShareClubEvent {

    /**
     * The is prefix makes the getter isMainStore(), while the setter setMainStore() drops the
     * prefix.
     */
    boolean isMainStore;
    List<CourseShared> selectCourseShareds;
    List<Long> shareClubIds;

    public SelectShareClubEvent(boolean isMainStore, List<CourseShared> selectCourseShareds, List<Long> shareClubIds) {
        this.isMainStore = isMainStore;
        this.selectCourseShareds = selectCourseShareds;
        this.shareClubIds = shareClubIds;
    }

    public List<CourseShared> getSelectCourseShareds() {
        return selectCourseShareds;
    }

    public List<Long> getShareClubIds() {
        return shareClubIds;
    }

    public boolean isMainStore() {
        return isMainStore;
    }

    public void setMainStore(boolean mainStore) {
        isMainStore = mainStore;
    }

    public void setSelectCourseShareds(List<CourseShared> selectCourseShareds) {
        this.selectCourseShareds = selectCourseShareds;
    }

    public void setShareClubIds(List<Long> shareClubIds) {
        this.shareClubIds = shareClubIds;
    }
}
