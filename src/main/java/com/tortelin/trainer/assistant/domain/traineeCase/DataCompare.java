/*
 * Holds one metric row of a case poster: name, change value, unit, a show flag and a sort key. The
 * value and the show flag can be changed after construction, while name, unit and sort are fixed
 * by the constructor. It is Parcelable, writing the five fields in a fixed order that the Parcel
 * constructor mirrors exactly.
 */
package com.tortelin.trainer.assistant.domain.traineeCase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One metric row of a trainee case poster: the change of a body value between two records.
 */
public class DataCompare implements Parcelable {
    private String name;
    private double value;//change from the first to the second record; -1 when a reading is missing
    private String unit;
    private boolean show;
    /**
     * sort has no getter, but it is kept and carried through the Parcel with the other fields.
     */
    private int sort;

    public DataCompare() {
    }

    public DataCompare(String name, double value, String unit, boolean show, int sort) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.show = show;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.value);
        dest.writeString(this.unit);
        // show is stored as a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
    }

    protected DataCompare(Parcel in) {
        this.name = in.readString();
        this.value = in.readDouble();
        this.unit = in.readString();
        this.show = in.readByte() != 0;
        this.sort = in.readInt();
    }

    public static final Creator<DataCompare> CREATOR = new Creator<DataCompare>() {
        @Override
        public DataCompare createFromParcel(Parcel source) {
            return new DataCompare(source);
        }

        @Override
        public DataCompare[] newArray(int size) {
            return new DataCompare[size];
        }
    };
}
