/*
 * Pairs one string with a list of strings and flattens both into a Parcel, the string first and
 * the list second. CREATOR lets other Parcelable types nest it, as CustomStatic does.
 */
package com.tortelin.trainer.assistant.domain.posture.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动作筛查
 */
public class CustomIssue implements Parcelable {

    private String part;


    private List<String> issues;

    public CustomIssue() {
    }

    public List<String> getIssues() {
        return issues;
    }

    public String getPart() {
        return part;
    }

    public void setIssues(List<String> issues) {
        this.issues = issues;
    }

    public void setPart(String part) {
        this.part = part;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.part);
        dest.writeStringList(this.issues);
    }

    /**
     * Reads in the same order writeToParcel writes. A null part or a null issues list comes back
     * as null.
     */
    protected CustomIssue(Parcel in) {
        this.part = in.readString();
        this.issues = in.createStringArrayList();
    }

    public static final Creator<CustomIssue> CREATOR = new Creator<CustomIssue>() {
        @Override
        public CustomIssue createFromParcel(Parcel source) {
            return new CustomIssue(source);
        }

        @Override
        public CustomIssue[] newArray(int size) {
            return new CustomIssue[size];
        }
    };
}
