/*
 * Carries one WorkExperience and an isDelete flag, which a reader checks to tell a removal from
 * another change.
 */
package com.tortelin.trainer.assistant.events.homepage;

import com.tortelin.trainer.assistant.domain.homepage.WorkExperience;

public class UpdateWorkExperienceEvent {
    boolean isDelete;
    WorkExperience workExperience;

    /**
     * isDelete keeps its default false, so this form never marks a delete.
     */
    public UpdateWorkExperienceEvent(final WorkExperience workExperience) {
        this.workExperience = workExperience;
    }

    public WorkExperience getWorkExperience() {
        return this.workExperience;
    }

    public boolean isDelete() {
        return this.isDelete;
    }

    public void setDelete(final boolean delete) {
        this.isDelete = delete;
    }

    public void setWorkExperience(final WorkExperience workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Lets the caller mark a delete in one step instead of calling setDelete afterwards.
     */
    public UpdateWorkExperienceEvent(final boolean isDelete, final WorkExperience workExperience) {
        this.isDelete = isDelete;
        this.workExperience = workExperience;
    }
}
