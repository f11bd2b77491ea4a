/*
 * Carries four independent lists of strings and makes them Parcelable so the whole object can pass
 * through an Android Parcel. writeToParcel writes the lists in one fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is what the platform calls to rebuild an
 * instance or an array of them.
 */
package com.tortelin.trainer.assistant.domain.posture.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动作筛查
 */
public class CustomDynamic implements Parcelable {

    private List<String> squatOverhead;

    private List<String> squatSingleLeg;

    private List<String> standingPush;

    private List<String> standingPull;


    public CustomDynamic() {
    }


    public List<String> getSquatOverhead() {
        return squatOverhead;
    }

    public List<String> getSquatSingleLeg() {
        return squatSingleLeg;
    }

    public List<String> getStandingPull() {
        return standingPull;
    }

    public List<String> getStandingPush() {
        return standingPush;
    }

    public void setSquatOverhead(List<String> squatOverhead) {
        this.squatOverhead = squatOverhead;
    }

    public void setSquatSingleLeg(List<String> squatSingleLeg) {
        this.squatSingleLeg = squatSingleLeg;
    }

    public void setStandingPull(List<String> standingPull) {
        this.standingPull = standingPull;
    }

    public void setStandingPush(List<String> standingPush) {
        this.standingPush = standingPush;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel stores no field labels. Swapping two lines here without swapping the matching
        // reads in the Parcel constructor would put each list into the wrong field.
        dest.writeStringList(this.squatOverhead);
        dest.writeStringList(this.squatSingleLeg);
        dest.writeStringList(this.standingPush);
        dest.writeStringList(this.standingPull);
    }

    /**
     * createStringArrayList gives back null for a list that was written as null, so unset fields
     * stay null after the round trip.
     */
    protected CustomDynamic(Parcel in) {
        this.squatOverhead = in.createStringArrayList();
        this.squatSingleLeg = in.createStringArrayList();
        this.standingPush = in.createStringArrayList();
        this.standingPull = in.createStringArrayList();
    }

    public static final Creator<CustomDynamic> CREATOR = new Creator<CustomDynamic>() {
        @Override
        public CustomDynamic createFromParcel(Parcel source) {
            return new CustomDynamic(source);
        }

        @Override
        public CustomDynamic[] newArray(int size) {
            return new CustomDynamic[size];
        }
    };
}
