/*
 * Stores one trainee's max-lift entry: exercise, creation time, set count, id, a record date kept
 * as text, remark, rep max, weight and weight unit. Getters and setters expose the fields, with
 * getWeight turning a missing weight into zero. The class implements Parcelable: writeToParcel
 * writes the nine fields in one fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.tortelin.trainer.assistant.domain.orm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员最大重复次数和重量
 */
public class TraineeOneRepMax implements Parcelable {

    /**
     * 运动项目
     */
    private String action;
    /**
     * 创建时间
     */
    private Long createTime;
    /**
     * 组数
     */
    private Integer groupCount;
    /**
     * id
     */
    private Long id;
    /**
     * 记录时间
     */
    private String recordDate;
    /**
     * 备注
     */
    private String remark;
    /**
     * 最大重复次数
     */
    private Integer repMax;
    /**
     * 重量
     */
    private Double weight;

    private String weightUnit;

    public TraineeOneRepMax() {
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

    public String getRecordDate() {
        return recordDate;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRepMax() {
        return repMax;
    }

    public Double getWeight() {
        // Yields 0.0 rather than null when weight is unset, since the int literal is widened to
        // double; an unset weight and a recorded 0 look the same to callers.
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

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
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
        // The write order here is id, weight, unit, action, group count, rep max, record date,
        // creation time, remark. It differs from the declaration order and from
        // ClubTraineeOneRepMaxLight, so the two parcel formats are not interchangeable, and any
        // change must be mirrored in the constructor below.
        dest.writeValue(this.id);
        dest.writeValue(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeString(this.action);
        dest.writeValue(this.groupCount);
        dest.writeValue(this.repMax);
        dest.writeString(this.recordDate);
        dest.writeValue(this.createTime);
        dest.writeString(this.remark);
    }

    /**
     * Each read mirrors the write at the same position. Swapping two boxed reads would cast a
     * value to the wrong type and fail with a ClassCastException, while swapping two strings would
     * silently put text in the wrong field.
     */
    protected TraineeOneRepMax(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.action = in.readString();
        this.groupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.repMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recordDate = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<TraineeOneRepMax> CREATOR = new Parcelable.Creator<TraineeOneRepMax>() {
        @Override
        public TraineeOneRepMax createFromParcel(Parcel source) {
            return new TraineeOneRepMax(source);
        }

        @Override
        public TraineeOneRepMax[] newArray(int size) {
            return new TraineeOneRepMax[size];
        }
    };
}
