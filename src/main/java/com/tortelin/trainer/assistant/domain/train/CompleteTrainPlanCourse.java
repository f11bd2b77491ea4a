/*
 * Mutable record of one finished training course's heart-rate and effort data that can be passed
 * between Android components as a Parcelable. The heart-rate samples are held as one
 * semicolon-joined string, built either by the List overload of setActualHeartRate or set
 * directly. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same kind of read and write, because a Parcel carries no field names. CREATOR
 * is the entry point the platform uses to rebuild instances.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompleteTrainPlanCourse implements Parcelable {

    private Integer maxHeartRate;
    private Integer minHeartRate;
    private Integer maxAgeHeartRate;
    private Integer aveHeartRate;
    private Integer hiit;
    private Integer duration; //锻炼时长
    private Integer acutalCostTime; //锻炼总耗时
    private Integer staticHeartRate;//静态心率
    private String actualHeartRate; //总心率 格式为xxx;xxx;xxx
    private Integer traineeMood;
    private Integer limitStatus; //极限
    private Integer lactateStatus; //乳酸
    private Integer promoteStatus; //加强
    private Integer hiitStatus;
    private Integer warmStatus; //热身
    private Integer arderStatus; //有氧
    private String heartRateImg;
    /**
     * Stored and parcelled as a plain Integer; no code here interprets its values.
     */
    private Integer heartRateCalculationType;
    private Long traineeId;

    /**
     * Empty constructor for building an instance field by field through setters; unparcelling uses
     * the separate Parcel constructor.
     */
    public CompleteTrainPlanCourse() {
    }

    public String getActualHeartRate() {
        return actualHeartRate;
    }

    public Integer getAcutalCostTime() {
        return acutalCostTime;
    }

    public Integer getArderStatus() {
        return arderStatus;
    }

    public Integer getAveHeartRate() {
        return aveHeartRate;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getHeartRateCalculationType() {
        return heartRateCalculationType;
    }

    public String getHeartRateImg() {
        return heartRateImg;
    }

    public Integer getHiit() {
        return hiit;
    }

    public Integer getHiitStatus() {
        return hiitStatus;
    }

    public Integer getLactateStatus() {
        return lactateStatus;
    }

    public Integer getLimitStatus() {
        return limitStatus;
    }

    public Integer getMaxAgeHeartRate() {
        return maxAgeHeartRate;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public Integer getMinHeartRate() {
        return minHeartRate;
    }

    public Integer getPromoteStatus() {
        return promoteStatus;
    }

    public Integer getStaticHeartRate() {
        return staticHeartRate;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Integer getTraineeMood() {
        return traineeMood;
    }

    public Integer getWarmStatus() {
        return warmStatus;
    }

    public void setActualHeartRate(List<Integer> actualHeartRate) {
        // A null list stores an empty string, not null, unlike the String overload, which stores
        // null as given.
        if (actualHeartRate == null) {
            this.actualHeartRate = "";
        } else {
            StringBuilder sb = new StringBuilder();
            // Joins the samples with ";" and no trailing separator: for example, [72, 80, 95]
            // becomes "72;80;95", and an empty list gives an empty string. A null element becomes
            // the text "null" through String.valueOf.
            for (int i = 0; i < actualHeartRate.size(); i++) {
                sb.append("" + String.valueOf(actualHeartRate.get(i)));
                if (i < actualHeartRate.size() - 1)
                    sb.append(";");
            }
            this.actualHeartRate = sb.toString();
        }
    }

    /**
     * Stores the string as given, including null, with no check of the separator format.
     */
    public void setActualHeartRate(String actualHeartRate) {
        this.actualHeartRate = actualHeartRate;
    }

    public void setAcutalCostTime(Integer acutalCostTime) {
        this.acutalCostTime = acutalCostTime;
    }

    public void setArderStatus(Integer arderStatus) {
        this.arderStatus = arderStatus;
    }

    public void setAveHeartRate(Integer aveHeartRate) {
        this.aveHeartRate = aveHeartRate;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setHeartRateCalculationType(Integer heartRateCalculationType) {
        this.heartRateCalculationType = heartRateCalculationType;
    }

    public void setHeartRateImg(String heartRateImg) {
        this.heartRateImg = heartRateImg;
    }

    public void setHiit(Integer hiit) {
        this.hiit = hiit;
    }

    public void setHiitStatus(Integer hiitStatus) {
        this.hiitStatus = hiitStatus;
    }

    public void setLactateStatus(Integer lactateStatus) {
        this.lactateStatus = lactateStatus;
    }

    public void setLimitStatus(Integer limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setMaxAgeHeartRate(Integer maxAgeHeartRate) {
        this.maxAgeHeartRate = maxAgeHeartRate;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setPromoteStatus(Integer promoteStatus) {
        this.promoteStatus = promoteStatus;
    }

    public void setStaticHeartRate(Integer staticHeartRate) {
        this.staticHeartRate = staticHeartRate;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeMood(Integer traineeMood) {
        this.traineeMood = traineeMood;
    }

    public void setWarmStatus(Integer warmStatus) {
        this.warmStatus = warmStatus;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which records a type tag and keeps null; the two
        // strings use writeString, which also keeps null. traineeId is written before
        // heartRateCalculationType, and the reader must mirror that order.
        dest.writeValue(this.maxHeartRate);
        dest.writeValue(this.minHeartRate);
        dest.writeValue(this.maxAgeHeartRate);
        dest.writeValue(this.aveHeartRate);
        dest.writeValue(this.hiit);
        dest.writeValue(this.duration);
        dest.writeValue(this.acutalCostTime);
        dest.writeValue(this.staticHeartRate);
        dest.writeString(this.actualHeartRate);
        dest.writeValue(this.traineeMood);
        dest.writeValue(this.limitStatus);
        dest.writeValue(this.lactateStatus);
        dest.writeValue(this.promoteStatus);
        dest.writeValue(this.hiitStatus);
        dest.writeValue(this.warmStatus);
        dest.writeValue(this.arderStatus);
        dest.writeString(this.heartRateImg);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.heartRateCalculationType);
    }

    /**
     * Rebuilds an instance from a Parcel by reading values back in the order writeToParcel wrote
     * them. Adding, removing or reordering a field on one side without the other shifts every
     * later read, so casts fail or values land in the wrong fields.
     */
    protected CompleteTrainPlanCourse(Parcel in) {
        // readValue returns an Object whose type comes from the stored tag, so each cast must
        // match the type that was written; a written null comes back as null.
        this.maxHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxAgeHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.aveHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hiit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.acutalCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.staticHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualHeartRate = in.readString();
        this.traineeMood = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lactateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promoteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hiitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.warmStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.arderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.heartRateImg = in.readString();
        // traineeId is a Long and is cast as one; it is read before heartRateCalculationType,
        // exactly as writeToParcel wrote it.
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.heartRateCalculationType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform looks up this static CREATOR field to unparcel instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CompleteTrainPlanCourse> CREATOR = new Parcelable.Creator<CompleteTrainPlanCourse>() {
        @Override
        public CompleteTrainPlanCourse createFromParcel(Parcel source) {
            return new CompleteTrainPlanCourse(source);
        }

        @Override
        public CompleteTrainPlanCourse[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when unparcelling arrays of
            // this type.
            return new CompleteTrainPlanCourse[size];
        }
    };
}
