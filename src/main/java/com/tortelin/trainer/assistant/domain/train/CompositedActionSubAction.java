/*
 * Models one sub-action of a training exercise as two parallel sets of values: the planned count,
 * units, apparatus and left and right weights, and an actual set for the same quantities. The
 * getters for those quantities return the actual value when it is set and fall back to the planned
 * one. The plain setters write both sets at once, so actual values must be applied after the
 * planned ones. Instances are built from an ActionSubDetail, copied with clone, and passed between
 * Android components as a Parcelable whose field order is shared by writeToParcel, readFromParcel
 * and the Parcel constructor.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tortelin.trainer.assistant.domain.action.ActionSubDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is what lets clone below call Object.clone without throwing
 * CloneNotSupportedException.
 */
public class CompositedActionSubAction implements Parcelable, Cloneable {

    private Long id;
    private Long actionId;
    /**
     * Not filled by fromActionSubDetail; only setTrainPlanGroupSubActionId and the two parcel
     * readers assign it.
     */
    private Long trainPlanGroupSubActionId;
    private Long subActionId;
    private String name;        // 动作名称
    private Integer number;     // 次数
    private String numberUnit;  // 次数单位
    private String apparatus;   // 器械
    private Double weight;      // 左手重量
    private Double rightWeight; // 右手重量
    private String weightUnit;  // 重量单位
    private String photoUrl;    // 动作示范图片

    /**
     * In this group, a null number or weight, or an empty unit or apparatus string, means no
     * actual value, and the matching getter then returns the planned field instead.
     */
    private Integer actualNumber;     // 实际次数
    private String  actualNumberUnit; // 实际次数单位
    private Double  actualWeight;       // 实际左手重量
    private Double  actualRightWeight;  // 实际右手重量
    private String  actualWeightUnit;   // 实际重量单位
    private String actualApparatus;   // 实际器械

    public CompositedActionSubAction() {
    }

    /**
     * Copies through the setters, so number, numberUnit, weight and weightUnit land in both the
     * planned and the actual fields, while apparatus fills only the planned field. rightWeight and
     * trainPlanGroupSubActionId are left null. source is dereferenced without a check, so it must
     * not be null.
     */
    public static CompositedActionSubAction fromActionSubDetail(ActionSubDetail source) {
        CompositedActionSubAction target = new CompositedActionSubAction();
        target.setId(source.getId());
        target.setActionId(source.getActionId());
        target.setSubActionId(source.getSubActionId());
        target.setApparatus(source.getApparatus());
        target.setName(source.getName());
        target.setNumber(source.getNumber());
        target.setNumberUnit(source.getNumberUnit());
        target.setPhotoUrl(source.getPhotoUrl());
        target.setWeight(source.getWeight());
        target.setWeightUnit(source.getWeightUnit());
        return target;
    }

    /**
     * Returns a new ArrayList with one converted entry per source item in the same order, or an
     * empty list when source is null.
     */
    public static List<CompositedActionSubAction> fromActionSubDetails(List<ActionSubDetail> source) {
        List<CompositedActionSubAction> target = new ArrayList<>();
        if (source != null) {
            for (ActionSubDetail item : source) {
                target.add(fromActionSubDetail(item));
            }
        }
        return target;
    }

    public Long getActionId() {
        return actionId;
    }

    public String getActualApparatus() {
        return actualApparatus;
    }

    public Integer getActualNumber() {
        return actualNumber;
    }

    public String getActualNumberUnit() {
        return actualNumberUnit;
    }

    public Double getActualRightWeight() {
        return actualRightWeight;
    }

    public Double getActualWeight() {
        return actualWeight;
    }

    public String getActualWeightUnit() {
        return actualWeightUnit;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an empty actualApparatus falls back to the
     * planned apparatus.
     */
    public String getApparatus() {
        if (!TextUtils.isEmpty(actualApparatus)) {
            return actualApparatus;
        }
        return apparatus;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only null counts as unset here, so an actual count of zero wins: with number 12 and
     * actualNumber 0 this returns 0, not 12. getWeight and getRightWeight follow the same
     * null-only rule.
     */
    public Integer getNumber() {
        if (actualNumber != null) {
            return actualNumber;
        }
        return number;
    }

    public String getNumberUnit() {
        if (!TextUtils.isEmpty(actualNumberUnit)) {
            return actualNumberUnit;
        }
        return numberUnit;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Double getRightWeight() {
        if (actualRightWeight != null) {
            return actualRightWeight;
        }
        return rightWeight;
    }

    public Long getSubActionId() {
        return subActionId;
    }

    public Long getTrainPlanGroupSubActionId() {
        return trainPlanGroupSubActionId;
    }

    public Double getWeight() {
        if (actualWeight != null) {
            return actualWeight;
        }
        return weight;
    }

    /**
     * Prefers a non-empty actualWeightUnit. Otherwise it falls back to weightUnit, and when that
     * is also null or empty it stores "kg" into the field before returning it. Example: weightUnit
     * null and actualWeightUnit "" return "kg", and a later writeToParcel then writes "kg" instead
     * of null.
     */
    public String getWeightUnit() {
        if (!TextUtils.isEmpty(actualWeightUnit)) {
            return actualWeightUnit;
        }
        if (TextUtils.isEmpty(weightUnit)) {
            weightUnit = "kg";
        }
        return weightUnit;
    }

    /**
     * Reads the same 18 values in the order writeToParcel writes them. It assigns fields directly,
     * so unlike the setters, planned values do not overwrite the actual ones.
     */
    public void readFromParcel(android.os.Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        actionId = (Long) source.readValue(Long.class.getClassLoader());
        trainPlanGroupSubActionId = (Long) source.readValue(Long.class.getClassLoader());
        subActionId = (Long) source.readValue(Long.class.getClassLoader());
        name = source.readString();
        number = (Integer) source.readValue(Integer.class.getClassLoader());
        numberUnit = source.readString();
        apparatus = source.readString();
        weight = (Double) source.readValue(Double.class.getClassLoader());
        rightWeight = (Double) source.readValue(Double.class.getClassLoader());
        weightUnit = source.readString();
        photoUrl = source.readString();
        actualNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        actualNumberUnit = source.readString();
        actualWeight = (Double) source.readValue(Double.class.getClassLoader());
        actualRightWeight = (Double) source.readValue(Double.class.getClassLoader());
        actualWeightUnit = source.readString();
        actualApparatus = source.readString();
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setActualApparatus(String actualApparatus) {
        this.actualApparatus = actualApparatus;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public void setActualNumberUnit(String actualNumberUnit) {
        this.actualNumberUnit = actualNumberUnit;
    }

    public void setActualRightWeight(Double actualRightWeight) {
        this.actualRightWeight = actualRightWeight;
    }

    public void setActualWeight(Double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setActualWeightUnit(String actualWeightUnit) {
        this.actualWeightUnit = actualWeightUnit;
    }

    /**
     * Unlike setNumber and the weight setters, this leaves actualApparatus untouched, so an
     * existing actual apparatus keeps overriding the new planned one in getApparatus.
     */
    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Also overwrites actualNumber, discarding any actual count: setActualNumber(10) followed by
     * setNumber(12) makes getNumber return 12, so apply actual values after the planned ones.
     */
    public void setNumber(Integer number) {
        this.number = number;
        this.actualNumber = number;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
        this.actualNumberUnit = numberUnit;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRightWeight(Double rightWeight) {
        this.rightWeight = rightWeight;
        this.actualRightWeight = rightWeight;
    }

    public void setSubActionId(Long subActionId) {
        this.subActionId = subActionId;
    }

    public void setTrainPlanGroupSubActionId(Long trainPlanGroupSubActionId) {
        this.trainPlanGroupSubActionId = trainPlanGroupSubActionId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
        this.actualWeight = weight;
    }

    /**
     * Mirrors into actualWeightUnit like the other planned setters; passing null or "" clears
     * both, so getWeightUnit then falls back to "kg".
     */
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
        this.actualWeightUnit = weightUnit;
    }

    /**
     * writeValue is used for the boxed numbers so that null survives the round trip. The write
     * order here is the contract that the Parcel constructor and readFromParcel read back, so
     * adding a field means changing all three together.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(actionId);
        dest.writeValue(trainPlanGroupSubActionId);
        dest.writeValue(subActionId);
        dest.writeString(name);
        dest.writeValue(number);
        dest.writeString(numberUnit);
        dest.writeString(apparatus);
        dest.writeValue(weight);
        dest.writeValue(rightWeight);
        dest.writeString(weightUnit);
        dest.writeString(photoUrl);
        dest.writeValue(actualNumber);
        dest.writeString(actualNumberUnit);
        dest.writeValue(actualWeight);
        dest.writeValue(actualRightWeight);
        dest.writeString(actualWeightUnit);
        dest.writeString(actualApparatus);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CompositedActionSubAction> CREATOR = new Parcelable.Creator<CompositedActionSubAction>() {
        @Override
        public CompositedActionSubAction createFromParcel(android.os.Parcel source) {
            return new CompositedActionSubAction(source);
        }

        @Override
        public CompositedActionSubAction[] newArray(int size) {
            return new CompositedActionSubAction[size];
        }
    };

    /**
     * Uses the same read sequence as readFromParcel, so the two must stay in step with each other
     * and with writeToParcel.
     */
    protected CompositedActionSubAction(android.os.Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanGroupSubActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.subActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberUnit = in.readString();
        this.apparatus = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.rightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.photoUrl = in.readString();
        this.actualNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualNumberUnit = in.readString();
        this.actualWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.actualRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.actualWeightUnit = in.readString();
        this.actualApparatus = in.readString();
    }

    /**
     * Object.clone gives a field-by-field copy; since every field is a String or a boxed number,
     * both immutable, changing a field on the copy does not affect the original.
     */
    @NonNull
    @Override
    protected CompositedActionSubAction clone() throws CloneNotSupportedException {
        return (CompositedActionSubAction) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
