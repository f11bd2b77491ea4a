/*
 * Bundles a trainee's pre-session details (id, mood, weight, sleep time, appetite, vitality, name,
 * photo) with completed and total counts and a train plan id, so they can pass between Android
 * components as a Parcelable. Fields are filled through setters and written in writeToParcel. The
 * protected constructor that CREATOR calls reads them back in the same order.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class StartCourse implements Parcelable {

    /**
     * The boxed fields may stay null and keep that null across parceling, because they go through
     * writeValue and readValue.
     */
    private Long traineeId;
    private Integer traineeMood;
    private Integer heartRateCalculationType;
    private Double weight;
    private Double sleepTime;
    private String appetite;
    private String vitality;
    private String traineeName;
    private String traineePhoto;
    /**
     * These two are primitives, so they default to 0 and cannot carry null; a fresh instance
     * reports 0 of 0.
     */
    private int completedCount;
    private int totalCount;
    private Long trainPlanId;

    public StartCourse() {
    }

    public String getAppetite() {
        return appetite;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public Integer getHeartRateCalculationType() {
        return heartRateCalculationType;
    }

    public Double getSleepTime() {
        return sleepTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Integer getTraineeMood() {
        return traineeMood;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public String getVitality() {
        return vitality;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAppetite(String appetite) {
        this.appetite = appetite;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setHeartRateCalculationType(Integer heartRateCalculationType) {
        this.heartRateCalculationType = heartRateCalculationType;
    }

    public void setSleepTime(Double sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeMood(Integer traineeMood) {
        this.traineeMood = traineeMood;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setVitality(String vitality) {
        this.vitality = vitality;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format: five boxed values, four strings, two ints, then trainPlanId
     * last. Moving or inserting a field needs the same change in the Parcel constructor, or every
     * later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so readValue can return the matching
        // boxed type or null.
        dest.writeValue(this.traineeId);
        dest.writeValue(this.traineeMood);
        dest.writeValue(this.heartRateCalculationType);
        dest.writeValue(this.weight);
        dest.writeValue(this.sleepTime);
        dest.writeString(this.appetite);
        dest.writeString(this.vitality);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        // writeInt and readInt carry the bare value with no tag, so both sides must keep these two
        // as plain ints.
        dest.writeInt(this.completedCount);
        dest.writeInt(this.totalCount);
        dest.writeValue(this.trainPlanId);
    }

    /**
     * Mirrors writeToParcel step by step; for example, the third readValue lands in
     * heartRateCalculationType because the third value written was heartRateCalculationType.
     */
    protected StartCourse(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeMood = (Integer) in.readValue(Integer.class.getClassLoader());
        this.heartRateCalculationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.sleepTime = (Double) in.readValue(Double.class.getClassLoader());
        this.appetite = in.readString();
        this.vitality = in.readString();
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.completedCount = in.readInt();
        this.totalCount = in.readInt();
        this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The platform calls CREATOR to rebuild instances; newArray only sizes an array whose slots
     * start null.
     */
    public static final Parcelable.Creator<StartCourse> CREATOR = new Parcelable.Creator<StartCourse>() {
        @Override
        public StartCourse createFromParcel(Parcel source) {
            return new StartCourse(source);
        }

        @Override
        public StartCourse[] newArray(int size) {
            return new StartCourse[size];
        }
    };
}
