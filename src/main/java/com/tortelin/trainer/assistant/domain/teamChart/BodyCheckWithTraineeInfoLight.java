/*
 * Joins a team report body check with its trainee's id, name, photo, sex, creation time,
 * subscription flag and label string, all read-only through getters.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

/**
 * A body check of the team report, with its trainee.
 */
public class BodyCheckWithTraineeInfoLight {
    private Long id;//body check id
    private Long traineeId;
    private String name;
    private String photo;
    /**
     * Boxed Integer code that may be null, so compare it with equals rather than by unboxing.
     */
    private Integer sex;
    private Long createTime;
    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean wxSubcribed;//已关注公众号
    private String customerLabel;//labels separated by ;

    public BodyCheckWithTraineeInfoLight() {
    }

    public Long getId() {
        return id;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public boolean getWxSubcribed() {
        return wxSubcribed;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }
}
