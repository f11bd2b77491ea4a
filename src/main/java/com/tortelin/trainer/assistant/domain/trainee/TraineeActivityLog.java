package com.tortelin.trainer.assistant.domain.trainee;

/**
 * 会员动态: one record made for a trainee (a questionnaire, a body check, a course …). type is an
 * ActivityType value and activityId the id of that record.
 */
public class TraineeActivityLog {
    private Long id;
    private Long activityId;
    private Integer type;
    private String name;
    private Long createTime;
    /**
     * Read directly by the log adapter as well as through getCreator().
     */
    public String creator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
