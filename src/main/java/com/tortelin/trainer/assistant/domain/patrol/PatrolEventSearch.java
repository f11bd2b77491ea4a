/*
 * Carries a search filter of a start date string, an end date string and a trainer id, and
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must use the same field order: startDate, endDate, then trainerId. CREATOR
 * rebuilds instances through that constructor.
 */
package com.tortelin.trainer.assistant.domain.patrol;

import android.os.Parcel;
import android.os.Parcelable;

public class PatrolEventSearch implements Parcelable {

    private String startDate;

    private String endDate;

    private Long trainerId;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        // writeValue is used for the boxed Long so that a null trainerId survives the round trip;
        // writeLong takes a primitive and would throw on null when unboxing.
        dest.writeValue(this.trainerId);
    }

    public PatrolEventSearch() {
    }

    protected PatrolEventSearch(Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
        // readValue returns Object, so the cast restores the Long, or null if null was written.
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<PatrolEventSearch> CREATOR = new Parcelable.Creator<PatrolEventSearch>() {
        @Override
        public PatrolEventSearch createFromParcel(Parcel source) {
            return new PatrolEventSearch(source);
        }

        @Override
        public PatrolEventSearch[] newArray(int size) {
            return new PatrolEventSearch[size];
        }
    };
}
