/*
 * Models one action inside a training plan and the groups planned for it, and moves it between
 * Android components by parceling. The static fromDomain factories build instances from an action
 * catalog entry or from one sub-action of a composited action. They copy the targets, then create
 * one TrainPlanGroup per group, passing in the new action after its fields are set. Some getters
 * fill defaults, and several of them (keep-time unit, stage and the lists) store that default into
 * the field, so reading can change what is later parceled. The parcel constructor, readFromParcel
 * and writeToParcel must keep the same field order.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanActionStage;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 */
public class TrainPlanAction implements Parcelable, Comparable<TrainPlanAction>, MultiItemEntity, Cloneable {

    /**
     * 动作序号
     */
    int actionIndex;

    /**
     * 子动作序号
     */
    int subActionIndex;

    /**
     * 标识
     */
    private Long id;

    /**
     * 动作名称
     */
    private String name;

    /**
     * 学员标识
     */
    private Long traineeId;

    /**
     * 训练计划课程标识
     */
    private Long trainPlanCourseId;

    /**
     * 俱乐部标识
     */
    private Long clubId;

    /**
     * 私教标识
     */
    private Long trainerId;

    /**
     * 动作标识
     */
    private Long actionId;

    /**
     * 组间序号
     */
    private Integer number;

    /**
     * 组数
     */
    private Integer groupCount;

    /**
     * 单组完成次数
     */
    private Integer doCount;

    /**
     * 单组完成时间
     */
    private Integer doKeepTime;

    /**
     * 持续时间单位
     */
    private String doKeepTimeUnit;

    /**
     * 单组完成后休息时间
     */
    private Integer doRestTime;

    /**
     * 重量
     */
    private Double doWeight;

    /**
     * 右边重量
     */
    private Double doRightWeight;

    /**
     * 重量单位
     */
    private String doWeightUnit;

    /**
     * 动作器械
     */
    private String apparatus;

    /**
     * 动作备注
     */
    private String remarks;

    /**
     * 阶段
     */
    private Integer stage;

    /**
     * 标识是否新增项
     */
    private Boolean newAdd = false;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 标识是否需要删除项
     */
    private Boolean delete = false;

    /**
     * 计划组
     */
    private List<TrainPlanGroup> planGroup;

    /**
     * 是否展开
     */
    private boolean isExpand = false;

    /**
     * 是否旋转
     */
    private boolean isRotate = false;

    /**
     * 计划组历史记录
     */
    private List<TrainPlanGroup> planGroupHistory;

    /**
     * 历史记录是否展开
     */
    private boolean isHistoryExpand = false;

    /**
     * 动作历史信息
     */
    TActionHistoryInfo actionHistoryInfo;

    /**
     * 资源地址
     */
    private String resourceUrl;

    /**
     * 资源地址集合
     */
    private List<String> resourceUrls;

    /**
     * 组合名称
     */
    private String compositedName;

    /**
     * 是否组合动作
     */
    private boolean composited = false;

    /**
     * 是否双侧
     */
    private boolean onBothSides = false;

    /**
     * 循环标识
     */
    private int loopFlag;

    /**
     * 组合标识
     */
    private int compositedFlag;

    /**
     * 动作封面图
     */
    private String actionPhotoUrl;

    /**
     * 循环动作
     */
    private transient List<TrainPlanAction> loopActions;

    /**
     * Leaves every list field null; the list getters create empty lists on first access, so
     * callers can add to them right away.
     */
    public TrainPlanAction() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * must change here, in readFromParcel and in writeToParcel together, or every later read is
     * shifted. actionIndex, subActionIndex and actionHistoryInfo are not in the parcel and keep
     * their defaults.
     */
    protected TrainPlanAction(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        clubId = (Long) in.readValue(Long.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        actionId = (Long) in.readValue(Long.class.getClassLoader());
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        groupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        doCount = (Integer) in.readValue(Integer.class.getClassLoader());
        doKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        doKeepTimeUnit = in.readString();
        doRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        doWeight = (Double) in.readValue(Double.class.getClassLoader());
        doRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        doWeightUnit = in.readString();
        apparatus = in.readString();
        remarks = in.readString();
        stage = (Integer) in.readValue(Integer.class.getClassLoader());
        // newAdd and delete come back as whatever Boolean was written, which is null if a setter
        // stored null, so the false defaults do not apply after unparceling.
        newAdd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // A list written as null comes back as null here; getPlanGroup and getPlanGroupHistory
        // turn that into an empty list on access.
        planGroup = in.createTypedArrayList(TrainPlanGroup.CREATOR);
        isExpand = in.readByte() != 0;
        isRotate = in.readByte() != 0;
        planGroupHistory = in.createTypedArrayList(TrainPlanGroup.CREATOR);
        isHistoryExpand = in.readByte() != 0;
        resourceUrl = in.readString();
        resourceUrls = in.createStringArrayList();
        loopFlag = in.readInt();
        compositedFlag = in.readInt();
        compositedName = in.readString();
        composited = in.readByte() != 0;
        onBothSides = in.readByte() != 0;
        actionPhotoUrl = in.readString();
        // Consumes the list slot that writeToParcel always fills with null, so the stream stays
        // aligned; the result is discarded and loop actions always start empty after unparceling.
        in.createTypedArrayList(CREATOR);
        loopActions = new ArrayList<>();
    }

    public static final Creator<TrainPlanAction> CREATOR = new Creator<TrainPlanAction>() {
        @Override
        public TrainPlanAction createFromParcel(Parcel in) {
            return new TrainPlanAction(in);
        }

        @Override
        public TrainPlanAction[] newArray(int size) {
            return new TrainPlanAction[size];
        }
    };

    /**
     * Numbers the actions from 1 in input order, so details A, B, C become numbers 1, 2, 3 under
     * the same stage. Null or empty input gives a new empty list, never null.
     */
    public static List<TrainPlanAction> fromDomain(List<ActionDetail> data, int stage) {
        List<TrainPlanAction> list = new ArrayList<>();

        if (data == null || data.isEmpty()) {
            return list;
        }

        int number = 1;
        for (ActionDetail item : data) {
            TrainPlanAction planAction = TrainPlanAction.fromDomain(item, stage, number++);
            list.add(planAction);
        }

        return list;
    }

    /**
     * Copies the catalog entry's targets into a new action, fills the apparatus, then builds the
     * groups from those copied values. item.getSpecs() must not be null when the entry has no
     * apparatus of its own, because its size is read.
     */
    public static TrainPlanAction fromDomain(ActionDetail item, int stage, int number) {
        TrainPlanAction planAction = new TrainPlanAction();
        planAction.setStage(stage);
        planAction.setActionPhotoUrl(item.getPhoto());
        planAction.setName(item.getName());
        planAction.setActionId(item.getId());
        planAction.setNumber(number);
        planAction.setGroupCount(item.getGroups());
        planAction.setDoKeepTime(item.getTimePerGroup());
        planAction.setDoKeepTimeUnit(item.getTimeUnitPerGroup());
        planAction.setDoCount(item.getNumberPerGroup());
        planAction.setDoRestTime(item.getRestTime());
        // The catalog weight is converted to a Double, keeping null as null rather than turning it
        // into zero.
        planAction.setDoWeight(item.getWeight() == null ? null : item.getWeight().doubleValue());
        planAction.setDoWeightUnit(item.getWeightUnit());
        planAction.setComposited(item.getComposited());
        planAction.setOnBothSides(item.isOnBothSides());

        // Falls back to the first apparatus of the first spec when the entry has none; with no
        // specs, or a first spec without apparatuses, apparatus stays null.
        if (TextUtils.isEmpty(item.getApparatus())) {
            if ((item.getSpecs().size() > 0) && (item.getSpecs().get(0).getApparatuses().size() > 0)) {
                planAction.setApparatus(item.getSpecs().get(0).getApparatuses().get(0));
            }
        } else {
            planAction.setApparatus(item.getApparatus());
        }

        // Creates groups numbered from 1 up to the entry's group count, so 3 groups give numbers
        // 1, 2, 3; zero groups leave the plan group list empty.
        List<TrainPlanGroup> groups = new ArrayList<>();
        for (int i = 0; i < item.getGroups(); i++) {
            // planAction is passed only now, after all scalar fields are set, so anything the
            // group reads from it sees the copied targets.
            TrainPlanGroup group = TrainPlanGroup.fromDomain(planAction, i + 1);
            if (item.getComposited()) {
                // fromActionSubDetails is called once per group, so each group of a composited
                // action receives the result of its own call.
                group.setSubActions(CompositedActionSubAction.fromActionSubDetails(item.getActionSubDetails()));
            }
            groups.add(group);
        }

        // getPlanGroup creates the list here, since a new action starts with none.
        planAction.getPlanGroup().addAll(groups);

        return planAction;
    }

    /**
     * Turns one sub-action of a composited parent into a standalone, non-composited action. Group
     * count and rest time come from the parent; name, id, amount, weights and apparatus come from
     * the sub-action. The parent must have a non-null group count and the sub-action a non-null
     * number unit, since both are dereferenced.
     */
    public static TrainPlanAction fromDomain(TrainPlanAction action, CompositedActionSubAction item, int stage, int number) {
        TrainPlanAction planAction = new TrainPlanAction();
        planAction.setStage(stage);
        planAction.setName(item.getName());
        planAction.setActionId(item.getSubActionId());
        planAction.setNumber(number);
        planAction.setGroupCount(action.getGroupCount());
        // A unit of 次 means repetitions, so the amount goes to doCount; any other unit is a
        // duration. Example: number 12 with unit 次 gives doCount 12; number 30 with unit 秒 gives
        // doKeepTime 30 and unit 秒, leaving doCount null.
        if (item.getNumberUnit().equals("次")) {
            planAction.setDoCount(item.getNumber());
        } else {
            planAction.setDoKeepTime(item.getNumber());
            planAction.setDoKeepTimeUnit(item.getNumberUnit());
        }

        // The parent's getter returns 0 for a missing rest time, so the sub-action's rest time is
        // never null.
        planAction.setDoRestTime(action.getDoRestTime());
        planAction.setDoWeight(item.getWeight() == null ? null : item.getWeight().doubleValue());
        planAction.setDoWeightUnit(item.getWeightUnit());
        planAction.setDoRightWeight(item.getRightWeight() == null ? null : item.getRightWeight().doubleValue());
        planAction.setComposited(false);
        // The action counts as two-sided exactly when a right-side weight is present.
        planAction.setOnBothSides(item.getRightWeight() != null);
        planAction.setApparatus(item.getApparatus());

        List<TrainPlanGroup> groups = new ArrayList<>();
        // Uses the inherited group count, so a parent with 4 groups yields groups 1 to 4; no
        // sub-actions are attached because the result is not composited.
        for (int i = 0; i < planAction.getGroupCount(); i++) {
            TrainPlanGroup group = TrainPlanGroup.fromDomain(planAction, i + 1);
            groups.add(group);
        }

        planAction.getPlanGroup().addAll(groups);

        return planAction;
    }

    public TActionHistoryInfo getActionHistoryInfo() {
        return actionHistoryInfo;
    }

    public Long getActionId() {
        return actionId;
    }

    public int getActionIndex() {
        return actionIndex;
    }

    public String getActionPhotoUrl() {
        return actionPhotoUrl;
    }

    public String getApparatus() {
        return apparatus;
    }

    public Long getClubId() {
        return clubId;
    }

    public int getCompositedFlag() {
        return compositedFlag;
    }

    public String getCompositedName() {
        return compositedName;
    }

    public Boolean getDelete() {
        return delete;
    }

    public Integer getDoCount() {
        return doCount;
    }

    public Integer getDoKeepTime() {
        return doKeepTime;
    }

    /**
     * Stores 秒 into the field when the unit is null or empty, so after the first read that default
     * is also what writeToParcel sends.
     */
    public String getDoKeepTimeUnit() {
        if (TextUtils.isEmpty(doKeepTimeUnit)) {
            doKeepTimeUnit = "秒";
        }

        return doKeepTimeUnit;
    }

    /**
     * Maps a missing rest time to 0 without storing it.
     */
    public Integer getDoRestTime() {
        return doRestTime == null ? 0 : doRestTime;
    }

    public Double getDoRightWeight() {
        return doRightWeight;
    }

    public Double getDoWeight() {
        return doWeight;
    }

    /**
     * Reports kg for a missing unit but leaves the field empty, unlike the keep-time unit getter.
     */
    public String getDoWeightUnit() {
        return TextUtils.isEmpty(doWeightUnit) ? "kg" : doWeightUnit;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Long getId() {
        return id;
    }

    /**
     * The adapter library reads this as the row's view type: 1 for a composited action or one with
     * loop actions, 0 otherwise. getLoopActions never returns null, so a missing list simply
     * counts as empty.
     */
    @Override
    public int getItemType() {
        // 组合动作或循环动作显示为组合
        return isComposited() || (getLoopActions().size() > 0) ? 1 : 0;
    }

    /**
     * Creates the list lazily; it is not parceled, so after unparceling it is always empty until
     * filled again.
     */
    public List<TrainPlanAction> getLoopActions() {
        if (loopActions == null) {
            loopActions = new ArrayList<>();
        }

        return loopActions;
    }

    public int getLoopFlag() {
        return loopFlag;
    }

    public String getName() {
        return name;
    }

    public Boolean getNewAdd() {
        return newAdd;
    }

    /**
     * A missing number reads as 0; the field itself stays null.
     */
    public Integer getNumber() {
        return number == null ? 0 : number;
    }

    /**
     * Returns the live list, creating it if needed; adding to it changes this action directly.
     */
    public List<TrainPlanGroup> getPlanGroup() {
        if (planGroup == null) {
            planGroup = new ArrayList<>();
        }

        return planGroup;
    }

    public List<TrainPlanGroup> getPlanGroupHistory() {
        if (planGroupHistory == null) {
            planGroupHistory = new ArrayList<>();
        }

        return planGroupHistory;
    }

    public String getRemarks() {
        return TextUtils.isEmpty(remarks) ? "" : remarks;
    }

    public String getResourceUrl() {
        return resourceUrl == null ? "" : resourceUrl;
    }

    public List<String> getResourceUrls() {
        if (resourceUrls == null) {
            resourceUrls = new ArrayList<>();
        }

        return resourceUrls;
    }

    /**
     * Normalizes a stored 0 to 1 and writes it back, so a stage of 0 reads as 1 and is later
     * parceled as 1. A null stage reads as TrainPlanActionStage.FORMAL's value without being
     * stored.
     */
    public Integer getStage() {
        if (stage != null && stage == 0) {
            stage = 1;
        }
        return stage == null ? TrainPlanActionStage.FORMAL.value() : stage;
    }

    public Integer getStatus() {
        return status;
    }

    public int getSubActionIndex() {
        return subActionIndex;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public boolean isComposited() {
        return composited;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHistoryExpand() {
        return isHistoryExpand;
    }

    public boolean isOnBothSides() {
        return onBothSides;
    }

    public boolean isRotate() {
        return isRotate;
    }

    /**
     * Overwrites this instance using the same field sequence as the parcel constructor, and must
     * stay in step with it and with writeToParcel. Fields outside the parcel, such as actionIndex,
     * subActionIndex and actionHistoryInfo, keep their current values, while loop actions are
     * replaced by an empty list.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        clubId = (Long) in.readValue(Long.class.getClassLoader());
        trainerId = (Long) in.readValue(Long.class.getClassLoader());
        actionId = (Long) in.readValue(Long.class.getClassLoader());
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        groupCount = (Integer) in.readValue(Integer.class.getClassLoader());
        doCount = (Integer) in.readValue(Integer.class.getClassLoader());
        doKeepTime = (Integer) in.readValue(Integer.class.getClassLoader());
        doKeepTimeUnit = in.readString();
        doRestTime = (Integer) in.readValue(Integer.class.getClassLoader());
        doWeight = (Double) in.readValue(Double.class.getClassLoader());
        doRightWeight = (Double) in.readValue(Double.class.getClassLoader());
        doWeightUnit = in.readString();
        apparatus = in.readString();
        remarks = in.readString();
        stage = (Integer) in.readValue(Integer.class.getClassLoader());
        newAdd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planGroup = in.createTypedArrayList(TrainPlanGroup.CREATOR);
        isExpand = in.readByte() != 0;
        isRotate = in.readByte() != 0;
        planGroupHistory = in.createTypedArrayList(TrainPlanGroup.CREATOR);
        isHistoryExpand = in.readByte() != 0;
        resourceUrl = in.readString();
        resourceUrls = in.createStringArrayList();
        loopFlag = in.readInt();
        compositedFlag = in.readInt();
        compositedName = in.readString();
        composited = in.readByte() != 0;
        onBothSides = in.readByte() != 0;
        actionPhotoUrl = in.readString();
        in.createTypedArrayList(CREATOR);
        loopActions = new ArrayList<>();
    }

    public void setActionHistoryInfo(TActionHistoryInfo actionHistoryInfo) {
        this.actionHistoryInfo = actionHistoryInfo;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    public void setActionPhotoUrl(String actionPhotoUrl) {
        this.actionPhotoUrl = actionPhotoUrl;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setComposited(boolean composited) {
        this.composited = composited;
    }

    public void setCompositedFlag(int compositedFlag) {
        this.compositedFlag = compositedFlag;
    }

    public void setCompositedName(String compositedName) {
        this.compositedName = compositedName;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public void setDoCount(Integer doCount) {
        this.doCount = doCount;
    }

    public void setDoKeepTime(Integer doKeepTime) {
        this.doKeepTime = doKeepTime;
    }

    public void setDoKeepTimeUnit(String doKeepTimeUnit) {
        this.doKeepTimeUnit = doKeepTimeUnit;
    }

    public void setDoRestTime(Integer doRestTime) {
        this.doRestTime = doRestTime;
    }

    public void setDoRightWeight(Double doRightWeight) {
        this.doRightWeight = doRightWeight;
    }

    public void setDoWeight(Double doWeight) {
        this.doWeight = doWeight;
    }

    public void setDoWeightUnit(String doWeightUnit) {
        this.doWeightUnit = doWeightUnit;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public void setHistoryExpand(boolean historyExpand) {
        isHistoryExpand = historyExpand;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * May set null; getLoopActions then replaces it with an empty list.
     */
    public void setLoopActions(List<TrainPlanAction> loopActions) {
        this.loopActions = loopActions;
    }

    public void setLoopFlag(int loopFlag) {
        this.loopFlag = loopFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewAdd(Boolean newAdd) {
        this.newAdd = newAdd;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOnBothSides(boolean onBothSides) {
        this.onBothSides = onBothSides;
    }

    public void setPlanGroup(List<TrainPlanGroup> planGroup) {
        this.planGroup = planGroup;
    }

    public void setPlanGroupHistory(List<TrainPlanGroup> planGroupHistory) {
        this.planGroupHistory = planGroupHistory;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setResourceUrls(List<String> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public void setRotate(boolean rotate) {
        isRotate = rotate;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubActionIndex(int subActionIndex) {
        this.subActionIndex = subActionIndex;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes raw fields, not getter results, so defaults such as kg or the FORMAL stage are not
     * sent unless a getter already stored them. actionIndex, subActionIndex and actionHistoryInfo
     * are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(traineeId);
        dest.writeValue(trainPlanCourseId);
        dest.writeValue(clubId);
        dest.writeValue(trainerId);
        dest.writeValue(actionId);
        dest.writeValue(number);
        dest.writeValue(groupCount);
        dest.writeValue(doCount);
        dest.writeValue(doKeepTime);
        dest.writeString(doKeepTimeUnit);
        dest.writeValue(doRestTime);
        dest.writeValue(doWeight);
        dest.writeValue(doRightWeight);
        dest.writeString(doWeightUnit);
        dest.writeString(apparatus);
        dest.writeString(remarks);
        dest.writeValue(stage);
        dest.writeValue(newAdd);
        dest.writeValue(status);
        dest.writeValue(delete);
        // A null list is written as a null marker and read back as null.
        dest.writeTypedList(planGroup);
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (isRotate ? 1 : 0));
        dest.writeTypedList(planGroupHistory);
        dest.writeByte((byte) (isHistoryExpand ? 1 : 0));
        dest.writeString(resourceUrl);
        dest.writeStringList(resourceUrls);
        dest.writeInt(loopFlag);
        dest.writeInt(compositedFlag);
        dest.writeString(compositedName);
        dest.writeByte((byte) (composited ? 1 : 0));
        dest.writeByte((byte) (onBothSides ? 1 : 0));
        dest.writeString(actionPhotoUrl);
        // 循环动作不随 Parcel 传递
        dest.writeTypedList(null);
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the plan group lists, resource URL list,
     * loop action list and history info with the original, so mutating a list through one affects
     * both.
     */
    @NonNull
    @Override
    public TrainPlanAction clone() throws CloneNotSupportedException {
        return (TrainPlanAction) super.clone();
    }

    /**
     * Orders actions by stage only, through getStage, so a stage of 0 sorts as 1 and a null stage
     * sorts as FORMAL's value; calling it can also rewrite a stored 0 to 1. Actions with equal
     * stages compare as 0.
     */
    @Override
    public int compareTo(@NonNull TrainPlanAction o) {
        return this.getStage().compareTo(o.getStage());
    }
}
