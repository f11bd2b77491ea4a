/*
 * Event holding an AiCreateCourse given at construction; the getter returns that reference and the
 * setter replaces it, with null accepted on both paths.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;

//更新AI创建训练课程的数据
public class UpdateAiCreateCourseDataEvent {

    AiCreateCourse aiCreateCourse;

    public UpdateAiCreateCourseDataEvent(AiCreateCourse aiCreateCourse) {
        this.aiCreateCourse = aiCreateCourse;
    }

    public AiCreateCourse getAiCreateCourse() {
        return aiCreateCourse;
    }

    public void setAiCreateCourse(AiCreateCourse aiCreateCourse) {
        this.aiCreateCourse = aiCreateCourse;
    }
}
