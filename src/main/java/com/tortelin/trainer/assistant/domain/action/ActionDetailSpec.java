/*
 * Parcelable specification for one action: sets, reps or time per set with their units, weight
 * with its unit, rest time with its unit, a name, and apparatus data held both as one string and
 * as a list. The getters return the raw fields, with two exceptions. The apparatus string getter
 * maps null to "", and the apparatus list getter creates an empty list on demand. writeToParcel
 * and the protected Parcel constructor share one order for all fourteen fields, so a change on one
 * side needs the same change on the other.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActionDetailSpec implements Parcelable {
    private Long id;
    private Long actionId;
private String name;
    private Integer groups;
    private Integer numberPerGroup;
    private String numberUnitPerGroup;
    private Integer timePerGroup;
    private String timeUnitPerGroup;
    private Double weight;
    private String weightUnit;
    private Integer restTime;
    private String restTimeUnit;

    /**
     * Maps null to "" so display code can use the result directly. The field itself stays null, so
     * the Parcel still carries a null.
     */
    public String getApparatusStr() {
        return apparatusStr==null?"":apparatusStr;
    }

    /**
     * Kept separately from apparatuses. Setting one does not update the other, so the two can
     * disagree.
     */
    private String apparatusStr;

    public Long getId() {
        return id;
    }

    public Long getActionId() {
        return actionId;
    }

    public Integer getGroups() {
        return groups;
    }

    public Integer getNumberPerGroup() {
        return numberPerGroup;
    }

    public String getNumberUnitPerGroup() {
        return numberUnitPerGroup;
    }

    public Integer getTimePerGroup() {
        return timePerGroup;
    }

    public String getTimeUnitPerGroup() {
        return timeUnitPerGroup;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public String getRestTimeUnit() {
        return restTimeUnit;
    }

    /**
     * Creates and stores an empty list when the field is null. Items added by callers therefore
     * stay on this object and are written to the Parcel.
     */
    public List<String> getApparatuses() {
        if(apparatuses==null){
            apparatuses=new ArrayList<>();
        }
        return apparatuses;
    }

    private List<String> apparatuses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setGroups(Integer groups) {
        this.groups = groups;
    }

    public void setNumberPerGroup(Integer numberPerGroup) {
        this.numberPerGroup = numberPerGroup;
    }

    public void setNumberUnitPerGroup(String numberUnitPerGroup) {
        this.numberUnitPerGroup = numberUnitPerGroup;
    }

    public void setTimePerGroup(Integer timePerGroup) {
        this.timePerGroup = timePerGroup;
    }

    public void setTimeUnitPerGroup(String timeUnitPerGroup) {
        this.timeUnitPerGroup = timeUnitPerGroup;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public void setRestTimeUnit(String restTimeUnit) {
        this.restTimeUnit = restTimeUnit;
    }

    public void setApparatusStr(String apparatusStr) {
        this.apparatusStr = apparatusStr;
    }

    public void setApparatuses(List<String> apparatuses) {
        this.apparatuses = apparatuses;
    }

    public ActionDetailSpec() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: id, actionId, name, the six group, time and weight values with their units, rest
     * values, apparatusStr, and apparatuses last. The constructor below reads in exactly this
     * order.
     */
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // Boxed numbers go through writeValue so null survives the round trip. Text and lists use
        // their dedicated writers.
        destination.writeValue(this.id);
        destination.writeValue(this.actionId);
        destination.writeString(this.name);
        destination.writeValue(this.groups);
        destination.writeValue(this.numberPerGroup);
        destination.writeString(this.numberUnitPerGroup);
        destination.writeValue(this.timePerGroup);
        destination.writeString(this.timeUnitPerGroup);
        destination.writeValue(this.weight);
        destination.writeString(this.weightUnit);
        destination.writeValue(this.restTime);
        destination.writeString(this.restTimeUnit);
        // The raw field is written, not getApparatusStr(), so null stays null after the round trip
        // instead of becoming "".
        destination.writeString(this.apparatusStr);
        destination.writeStringList(this.apparatuses);
    }

    /**
     * Each readValue result is cast to the type that was written at the same position. A shifted
     * order would fail on those casts or put values into the wrong fields.
     */
    protected ActionDetailSpec(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.groups = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberPerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberUnitPerGroup = in.readString();
        this.timePerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeUnitPerGroup = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.restTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.restTimeUnit = in.readString();
        this.apparatusStr = in.readString();
        // Gives null when null was written. getApparatuses covers that on first read.
        this.apparatuses = in.createStringArrayList();
    }

    /**
     * Rebuilds instances from a Parcel for the Android framework and for any outer Parcelable
     * holding specs.
     */
    public static final Parcelable.Creator<ActionDetailSpec> CREATOR = new Parcelable.Creator<ActionDetailSpec>() {
        @Override
        public ActionDetailSpec createFromParcel(Parcel source) {
            return new ActionDetailSpec(source);
        }

        @Override
        public ActionDetailSpec[] newArray(int size) {
            return new ActionDetailSpec[size];
        }
    };
}
