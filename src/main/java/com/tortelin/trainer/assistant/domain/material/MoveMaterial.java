/*
 * Carries the ids of selected materials as a Parcelable, writing the list with writeList and
 * rebuilding it in the Parcel constructor, which is reached through CREATOR.
 */
package com.tortelin.trainer.assistant.domain.material;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MoveMaterial implements Parcelable {
    List<Long> selectIds;

    public MoveMaterial(List<Long> selectIds) {
        this.selectIds = selectIds;
    }

    public List<Long> getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(List<Long> selectIds) {
        this.selectIds = selectIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.selectIds);
    }
    protected MoveMaterial(Parcel in) {
        // The ids are read into a fresh ArrayList of Long, so the rebuilt object always holds an
        // ArrayList whatever List type was written, and changes to it stay separate from the
        // sender's list.
        this.selectIds = new ArrayList<Long>();
        in.readList(this.selectIds, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<MoveMaterial> CREATOR = new Parcelable.Creator<MoveMaterial>() {
        @Override
        public MoveMaterial createFromParcel(Parcel source) {
            return new MoveMaterial(source);
        }

        @Override
        public MoveMaterial[] newArray(int size) {
            return new MoveMaterial[size];
        }
    };
}
