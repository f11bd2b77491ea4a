/*
 * Pairs a club id with its name as one entry of a course's shared-club list and carries it as a
 * Parcelable. Course.getClubName joins these names for display.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseShared implements Parcelable {
    private Long clubId;
    private String clubName;
    /**
     * Selection flag for this club. writeToParcel does not include it, so a copy rebuilt from a
     * parcel always reads false.
     */
    private boolean isSelected;

    public CourseShared(){}

    public Long getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only clubId and clubName are written, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.clubId);
        dest.writeString(this.clubName);
    }

    protected CourseShared(Parcel in) {
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.clubName = in.readString();
    }

    public static final Creator<CourseShared> CREATOR = new Creator<CourseShared>() {
        @Override
        public CourseShared createFromParcel(Parcel source) {
            return new CourseShared(source);
        }

        @Override
        public CourseShared[] newArray(int size) {
            return new CourseShared[size];
        }
    };
}
