/*
 * Collects one course edit as a Parcelable payload: the course name and note, actions to add, ids
 * of actions and groups to delete, and the course and template ids. The three list getters create
 * empty lists on demand so callers can append directly. writeToParcel and the Parcel constructor
 * must keep the same field order for the data to round-trip.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程内容实体类
 */
public class TrainPlanCourseAdd implements Parcelable {

    private String name;    //课程名称
    private List<TrainPlanAction> action;   //添加动作的数据

    private List<Long> deleteActionId;   //删除动作的id

    private List<Long> deleteGroupId;
    private Long courseId;

    private Long courseTemplateId;

    public TrainPlanCourseAdd() {
    }

    /**
     * Declared after the constructor, but still written last and read last in the Parcel.
     */
    private String note;

    /**
     * Lazily creates the list, so a bean built with the no-argument constructor or given a null
     * list never hands out null here.
     */
    public List<TrainPlanAction> getAction() {
        if (action == null) {
            action = new ArrayList<>();
        }
        return action;
    }

    public Long getCourseId() {
        return courseId;
    }

    public Long getCourseTemplateId() {
        return courseTemplateId;
    }

    public List<Long> getDeleteActionId() {
        if (deleteActionId == null) {
            deleteActionId = new ArrayList<>();
        }
        return deleteActionId;
    }

    public List<Long> getDeleteGroupId() {
        if (deleteGroupId == null) {
            deleteGroupId = new ArrayList<>();
        }
        return deleteGroupId;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setAction(List<TrainPlanAction> action) {
        this.action = action;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseTemplateId(Long courseTemplateId) {
        this.courseTemplateId = courseTemplateId;
    }

    public void setDeleteActionId(List<Long> deleteActionId) {
        this.deleteActionId = deleteActionId;
    }

    public void setDeleteGroupId(List<Long> deleteGroupId) {
        this.deleteGroupId = deleteGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Typed list, read back with TrainPlanAction.CREATOR, so the element type and its own
        // parcel layout must stay in step with this call.
        dest.writeTypedList(this.action);
        dest.writeList(this.deleteActionId);
        dest.writeList(this.deleteGroupId);
        // writeValue keeps nullable Long ids as null through the round trip, where writeLong would
        // fail on unboxing a null.
        dest.writeValue(this.courseId);
        dest.writeValue(this.courseTemplateId);
        dest.writeString(this.note);
    }

    protected TrainPlanCourseAdd(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList returns null when a null list was written, so action may be null
        // until getAction replaces it with an empty list.
        this.action = in.createTypedArrayList(TrainPlanAction.CREATOR);
        // The delete-id lists are allocated before readList, so they come back non-null even when
        // a null list was written.
        this.deleteActionId = new ArrayList<Long>();
        in.readList(this.deleteActionId, Long.class.getClassLoader());
        this.deleteGroupId = new ArrayList<Long>();
        in.readList(this.deleteGroupId, Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.note = in.readString();
    }

    public static final Parcelable.Creator<TrainPlanCourseAdd> CREATOR = new Parcelable.Creator<TrainPlanCourseAdd>() {
        @Override
        public TrainPlanCourseAdd createFromParcel(Parcel source) {
            return new TrainPlanCourseAdd(source);
        }

        @Override
        public TrainPlanCourseAdd[] newArray(int size) {
            return new TrainPlanCourseAdd[size];
        }
    };
}
