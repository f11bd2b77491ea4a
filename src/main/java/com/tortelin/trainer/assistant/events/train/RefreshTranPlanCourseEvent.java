/*
 * Event carrying a boxed course id and a name; two constructors let a sender pass the name alone
 * or both values, read back through the getters.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * courseId is null when only the name changed.
 */
public class RefreshTranPlanCourseEvent {
    private Long courseId;
    private String name;

    public RefreshTranPlanCourseEvent(String name) {
        this.name = name;
    }

    public RefreshTranPlanCourseEvent(Long courseId, String name) {
        this.courseId = courseId;
        this.name = name;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }
}
