/*
 * Pairs an int position with a course template stage object; both come from the constructor, and
 * each has its own getter and setter.
 */
package com.tortelin.trainer.assistant.events.courseTemplate;

import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;

public class EditCourseTemplateStepEvent {

    int pos;
    CourseTemplateStage courseTemplateStage;

    /**
     * The position comes first here, unlike RefreshDietEvent, which takes its object before its
     * position.
     */
    public EditCourseTemplateStepEvent(int pos, CourseTemplateStage courseTemplateStage) {
        this.pos = pos;
        this.courseTemplateStage = courseTemplateStage;
    }

    public CourseTemplateStage getCourseTemplateStage() {
        return courseTemplateStage;
    }

    public int getPos() {
        return pos;
    }

    public void setCourseTemplateStage(CourseTemplateStage courseTemplateStage) {
        this.courseTemplateStage = courseTemplateStage;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
