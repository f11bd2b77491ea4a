/*
 * Stores one trainee's max-lift record: the exercise, creation time, number of sets, rep max,
 * weight with its unit, and a remark. It extends RecordCreator. Getters and setters expose the
 * fields, and getWeight substitutes zero for a missing weight. Parcelable support lets the record
 * pass between Android components: writeToParcel writes eight fields in a fixed order, and the
 * Parcel constructor, used by CREATOR, reads them in that same order.
 */
package com.tortelin.trainer.assistant.domain.orm;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.RecordCreator;

/**
 * 会所会员，
 * 最大重复次数，最大重量,运动项目,创建时间
 */
public class ClubTraineeOneRepMaxLight extends RecordCreator implements Parcelable {

    private String action;
    private Long createTime;
    /**
     * 组数
     */
    private Integer groupCount;
    private Long id;
    private String remark;
    private Integer repMax;
    /**
     * 重量
     */
    private Double weight;

    private String weightUnit;

    public ClubTraineeOneRepMaxLight() {
    }

    public String getAction() {
        return action;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRepMax() {
        return repMax;
    }

    public Double getWeight() {
        // Returns 0.0 when no weight was set, because the int 0 in the conditional is widened to
        // double and then boxed; a caller therefore cannot tell an unset weight from a recorded
        // zero.
        return weight == null ? 0 : weight.doubleValue();
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepMax(Integer repMax) {
        this.repMax = repMax;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout and must match the reads in the Parcel constructor
        // one for one. It differs from the field declaration order, so follow this list, not the
        // declarations, when adding a field.
        dest.writeValue(this.id);
        dest.writeValue(this.createTime);
        dest.writeValue(this.repMax);
        dest.writeValue(this.groupCount);
        dest.writeString(this.action);
        dest.writeValue(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeString(this.remark);
    }

    protected ClubTraineeOneRepMaxLight(Parcel in) {
        // Reads with the class loaders of the field types, so a null written by writeValue comes
        // back as null rather than as a default.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.repMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.action = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<ClubTraineeOneRepMaxLight> CREATOR = new Parcelable.Creator<ClubTraineeOneRepMaxLight>() {
        @Override
        public ClubTraineeOneRepMaxLight createFromParcel(Parcel source) {
            return new ClubTraineeOneRepMaxLight(source);
        }

        @Override
        public ClubTraineeOneRepMaxLight[] newArray(int size) {
            return new ClubTraineeOneRepMaxLight[size];
        }
    };
}
