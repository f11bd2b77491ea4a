/*
 * Event carrying a list of plan course ids, stored as the same list reference without a copy.
 */
package com.tortelin.trainer.assistant.events.train;

import java.util.List;

public class ChangeCourseIndexEvent {
    private List<Long> planCourseIds;

    public ChangeCourseIndexEvent(List<Long> planCourseIds) {
        this.planCourseIds = planCourseIds;
    }

    public List<Long> getPlanCourseIds() {
        return planCourseIds;
    }
}
