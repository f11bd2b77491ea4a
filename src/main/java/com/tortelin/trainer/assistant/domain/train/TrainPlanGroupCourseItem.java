/*
 * Wraps a TrainPlanCourse as a multi-type list entry, and fixes its item type once, at
 * construction, from whether the course has a name.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TrainPlanGroupCourseItem implements MultiItemEntity {
    private int itemType;
    private TrainPlanCourse trainPlanCourse;

    public TrainPlanGroupCourseItem(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
        // A null or empty name gives type 1 and any other name gives type 0. The course must not
        // be null, because its name is read here. Replacing the course later through the setter
        // does not recompute the type.
        if (TextUtils.isEmpty(trainPlanCourse.getName())) {
            this.itemType = 1;
        } else {
            this.itemType = 0;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TrainPlanCourse getTrainPlanCourse() {
        return trainPlanCourse;
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }
}
