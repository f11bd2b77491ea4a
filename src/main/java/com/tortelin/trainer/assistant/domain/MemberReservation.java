/*
 * Holds two on/off switches, begin and end times as strings and three integer settings, and passes
 * them between Android components as a Parcelable. Getters supply fallbacks: false for the
 * switches, 0 for reservationNumber and a padded string for the times. cycleTime and
 * reservationDay are returned as stored and may be null.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 会员预约设置
 */
public class MemberReservation implements Parcelable {
    private Boolean allowEnabled;
    /**
     * The chained assignment sets both allowEnabled and autoApproval to false at construction; the
     * Parcel constructor can still put null in them, which the getters turn into false.
     */
    private Boolean autoApproval = allowEnabled = false;
    private String beginTime;
    private String endTime;
    private Integer cycleTime;
    private Integer reservationNumber;
    private Integer reservationDay;

    public MemberReservation() {
    }

    public Boolean getAllowEnabled() {
        return allowEnabled == null ? false : allowEnabled;
    }

    public Boolean getAutoApproval() {
        return autoApproval == null ? false : autoApproval;
    }

    public String getBeginTime() {
        // A null or empty time becomes "" and a four-character time gets a leading zero, such as
        // 9:30 becoming 09:30; the result is stored back, so a later writeToParcel sends the
        // padded or empty string instead of null.
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = "";
        }
        if (beginTime.length() == 4) {
            beginTime = "0" + beginTime;
        }
        return beginTime;
    }

    public Integer getCycleTime() {
        return cycleTime;
    }

    public String getEndTime() {
        if (TextUtils.isEmpty(endTime)) {
            endTime = "";
        }
        if (endTime.length() == 4) {
            endTime = "0" + endTime;
        }
        return endTime;
    }

    public Integer getReservationDay() {
        return reservationDay;
    }

    public Integer getReservationNumber() {
        return reservationNumber == null ? 0 : reservationNumber;
    }

    public void setAllowEnabled(Boolean allowEnabled) {
        this.allowEnabled = allowEnabled;
    }

    public void setAutoApproval(Boolean autoApproval) {
        this.autoApproval = autoApproval;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCycleTime(Integer cycleTime) {
        this.cycleTime = cycleTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReservationDay(Integer reservationDay) {
        this.reservationDay = reservationDay;
    }

    public void setReservationNumber(Integer reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and the boxed values through writeValue so that nulls are
        // kept; the Parcel constructor must read them in this exact order and with the matching
        // calls.
        dest.writeValue(this.allowEnabled);
        dest.writeValue(this.autoApproval);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.cycleTime);
        dest.writeValue(this.reservationNumber);
        dest.writeValue(this.reservationDay);
    }

    protected MemberReservation(Parcel in) {
        this.allowEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoApproval = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.cycleTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservationNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reservationDay = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<MemberReservation> CREATOR = new Creator<MemberReservation>() {
        @Override
        public MemberReservation createFromParcel(Parcel source) {
            return new MemberReservation(source);
        }

        @Override
        public MemberReservation[] newArray(int size) {
            return new MemberReservation[size];
        }
    };
}
