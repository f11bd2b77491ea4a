/*
 * A course template with an id, a name, an ordered list of stages and a flag marking it as a
 * system template. It is Parcelable: writeTypedList writes the stages list and
 * CourseTemplateStage.CREATOR rebuilds it, so each stage is parcelled by its own writeToParcel.
 * Reads mirror writes field for field.
 */
package com.tortelin.trainer.assistant.domain.courseTemplate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseTemplate implements Parcelable {

    /**
     * template id
     */
    private Long id;
    /**
     * 名称
     */
    private String name;
    /**
     * 阶段
     */
    private List<CourseTemplateStage> stages;
    /**
     * 是否是系统模版
     */
    private boolean isSystem;

    public CourseTemplate() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CourseTemplateStage> getStages() {
        return stages;
    }

    public boolean isSystem() {
        return isSystem;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStages(List<CourseTemplateStage> stages) {
        this.stages = stages;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.stages);
        // The flag goes into the parcel as one byte, 1 or 0. The constructor reads any non-zero
        // byte back as true.
        dest.writeByte(this.isSystem ? (byte) 1 : (byte) 0);
    }

    protected CourseTemplate(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // A null stage list is written as a null marker and comes back as null; otherwise a new
        // ArrayList is built from the parcelled stages.
        this.stages = in.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.isSystem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CourseTemplate> CREATOR = new Parcelable.Creator<CourseTemplate>() {
        @Override
        public CourseTemplate createFromParcel(Parcel source) {
            return new CourseTemplate(source);
        }

        @Override
        public CourseTemplate[] newArray(int size) {
            return new CourseTemplate[size];
        }
    };
}
