package com.tortelin.trainer.assistant.widget.floatLib;

import com.tortelin.trainer.assistant.domain.train.TrainingCourse;

/**
 * Told when a course is picked in the floating window's course list. Subclasses override what
 * they need; the default does nothing.
 */
public abstract class TrainingCourseCallBack {

    public void selectTrainingCourse(TrainingCourse trainingCourse) {
    }
}
