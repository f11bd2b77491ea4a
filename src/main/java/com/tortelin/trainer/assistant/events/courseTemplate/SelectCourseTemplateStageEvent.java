/*
 * Pairs a list of ActionCourseStages objects with a boolean flag named single; the list is kept by
 * reference, and both values are set together in the constructor.
 */
package com.tortelin.trainer.assistant.events.courseTemplate;

import com.tortelin.trainer.assistant.domain.action.ActionCourseStages;

import java.util.List;

public class SelectCourseTemplateStageEvent {

    List<ActionCourseStages> courseStages;

    /**
     * The is prefix makes the getter isSingle() and the setter setSingle(boolean).
     */
    boolean isSingle;

    public SelectCourseTemplateStageEvent(List<ActionCourseStages> courseStages, boolean isSingle) {
        this.courseStages = courseStages;
        this.isSingle = isSingle;
    }

    public List<ActionCourseStages> getCourseStages() {
        return courseStages;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setCourseStages(List<ActionCourseStages> courseStages) {
        this.courseStages = courseStages;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
