/*
 * Models one training action: its display text, tags, media and per-group exercise parameters. It
 * is Parcelable, so it can be passed between Android components. The static factories build
 * instances from combination or classification list items, and each path fills both the flat
 * group, time, weight and rest fields and a list of specs; setDataFromSpecs copies the first spec
 * back into the flat fields. Many getters turn null into an empty string, a default unit label, a
 * fixed number or a newly stored empty list, so callers rarely see null. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

/**
 * pinyin, shortPinyin, rightWeight, isExpand and selectNum are not written to the parcel, so an
 * instance rebuilt from a parcel has them at null, false or 0. The pinyin getters then report an
 * empty string.
 */
public class ActionDetail implements Parcelable {
    /**
     * Builds a flat action from one combination entry and adds exactly one spec that mirrors the
     * copied values, so a later setDataFromSpecs call leaves the flat fields as they are.
     */
    public static ActionDetail fromActionCombinationItem(ActionCombinationItem item) {
        ActionDetail action = new ActionDetail();
        // The id is taken from the entry's sub-action id.
        action.setId(item.getSubActionId());
        action.setPhotoUrl(item.getPhotoUrl());
        action.setName(item.getName());
        action.setNumberPerGroup(item.getNumberPerGroup());
        action.setNumberUnitPerGroup(item.getNumberUnitPerGroup());
        action.setRestTime(item.getRestTime());
        action.setRestTimeUnit(item.getRestTimeUnit());
        action.setTimePerGroup(item.getTimePerGroup());
        action.setTimeUnitPerGroup(item.getTimeUnitPerGroup());
        action.setWeight(item.getWeight());
        action.setWeightUnit(item.getWeightUnit());
        action.setGroups(item.getGroups());
        // Marks the result as classification-sourced; this flag is parceled and carried over by
        // copy.
        action.setFromClassification(true);
        action.setApparatus(item.getApparatus());

        // The spec is filled through this object's getters after the flat fields are set, so
        // getter defaults apply. For example, an entry with a null rest time unit leaves
        // restTimeUnit null on the action, but the spec receives the default label that
        // getRestTimeUnit returns. The number and time units behave the same way, while weightUnit
        // passes through unchanged.
        ActionDetailSpec spec = new ActionDetailSpec();
        spec.setGroups(action.getGroups());
        spec.setRestTime(action.getRestTime());
        spec.setRestTimeUnit(action.getRestTimeUnit());
        spec.setTimePerGroup(action.getTimePerGroup());
        spec.setTimeUnitPerGroup(action.getTimeUnitPerGroup());
        spec.setWeight(action.getWeight());
        spec.setWeightUnit(action.getWeightUnit());

        // A null or empty apparatus adds nothing, so setDataFromSpecs on this action would keep
        // whatever apparatus is already set.
        if (!TextUtils.isEmpty(action.getApparatus())) {
            spec.getApparatuses().add(action.getApparatus());
        }

        spec.setNumberPerGroup(action.getNumberPerGroup());
        spec.setNumberUnitPerGroup(action.getNumberUnitPerGroup());
        // getSpecs creates and stores the list on first use, so this adds the single spec to a
        // fresh list.
        action.getSpecs().add(spec);
        return action;
    }

    /**
     * Maps entries one to one, keeping their order. An empty input gives an empty list, and a null
     * input throws NullPointerException at the for-each.
     */
    public static List<ActionDetail> fromActionCombinationItems(List<ActionCombinationItem> items) {
        List<ActionDetail> actions = new ArrayList<>();
        for (ActionCombinationItem item : items) {
            actions.add(fromActionCombinationItem(item));
        }
        return actions;
    }

    /**
     * setSpecs stores whatever list the item returns, without copying it. The flat fields are then
     * derived from the first spec; with no specs, groups, times, weight and rest stay null.
     */
    public static ActionDetail fromClassificationListItem(ActionClassificationItem item) {
        ActionDetail action = new ActionDetail();
        action.setId(item.getActionId());
        action.setPhotoUrl(item.getPhotoUrl());
        action.setName(item.getName());
        action.setFromClassification(true);
        action.setSpecs(item.getSpecs());
        // Must run after setSpecs, because it reads the spec list to fill the flat fields.
        action.setDataFromSpecs();
        return action;
    }

    private Long id;
    private Long clubId;
    private String name;
    private String photoUrl;
    /**
     * Starts non-null, but setPhotoUrls(null) can leave it null; getPhotoUrls then stores a new
     * empty list.
     */
    private List<CourseImgAdd> photoUrls = new ArrayList<>();
    private String videoUrl;
    private Integer groups;
    private Integer numberPerGroup;
    private String numberUnitPerGroup;
    private Integer timePerGroup;
    private String timeUnitPerGroup;
    private Double weight;
    private String weightUnit;
    private Integer restTime;
    private String restTimeUnit;
    private String instruction;
    private String apparatus;
    private Integer actionTypeId;
    private String actionTypeName;
    private Integer sourceId;
    private String sourceName;
    private boolean visible2Team;
    private Integer sharedState;
    private Long createTime;
    private List<String> trainerTags = new ArrayList<>();
    private List<String> commonTags = new ArrayList<>();
    private List<String> professionalTags = new ArrayList<>();
    /**
     * Null until getCourseStages or setCourseStages supplies a list; the getter stores an empty
     * list on first access.
     */
    private List<ActionCourseStages> courseStages;
    private String step;
    private String feeling;
    private String breathing;
    private String commonError;
    /**
     * Each spec holds one set of group, time, weight, rest and apparatus values. Only the first
     * one is mirrored into the flat fields, by setDataFromSpecs.
     */
    private List<ActionDetailSpec> specs;

    private boolean isSelected;
    /**
     * Marked transient, not parceled and not copied by copy. useSelectNum, by contrast, is
     * parceled and copied.
     */
    private transient int selectNum = 0;
    private int useSelectNum = 0;

    private List<ActionSubDetail> actionSubDetails;
    private Boolean composited; //是否是一个成组的对象
    private Long classificationActionId; //分类详情id
    /**
     * Nullable. The getter maps null to false without storing it, and writeValue keeps the null
     * through a parcel round trip.
     */
    private Boolean isCustomizedParams;
    private Long createdBy;

    private Long actionModeId;
    private String actionModeName;
    /**
     * Parceled as a single byte and copied by copy.
     */
    private boolean onBothSides = false;
    private List<ActionExercisePart> exerciseParts;

    /**
     * Overwrites the flat group, count, time, weight and rest fields, including their units, with
     * the values of the first spec. Later specs are ignored. If there are no specs, nothing
     * changes.
     */
    public void setDataFromSpecs(){
        // getSpecs never returns null, so only the size test can skip the copy.
        if (getSpecs() != null && getSpecs().size() > 0){
            this.setGroups(getSpecs().get(0).getGroups());
            this.setNumberPerGroup(getSpecs().get(0).getNumberPerGroup());
            this.setNumberUnitPerGroup(getSpecs().get(0).getNumberUnitPerGroup());
            this.setTimePerGroup(getSpecs().get(0).getTimePerGroup());
            this.setTimeUnitPerGroup(getSpecs().get(0).getTimeUnitPerGroup());
            this.setWeight(getSpecs().get(0).getWeight());
            this.setWeightUnit(getSpecs().get(0).getWeightUnit());
            this.setRestTime(getSpecs().get(0).getRestTime());
            this.setRestTimeUnit(getSpecs().get(0).getRestTimeUnit());
            // apparatus is replaced only when the first spec lists at least one apparatus;
            // otherwise the previous value is kept.
            if (getSpecs().get(0).getApparatuses() != null
                    && getSpecs().get(0).getApparatuses().size() > 0){
                this.setApparatus(getSpecs().get(0).getApparatuses().get(0));
            }
        }
    }


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nullable boxed numbers and Booleans use writeValue, which writes a type tag so null
     * survives. Primitive booleans take one byte each. Lists use writeTypedList or
     * writeStringList, which encode a null list as a -1 count, so the reader gets null back. Any
     * new field must go in at the same position here and in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeString(this.name);
        dest.writeString(this.photoUrl);
        dest.writeTypedList(this.photoUrls);
        dest.writeString(this.videoUrl);
        dest.writeValue(this.groups);
        dest.writeValue(this.numberPerGroup);
        dest.writeString(this.numberUnitPerGroup);
        dest.writeValue(this.timePerGroup);
        dest.writeString(this.timeUnitPerGroup);
        dest.writeValue(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeValue(this.restTime);
        dest.writeString(this.restTimeUnit);
        dest.writeString(this.instruction);
        dest.writeString(this.apparatus);
        dest.writeValue(this.actionTypeId);
        dest.writeString(this.actionTypeName);
        dest.writeValue(this.sourceId);
        dest.writeString(this.sourceName);
        // Written as 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.visible2Team ? (byte) 1 : (byte) 0);
        dest.writeValue(this.sharedState);
        dest.writeValue(this.createTime);
        dest.writeStringList(this.trainerTags);
        dest.writeStringList(this.commonTags);
        dest.writeStringList(this.professionalTags);
        dest.writeTypedList(this.courseStages);
        dest.writeString(this.step);
        dest.writeString(this.feeling);
        dest.writeString(this.breathing);
        dest.writeString(this.commonError);
        dest.writeTypedList(this.specs);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.useSelectNum);
        dest.writeTypedList(this.actionSubDetails);
        dest.writeValue(this.composited);
        dest.writeValue(this.classificationActionId);
        dest.writeValue(this.isCustomizedParams);
        dest.writeValue(this.createdBy);
        // The classification flag goes after createdBy; the constructor reads it at that same
        // point.
        dest.writeByte(this.isFromClassification ? (byte) 1 : (byte) 0);
        dest.writeValue(this.actionModeId);
        dest.writeString(this.actionModeName);
        dest.writeByte(this.onBothSides ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.exerciseParts);
    }

    public ActionDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any shift assigns values to the
     * wrong fields or throws ClassCastException at the boxed casts.
     */
    protected ActionDetail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photoUrl = in.readString();
        // Yields null if a null list was written; getPhotoUrls recovers from that lazily.
        this.photoUrls = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.videoUrl = in.readString();
        this.groups = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberPerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberUnitPerGroup = in.readString();
        this.timePerGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeUnitPerGroup = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.weightUnit = in.readString();
        this.restTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.restTimeUnit = in.readString();
        this.instruction = in.readString();
        this.apparatus = in.readString();
        this.actionTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionTypeName = in.readString();
        this.sourceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sourceName = in.readString();
        this.visible2Team = in.readByte() != 0;
        this.sharedState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerTags = in.createStringArrayList();
        this.commonTags = in.createStringArrayList();
        this.professionalTags = in.createStringArrayList();
        this.courseStages = in.createTypedArrayList(ActionCourseStages.CREATOR);
        this.step = in.readString();
        this.feeling = in.readString();
        this.breathing = in.readString();
        this.commonError = in.readString();
        this.specs = in.createTypedArrayList(ActionDetailSpec.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.useSelectNum = in.readInt();
        this.actionSubDetails = in.createTypedArrayList(ActionSubDetail.CREATOR);
        this.composited = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.classificationActionId = (Long) in.readValue(Long.class.getClassLoader());
        this.isCustomizedParams = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.createdBy = (Long) in.readValue(Long.class.getClassLoader());
        this.isFromClassification = in.readByte() != 0;
        this.actionModeId = (Long) in.readValue(Long.class.getClassLoader());
        this.actionModeName = in.readString();
        this.onBothSides = in.readByte() != 0;
        this.exerciseParts = in.createTypedArrayList(ActionExercisePart.CREATOR);
    }

    /**
     * Overwrites this object's fields with target's values. id, createTime, composited,
     * isSelected, selectNum, pinyin, shortPinyin, rightWeight and isExpand are not copied. List
     * fields are shared rather than duplicated, because the getters return the stored list and the
     * setters store it, so later edits to one list show up in both objects.
     */
    public void copy(ActionDetail target) {
        // Values pass through target's defaulting getters, so they arrive normalized. A null name
        // becomes an empty string here, and a null sourceId arrives as -2.
        this.setName(target.getName());
        this.setClubId(target.getClubId());
        this.setPhotoUrl(target.getPhotoUrl());
        this.setVideoUrl(target.getVideoUrl());
        this.setPhotoUrls(target.getPhotoUrls());
        this.setGroups(target.getGroups());
        this.setNumberPerGroup(target.getNumberPerGroup());
        this.setNumberUnitPerGroup(target.getNumberUnitPerGroup());
        this.setTimePerGroup(target.getTimePerGroup());
        this.setTimeUnitPerGroup(target.getTimeUnitPerGroup());
        this.setWeight(target.getWeight());
        this.setWeightUnit(target.getWeightUnit());
        this.setRestTime(target.getRestTime());
        this.setRestTimeUnit(target.getRestTimeUnit());
        this.setInstruction(target.getInstruction());
        // getActionTypeId stores -1 into target when its value is null, so copying also changes
        // target.
        this.setActionTypeId(target.getActionTypeId());
        this.setActionTypeName(target.getActionTypeName());
        this.setSourceId(target.getSourceId());
        this.setSourceName(target.getSourceName());
        this.setCommonTags(target.getCommonTags());
        this.setProfessionalTags(target.getProfessionalTags());
        this.setTrainerTags(target.getTrainerTags());
        this.setVisible2Team(target.isVisible2Team());
        this.setSpecs(target.getSpecs());
        this.setStep(target.getStep());
        this.setCourseStages(target.getCourseStages());
        this.setFeeling(target.getFeeling());
        this.setBreathing(target.getBreathing());
        this.setCommonError(target.getCommonError());
        this.setApparatus(target.getApparatus());
        this.setUseSelectNum(target.getUseSelectNum());
        this.setActionSubDetails(target.getActionSubDetails());
        this.setClassificationActionId(target.getClassificationActionId());
        this.setFromClassification(target.isFromClassification());
        this.setCreatedBy(target.getCreatedBy());
        this.setCustomizedParams(target.getCustomizedParams());
        // If target's sharedState is null, it is derived from target's visible flag and stored on
        // target before being copied.
        this.setSharedState(target.getSharedState());
        this.setActionModeId(target.getActionModeId());
        this.setActionModeName(target.getActionModeName());
        this.setOnBothSides(target.isOnBothSides());
        this.setExerciseParts(target.getExerciseParts());
    }

    /**
     * Joins each exercise part, adding its sub-parts in parentheses when there are any. For
     * example, part A with sub-parts x and y, followed by part B with none, gives "A(x、y)、B".
     */
    public String getActionExercisePartStr(){
        StringBuilder builder = new StringBuilder();
        // getExerciseParts never returns null, so an action with no parts yields an empty string.
        for (ActionExercisePart item : getExerciseParts()) {
            if (builder.length() > 0){
                builder.append("、");
            }
            builder.append(item.getPart());
            if (item.getSubParts().size() > 0){
                builder.append("(");
                for (int i = 0; i < item.getSubParts().size(); i++) {
                    if (i > 0){
                        builder.append("、");
                    }
                    builder.append(item.getSubParts().get(i));
                }
                builder.append(")");
            }
        }
        return builder.toString();
    }

    public Long getActionModeId() {
        return actionModeId;
    }

    /**
     * Maps null to an empty string without storing it.
     */
    public String getActionModeName() {
        if (actionModeName == null) {
            return "";
        }
        return actionModeName;
    }

    /**
     * Lists a fixed label for each non-empty text section, in a fixed order, separated by commas.
     * For example, if only instruction and feeling are set, the result is the first label, a
     * comma, then the fourth label. If all five are empty, the result is empty.
     */
    public String getActionPoint() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getInstruction())) {
            builder.append("动作介绍");
        }
        if (!TextUtils.isEmpty(getStep())) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("动作步骤");
        }
        if (!TextUtils.isEmpty(getBreathing())) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("呼吸");
        }
        if (!TextUtils.isEmpty(getFeeling())) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("动作感受");
        }
        if (!TextUtils.isEmpty(getCommonError())) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("常见错误");
        }
        return builder.toString();
    }

    /**
     * Stores the new empty list, so additions made through the returned list are kept.
     */
    public List<ActionSubDetail> getActionSubDetails() {
        if (actionSubDetails == null) {
            actionSubDetails = new ArrayList<>();
        }
        return actionSubDetails;
    }

    /**
     * Writes -1 into the field when it is null, so merely reading it changes state; a later parcel
     * then carries -1 instead of null.
     */
    public Integer getActionTypeId() {
        if (actionTypeId == null) {
            actionTypeId = -1;
        }
        return actionTypeId;
    }

    public String getActionTypeName() {
        if (actionTypeName == null) {
            return "";
        }
        return actionTypeName;
    }

    /**
     * Professional tags come first, followed by common and then trainer tags not already present.
     * For example, professional [a, a], common [a, b] and trainer [b, c] give [a, a, b, c].
     * Duplicates inside the professional list are kept, because addAll does not filter them.
     */
    public List<String> getAllTags() {
        List<String> tags = new ArrayList<>();
        tags.addAll(getProfessionalTags());

        for (String tag : getCommonTags()) {
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }

        for (String tag : getTrainerTags()) {
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }

        return tags;
    }

    public String getApparatus() {
        return apparatus;
    }

    public String getBreathing() {
        if (breathing == null) {
            return "";
        }
        return breathing;
    }

    public Long getClassificationActionId() {
        return classificationActionId;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getCommonError() {
        if (commonError == null) {
            return "";
        }
        return commonError;
    }

    public List<String> getCommonTags() {
        if (commonTags == null) {
            commonTags = new ArrayList<>();
        }
        return commonTags;
    }

    /**
     * Reports false for null without storing it, so the field itself stays null.
     */
    public Boolean getComposited() {
        if (composited == null) {
            return false;
        }
        return composited;
    }

    public List<ActionCourseStages> getCourseStages() {
        if (courseStages == null) {
            courseStages = new ArrayList<>();
        }
        return courseStages;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public Boolean getCustomizedParams() {
        if (isCustomizedParams == null) {
            return false;
        }
        return isCustomizedParams;
    }

    public List<ActionExercisePart> getExerciseParts() {
        if (exerciseParts == null) {
            exerciseParts = new ArrayList<>();
        }
        return exerciseParts;
    }

    public String getFeeling() {
        if (feeling == null) {
            return "";
        }
        return feeling;
    }

    public Integer getGroups() {
        return groups;
    }

    public Long getId() {
        return id;
    }

    public String getInstruction() {
        if (instruction == null) {
            return "";
        }
        return instruction;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public Integer getNumberPerGroup() {
        return numberPerGroup;
    }

    /**
     * Substitutes the default unit label only for null; an empty string is returned as is.
     */
    public String getNumberUnitPerGroup() {
        if (numberUnitPerGroup == null) {
            return "次";
        }
        return numberUnitPerGroup;
    }

    /**
     * Uses photoUrl when it is non-empty. Otherwise it returns the picture of the first photoUrls
     * entry that has no video, or the first entry's picture if none qualifies. An empty photoUrls
     * list gives an empty string.
     */
    public String getPhoto() {
        if (TextUtils.isEmpty(getPhotoUrl())) {
            if (getPhotoUrls().size() > 0) {
                String photo = "";

                for (CourseImgAdd item : getPhotoUrls()) {
                    // An entry counts as a still image when its video is null or empty.
                    if (TextUtils.isEmpty(item.getVideo())) {
                        photo = item.getPicture();
                        break;
                    }
                }

                // Also reached when the matching entry's picture is empty. The first entry's
                // picture is then returned as is.
                if (TextUtils.isEmpty(photo)) {
                    photo = getPhotoUrls().get(0).getPicture();
                }
                return photo;
            } else {
                return "";
            }
        }
        return photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<CourseImgAdd> getPhotoUrls() {
        if (photoUrls == null) {
            photoUrls = new ArrayList<>();
        }
        return photoUrls;
    }

    private String pinyin;
    private String shortPinyin;

    /**
     * Stores an empty string on first read; the field is never parceled, so it must be set again
     * after unparceling.
     */
    public String getPinyin() {
        if (pinyin == null) {
            pinyin = "";
        }
        return pinyin;
    }

    /**
     * Builds a new list on each call, so adding to the result never touches the stored tag lists.
     */
    public List<String> getProfessionalAndCommonTags() {
        List<String> tags = new ArrayList<>();
        tags.addAll(getProfessionalTags());

        for (String tag : getCommonTags()) {
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }

        return tags;
    }

    /**
     * Puts a placeholder label into the new list when both tag lists are empty; the stored lists
     * stay empty.
     */
    public List<String> getProfessionalAndCommonTags2() {
        List<String> tags = getProfessionalAndCommonTags();

        if (tags.size() == 0) {
            tags.add("无");
        }

        return tags;
    }

    public List<String> getProfessionalTags() {
        if (professionalTags == null) {
            professionalTags = new ArrayList<>();
        }
        return professionalTags;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public String getRestTimeUnit() {
        // Uses TextUtils.isEmpty, so both null and an empty string give the default label.
        // getTimeUnitPerGroup checks only for null.
        if (TextUtils.isEmpty(restTimeUnit)) {
            return "秒";
        }
        return restTimeUnit;
    }

    private Double rightWeight;

    public Double getRightWeight() {
        return rightWeight;
    }

    public int getSelectNum() {
        return selectNum;
    }

    /**
     * Derives the value from visible2Team on first read (1 when visible, 0 otherwise) and stores
     * it. After that, setVisible2Team no longer affects it unless setSharedState(null) clears it.
     */
    public Integer getSharedState() {
        if (sharedState == null) {
            if (isVisible2Team()) {
                sharedState = 1;
            } else {
                sharedState = 0;
            }
        }
        return sharedState;
    }

    public String getShortPinyin() {
        if (shortPinyin == null) {
            shortPinyin = "";
        }
        return shortPinyin;
    }

    /**
     * Returns -2 for null without storing it, so the field stays null and is parceled as null.
     */
    public Integer getSourceId() {
        if (sourceId == null) {
            return -2;
        }
        return sourceId;
    }

    public String getSourceName() {
        if (sourceName == null) {
            return "";
        }
        return sourceName;
    }

    /**
     * Stores a new empty list on first read, so code that adds specs through the getter keeps
     * them.
     */
    public List<ActionDetailSpec> getSpecs() {
        if (specs == null) {
            specs = new ArrayList<>();
        }
        return specs;
    }

    public String getStep() {
        if (step == null) {
            return "";
        }
        return step;
    }

    public Integer getTimePerGroup() {
        return timePerGroup;
    }

    /**
     * An empty string passes through unchanged; only null becomes the default label.
     */
    public String getTimeUnitPerGroup() {
        if (timeUnitPerGroup == null) {
            return "秒";
        }
        return timeUnitPerGroup;
    }

    /**
     * Like the other tag getters, stores the empty list so the result can be added to directly.
     */
    public List<String> getTrainerTags() {
        if (trainerTags == null) {
            trainerTags = new ArrayList<>();
        }

        return trainerTags;
    }

    public int getUseSelectNum() {
        return useSelectNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    // Only the first stage group with the given id is checked
    public boolean isContainsCourseStage(Long id, String stageStr) {
        // stageStr must be non-null once an entry with a matching id is found, because equals is
        // called on it.
        for (ActionCourseStages stage : getCourseStages()) {
            if (stage.getId().equals(id)) {
                for (String name : stage.getStages()) {
                    if (stageStr.equals(name)) {
                        return true;
                    }
                }
                return false;
            }
        }

        return false;
    }


    /**
     * Package-private. It is neither parceled nor copied, so it resets to false after unparceling.
     */
    boolean isExpand;
    /**
     * Both factories set this to true. It is parceled as one byte and carried over by copy.
     */
    boolean isFromClassification = false;

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFromClassification() {
        return isFromClassification;
    }

    public boolean isOnBothSides() {
        return onBothSides;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isVisible2Team() {
        return visible2Team;
    }

    public void setActionModeId(Long actionModeId) {
        this.actionModeId = actionModeId;
    }

    public void setActionModeName(String actionModeName) {
        this.actionModeName = actionModeName;
    }

    public void setActionSubDetails(List<ActionSubDetail> actionSubDetails) {
        this.actionSubDetails = actionSubDetails;
    }

    public void setActionTypeId(Integer actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setActionTypeName(String actionTypeName) {
        this.actionTypeName = actionTypeName;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setBreathing(String breathing) {
        this.breathing = breathing;
    }

    public void setClassificationActionId(Long classificationActionId) {
        this.classificationActionId = classificationActionId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCommonError(String commonError) {
        this.commonError = commonError;
    }

    public void setCommonTags(List<String> commonTags) {
        this.commonTags = commonTags;
    }

    public void setComposited(Boolean composited) {
        this.composited = composited;
    }

    public void setCourseStages(List<ActionCourseStages> courseStages) {
        this.courseStages = courseStages;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomizedParams(Boolean customizedParams) {
        isCustomizedParams = customizedParams;
    }

    public void setExerciseParts(List<ActionExercisePart> exerciseParts) {
        this.exerciseParts = exerciseParts;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public void setFromClassification(boolean fromClassification) {
        isFromClassification = fromClassification;
    }

    public void setGroups(Integer groups) {
        this.groups = groups;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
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

    public void setOnBothSides(boolean onBothSides) {
        this.onBothSides = onBothSides;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoUrls(List<CourseImgAdd> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProfessionalTags(List<String> professionalTags) {
        this.professionalTags = professionalTags;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public void setRestTimeUnit(String restTimeUnit) {
        this.restTimeUnit = restTimeUnit;
    }

    public void setRightWeight(Double rightWeight) {
        this.rightWeight = rightWeight;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSpecs(List<ActionDetailSpec> specs) {
        this.specs = specs;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTimePerGroup(Integer timePerGroup) {
        this.timePerGroup = timePerGroup;
    }

    public void setTimeUnitPerGroup(String timeUnitPerGroup) {
        this.timeUnitPerGroup = timeUnitPerGroup;
    }

    public void setTrainerTags(List<String> trainerTags) {
        this.trainerTags = trainerTags;
    }

    public void setUseSelectNum(int useSelectNum) {
        this.useSelectNum = useSelectNum;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVisible2Team(boolean visible2Team) {
        this.visible2Team = visible2Team;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }


    /**
     * Android's Parcelable mechanism looks up this static field by name. createFromParcel
     * delegates to the protected constructor, and newArray sizes typed arrays.
     */
    public static final Creator<ActionDetail> CREATOR = new Creator<ActionDetail>() {
        @Override
        public ActionDetail createFromParcel(Parcel source) {
            return new ActionDetail(source);
        }

        @Override
        public ActionDetail[] newArray(int size) {
            return new ActionDetail[size];
        }
    };
}
