/*
 * Records one pause of a plan course: ids for the log, club and course, three Long time fields,
 * and a comment. It is Parcelable, writing the six Long fields with writeValue and the comment
 * with writeString, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainPlanCoursePauseLog implements Parcelable {


    /**
     * All fields are boxed and none is defaulted lazily, so any getter may return null and callers
     * must check before unboxing.
     */
    private Long id;
    private Long clubId;
    private Long trainPlanCourseId;
    private Long createTime;
    private Long startTime;
    private Long endTime;
    private String comment;


    public TrainPlanCoursePauseLog() {
    }

    public Long getClubId() {
        return clubId;
    }

    public String getComment() {
        return comment;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }


    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Long is written as a null marker and
        // read back as null, where writeLong would fail.
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeValue(this.trainPlanCourseId);
        dest.writeValue(this.createTime);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.comment);
    }

    protected TrainPlanCoursePauseLog(Parcel in) {
        // Order must match writeToParcel exactly: id, clubId, trainPlanCourseId, createTime,
        // startTime, endTime, then comment. Swapping two Long fields would still read without
        // error but put values in the wrong fields.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.comment = in.readString();
    }

    public static final Parcelable.Creator<TrainPlanCoursePauseLog> CREATOR = new Parcelable.Creator<TrainPlanCoursePauseLog>() {
        @Override
        public TrainPlanCoursePauseLog createFromParcel(Parcel source) {
            return new TrainPlanCoursePauseLog(source);
        }

        @Override
        public TrainPlanCoursePauseLog[] newArray(int size) {
            return new TrainPlanCoursePauseLog[size];
        }
    };
}
