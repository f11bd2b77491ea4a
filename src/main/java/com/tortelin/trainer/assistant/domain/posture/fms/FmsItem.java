/*
 * Holds two strings, a score, a nullable Boolean flag, two more strings and two side scores, each
 * kept as an object type so it can be left null. It parcels them in declaration order. getPositive
 * is the only accessor that changes a value: it turns an unset flag into false. The field itself
 * and the parceled form keep the null.
 */
package com.tortelin.trainer.assistant.domain.posture.fms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 测试项
 */
public class FmsItem implements Parcelable {
    /**
     * 图片地址
     */
    private String photo;
    /**
     * 视频地址
     */
    private String video;
    /**
     * 得分
     */
    private Integer score;
    /**
     * 是否阳性
     */
    private Boolean isPositive;
    /**
     * 指导意见
     */
    private String suggestion;
    /**
     * 测试项名字
     */
    private String name;
    /**
     * 左边得分
     */
    private Integer left;
    /**
     * 右边得分
     */
    private Integer right;

    public FmsItem() {
    }

    public Integer getLeft() {
        return left;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getPositive() {
        // Null maps to false, so callers can unbox without a null check. For example, a freshly
        // built FmsItem returns false here even though isPositive is null.
        return isPositive == null ? false : isPositive;
    }

    public Integer getRight() {
        return right;
    }

    public Integer getScore() {
        return score;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getVideo() {
        return video;
    }

    public void setLeft(Integer left) {
        this.left = left;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPositive(Boolean positive) {
        // Stores null as given; only the getter substitutes false.
        isPositive = positive;
    }

    public void setRight(Integer right) {
        this.right = right;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        dest.writeString(this.video);
        // The Integer and Boolean fields go through writeValue so a null survives. A primitive
        // write such as writeInt would fail to unbox a null. readValue in the Parcel constructor
        // restores the same boxed type or null.
        dest.writeValue(this.score);
        dest.writeValue(this.isPositive);
        dest.writeString(this.suggestion);
        dest.writeString(this.name);
        dest.writeValue(this.left);
        dest.writeValue(this.right);
    }

    /**
     * Reads must follow the write order exactly: photo, video, score, isPositive, suggestion,
     * name, left, right. Reading a string where a tagged value was written would misalign every
     * later field.
     */
    protected FmsItem(Parcel in) {
        this.photo = in.readString();
        this.video = in.readString();
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads into the raw field rather than going through getPositive, so a null that was
        // written stays null here.
        this.isPositive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.suggestion = in.readString();
        this.name = in.readString();
        this.left = (Integer) in.readValue(Integer.class.getClassLoader());
        this.right = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<FmsItem> CREATOR = new Creator<FmsItem>() {
        @Override
        public FmsItem createFromParcel(Parcel source) {
            return new FmsItem(source);
        }

        @Override
        public FmsItem[] newArray(int size) {
            return new FmsItem[size];
        }
    };
}
