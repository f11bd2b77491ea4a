/*
 * Carries one basic measurement set of height, weight, body fat, muscle and BMI as nullable
 * Doubles, and lets Android pass it between components as a Parcelable. BMI is stored as supplied:
 * nothing here computes it from height and weight or keeps the values consistent with each other.
 * writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description  基本测量
 */

public class BodyCheckSimplified implements Parcelable {


    private Double height;//身高(cm)
    private Double weight;//体重(kg)
    private Double bodyFat;//体脂肪(kg)
    private Double muscle;//肌肉(kg)
    private Double bmi;//体质指数

    public Double getBmi() {
        return bmi;
    }

    public Double getBodyFat() {
        return bodyFat;
    }

    public Double getHeight() {
        return height;
    }

    public Double getMuscle() {
        return muscle;
    }

    public Double getWeight() {
        return weight;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public BodyCheckSimplified() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written with writeValue, so a null field is restored as null rather than
        // as zero.
        dest.writeValue(this.height);
        dest.writeValue(this.weight);
        dest.writeValue(this.bodyFat);
        dest.writeValue(this.muscle);
        dest.writeValue(this.bmi);
    }

    /**
     * Must read the five values in the same order they were written. Swapping two lines would
     * silently exchange those measurements, for example loading a stored height into weight.
     */
    protected BodyCheckSimplified(Parcel in) {
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFat = (Double) in.readValue(Double.class.getClassLoader());
        this.muscle = (Double) in.readValue(Double.class.getClassLoader());
        this.bmi = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<BodyCheckSimplified> CREATOR = new Parcelable.Creator<BodyCheckSimplified>() {
        @Override
        public BodyCheckSimplified createFromParcel(Parcel source) {
            return new BodyCheckSimplified(source);
        }

        @Override
        public BodyCheckSimplified[] newArray(int size) {
            return new BodyCheckSimplified[size];
        }
    };
}
