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

    public Long getActivityId() {
        return activityId;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }
}
