/*
 * Parcelable record describing a substitute lesson: the remark, the substitute trainer's ID and
 * name, and a type. getRemark shows "--" in place of a missing remark. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 替代课
 */

public class ScheduleSubstitute implements Parcelable{

    /**
     * 备注
     */
    private String remark;

    /**
     * 替代课程的教练ID
     */
    private Long substituteTrainerId;

    /**
     * 替代教练名字
     */
    private String substituteTrainerName;

    /**
     * 替代课程类型
     */
    private Integer type;

    /**
     * A null or empty remark reads as "--". writeToParcel writes the raw field, so the placeholder
     * is never parceled.
     */
    public String getRemark() {
        return TextUtils.isEmpty(remark)? "--" : remark;
    }

    public Long getSubstituteTrainerId() {
        return substituteTrainerId;
    }

    public String getSubstituteTrainerName() {
        return substituteTrainerName;
    }

    public Integer getType() {
        return type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubstituteTrainerId(Long substituteTrainerId) {
        this.substituteTrainerId = substituteTrainerId;
    }

    public void setSubstituteTrainerName(String substituteTrainerName) {
        this.substituteTrainerName = substituteTrainerName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: remark, trainer ID, trainer name, type.
        dest.writeString(this.remark);
        // Uses writeValue rather than a primitive write, so a null ID or type survives the round
        // trip.
        dest.writeValue(this.substituteTrainerId);
        dest.writeString(this.substituteTrainerName);
        dest.writeValue(this.type);
    }

    public ScheduleSubstitute() {
    }

    protected ScheduleSubstitute(Parcel in) {
        this.remark = in.readString();
        this.substituteTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.substituteTrainerName = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ScheduleSubstitute> CREATOR = new Creator<ScheduleSubstitute>() {
        @Override
        public ScheduleSubstitute createFromParcel(Parcel source) {
            return new ScheduleSubstitute(source);
        }

        @Override
        public ScheduleSubstitute[] newArray(int size) {
            return new ScheduleSubstitute[size];
        }
    };
}
