/*
 * Describes one static evaluation record as a photo string, a creation time and an id, and makes
 * it Parcelable. It serves as the before and after sides of StaticEvaluateDiffItem.
 */
package com.tortelin.trainer.assistant.domain.posture;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticEvaluateItem implements Parcelable {

    private String photo;

    /**
     * Boxed Long rather than long, so a missing time or id stays null instead of becoming 0.
     */
    private Long createTime;

    private Long staticEvaluateId;

    public Long getCreateTime() {
        return createTime;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getStaticEvaluateId() {
        return staticEvaluateId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStaticEvaluateId(Long staticEvaluateId) {
        this.staticEvaluateId = staticEvaluateId;
    }

    public StaticEvaluateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        // writeValue is used instead of writeLong because both fields are boxed and may be null.
        // It writes a type tag, so readValue can return either null or a Long.
        dest.writeValue(this.createTime);
        dest.writeValue(this.staticEvaluateId);
    }

    /**
     * Reads photo, createTime and staticEvaluateId in the same order writeToParcel writes them.
     * The casts hold because only a Long or null was written in those slots.
     */
    protected StaticEvaluateItem(Parcel in) {
        this.photo = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.staticEvaluateId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<StaticEvaluateItem> CREATOR = new Parcelable.Creator<StaticEvaluateItem>() {
        @Override
        public StaticEvaluateItem createFromParcel(Parcel source) {
            return new StaticEvaluateItem(source);
        }

        @Override
        public StaticEvaluateItem[] newArray(int size) {
            return new StaticEvaluateItem[size];
        }
    };
}
