/*
 * Holds one named value with a unit and carries it through a Parcel, so lists of these can travel
 * inside TrainProgrammeElement via CREATOR.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainProgrammeElementChange implements Parcelable {
    private String name, unit;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Declared after the accessors, but parcelled between name and unit.
     */
    private Double value;

    public TrainProgrammeElementChange() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.value);
        dest.writeString(this.unit);
    }

    protected TrainProgrammeElementChange(Parcel in) {
        this.name = in.readString();
        this.value = (Double) in.readValue(Double.class.getClassLoader());
        this.unit = in.readString();
    }

    public static final Parcelable.Creator<TrainProgrammeElementChange> CREATOR = new Parcelable.Creator<TrainProgrammeElementChange>() {
        @Override
        public TrainProgrammeElementChange createFromParcel(Parcel source) {
            return new TrainProgrammeElementChange(source);
        }

        @Override
        public TrainProgrammeElementChange[] newArray(int size) {
            return new TrainProgrammeElementChange[size];
        }
    };
}
