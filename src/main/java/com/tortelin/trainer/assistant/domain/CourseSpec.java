/*
 * Holds one course specification (id, number, price, buyLimit and effectiveDay) as nullable boxed
 * values, and lets it travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the five fields in the same fixed order, and CREATOR is the hook the
 * platform calls to rebuild instances from a Parcel.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.utils.Utils;

public class CourseSpec implements Parcelable {

    private Long id;
    private Integer number;
    private Double price;
    private Integer buyLimit;
    private Integer effectiveDay;

    public CourseSpec(Integer number) {
        this.number = number;
    }

    public Integer getBuyLimit() {
        return buyLimit;
    }

    public Integer getEffectiveDay() {
        return effectiveDay;
    }

    public Long getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public Double getPrice() {
        // A null price is read as 0 before it goes to Utils.getDecimal with 2, so the getter never
        // unboxes null; the stored field itself stays null.
        double p = price == null ? 0 : price;
        return Utils.getDecimal(2, p);
    }

    public void setBuyLimit(Integer buyLimit) {
        this.buyLimit = buyLimit;
    }

    public void setEffectiveDay(Integer effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so unset boxed fields survive
        // the round trip; the reads in the Parcel constructor must follow this exact order.
        dest.writeValue(this.id);
        dest.writeValue(this.number);
        dest.writeValue(this.price);
        dest.writeValue(this.buyLimit);
        dest.writeValue(this.effectiveDay);
    }

    public CourseSpec() {
    }

    protected CourseSpec(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.buyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDay = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CourseSpec> CREATOR = new Creator<CourseSpec>() {
        @Override
        public CourseSpec createFromParcel(Parcel source) {
            return new CourseSpec(source);
        }

        @Override
        public CourseSpec[] newArray(int size) {
            return new CourseSpec[size];
        }
    };
}
