/*
 * Pairs a course template id with a list of its stages. Both are stored by reference exactly as
 * given, with no copying and no null checks.
 */
package com.tortelin.trainer.assistant.domain.courseTemplate;

import java.util.List;

public class TrainPlanCourseTemplate {
    /**
     * 模版id
     */
    Long courseTemplateId;

    /**
     * 阶段
     */
    List<CourseTemplateStage> courseStages;

    public TrainPlanCourseTemplate(Long courseTemplateId, List<CourseTemplateStage> courseStages) {
        this.courseTemplateId = courseTemplateId;
        this.courseStages = courseStages;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<CourseTemplateStage> getCourseStages() {
        return courseStages;
    }

    public Long getCourseTemplateId() {
        return courseTemplateId;
    }

    public void setCourseStages(List<CourseTemplateStage> courseStages) {
        this.courseStages = courseStages;
    }

    public void setCourseTemplateId(Long courseTemplateId) {
        this.courseTemplateId = courseTemplateId;
    }
}
