/*
 * Parcelable holder for a named set of stage labels with an id. It can also join those labels into
 * one display string. The stage list is created lazily on read, and the Parcel code writes id,
 * name and stages in that order and reads them back in the same order.
 */
package com.tortelin.trainer.assistant.domain.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActionCourseStages implements Parcelable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Puts "、" only between labels, never before the first one. Example: ["A","B","C"] gives
     * "A、B、C", one label gives that label alone, and an empty list gives "". Going through
     * getStages means a null list is first replaced by an empty one on this object.
     */
    public String getStageStr() {
        StringBuilder sb=new StringBuilder();
        for(String stage:getStages()){
            if(sb.length()>0){
                sb.append("、");
            }
            sb.append(stage);
        }
        return sb.toString();
    }

    /**
     * Any list a caller fills through this getter is the one this object keeps and writes to the
     * Parcel.
     */
    public List<String> getStages() {
        if(stages==null){
            stages=new ArrayList<>();
        }
        return stages;
    }

    private List<String> stages;

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStages(List<String> stages) {
        this.stages = stages;
    }

    public ActionCourseStages() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringList with a null list writes -1, which createStringArrayList reads back as null.
     * getStages then re-creates it on first use.
     */
    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeValue(this.id);
        destination.writeString(this.name);
        destination.writeStringList(this.stages);
    }

    /**
     * Reads id, name and stages in the order writeToParcel wrote them.
     */
    protected ActionCourseStages(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.stages = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ActionCourseStages> CREATOR = new Parcelable.Creator<ActionCourseStages>() {
        @Override
        public ActionCourseStages createFromParcel(Parcel source) {
            return new ActionCourseStages(source);
        }

        @Override
        public ActionCourseStages[] newArray(int size) {
            return new ActionCourseStages[size];
        }
    };
}
