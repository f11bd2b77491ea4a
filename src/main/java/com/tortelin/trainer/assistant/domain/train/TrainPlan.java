/*
 * Holds a training plan's fields (ids, course counts, sale settings, sharing state, linked course
 * ids, pricing, trainers and creator) and moves them between Android components as a Parcelable.
 * Many getters turn a null field into a default such as 0, 60, or an empty string or list.
 * writeToParcel writes the raw fields, though, so null still travels and the default applies only
 * when read through a getter. The field order in writeToParcel must match both the protected
 * Parcel constructor used by CREATOR and readFromParcel, which refills an existing instance.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.SalePerformanceLevel;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.ShareType;

import java.util.ArrayList;
import java.util.List;

public class TrainPlan implements Parcelable {

    private Long id;
    private Long createTime;
    private String name;
    private String photo;
    private Long clubId;
    private Long traineeId;
    private Long trainerId;
    private Long courseId;
    private Integer courseType;
    private String courseName;
    private Integer courseCount;
    private Integer completeCount;
    private String remarks;
    private Long trainProgrammeId;
    private String trainProgrammeName;
    private Integer saleType;
    private List<SalePerformanceLevel> salePerformanceLevels;
    private Integer sharedState;
    /**
     * Starts as the SINGLE_CLASS value, but setCourseRelationType(null) or a parcel carrying null
     * can still clear it; the getter then falls back to that same value.
     */
    private Integer courseRelationType = CourseRelationType.SINGLE_CLASS.value();
    private List<Long> trainPlanCourseIds;
    private String validTime;
    private Double price;
    private Integer effectiveWay;
    private Integer effectiveDays;
    private Long quotationId;
    private List<TrainerLight> trainers;
    private Integer duration;

    /**
     * Both start as false, yet a setter or an unparcelled null can leave them null. getTrial and
     * getVisible2Team return the field unchanged, so callers that unbox them must handle null.
     */
    private Boolean isTrial = false;
    private Boolean visible2Team = false;

    public Long getClubId() {
        return clubId;
    }

    /**
     * Null reads as 0 here and in getCourseCount; the field itself is not changed, so
     * writeToParcel still sends null.
     */
    public Integer getCompleteCount() {
        return completeCount == null ? 0 : completeCount;
    }

    public Integer getCourseCount() {
        return courseCount == null ? 0 : courseCount;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Null falls back to the SINGLE_CLASS value, the same as the field's initial value.
     */
    public Integer getCourseRelationType() {
        return courseRelationType == null ? CourseRelationType.SINGLE_CLASS.value() : courseRelationType;
    }

    /**
     * Null falls back to CourseType.NORMAL.val().
     */
    public Integer getCourseType() {
        return courseType == null ? CourseType.NORMAL.val() : courseType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Null falls back to 60, while an explicit 0 is returned as 0.
     */
    public Integer getDuration() {
        return duration == null ? 60 : duration;
    }

    public Integer getEffectiveDays() {
        return effectiveDays;
    }

    public Integer getEffectiveWay() {
        return effectiveWay;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Double getPrice() {
        return price;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    /**
     * Null becomes an empty string, here and in getTrainProgrammeName and getValidTime; the stored
     * field keeps its null.
     */
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    /**
     * Stores the new empty list in the field, so later additions through the returned list are
     * kept and parcelled; getTrainers works the same way.
     */
    public List<SalePerformanceLevel> getSalePerformanceLevels() {
        if (salePerformanceLevels == null) {
            salePerformanceLevels = new ArrayList<>();
        }
        return salePerformanceLevels;
    }

    /**
     * Null reads as 0 without changing the field.
     */
    public Integer getSaleType() {
        return saleType == null ? 0 : saleType;
    }

    /**
     * Null falls back to ShareType.NO_SHARE.value().
     */
    public Integer getSharedState() {
        return sharedState == null ? ShareType.NO_SHARE.value() : sharedState;
    }

    /**
     * Unlike the other list getters, this one can return null, for example on a plan built with
     * the no-argument constructor whose ids were never set.
     */
    public List<Long> getTrainPlanCourseIds() {
        return trainPlanCourseIds;
    }

    public Long getTrainProgrammeId() {
        return trainProgrammeId;
    }

    public String getTrainProgrammeName() {
        return trainProgrammeName == null ? "" : trainProgrammeName;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public List<TrainerLight> getTrainers() {
        if (trainers == null) {
            trainers = new ArrayList<>();
        }
        return trainers;
    }

    public Boolean getTrial() {
        return isTrial;
    }

    public String getValidTime() {
        return validTime == null ? "" : validTime;
    }

    public Boolean getVisible2Team() {
        return visible2Team;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * A null passed here is stored as is; getCourseRelationType then reports the SINGLE_CLASS
     * value.
     */
    public void setCourseRelationType(Integer relationType) {
        this.courseRelationType = relationType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEffectiveDays(Integer effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public void setEffectiveWay(Integer effectiveWay) {
        this.effectiveWay = effectiveWay;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Replaces the list outright; passing null makes the next getSalePerformanceLevels call create
     * a new empty list.
     */
    public void setSalePerformanceLevels(List<SalePerformanceLevel> salePerformanceLevels) {
        this.salePerformanceLevels = salePerformanceLevels;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }

    /**
     * A null set here is not replaced by getTrainPlanCourseIds.
     */
    public void setTrainPlanCourseIds(List<Long> trainPlanCourseIds) {
        this.trainPlanCourseIds = trainPlanCourseIds;
    }

    public void setTrainProgrammeId(Long trainProgrammeId) {
        this.trainProgrammeId = trainProgrammeId;
    }

    public void setTrainProgrammeName(String trainProgrammeName) {
        this.trainProgrammeName = trainProgrammeName;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * Replaces the list outright; passing null makes the next getTrainers call create a new empty
     * list.
     */
    public void setTrainers(List<TrainerLight> trainers) {
        this.trainers = trainers;
    }

    public void setTrial(Boolean trial) {
        isTrial = trial;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setVisible2Team(Boolean visible2Team) {
        this.visible2Team = visible2Team;
    }

    /**
     * These public creator fields are written after trainers and before duration, so their
     * position must stay in step across all three parcel methods.
     */
    public Long creatorId;
    public String creator;
    public String creatorPhoto;

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorPhoto() {
        return creatorPhoto;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorPhoto(String creatorPhoto) {
        this.creatorPhoto = creatorPhoto;
    }

    /**
     * Leaves every field null except courseRelationType, isTrial and visible2Team, which keep
     * their initial values.
     */
    public TrainPlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance from a parcel in the same sequence as the Parcel constructor,
     * overwriting every field, including ones set earlier. Any change to writeToParcel must be
     * repeated here and in the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.createTime = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.photo = source.readString();
        this.clubId = (Long) source.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.courseName = source.readString();
        this.courseCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.completeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.remarks = source.readString();
        this.trainProgrammeId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainProgrammeName = source.readString();
        this.visible2Team = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.isTrial = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.saleType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.salePerformanceLevels = source.createTypedArrayList(SalePerformanceLevel.CREATOR);
        this.sharedState = (Integer) source.readValue(Integer.class.getClassLoader());
        this.courseRelationType = (Integer) source.readValue(Integer.class.getClassLoader());
        // readList appends into the list it is given instead of creating one, so a new ArrayList
        // is assigned first; reading into the old list would mix old and new ids.
        this.trainPlanCourseIds = new ArrayList<Long>();
        source.readList(this.trainPlanCourseIds, Long.class.getClassLoader());
        this.validTime = source.readString();
        this.price = (Double) source.readValue(Double.class.getClassLoader());
        this.effectiveWay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.effectiveDays = (Integer) source.readValue(Integer.class.getClassLoader());
        this.quotationId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainers = source.createTypedArrayList(TrainerLight.CREATOR);
        this.creatorId = (Long) source.readValue(Long.class.getClassLoader());
        this.creator = source.readString();
        this.creatorPhoto = source.readString();
        this.duration = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes all 32 fields raw rather than through the defaulting getters, so a null courseCount
     * goes out as null, not 0. The order is the format, and the Parcel constructor and
     * readFromParcel read it back field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.createTime);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeValue(this.clubId);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeValue(this.courseId);
        dest.writeValue(this.courseType);
        dest.writeString(this.courseName);
        dest.writeValue(this.courseCount);
        dest.writeValue(this.completeCount);
        dest.writeString(this.remarks);
        dest.writeValue(this.trainProgrammeId);
        dest.writeString(this.trainProgrammeName);
        // visible2Team is written before isTrial, the reverse of their declaration order, and both
        // readers follow this order.
        dest.writeValue(this.visible2Team);
        dest.writeValue(this.isTrial);
        dest.writeValue(this.saleType);
        // writeTypedList flattens each SalePerformanceLevel itself, and the readers rebuild them
        // with SalePerformanceLevel.CREATOR, so that type must stay Parcelable.
        dest.writeTypedList(this.salePerformanceLevels);
        dest.writeValue(this.sharedState);
        dest.writeValue(this.courseRelationType);
        // writeList writes each Long with a type tag, which readList decodes with the Long class
        // loader.
        dest.writeList(this.trainPlanCourseIds);
        dest.writeString(this.validTime);
        dest.writeValue(this.price);
        dest.writeValue(this.effectiveWay);
        dest.writeValue(this.effectiveDays);
        dest.writeValue(this.quotationId);
        // Trainers travel the same way as the sale levels and are rebuilt on read with
        // TrainerLight.CREATOR.
        dest.writeTypedList(this.trainers);
        dest.writeValue(this.creatorId);
        dest.writeString(this.creator);
        dest.writeString(this.creatorPhoto);
        dest.writeValue(this.duration);
    }

    /**
     * Used by CREATOR; reads in the same order as writeToParcel, so the sixteenth and seventeenth
     * values go to visible2Team and isTrial. Swapping those two reads in one method but not in the
     * others would silently exchange the two flags.
     */
    protected TrainPlan(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photo = in.readString();
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseName = in.readString();
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remarks = in.readString();
        this.trainProgrammeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainProgrammeName = in.readString();
        this.visible2Team = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isTrial = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
        // getSalePerformanceLevels still replaces a null here with an empty list when read.
        this.salePerformanceLevels = in.createTypedArrayList(SalePerformanceLevel.CREATOR);
        this.sharedState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseRelationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainPlanCourseIds = new ArrayList<Long>();
        in.readList(this.trainPlanCourseIds, Long.class.getClassLoader());
        this.validTime = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.effectiveWay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.effectiveDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.quotationId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainers = in.createTypedArrayList(TrainerLight.CREATOR);
        this.creatorId = (Long) in.readValue(Long.class.getClassLoader());
        this.creator = in.readString();
        this.creatorPhoto = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to unparcel a TrainPlan; newArray returns an array of
     * the given size with null slots.
     */
    public static final Parcelable.Creator<TrainPlan> CREATOR = new Parcelable.Creator<TrainPlan>() {
        @Override
        public TrainPlan createFromParcel(Parcel source) {
            return new TrainPlan(source);
        }

        @Override
        public TrainPlan[] newArray(int size) {
            return new TrainPlan[size];
        }
    };

}
