/*
 * A plain data holder for one group of course photos: its name, creation time, the course and
 * trainer ids it belongs to, and its image resources as CourseImgAdd entries.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.List;

public class TrainPlanCoursePhotos {
    private Long createTime;
    private String name;
    private Long trainPlanCourseId;
    private Long trainerId;
    /**
     * Package-private, unlike the other fields, and never created lazily, so getResources returns
     * null until setResources is called.
     */
    List<CourseImgAdd> resources;

    public TrainPlanCoursePhotos() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public List<CourseImgAdd> getResources() {
        return resources;
    }


    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setResources(List<CourseImgAdd> resources) {
        this.resources = resources;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
