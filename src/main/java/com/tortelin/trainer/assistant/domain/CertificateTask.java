/*
 * Describes one certification task, with a key, title, content, completed and prompted flags, and
 * points. It is Parcelable so lists of it can travel inside a Certificate parcel.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 私教认证
 */
public class CertificateTask implements Parcelable {
    private Integer key;
    private String title;
    private String content;
    private Boolean isCompleted;
    private Boolean isPrompted;
    private Integer points;

    public CertificateTask() {

    }

    /**
     * A null flag reads as false, so callers never get null. The stored null is still kept and
     * parcelled as null.
     */
    public Boolean getCompleted() {
        return isCompleted == null ? false : isCompleted;
    }

    public String getContent() {
        return content;
    }

    public Integer getKey() {
        return key;
    }

    public Integer getPoints() {
        return points;
    }

    /**
     * Uses the same null-to-false rule as getCompleted.
     */
    public Boolean getPrompted() {
        return isPrompted == null ? false : isPrompted;
    }

    public String getTitle() {
        return title;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setPrompted(Boolean prompted) {
        isPrompted = prompted;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so null is kept, letting the reader tell an unset
        // flag from false. The six writes must stay in the order the Parcel constructor reads
        // them.
        dest.writeValue(this.key);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeValue(this.isCompleted);
        dest.writeValue(this.isPrompted);
        dest.writeValue(this.points);
    }

    protected CertificateTask(Parcel in) {
        this.key = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.isCompleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPrompted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.points = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Certificate passes this to createTypedArrayList to rebuild its task list, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CertificateTask> CREATOR = new Creator<CertificateTask>() {
        @Override
        public CertificateTask createFromParcel(Parcel source) {
            return new CertificateTask(source);
        }

        @Override
        public CertificateTask[] newArray(int size) {
            return new CertificateTask[size];
        }
    };


}
