/*
 * Holds ideal-figure advice: a standard weight plus suggested weight, muscle and fat, each a
 * nullable Double stored as supplied with no computation here. It implements Parcelable so
 * instances can travel between Android components. writeToParcel and the Parcel constructor share
 * one field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description  理想三围建议
 */
public class BodyIdealShape implements Parcelable {

    /**
     * 标准体重
     */
    private Double standardWeight;

    /**
     * 体重建议
     */
    private Double adviceWeight;

    /**
     * 肌肉建议
     */
    private Double adviceMuscle;

    /**
     * 脂肪建议
     */
    private Double adviceFat;

    public Double getAdviceFat() {
        return adviceFat;
    }

    public Double getAdviceMuscle() {
        return adviceMuscle;
    }

    public Double getAdviceWeight() {
        return adviceWeight;
    }

    public Double getStandardWeight() {
        return standardWeight;
    }

    public void setAdviceFat(Double adviceFat) {
        this.adviceFat = adviceFat;
    }

    public void setAdviceMuscle(Double adviceMuscle) {
        this.adviceMuscle = adviceMuscle;
    }

    public void setAdviceWeight(Double adviceWeight) {
        this.adviceWeight = adviceWeight;
    }

    public void setStandardWeight(Double standardWeight) {
        this.standardWeight = standardWeight;
    }


    public BodyIdealShape() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order with writeValue, so any advice value left null
        // arrives as null rather than 0.
        dest.writeValue(this.standardWeight);
        dest.writeValue(this.adviceWeight);
        dest.writeValue(this.adviceMuscle);
        dest.writeValue(this.adviceFat);
    }

    /**
     * Reads the four values back in the same order they were written. Any new field must be added
     * at the same position in both methods, or advice values will be exchanged silently.
     */
    protected BodyIdealShape(Parcel in) {
        this.standardWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceMuscle = (Double) in.readValue(Double.class.getClassLoader());
        this.adviceFat = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<BodyIdealShape> CREATOR = new Parcelable.Creator<BodyIdealShape>() {
        @Override
        public BodyIdealShape createFromParcel(Parcel source) {
            return new BodyIdealShape(source);
        }

        @Override
        public BodyIdealShape[] newArray(int size) {
            return new BodyIdealShape[size];
        }
    };
}
