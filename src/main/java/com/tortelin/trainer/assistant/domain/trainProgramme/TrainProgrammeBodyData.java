/*
 * A parcelable set of four body measurements (height, weight, fat rate and muscle) stored as
 * primitive doubles. They default to 0.0 and cannot be null. writeToParcel and the Parcel
 * constructor move them as raw doubles in the same fixed order.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainProgrammeBodyData implements Parcelable {

    private double height;
    private double weight;
    private double fatRate;
    private double muscle;

    public double getFatRate() {
        return fatRate;
    }

    public double getHeight() {
        return height;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getWeight() {
        return weight;
    }

    public void setFatRate(double fatRate) {
        this.fatRate = fatRate;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeDouble carries no type tag, so the reader must read exactly four doubles in this
        // order. Reordering either side silently swaps values instead of failing.
        dest.writeDouble(this.height);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.fatRate);
        dest.writeDouble(this.muscle);
    }

    public TrainProgrammeBodyData() {
    }

    protected TrainProgrammeBodyData(Parcel in) {
        this.height = in.readDouble();
        this.weight = in.readDouble();
        this.fatRate = in.readDouble();
        this.muscle = in.readDouble();
    }

    public static final Parcelable.Creator<TrainProgrammeBodyData> CREATOR = new Parcelable.Creator<TrainProgrammeBodyData>() {
        @Override
        public TrainProgrammeBodyData createFromParcel(Parcel source) {
            return new TrainProgrammeBodyData(source);
        }

        @Override
        public TrainProgrammeBodyData[] newArray(int size) {
            return new TrainProgrammeBodyData[size];
        }
    };
}
