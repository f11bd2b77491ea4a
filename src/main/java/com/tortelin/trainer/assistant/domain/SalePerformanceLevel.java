/*
 * Holds a price together with the er and sr values, and can move between Android components as a
 * Parcelable.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class SalePerformanceLevel implements Parcelable {
    Integer er;
    Double price;
    Integer sr;

    /**
     * Lets callers build an empty level and fill it through the setters.
     */
    public SalePerformanceLevel() {
    }

    public Integer getEr() {
        return this.er;
    }

    public Double getPrice() {
        return this.price;
    }

    public Integer getSr() {
        return this.sr;
    }

    public void setEr(Integer er) {
        this.er = er;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSr(Integer sr) {
        this.sr = sr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag with each value, so null fields come back as null; the order
     * sr, er, price must match the reads in the protected constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sr);
        dest.writeValue(this.er);
        dest.writeValue(this.price);
    }

    /**
     * Reads sr, er and price in the order they were written; changing only one side shifts every
     * later value.
     */
    protected SalePerformanceLevel(Parcel in) {
        this.sr = (Integer) in.readValue(Integer.class.getClassLoader());
        this.er = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalePerformanceLevel> CREATOR = new Parcelable.Creator<SalePerformanceLevel>() {
        @Override
        public SalePerformanceLevel createFromParcel(Parcel source) {
            return new SalePerformanceLevel(source);
        }

        @Override
        public SalePerformanceLevel[] newArray(int size) {
            return new SalePerformanceLevel[size];
        }
    };
}
