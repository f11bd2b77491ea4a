/*
 * A parcelable target entry for a training-programme element: a name, a list of sports and a list
 * of choices.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动要素--目标
 */
public class TrainProgramElementTarget implements Parcelable {

    private String name;
    private List<String> sports;
    private List<String> choices;

    public List<String> getChoices() {
        return choices;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates and stores an empty list on first access when none was set, so callers can add to
     * the returned list; getChoices has no such fallback and can return null.
     */
    public List<String> getSports() {
        if(sports == null){
            sports = new ArrayList<>();
        }
        return sports;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a null marker for a null list, and createStringArrayList reads it
        // back as null; getSports then replaces that null with an empty list.
        dest.writeString(this.name);
        dest.writeStringList(this.sports);
        dest.writeStringList(this.choices);
    }

    public TrainProgramElementTarget() {
    }

    /**
     * Must read name, sports and choices in the same order writeToParcel writes them.
     */
    protected TrainProgramElementTarget(Parcel in) {
        this.name = in.readString();
        this.sports = in.createStringArrayList();
        this.choices = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TrainProgramElementTarget> CREATOR = new Parcelable.Creator<TrainProgramElementTarget>() {
        @Override
        public TrainProgramElementTarget createFromParcel(Parcel source) {
            return new TrainProgramElementTarget(source);
        }

        @Override
        public TrainProgramElementTarget[] newArray(int size) {
            return new TrainProgramElementTarget[size];
        }
    };
}
