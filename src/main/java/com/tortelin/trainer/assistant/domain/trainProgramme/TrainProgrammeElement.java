/*
 * Holds one element of a training programme (target, frequency, cycle and unit, course count, body
 * measurements, sports, remarks, comments, photos and target changes) and passes it between
 * Android components as a Parcelable. isEmpty and isValid look only at target, frequency, cycle
 * and courseCount, and isValid also shows an error toast. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and nested change items are rebuilt through
 * TrainProgrammeElementChange.CREATOR.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class TrainProgrammeElement implements Parcelable {
    private Long id;
    private Long traineeId, trainProgrammeId, clubId;
    /**
     * These are boxed so null can mean never entered. isEmpty and isValid test them for null, not
     * zero, so 0 counts as filled in.
     */
    private Integer frequency, cycle, courseCount;
    private String cycleUnit;
    private String target;
    private String remarks;
    private Integer stage;
    private String stageStr;
    private Double weight, bodyFat, muscle;
    private String sports;
    private boolean isExpand = false;

    private List<Recording> comments;
    private List<String> photos;

    private List<TrainProgrammeElementChange> targetChanges;

    public Double getBodyFat() {
        return bodyFat;
    }

    public Long getClubId() {
        return clubId;
    }

    /**
     * Creates and stores an empty list when none is set, so the result is never null and items
     * added to it stay on this element.
     */
    public List<Recording> getComments() {
        if(comments == null)
            comments = new ArrayList<>();
        return comments;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Integer getCycle() {
        return cycle;
    }

    /**
     * Null becomes an empty string here, as in getRemarks, getSports and getTarget, but the field
     * itself stays null and is parcelled as null.
     */
    public String getCycleUnit() {
        return cycleUnit == null ? "" : cycleUnit;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public Double getMuscle() {
        return muscle;
    }

    /**
     * Unlike getComments, this creates no list: it returns null until setPhotos is called or a
     * Parcel holding a list is read.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getSports() {
        return sports == null ? "" : sports;
    }

    public Integer getStage() {
        return stage;
    }

    public String getStageStr() {
        return stageStr;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }

    public List<TrainProgrammeElementChange> getTargetChanges(){
        if(targetChanges == null)
            targetChanges = new ArrayList<>();
        return targetChanges;
    }

    public Long getTrainProgrammeId() {
        return trainProgrammeId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Double getWeight() {
        return weight;
    }

    /**
     * True only when target is null or empty and frequency, cycle and courseCount are all null.
     * Example: target "" with frequency 3 gives !(false || true || …) = false, so the element is
     * not empty. Body measurements, remarks and lists are ignored.
     */
    public boolean isEmpty(){
        return  !(!TextUtils.isEmpty(target) ||
                null != frequency ||
                null != cycle ||
                null != courseCount );
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Checks target, frequency, cycle and courseCount in that order and stops at the first missing
     * one, showing one toast containing index and returning false. Only presence is checked, not
     * numeric range.
     */
    public boolean isValid(int index){
        if(TextUtils.isEmpty(target)){
            ViewInject.toastError("请添加第" + index + "训练主题");
            return false;
        }

        if(null == frequency){
            ViewInject.toastError("请输入第" + index + "阶段频率");
            return false;
        }

        if(null == cycle){
            ViewInject.toastError("请输入第" + index + "阶段总周期");
            return false;
        }

        if(null == courseCount){
            ViewInject.toastError("请输入第" + index + "阶段总次数");
            return false;
        }
        return  true;
    }

    public void setBodyFat(Double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setComments(List<Recording> comments) {
        this.comments = comments;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMuscle(Double muscle) {
        this.muscle = muscle;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public void setStageStr(String stageStr) {
        this.stageStr = stageStr;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetChanges(List<TrainProgrammeElementChange> targetChanges) {
        this.targetChanges = targetChanges;
    }

    public void setTrainProgrammeId(Long trainProgrammeId) {
        this.trainProgrammeId = trainProgrammeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainProgrammeId);
        dest.writeValue(this.clubId);
        dest.writeValue(this.frequency);
        dest.writeValue(this.cycle);
        dest.writeValue(this.courseCount);
        dest.writeString(this.cycleUnit);
        dest.writeString(this.target);
        dest.writeString(this.remarks);
        dest.writeValue(this.stage);
        dest.writeString(this.stageStr);
        dest.writeValue(this.weight);
        dest.writeValue(this.bodyFat);
        dest.writeValue(this.muscle);
        dest.writeString(this.sports);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        // writeList writes each item with writeValue, so each Recording must be a type Parcel can
        // write. targetChanges uses writeTypedList instead, relying on TrainProgrammeElementChange
        // being Parcelable.
        dest.writeList(this.comments);
        dest.writeStringList(this.photos);
        dest.writeTypedList(this.targetChanges);
    }

    public TrainProgrammeElement() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reordering either side shifts every later
     * value, giving wrong fields or ClassCastExceptions from the casts.
     */
    protected TrainProgrammeElement(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainProgrammeId = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.frequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycle = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cycleUnit = in.readString();
        this.target = in.readString();
        this.remarks = in.readString();
        this.stage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stageStr = in.readString();
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFat = (Double) in.readValue(Double.class.getClassLoader());
        this.muscle = (Double) in.readValue(Double.class.getClassLoader());
        this.sports = in.readString();
        this.isExpand = in.readByte() != 0;
        // Pre-created so readList has a list to fill, so after unparcelling comments is never
        // null.
        this.comments = new ArrayList<Recording>();
        in.readList(this.comments, Recording.class.getClassLoader());
        // These two come back null if null was written, since createStringArrayList and
        // createTypedArrayList return null for a negative length.
        this.photos = in.createStringArrayList();
        this.targetChanges = in.createTypedArrayList(TrainProgrammeElementChange.CREATOR);
    }

    public static final Parcelable.Creator<TrainProgrammeElement> CREATOR = new Parcelable.Creator<TrainProgrammeElement>() {
        @Override
        public TrainProgrammeElement createFromParcel(Parcel source) {
            return new TrainProgrammeElement(source);
        }

        @Override
        public TrainProgrammeElement[] newArray(int size) {
            return new TrainProgrammeElement[size];
        }
    };
}
