/*
 * Holds the payload of a photo-selection event: an optional TrainPlanCoursePhotos and a
 * CourseImgAdd, both set through constructors or setters.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

public class SelectTrainingPhotoEvent {
    TrainPlanCoursePhotos trainPlanCoursePhotos;
    CourseImgAdd courseImgAdd;

    public CourseImgAdd getCourseImgAdd() {
        return courseImgAdd;
    }

    public TrainPlanCoursePhotos getTrainPlanCoursePhotos() {
        return trainPlanCoursePhotos;
    }

    public void setCourseImgAdd(CourseImgAdd courseImgAdd) {
        this.courseImgAdd = courseImgAdd;
    }

    public void setTrainPlanCoursePhotos(TrainPlanCoursePhotos trainPlanCoursePhotos) {
        this.trainPlanCoursePhotos = trainPlanCoursePhotos;
    }

    /**
     * Leaves trainPlanCoursePhotos null, so receivers must handle an event that carries only the
     * CourseImgAdd.
     */
    public SelectTrainingPhotoEvent(CourseImgAdd courseImgAdd) {
        this.courseImgAdd = courseImgAdd;
    }

    public SelectTrainingPhotoEvent(TrainPlanCoursePhotos trainPlanCoursePhotos, CourseImgAdd courseImgAdd) {
        this.trainPlanCoursePhotos = trainPlanCoursePhotos;
        this.courseImgAdd = courseImgAdd;
    }
}
