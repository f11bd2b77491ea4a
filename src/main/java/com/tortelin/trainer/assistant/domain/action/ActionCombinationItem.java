/*
 * Parcelable record for one exercise inside a combination: names, photo, sets, reps or time per
 * set with their units, weight with its unit, rest time with its unit, apparatus and an order id.
 * Two static fromActionDetail methods copy the training values of ActionDetail objects into new
 * items. The list form calls the single form once per element. writeToParcel and the protected
 * Parcel constructor keep the sixteen fields in one shared order, and ActionCombination relies on
 * CREATOR to rebuild its item list.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActionCombinationItem implements Parcelable {
    /**
     * Builds one item per detail, keeping the input order, and gives every item the same actionId.
     * Example: details with ids 3 and 7 and actionId 20 give two items with subActionId 3 and 7,
     * both with actionId 20. An empty input gives an empty list. A null input throws
     * NullPointerException in the for-each loop.
     */
    public static List<ActionCombinationItem> fromActionDetail(List<ActionDetail> list,Long actionId){
        List<ActionCombinationItem> dataList=new ArrayList<>();
        for(ActionDetail ad:list){
            dataList.add(fromActionDetail(ad,actionId));
        }
        return dataList;
    }

    public Long getActionId() {
        return actionId;
    }

    public String getApparatus() {
        return apparatus;
    }

    public Integer getGroups() {
        return groups;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberPerGroup() {
        return numberPerGroup;
    }

    public String getNumberUnitPerGroup() {
        return numberUnitPerGroup;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public String getRestTimeUnit() {
        return restTimeUnit;
    }

    public Long getSubActionId() {
        return subActionId;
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

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setGroups(Integer groups) {
        this.groups = groups;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberPerGroup(Integer numberPerGroup) {
        this.numberPerGroup = numberPerGroup;
    }

    public void setNumberUnitPerGroup(String numberUnitPerGroup) {
        this.numberUnitPerGroup = numberUnitPerGroup;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public void setRestTimeUnit(String restTimeUnit) {
        this.restTimeUnit = restTimeUnit;
    }

    public void setSubActionId(Long subActionId) {
        this.subActionId = subActionId;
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

    /**
     * All fields are boxed, so "not set" is null rather than 0. The Parcel code keeps that null
     * through writeValue and readValue.
     */
    private Long id;
    private Long subActionId;
    private Long actionId;
    private String name;
    private String photoUrl;
    private Integer groups;
    private Integer numberPerGroup;
    private String numberUnitPerGroup;
    private Integer timePerGroup;
    private String timeUnitPerGroup;
    private Double weight;
    private String weightUnit;
    private Integer restTime;
    private String restTimeUnit;
    private String apparatus;
    /**
     * Neither fromActionDetail method sets orderId or id, so converted items start with both null
     * until the caller assigns them.
     */
    private Integer orderId;

    public ActionCombinationItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order below must match the Parcel constructor one for one. Numeric fields go
     * through writeValue so null survives, and text fields go through writeString.
     */
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeValue(this.id);
        destination.writeValue(this.subActionId);
        destination.writeValue(this.actionId);
        destination.writeString(this.name);
        destination.writeString(this.photoUrl);
        destination.writeValue(this.groups);
        destination.writeValue(this.numberPerGroup);
        destination.writeString(this.numberUnitPerGroup);
        destination.writeValue(this.timePerGroup);
        destination.writeString(this.timeUnitPerGroup);
        destination.writeValue(this.weight);
        destination.writeString(this.weightUnit);
        destination.writeValue(this.restTime);
        destination.writeString(this.restTimeUnit);
        destination.writeString(this.apparatus);
        // orderId is written last. Any new field should be appended on both sides in the same
        // position.
        destination.writeValue(this.orderId);
    }

    /**
     * Mirrors writeToParcel exactly. Reading a Double where an Integer was written, after a
     * reorder, would throw ClassCastException on the cast.
     */
    protected ActionCombinationItem(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.subActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photoUrl = in.readString();
        this.groups = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberPerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberUnitPerGroup = in.readString();
        this.timePerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeUnitPerGroup = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.restTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.restTimeUnit = in.readString();
        this.apparatus = in.readString();
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * ActionCombination passes this creator to createTypedArrayList to rebuild its actions list.
     */
    public static final Parcelable.Creator<ActionCombinationItem> CREATOR = new Parcelable.Creator<ActionCombinationItem>() {
        @Override
        public ActionCombinationItem createFromParcel(Parcel source) {
            return new ActionCombinationItem(source);
        }

        @Override
        public ActionCombinationItem[] newArray(int size) {
            return new ActionCombinationItem[size];
        }
    };

    /**
     * The detail's own id becomes subActionId, and the actionId argument becomes actionId.
     * Example: a detail with id 12 and actionId 5 gives subActionId 12, actionId 5 and id null.
     * Name, photo and every training value are copied as they are, including nulls. orderId is not
     * set. A null detail throws NullPointerException on the first getter call.
     */
    public static ActionCombinationItem fromActionDetail(ActionDetail ad,Long actionId){
        ActionCombinationItem item=new ActionCombinationItem();
        item.setSubActionId(ad.getId());
        item.setActionId(actionId);
        item.setName(ad.getName());
        item.setPhotoUrl(ad.getPhotoUrl());
        item.setGroups(ad.getGroups());
        item.setNumberPerGroup(ad.getNumberPerGroup());
        item.setNumberUnitPerGroup(ad.getNumberUnitPerGroup());
        item.setTimePerGroup(ad.getTimePerGroup());
        item.setTimeUnitPerGroup(ad.getTimeUnitPerGroup());
        item.setWeight(ad.getWeight());
        item.setWeightUnit(ad.getWeightUnit());
        item.setRestTime(ad.getRestTime());
        item.setRestTimeUnit(ad.getRestTimeUnit());
        item.setApparatus(ad.getApparatus());
        return item;
    }
}
