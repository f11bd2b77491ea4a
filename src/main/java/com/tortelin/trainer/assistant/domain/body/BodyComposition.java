/*
 * Groups body-composition figures (fat, water, skeletal muscle and muscle) as nullable Doubles
 * with a photo string, and makes them Parcelable for passing between Android components. The class
 * only stores values and does no unit conversion or range check. The Parcel constructor reads
 * fields back in the order writeToParcel writes them.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description  身体成份
 */
public class BodyComposition implements Parcelable {

    private Double fat;//脂肪(kg)
    private Double water;//水份(kg)
    private Double skeletalMuscle;//骨骼肌
    private Double muscle;//肌肉(kg)
    private String photo;

    public Double getFat() {
        return fat;
    }

    public Double getMuscle() {
        return muscle;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public Double getWater() {
        return water;
    }

    public void setFat(Double fat) {
        this.fat = fat;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSkeletalMuscle(Double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public void setWater(Double water) {
        this.water = water;
    }

    public BodyComposition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.fat);
        dest.writeValue(this.water);
        dest.writeValue(this.skeletalMuscle);
        dest.writeValue(this.muscle);
        // The photo string goes out after the four numbers, and writeString and readString carry a
        // null photo through as null.
        dest.writeString(this.photo);
    }

    /**
     * Field order here must mirror writeToParcel: four Doubles via readValue, then the photo
     * string. Any added field has to change both places in the same way.
     */
    protected BodyComposition(Parcel in) {
        this.fat = (Double) in.readValue(Double.class.getClassLoader());
        this.water = (Double) in.readValue(Double.class.getClassLoader());
        this.skeletalMuscle = (Double) in.readValue(Double.class.getClassLoader());
        this.muscle = (Double) in.readValue(Double.class.getClassLoader());
        this.photo = in.readString();
    }

    public static final Parcelable.Creator<BodyComposition> CREATOR = new Parcelable.Creator<BodyComposition>() {
        @Override
        public BodyComposition createFromParcel(Parcel source) {
            return new BodyComposition(source);
        }

        @Override
        public BodyComposition[] newArray(int size) {
            return new BodyComposition[size];
        }
    };
}
