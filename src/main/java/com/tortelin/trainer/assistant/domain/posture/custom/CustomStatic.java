/*
 * Groups four lists of CustomIssue and parcels them as typed lists, leaving each element to
 * CustomIssue's own writeToParcel and CREATOR. The lists go out in a fixed order and the Parcel
 * constructor rebuilds them in that order.
 */
package com.tortelin.trainer.assistant.domain.posture.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动作筛查
 */
public class CustomStatic implements Parcelable {

    private List<CustomIssue> front;

    private List<CustomIssue> opposite;

    private List<CustomIssue> leftSide;

    private List<CustomIssue> rightSide;


    public CustomStatic() {
    }

    public List<CustomIssue> getFront() {
        return front;
    }

    public List<CustomIssue> getLeftSide() {
        return leftSide;
    }

    public List<CustomIssue> getOpposite() {
        return opposite;
    }

    public List<CustomIssue> getRightSide() {
        return rightSide;
    }

    public void setFront(List<CustomIssue> front) {
        this.front = front;
    }

    public void setLeftSide(List<CustomIssue> leftSide) {
        this.leftSide = leftSide;
    }

    public void setOpposite(List<CustomIssue> opposite) {
        this.opposite = opposite;
    }

    public void setRightSide(List<CustomIssue> rightSide) {
        this.rightSide = rightSide;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes only each element's contents, not its class name, so the reader
        // has to supply CustomIssue.CREATOR. The order here must match the Parcel constructor.
        dest.writeTypedList(this.front);
        dest.writeTypedList(this.opposite);
        dest.writeTypedList(this.leftSide);
        dest.writeTypedList(this.rightSide);
    }

    protected CustomStatic(Parcel in) {
        // createTypedArrayList calls the given CREATOR for each element and returns null when a
        // null list was written.
        this.front = in.createTypedArrayList(CustomIssue.CREATOR);
        this.opposite = in.createTypedArrayList(CustomIssue.CREATOR);
        this.leftSide = in.createTypedArrayList(CustomIssue.CREATOR);
        this.rightSide = in.createTypedArrayList(CustomIssue.CREATOR);
    }

    public static final Creator<CustomStatic> CREATOR = new Creator<CustomStatic>() {
        @Override
        public CustomStatic createFromParcel(Parcel source) {
            return new CustomStatic(source);
        }

        @Override
        public CustomStatic[] newArray(int size) {
            return new CustomStatic[size];
        }
    };
}
