/*
 * Event carrying a course count as a boxed Integer, which may be null, so unbox with care.
 */
package com.tortelin.trainer.assistant.events.train;

public class RefreshTrainPlanCourseLogEvent {
    private Integer courseCount;

    public RefreshTrainPlanCourseLogEvent(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public Integer getCourseCount() {
        return courseCount;
    }
}
