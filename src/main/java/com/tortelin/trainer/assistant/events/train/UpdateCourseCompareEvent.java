/*
 * Wraps one CourseCompare, stored by reference. The constructor sets it, and the setter can
 * replace it, including with null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.CourseCompare;

public class UpdateCourseCompareEvent {
    CourseCompare courseCompare;

    public UpdateCourseCompareEvent(CourseCompare courseCompare) {
        this.courseCompare = courseCompare;
    }

    public CourseCompare getCourseCompare() {
        return courseCompare;
    }

    public void setCourseCompare(CourseCompare courseCompare) {
        this.courseCompare = courseCompare;
    }
}
