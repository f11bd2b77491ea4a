/*
 * Links a course, by id, name and note, to a template and a train plan, and can be sent between
 * Android components as a Parcelable. The selection flag travels with the parcel, so a selection
 * made on one screen survives being handed to another. writeToParcel and the Parcel constructor
 * must process the six fields in the same order.
 */
package com.tortelin.trainer.assistant.domain.trainTemplate;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TrainPlanCourse4Template implements Parcelable {

    public static final Parcelable.Creator<TrainPlanCourse4Template> CREATOR = new Parcelable.Creator<TrainPlanCourse4Template>() {
        @Override
        public TrainPlanCourse4Template createFromParcel(Parcel source) {
            return new TrainPlanCourse4Template(source);
        }

        @Override
        public TrainPlanCourse4Template[] newArray(int size) {
            return new TrainPlanCourse4Template[size];
        }
    };
    private Long id;
    private String name;
    private Long templateId;
    private Long trainPlanId;
    private String note;
    /**
     * Primitive boolean, so it starts false and cannot be null. In the parcel it is stored as a
     * single byte.
     */
    private boolean isSelected;

    public TrainPlanCourse4Template() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        // Returns "--" when the note is null or empty, so a display never shows a blank. The raw
        // note still holds the empty value, and that raw value is what gets parcelled.
        return TextUtils.isEmpty(note) ? "--" : note;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Long ids use writeValue so that null is preserved. The order here is the
        // contract the constructor reads back.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.templateId);
        dest.writeValue(this.trainPlanId);
        dest.writeString(this.note);
        // Writes 1 for true and 0 for false. The reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel exactly; reading in a different order would shift every later field.
     */
    protected TrainPlanCourse4Template(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.templateId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        this.note = in.readString();
        this.isSelected = in.readByte() != 0;
    }
}
