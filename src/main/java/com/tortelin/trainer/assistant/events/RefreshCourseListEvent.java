/*
 * Event carrying one Course; getCourse hands back the exact reference passed in.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.Course;

public class RefreshCourseListEvent {
    private Course course;

    public RefreshCourseListEvent(Course course) {
        this.course = course;
    }

    public Course getCourse() {
        return course;
    }
}
