/*
 * Pairs a course spec with an int list position; both constructors set the spec, but only the
 * two-argument one sets the position.
 */
package com.tortelin.trainer.assistant.events.course;

import com.tortelin.trainer.assistant.domain.CourseSpec;

/**
 * 刷新课程详情事件
 */

public class CourseSpecEvent {

    int position;
    CourseSpec courseSpec;

    public CourseSpecEvent(int position, CourseSpec courseSpec) {
        this.position = position;
        this.courseSpec = courseSpec;
    }

    public CourseSpec getCourseSpec() {
        return courseSpec;
    }

    public int getPosition() {
        return position;
    }

    public void setCourseSpec(CourseSpec courseSpec) {
        this.courseSpec = courseSpec;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Position keeps the int default of 0, so getPosition returns the same value as for an event
     * built for index 0.
     */
    public CourseSpecEvent(CourseSpec courseSpec) {
        this.courseSpec = courseSpec;
    }
}
