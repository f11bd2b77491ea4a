/*
 * Wraps one course template reference, set by the constructor and replaceable through the setter;
 * the reference is stored as passed, with no null check and no copy.
 */
package com.tortelin.trainer.assistant.events.courseTemplate;

import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;

public class SelectCourseTemplateEvent {

    CourseTemplate courseTemplate;

    public SelectCourseTemplateEvent(CourseTemplate courseTemplate) {
        this.courseTemplate = courseTemplate;
    }

    public CourseTemplate getCourseTemplate() {
        return courseTemplate;
    }

    public void setCourseTemplate(CourseTemplate courseTemplate) {
        this.courseTemplate = courseTemplate;
    }
}
