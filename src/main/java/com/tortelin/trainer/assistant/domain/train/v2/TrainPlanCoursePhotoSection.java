/*
 * Wraps TrainPlanCoursePhotos for a sectioned adapter list: the first constructor builds a header
 * row from a title, and the second builds an item row carrying one photo group.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrainPlanCoursePhotoSection extends SectionEntity<TrainPlanCoursePhotos> {
    public TrainPlanCoursePhotoSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TrainPlanCoursePhotoSection(TrainPlanCoursePhotos header) {
        super(header);
    }
}
