/*
 * Holds one plan group with planned values (do*) beside recorded values (actual*) for count, keep
 * time, rest, weights, units and apparatus, plus status, situation and composite sub-actions. It
 * is parcelable, cloneable and shown as item type 1 in a multi-type list adapter. Most getDo*
 * getters return the recorded value when it exists and the planned value otherwise, and every
 * setDo* setter writes both fields at once. setData copies the effective values into the actual*
 * fields, and setActualData copies recorded values back into the planned ones. Some getters also
 * store defaults in the fields they read.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanGroup implements Parcelable, MultiItemEntity, Cloneable {

    private Long updateTime;
    private Long id;
    private Integer number;
    /**
     * These are the planned values; the getDo* getters below return the matching actual* value in
     * their place when that is set.
     */
    private Integer doCount;
    private Integer doKeepTime;
    private String doKeepTimeUnit;
    private Double doRightWeight;
    private Integer doRestTime;
    private Double doWeight;
    private String doWeightUnit;
    private String doApparatus;
    private Integer situation;
    private Integer status;
    private String situationStr;
    private String situationIconUrl;
    /**
     * These are the recorded values; the setDo* setters overwrite them too, and setData fills them
     * from the effective planned values.
     */
    private Integer actualCostTime;
    private Integer actualCount;
    private Integer actualKeepTime;
    private Integer actualRestTime;
    private Double actualWeight;
    private String actualWeightUnit;
    private String actualKeepTimeUnit;
    private String actualApparatus;
    private Double actualRightWeight;
    private Long planCourseCompletedTs;
    private List<CompositedActionSubAction> subActions;
    Boolean isPersonalRecord;



    /**
     * Builds a new group numbered groupNumb from an action's planned count, keep time, rest,
     * weights, unit and apparatus. Each setDo* also writes its actual* twin, so the result starts
     * with recorded values equal to the plan. Sub-actions are taken only from the action's first
     * plan group, and only when it has at least one.
     */
    public static TrainPlanGroup fromDomain(TrainPlanAction trainPlanAction, int groupNumb) {

        TrainPlanGroup group = new TrainPlanGroup();

        //  初始化
        group.setDoWeight(trainPlanAction.getDoWeight());
        group.setDoRightWeight(trainPlanAction.getDoRightWeight());
        group.setDoWeightUnit(trainPlanAction.getDoWeightUnit());
        group.setDoRestTime(trainPlanAction.getDoRestTime());
        group.setNumber(groupNumb);
        group.setDoCount(trainPlanAction.getDoCount());
        group.setDoKeepTime(trainPlanAction.getDoKeepTime());
        group.setDoKeepTimeUnit(trainPlanAction.getDoKeepTimeUnit());
        group.setDoApparatus(trainPlanAction.getApparatus());

        // 组合动作子动作抽离
        if (trainPlanAction.getPlanGroup().size() > 0) {
            // 深拷贝
            List<CompositedActionSubAction> subActions = new ArrayList<>();
            // Each sub-action is cloned so the new group holds its own sub-action objects; a clone
            // that throws CloneNotSupportedException is left out of the list instead of failing
            // the whole build.
            for (CompositedActionSubAction subAction : trainPlanAction.getPlanGroup().get(0).getSubActions()) {
                try {
                    subActions.add(subAction.clone());
                } catch (CloneNotSupportedException e) {
                }
            }
            group.setSubActions(subActions);

            // The clones then have their sub-action id cleared, so none of them carries an id from
            // the source group.
            for (CompositedActionSubAction subAction : group.getSubActions()) {
                subAction.setTrainPlanGroupSubActionId(null);
            }
        }
        return group;
    }

    public String getActualApparatus() {
        return actualApparatus;
    }

    public Integer getActualCostTime() {
        // A missing cost time reads as 0, so callers can unbox the result without a null check.
        return actualCostTime == null ? 0 : actualCostTime;
    }

    public Integer getActualCount() {
        return actualCount;
    }

    public Integer getActualKeepTime() {
        return actualKeepTime;
    }

    public String getActualKeepTimeUnit() {
        return actualKeepTimeUnit;
    }

    public Integer getActualRestTime() {
        // Null maps to 0 here too.
        return actualRestTime == null ? 0 : actualRestTime;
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

    public String getDoApparatus() {
        // The recorded apparatus wins over the planned one whenever it is non-null, even when it
        // is an empty string.
        return actualApparatus != null ? actualApparatus : doApparatus;
    }

    /**
     * Returns the recorded count if it is set. Otherwise, when neither a planned count nor a keep
     * time exists, doCount is stored as 1 and returned, but actualCount stays null. If only a keep
     * time exists, for example doKeepTime 30 with doCount null, the result is null.
     */
    public Integer getDoCount() {
        if (actualCount != null) {
            return actualCount;
        }
        if (doCount == null && doKeepTime == null) {
            doCount = 1;
        }
        return doCount;
    }

    public Integer getDoKeepTime() {
        if (actualKeepTime == null) {
            return doKeepTime;
        }

        return actualKeepTime;
    }

    public String getDoKeepTimeUnit() {
        return actualKeepTimeUnit != null ? actualKeepTimeUnit : doKeepTimeUnit;
    }

    public Integer getDoRestTime() {
        // Unlike the other getDo* getters, a recorded rest of 0 or less does not win.
        // actualRestTime 0 with doRestTime 60 returns 60, and with both null the result is 0.
        if (actualRestTime != null && actualRestTime > 0) {
            return actualRestTime;
        }
        return doRestTime == null ? 0 : doRestTime;
    }

    public Double getDoRightWeight() {
        return actualRightWeight != null ? actualRightWeight : doRightWeight;
    }

    public Double getDoWeight() {
        return actualWeight != null ? actualWeight : doWeight;
    }

    public String getDoWeightUnit() {
        // A null or empty recorded unit falls through to the planned unit. An empty planned unit
        // is replaced by "kg" and stored in doWeightUnit only, not in actualWeightUnit.
        if (actualWeightUnit != null && !TextUtils.isEmpty(actualWeightUnit)) return actualWeightUnit;
        if (TextUtils.isEmpty(doWeightUnit)) {
            doWeightUnit = "kg";
        }
        return doWeightUnit;
    }

    public Long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // This is the fixed view type that the multi-item list adapter uses to choose the layout
        // for the row.
        return 1;
    }

    public Integer getNumber() {
        return number;
    }

    public Boolean getPersonalRecord() {
        return isPersonalRecord == null ? false : isPersonalRecord;
    }

    public Long getPlanCourseCompletedTs() {
        return planCourseCompletedTs;
    }

    public Integer getSituation() {
        // A stored -1 is cleared to null on read, so callers see -1 and unset alike as null; the
        // field stays null afterwards and is parcelled as null.
        if (situation != null && situation == -1) {
            this.situation = null;
        }
        return situation;
    }

    public String getSituationIconUrl() {
        // Null becomes an empty string here, but the field itself stays null.
        return situationIconUrl == null ? "" : situationIconUrl;
    }

    public String getSituationStr() {
        return situationStr == null ? "" : situationStr;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Lazily creates and keeps an empty list, so fromDomain and callers can iterate it without a
     * null check. writeToParcel still reads the field, so a list that was never touched is written
     * as null.
     */
    public List<CompositedActionSubAction> getSubActions() {
        if (subActions == null) {
            this.subActions = new ArrayList<>();
        }
        return subActions;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Refills an existing instance using the same field order as the Parcel constructor and
     * writeToParcel; any change to that order must be made in all three places.
     */
    public void readFromParcel(Parcel in) {
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doKeepTimeUnit = in.readString();
        this.doRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.doRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.doWeightUnit = in.readString();
        this.doApparatus = in.readString();
        this.situation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.situationStr = in.readString();
        this.situationIconUrl = in.readString();
        this.actualCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.actualWeightUnit = in.readString();
        this.actualKeepTimeUnit = in.readString();
        this.actualApparatus = in.readString();
        this.actualRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.planCourseCompletedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.subActions = in.createTypedArrayList(CompositedActionSubAction.CREATOR);
        this.isPersonalRecord = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void setActualApparatus(String actualApparatus) {
        this.actualApparatus = actualApparatus;
    }

    public void setActualCostTime(Integer actualCostTime) {
        this.actualCostTime = actualCostTime;
    }

    public void setActualCount(Integer actualCount) {
        this.actualCount = actualCount;
    }

    // 根据实际值同步配置值。
    public void setActualData() {
        // Reads the field, because getActualRestTime maps null to 0. The planned rest time is
        // kept when no rest was recorded.
        if (actualRestTime != null){
            setDoRestTime(getActualRestTime());
        }
        // Each step goes through a setDo* setter, which also writes the actual* field back to the
        // same value. Afterwards the planned and recorded fields agree for every item that had a
        // recorded value; items without one are left untouched.
        if (getActualCount() != null){
            setDoCount(getActualCount());
        }
        if (getActualKeepTime() != null) {
            setDoKeepTime(getActualKeepTime());
            // The unit is copied with the keep time even when the recorded unit is null, which
            // clears the planned unit as well.
            setDoKeepTimeUnit(getActualKeepTimeUnit());
        }
        if (getActualWeight() != null) {
            setDoWeight(getActualWeight());
            // A null recorded weight unit clears both unit fields here, and getDoWeightUnit then
            // falls back to "kg".
            setDoWeightUnit(getActualWeightUnit());
        }
        if (getActualRightWeight() != null){
            setDoRightWeight(getActualRightWeight());
        }
        if (getActualApparatus() != null) {
            setDoApparatus(getActualApparatus());
        }
    }

    public void setActualKeepTime(Integer actualKeepTime) {
        this.actualKeepTime = actualKeepTime;
    }

    public void setActualKeepTimeUnit(String actualKeepTimeUnit) {
        this.actualKeepTimeUnit = actualKeepTimeUnit;
    }

    public void setActualRestTime(Integer actualRestTime) {
        this.actualRestTime = actualRestTime;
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

    // 根据配置值同步实际值。
    public void setData() {
        // Reads through the getDo* getters, so the effective values are copied. An existing
        // recorded value is kept, rest becomes 0 when nothing positive is recorded and no plan
        // exists, a missing count with no keep time becomes 1, and an empty weight unit becomes
        // "kg". After this call actualRestTime and actualWeightUnit are never null.
        setActualRestTime(getDoRestTime());
        setActualCount(getDoCount());
        setActualKeepTime(getDoKeepTime());
        setActualWeight(getDoWeight());
        setActualWeightUnit(getDoWeightUnit());
        setActualKeepTimeUnit(getDoKeepTimeUnit());
        setActualApparatus(getDoApparatus());
        setActualRightWeight(getDoRightWeight());
    }

    /**
     * Every setDo* setter writes both the planned field and its actual* twin, so setting a planned
     * value discards any recorded value for it.
     */
    public void setDoApparatus(String doApparatus) {
        this.doApparatus = doApparatus;
        this.actualApparatus = doApparatus;
    }

    public void setDoCount(Integer doCount) {
        this.doCount = doCount;
        this.actualCount = doCount;
    }

    public void setDoKeepTime(Integer doKeepTime) {
        this.doKeepTime = doKeepTime;
        this.actualKeepTime = doKeepTime;
    }

    public void setDoKeepTimeUnit(String doKeepTimeUnit) {
        this.doKeepTimeUnit = doKeepTimeUnit;
        this.actualKeepTimeUnit = doKeepTimeUnit;
    }

    public void setDoRestTime(Integer doRestTime) {
        this.doRestTime = doRestTime;
        this.actualRestTime = doRestTime;
    }

    public void setDoRightWeight(Double doRightWeight) {
        this.doRightWeight = doRightWeight;
        this.actualRightWeight = doRightWeight;
    }

    public void setDoWeight(Double doWeight) {
        this.doWeight = doWeight;
        this.actualWeight = doWeight;
    }

    public void setDoWeightUnit(String doWeightUnit) {
        this.doWeightUnit = doWeightUnit;
        this.actualWeightUnit = doWeightUnit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPersonalRecord(Boolean personalRecord) {
        isPersonalRecord = personalRecord;
    }

    public void setPlanCourseCompletedTs(Long planCourseCompletedTs) {
        this.planCourseCompletedTs = planCourseCompletedTs;
    }



    public void setSituation(Integer situation) {
        // Stores -1 as given; getSituation turns it into null on the next read.
        this.situation = situation;
    }

    public void setSituationIconUrl(String situationIconUrl) {
        this.situationIconUrl = situationIconUrl;
    }

    public void setSituationStr(String situationStr) {
        this.situationStr = situationStr;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubActions(List<CompositedActionSubAction> subActions) {
        this.subActions = subActions;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public TrainPlanGroup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format shared with the Parcel constructor and
        // readFromParcel. Boxed fields go through writeValue and strings through writeString, and
        // both keep null.
        dest.writeValue(this.updateTime);
        dest.writeValue(this.id);
        dest.writeValue(this.number);
        dest.writeValue(this.doCount);
        dest.writeValue(this.doKeepTime);
        dest.writeString(this.doKeepTimeUnit);
        dest.writeValue(this.doRestTime);
        dest.writeValue(this.doWeight);
        dest.writeValue(this.doRightWeight);
        dest.writeString(this.doWeightUnit);
        dest.writeString(this.doApparatus);
        dest.writeValue(this.situation);
        dest.writeValue(this.status);
        dest.writeString(this.situationStr);
        dest.writeString(this.situationIconUrl);
        dest.writeValue(this.actualCostTime);
        dest.writeValue(this.actualCount);
        dest.writeValue(this.actualKeepTime);
        dest.writeValue(this.actualRestTime);
        dest.writeValue(this.actualWeight);
        dest.writeString(this.actualWeightUnit);
        dest.writeString(this.actualKeepTimeUnit);
        dest.writeString(this.actualApparatus);
        dest.writeValue(this.actualRightWeight);
        dest.writeValue(this.planCourseCompletedTs);
        dest.writeTypedList(this.subActions);
        dest.writeValue(this.isPersonalRecord);
    }

    /**
     * Reads in the order writeToParcel writes; a mismatch shifts later values and can fail the
     * readValue casts.
     */
    protected TrainPlanGroup(Parcel in) {
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doKeepTimeUnit = in.readString();
        this.doRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.doRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.doWeightUnit = in.readString();
        this.doApparatus = in.readString();
        this.situation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.situationStr = in.readString();
        this.situationIconUrl = in.readString();
        this.actualCostTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.actualWeightUnit = in.readString();
        this.actualKeepTimeUnit = in.readString();
        this.actualApparatus = in.readString();
        this.actualRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.planCourseCompletedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.subActions = in.createTypedArrayList(CompositedActionSubAction.CREATOR);
        this.isPersonalRecord = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainPlanGroup> CREATOR = new Parcelable.Creator<TrainPlanGroup>() {
        @Override
        public TrainPlanGroup createFromParcel(Parcel source) {
            return new TrainPlanGroup(source);
        }

        @Override
        public TrainPlanGroup[] newArray(int size) {
            return new TrainPlanGroup[size];
        }
    };

    @Override
    public TrainPlanGroup clone() throws CloneNotSupportedException {
        return (TrainPlanGroup) super.clone();
    }
}
