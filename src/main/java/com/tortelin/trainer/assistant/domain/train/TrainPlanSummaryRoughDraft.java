/*
 * Maps one draft of free-text content to the tb_train_plan_summary_rough_draft table through
 * OrmLite annotations. The draft is keyed by a generated id and tied to a trainer, club, plan
 * course and trainee by plain long columns, and the accessors only read and write these fields.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_train_plan_summary_rough_draft")
public class TrainPlanSummaryRoughDraft {
    /**
     * OrmLite fills this in on insert because generatedId is set, so an object that was never
     * saved holds 0.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField(columnName = "trainerId")
    long trainerId;
    @DatabaseField(columnName = "clubId")
    long clubId;
    @DatabaseField(columnName = "planCourseId")
    long planCourseId;

    @DatabaseField(columnName = "traineeId")
    long traineeId;

    @DatabaseField(columnName = "content")
    String content;

    public long getClubId() {
        return clubId;
    }

    /**
     * Returns an empty string instead of null, so a draft whose content was never set reads as
     * blank text.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public long getId() {
        return id;
    }

    public long getPlanCourseId() {
        return planCourseId;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlanCourseId(long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(long trainerId) {
        this.trainerId = trainerId;
    }
}
