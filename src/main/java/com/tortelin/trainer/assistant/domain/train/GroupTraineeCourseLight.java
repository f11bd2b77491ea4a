/*
 * Describes one course of a train plan in a group setting: the plan and course ids and names, the
 * planned and completed counts, the matching group plan and group course ids, and a selection
 * flag. Instances are filled through setters or rebuilt from an Android Parcel, where
 * writeToParcel and the Parcel constructor must handle the nine fields in one shared order.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupTraineeCourseLight implements Parcelable {

    private Long trainPlanid;
    private String trainPlanName;
    private Long trainPlanCourseId;
    private String trainPlanCourseName;
    private Integer courseCount;
    private Integer completeCount;
    private Long groupTrainPlanCourseId;
    private Long groupTrainPlanId;
    /**
     * Starts false, but setSelected accepts null and the parcel can restore null, so getSelected
     * may still return null.
     */
    private Boolean selected=false;

    public GroupTraineeCourseLight() {

    }

    public Integer getCompleteCount() {
        return completeCount;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public Long getGroupTrainPlanCourseId() {
        return groupTrainPlanCourseId;
    }

    public Long getGroupTrainPlanId() {
        return groupTrainPlanId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public String getTrainPlanCourseName() {
        return trainPlanCourseName;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public Long getTrainPlanid() {
        return trainPlanid;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setGroupTrainPlanCourseId(Long groupTrainPlanCourseId) {
        this.groupTrainPlanCourseId = groupTrainPlanCourseId;
    }

    public void setGroupTrainPlanId(Long groupTrainPlanId) {
        this.groupTrainPlanId = groupTrainPlanId;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTrainPlanCourseName(String trainPlanCourseName) {
        this.trainPlanCourseName = trainPlanCourseName;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    public void setTrainPlanid(Long trainPlanid) {
        this.trainPlanid = trainPlanid;
    }


    /**
     * Boxed numbers and the flag go through writeValue, which records a type tag and so keeps null
     * values; strings go through writeString. The sequence here defines the layout the Parcel
     * constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.trainPlanid);
        dest.writeString(this.trainPlanName);
        dest.writeValue(this.trainPlanCourseId);
        dest.writeString(this.trainPlanCourseName);
        dest.writeValue(this.courseCount);
        dest.writeValue(this.completeCount);
        dest.writeValue(this.groupTrainPlanCourseId);
        dest.writeValue(this.groupTrainPlanId);
        dest.writeValue(this.selected);
    }

    /**
     * Must read in exactly the order writeToParcel writes, casting each writeValue entry back to
     * its boxed type. A new field has to be added at the same position in both methods, or every
     * later field is read wrong.
     */
    protected GroupTraineeCourseLight(Parcel in) {
        this.trainPlanid = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanName = in.readString();
        this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanCourseName = in.readString();
        this.courseCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupTrainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupTrainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when the object is
     * unparcelled.
     */
    public static final Parcelable.Creator<GroupTraineeCourseLight> CREATOR = new Parcelable.Creator<GroupTraineeCourseLight>() {
        @Override
        public GroupTraineeCourseLight createFromParcel(Parcel source) {
            return new GroupTraineeCourseLight(source);
        }

        @Override
        public GroupTraineeCourseLight[] newArray(int size) {
            return new GroupTraineeCourseLight[size];
        }
    };

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
