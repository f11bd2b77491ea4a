/*
 * Summarizes one body check as nullable boxed numbers plus creator details and a UI selection
 * flag, and carries it between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position.
 * CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyCheckLight implements Parcelable {

    private Long id;
    private Double weight;
    private Double bodyFatRate;//体脂率
    private Double whr;//腰臀比
    private Long createTs;//创建时间
    private Long creatorId;//创建人ID
    private String creator;

    public Long getId() {
        return id;
    }

    public Double getWeight() {
        // The ternary unboxes a set weight to double, so a missing weight comes back as 0.0
        // instead of null. Every other getter here can still return null.
        return weight == null ? 0 : weight;
    }

    public Double getBodyFatRate() {
        return bodyFatRate;
    }

    public Double getWhr() {
        return whr;
    }

    public Long getCreateTs() {
        return createTs;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setBodyFatRate(Double bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setCreateTs(Long createTs) {
        this.createTs = createTs;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWhr(Double whr) {
        this.whr = whr;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Defaults to false and, unlike the plain data getters, is written to the Parcel as one byte.
     */
    private boolean isSelected;

    public BodyCheckLight() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which lets null fields survive the round
        // trip.
        dest.writeValue(this.id);
        dest.writeValue(this.weight);
        dest.writeValue(this.bodyFatRate);
        dest.writeValue(this.whr);
        dest.writeValue(this.createTs);
        dest.writeValue(this.creatorId);
        dest.writeString(this.creator);
        // The boolean goes out as a single byte: 1 when selected, 0 otherwise.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the write order. Adding a field means inserting it at the same
     * position in both methods; otherwise later values land in the wrong fields.
     */
    protected BodyCheckLight(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.whr = (Double) in.readValue(Double.class.getClassLoader());
        this.createTs = (Long) in.readValue(Long.class.getClassLoader());
        this.creatorId = (Long) in.readValue(Long.class.getClassLoader());
        this.creator = in.readString();
        // Any nonzero byte counts as selected.
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BodyCheckLight> CREATOR = new Parcelable.Creator<BodyCheckLight>() {
        @Override
        public BodyCheckLight createFromParcel(Parcel source) {
            return new BodyCheckLight(source);
        }

        @Override
        public BodyCheckLight[] newArray(int size) {
            return new BodyCheckLight[size];
        }
    };
}
