/*
 * Holds one sub-action of a composite action and can be passed between Android components through
 * a Parcel. Static toActionSubDetail overloads build it from three sources (ActionDetail,
 * CompositedActionSubAction or TrainPlanAction), copying name, amount, weight, apparatus and
 * photo. Two of those converters choose between a repetition count and a timed duration for the
 * amount. writeToParcel and the Parcel constructor must keep the same field order, because neither
 * writes field names.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CompositedAction的子动作model
 */
public class ActionSubDetail implements Parcelable {
    /**
     * Converts each detail in list order, giving every result the same parent actionId, so the
     * result has the same size as the input; a null list throws NullPointerException.
     */
    public static List<ActionSubDetail> toActionSubDetail(List<ActionDetail> details, Long actionId) {
        List<ActionSubDetail> subDetails = new ArrayList<>();
        for (ActionDetail detail : details) {
            subDetails.add(toActionSubDetail(detail, actionId));
        }
        return subDetails;
    }
    /**
     * Id of the parent composite action; subActionId below holds the id of the source action
     * itself.
     */
    private Long actionId;
    private String apparatus;
    private Long id;
    private String name;
    private Integer number;
    private String numberUnit;
    private Integer orderId;
    private String photoUrl;
    private Long subActionId;
    private Double weight;
    private String weightUnit;
    public ActionSubDetail() {
    }
    public Long getActionId() {
        return actionId;
    }
    public String getApparatus() {
        return apparatus;
    }

    /**
     * Always puts the "无" entry first, then the semicolon-separated apparatus names in their
     * stored order. For example "A;B" gives ["无", "A", "B"], and null or "" gives ["无"].
     * String.split drops trailing empty pieces, so "A;" gives ["无", "A"], but "A;;B" keeps an
     * empty entry in the middle.
     */
    public List<String> getApparatusList() {
        List<String> list = new ArrayList<>();
        list.add("无");
        if (TextUtils.isEmpty(apparatus)){
            return list;
        }
        String[] array = apparatus.split(";");
        list.addAll(Arrays.asList(array));
        return list;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    /**
     * Returns "" in place of null, so a caller can append the unit to the number without a null
     * check.
     */
    public String getNumberUnit() {
        return numberUnit==null?"":numberUnit;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Long getSubActionId() {
        return subActionId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSubActionId(Long subActionId) {
        this.subActionId = subActionId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed numbers so that a null survives the round trip. The
        // read order in the Parcel constructor must match this sequence exactly, or values land in
        // the wrong fields or fail to cast.
        dest.writeValue(this.id);
        dest.writeString(this.photoUrl);
        dest.writeValue(this.subActionId);
        dest.writeValue(this.actionId);
        dest.writeString(this.name);
        dest.writeValue(this.number);
        dest.writeString(this.numberUnit);
        dest.writeString(this.apparatus);
        dest.writeValue(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeValue(this.orderId);
    }

    /**
     * Reads back in the same order writeToParcel wrote: id, photoUrl, subActionId, actionId, name,
     * number, numberUnit, apparatus, weight, weightUnit, orderId.
     */
    protected ActionSubDetail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.photoUrl = in.readString();
        this.subActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberUnit = in.readString();
        this.apparatus = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ActionSubDetail> CREATOR = new Creator<ActionSubDetail>() {
        @Override
        public ActionSubDetail createFromParcel(Parcel source) {
            return new ActionSubDetail(source);
        }

        @Override
        public ActionSubDetail[] newArray(int size) {
            return new ActionSubDetail[size];
        }
    };

    /**
     * A repetition count wins over a time. With numberPerGroup 12 the result is number 12 and unit
     * "次". With numberPerGroup null it uses timePerGroup and its unit, and if both are null the
     * number stays null. id and orderId are left unset.
     */
    public static ActionSubDetail toActionSubDetail(ActionDetail detail, Long actionId){
        ActionSubDetail subDetail=new ActionSubDetail();
        subDetail.setName(detail.getName());
        subDetail.setActionId(actionId);
        subDetail.setSubActionId(detail.getId());
        if(detail.getNumberPerGroup()!=null){
            subDetail.setNumber(detail.getNumberPerGroup());
            subDetail.setNumberUnit("次");
        }else{
            subDetail.setNumber(detail.getTimePerGroup());
            subDetail.setNumberUnit(detail.getTimeUnitPerGroup());
        }
        subDetail.setWeight(detail.getWeight());
        subDetail.setWeightUnit(detail.getWeightUnit());
        subDetail.setApparatus(detail.getApparatus());
        subDetail.setPhotoUrl(detail.getPhotoUrl());
        return subDetail;
    }

    /**
     * Converts each sub-action in order; the parent id comes from each sub-action rather than from
     * a parameter.
     */
    public static List<ActionSubDetail> toActionSubDetail(List<CompositedActionSubAction> actions){
        List<ActionSubDetail> subDetails = new ArrayList<>();
        for (CompositedActionSubAction action : actions) {
            subDetails.add(toActionSubDetail(action));
        }
        return subDetails;
    }

    /**
     * Copies number and unit as stored, with no count-or-time choice. id and orderId are left
     * unset.
     */
    public static ActionSubDetail toActionSubDetail(CompositedActionSubAction action){
        ActionSubDetail subDetail = new ActionSubDetail();
        subDetail.setName(action.getName());
        subDetail.setActionId(action.getActionId());
        subDetail.setSubActionId(action.getId());
        subDetail.setNumber(action.getNumber());
        subDetail.setNumberUnit(action.getNumberUnit());
        subDetail.setWeight(action.getWeight());
        subDetail.setWeightUnit(action.getWeightUnit());
        subDetail.setApparatus(action.getApparatus());
        subDetail.setPhotoUrl(action.getPhotoUrl());
        return subDetail;
    }


    /**
     * A plan action has no parent composite here, so actionId is null and subActionId takes the
     * plan's actionId. doCount wins over doKeepTime in the same way as the ActionDetail converter,
     * and the photo comes from resourceUrl.
     */
    public static ActionSubDetail toActionSubDetail(TrainPlanAction planAction){
        ActionSubDetail subDetail = new ActionSubDetail();
        subDetail.setName(planAction.getName());
        subDetail.setActionId(null);
        subDetail.setSubActionId(planAction.getActionId());
        if (planAction.getDoCount()!=null){
            subDetail.setNumber(planAction.getDoCount());
            subDetail.setNumberUnit("次");
        }else{
            subDetail.setNumber(planAction.getDoKeepTime());
            subDetail.setNumberUnit(planAction.getDoKeepTimeUnit());
        }
        subDetail.setWeight(planAction.getDoWeight());
        subDetail.setWeightUnit(planAction.getDoWeightUnit());
        subDetail.setApparatus(planAction.getApparatus());
        subDetail.setPhotoUrl(planAction.getResourceUrl());
        return subDetail;
    }
}
