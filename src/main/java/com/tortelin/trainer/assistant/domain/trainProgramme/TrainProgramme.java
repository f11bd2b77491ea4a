/*
 * A parcelable record of one training plan: ids for the trainee, trainer and club, the frequency,
 * the cycle length and unit, the total course count, the fitness target and the creation time. It
 * extends RecordCreator and also carries the inherited creatorId and creator fields through the
 * Parcel. Two getters fill in defaults when read, while writeToParcel writes the raw fields, so
 * those defaults never enter the Parcel.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.RecordCreator;

/**
 * 训练方案
 * Train plan(programme)
 */
public class TrainProgramme extends RecordCreator implements Parcelable {

    private Long id;
    private Long traineeId;
    private Long trainerId;
    private Long clubId;
    private Integer frequency;//频率
    private Integer cycle;//周期
    private Integer courseCount;//总课程数
    /**
     * Read through getCycleUnit; the stored value itself stays null when it was never set.
     */
    private String cycleUnit;//周期单位 为空默认值为周
    private String target;//健身目标
    private Long createTime;

    public Long getClubId() {
        return clubId;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getCycle() {
        return cycle;
    }

    /**
     * Only null is replaced with the week unit; an empty string is returned as it is.
     * TrainProgrammeAdd, by contrast, falls back to the month unit for both null and empty values.
     */
    public String getCycleUnit() {
        return cycleUnit == null ? "周":cycleUnit;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string.
     */
    public String getTarget() {
        return TextUtils.isEmpty(target) ? "" : target;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every boxed field goes through writeValue, which writes a type tag so null ids and
        // counts survive the round trip.
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.clubId);
        dest.writeValue(this.frequency);
        dest.writeValue(this.cycle);
        dest.writeValue(this.courseCount);
        dest.writeString(this.cycleUnit);
        dest.writeString(this.target);
        dest.writeValue(this.createTime);
        // creatorId and creator are inherited from RecordCreator and come last. The Parcel
        // constructor reads them in this same position, so any new field must go into both methods
        // at matching places.
        dest.writeValue(this.creatorId);
        dest.writeString(this.creator);
    }

    public TrainProgramme() {
    }

    /**
     * Reads the twelve values in writeToParcel's order; the casts rely on each writeValue having
     * stored the matching boxed type.
     */
    protected TrainProgramme(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.frequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycleUnit = in.readString();
        this.target = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.creatorId = (Long) in.readValue(Long.class.getClassLoader());
        this.creator = in.readString();
    }

    public static final Parcelable.Creator<TrainProgramme> CREATOR = new Parcelable.Creator<TrainProgramme>() {
        @Override
        public TrainProgramme createFromParcel(Parcel source) {
            return new TrainProgramme(source);
        }

        @Override
        public TrainProgramme[] newArray(int size) {
            return new TrainProgramme[size];
        }
    };
}
