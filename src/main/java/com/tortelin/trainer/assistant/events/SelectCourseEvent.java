/*
 * Event carrying one selected Course, stored and returned as the same reference without a copy.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.Course;

public class SelectCourseEvent {
    private Course course;

    public SelectCourseEvent(Course course) {
        this.course = course;
    }

    public Course getCourse() {
        return course;
    }
}
