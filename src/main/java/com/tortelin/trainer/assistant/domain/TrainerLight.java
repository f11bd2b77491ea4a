/*
 * Carries a trainer's summary with club and display data, plus three boolean flags for selected,
 * show-delete and certified, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back sequentially with no field names. CREATOR is what the platform calls to
 * rebuild single instances and arrays.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainerLight implements Parcelable {
    private Long trainerId;

    private String trainerName;
    private String phone;
    private Long clubId;
    private String clubName;
    private String trainerPhoto;
    private String trainerIntroduce;

    private boolean isSelected;
    private boolean isShowDelete = false;
    private boolean isCertified;

    /**
     * Leaves every field null or false, so callers fill the object through the setters.
     */
    public TrainerLight() {
    }

    public Long getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerIntroduce() {
        return trainerIntroduce;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public boolean isCertified() {
        return isCertified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setCertified(boolean certified) {
        isCertified = certified;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerIntroduce(String trainerIntroduce) {
        this.trainerIntroduce = trainerIntroduce;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and accepts null, so a missing id or club id
        // survives the round trip; writeString likewise keeps null strings.
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeString(this.phone);
        dest.writeValue(this.clubId);
        dest.writeString(this.clubName);
        dest.writeString(this.trainerPhoto);
        dest.writeString(this.trainerIntroduce);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCertified ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong data.
     */
    protected TrainerLight(Parcel in) {
        // The cast relies on writeToParcel having written a Long or null at this position.
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.phone = in.readString();
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.clubName = in.readString();
        this.trainerPhoto = in.readString();
        this.trainerIntroduce = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isShowDelete = in.readByte() != 0;
        this.isCertified = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name when it rebuilds a TrainerLight from a
     * Parcel.
     */
    public static final Creator<TrainerLight> CREATOR = new Creator<TrainerLight>() {
        @Override
        public TrainerLight createFromParcel(Parcel source) {
            return new TrainerLight(source);
        }

        @Override
        public TrainerLight[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new TrainerLight[size];
        }
    };
}
