/*
 * Holds one AI-generated batch course arrangement: the template stages, a course type string and a
 * TrainPlanBatchCourseArrangementResult. It is a Parcelable so it can be passed between Android
 * components. writeToParcel, readFromParcel and the Parcel constructor all use the same field
 * order (phases, courseType, arrangement), and a round trip only restores the object while those
 * three stay in step.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;

import java.util.List;

/**
 * AI批量课程安排
 */
public class AiBatchCourseArrangement implements Parcelable {
    //各阶段内容
    List<CourseTemplateStage> phases;
    /**
     * Plain string with no default; a value that was never set is written and read back as null.
     */
    String courseType;
    TrainPlanBatchCourseArrangementResult arrangement;

    public TrainPlanBatchCourseArrangementResult getArrangement() {
        return arrangement;
    }

    public String getCourseType() {
        return courseType;
    }

    public List<CourseTemplateStage> getPhases() {
        return phases;
    }

    public void setArrangement(TrainPlanBatchCourseArrangementResult arrangement) {
        this.arrangement = arrangement;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setPhases(List<CourseTemplateStage> phases) {
        this.phases = phases;
    }

    public AiBatchCourseArrangement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null phases list is written as a length marker, so the reader gets null back rather
        // than an empty list.
        dest.writeTypedList(this.phases);
        dest.writeString(this.courseType);
        // The nested result writes its own fields through its writeToParcel, and passing flags
        // along keeps the caller's write context.
        dest.writeParcelable(this.arrangement, flags);
    }

    /**
     * Refills an existing instance from the same layout the constructor reads, so any change to
     * the write order must be copied here too.
     */
    public void readFromParcel(Parcel source) {
        this.phases = source.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.courseType = source.readString();
        // The result type's class loader lets the nested Parcelable's CREATOR be found when it is
        // read back.
        this.arrangement = source.readParcelable(TrainPlanBatchCourseArrangementResult.class.getClassLoader());
    }

    protected AiBatchCourseArrangement(Parcel in) {
        this.phases = in.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.courseType = in.readString();
        this.arrangement = in.readParcelable(TrainPlanBatchCourseArrangementResult.class.getClassLoader());
    }

    /**
     * The platform rebuilds instances through this creator, which hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<AiBatchCourseArrangement> CREATOR = new Creator<AiBatchCourseArrangement>() {
        @Override
        public AiBatchCourseArrangement createFromParcel(Parcel source) {
            return new AiBatchCourseArrangement(source);
        }

        @Override
        public AiBatchCourseArrangement[] newArray(int size) {
            return new AiBatchCourseArrangement[size];
        }
    };
}
