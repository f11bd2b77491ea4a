/*
 * Parcelable pair of an index and a visibility flag, and the class is marked deprecated. The
 * boolean is sent as a single byte, and writeToParcel and the protected constructor handle isShow
 * before index, so both must change together.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class ShowItem implements Parcelable {
    int index;
    boolean isShow;

    public int getIndex() {
        return index;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ShowItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no plain boolean writer here, so true is written as 1 and false as 0.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
    }

    protected ShowItem(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.isShow = in.readByte() != 0;
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<ShowItem> CREATOR = new Parcelable.Creator<ShowItem>() {
        @Override
        public ShowItem createFromParcel(Parcel source) {
            return new ShowItem(source);
        }

        @Override
        public ShowItem[] newArray(int size) {
            return new ShowItem[size];
        }
    };
}
