/*
 * Holds a picture and video reference plus a selection flag for one item, and can pass through an
 * Android Parcel.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseImgAdd implements Parcelable {
    private String picture;

    private boolean isSelected;

    private String video;

    /**
     * Plain construction for code that fills the fields through setters.
     */
    public CourseImgAdd() {

    }

    public String getPicture() {
        return picture;
    }

    public String getVideo() {
        return video;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVideo(String video) {
        this.video = video;
    }


    /**
     * Only picture and video are written; isSelected is left out, so an instance rebuilt by
     * CREATOR always starts unselected.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picture);
        dest.writeString(this.video);
    }

    /**
     * Reads the two strings in the same order writeToParcel wrote them; changing either side alone
     * swaps or misreads the values.
     */
    protected CourseImgAdd(Parcel in) {
        this.picture = in.readString();
        this.video = in.readString();
    }

    public static final Parcelable.Creator<CourseImgAdd> CREATOR = new Parcelable.Creator<CourseImgAdd>() {
        @Override
        public CourseImgAdd createFromParcel(Parcel source) {
            return new CourseImgAdd(source);
        }

        @Override
        public CourseImgAdd[] newArray(int size) {
            return new CourseImgAdd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
