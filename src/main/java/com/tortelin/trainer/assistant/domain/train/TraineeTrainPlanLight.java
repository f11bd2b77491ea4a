/*
 * Describes one train plan for a trainee as a Parcelable: id, name, course count, complete count,
 * exist count and a selected flag. writeToParcel and the Parcel constructor handle the six fields
 * in the same order. The count getters map null to 0, so callers can do arithmetic on them without
 * null checks.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TraineeTrainPlanLight implements Parcelable {
    private Long trainPlanId;
    private String trainPlanName;
    private Integer courseCount;
    private Integer completeCount;
    private Integer existCount;
    /**
     * Starts as false for objects built in code. The parcel constructor overwrites it with
     * whatever was written, which is null only if a caller explicitly set null.
     */
    private Boolean selected = false;

    public TraineeTrainPlanLight() {
    }

    protected TraineeTrainPlanLight(Parcel in) {
        trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanName = in.readString();
        courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        existCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last because writeToParcel writes it last. The order of all six reads must match
        // the order of the writes.
        selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trainPlanId);
        dest.writeString(trainPlanName);
        dest.writeValue(courseCount);
        dest.writeValue(completeCount);
        dest.writeValue(existCount);
        dest.writeValue(selected);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TraineeTrainPlanLight> CREATOR = new Parcelable.Creator<TraineeTrainPlanLight>() {
        @Override
        public TraineeTrainPlanLight createFromParcel(Parcel in) {
            return new TraineeTrainPlanLight(in);
        }

        @Override
        public TraineeTrainPlanLight[] newArray(int size) {
            return new TraineeTrainPlanLight[size];
        }
    };

    public Integer getCompleteCount() {
        // A null count reads as 0. For example, completeCount null with courseCount 10 reads as 0
        // of 10. The field itself stays null and is written to a parcel as null.
        return completeCount == null ? 0 : completeCount;
    }

    public Integer getCourseCount() {
        return courseCount == null ? 0 : courseCount;
    }

    public Integer getExistCount() {
        return existCount == null ? 0 : existCount;
    }

    public Boolean getSelected() {
        // Unlike the counts, this getter has no null fallback, so unboxing it after a caller set
        // null throws NullPointerException.
        return selected;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setExistCount(Integer existCount) {
        this.existCount = existCount;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

}
