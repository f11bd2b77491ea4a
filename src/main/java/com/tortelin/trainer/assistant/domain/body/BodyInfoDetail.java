/*
 * Holds one body-check entry for display: an image id, a title, the CheckGrade it shows, and a
 * flag for whether the entry is expanded. It implements Parcelable, writing its four fields in a
 * fixed order that readFromParcel and the Parcel constructor both read back in that same order,
 * with the nested CheckGrade parceled as an object of its own.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyInfoDetail implements Parcelable {
    /**
     * Starts true, so every new entry is expanded until setExpand(false) is called; the
     * three-argument constructor leaves it as is.
     */
    boolean isExpand = true;

    int imgId;
    String title;

    CheckGrade checkGrade;

    public BodyInfoDetail(int imgId, String title, CheckGrade checkGrade) {
        this.imgId = imgId;
        this.title = title;
        this.checkGrade = checkGrade;
    }

    public CheckGrade getCheckGrade() {
        return checkGrade;
    }

    public int getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCheckGrade(CheckGrade checkGrade) {
        this.checkGrade = checkGrade;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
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
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imgId);
        dest.writeString(this.title);
        dest.writeParcelable(this.checkGrade, flags);
    }

    /**
     * Reads byte, int, string, then Parcelable, exactly as writeToParcel writes them; changing one
     * order without the other shifts every later field.
     */
    public void readFromParcel(Parcel source) {
        this.isExpand = source.readByte() != 0;
        this.imgId = source.readInt();
        this.title = source.readString();
        this.checkGrade = source.readParcelable(CheckGrade.class.getClassLoader());
    }

    protected BodyInfoDetail(Parcel in) {
        this.isExpand = in.readByte() != 0;
        this.imgId = in.readInt();
        this.title = in.readString();
        // The CheckGrade class loader lets the Parcel find CheckGrade.CREATOR when it rebuilds the
        // nested object.
        this.checkGrade = in.readParcelable(CheckGrade.class.getClassLoader());
    }

    public static final Creator<BodyInfoDetail> CREATOR = new Creator<BodyInfoDetail>() {
        @Override
        public BodyInfoDetail createFromParcel(Parcel source) {
            return new BodyInfoDetail(source);
        }

        @Override
        public BodyInfoDetail[] newArray(int size) {
            return new BodyInfoDetail[size];
        }
    };
}
