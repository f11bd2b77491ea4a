/*
 * Holds one club trainer's identity, role flags, invitation state and saas* fields as a mutable
 * bean that can travel in a Parcel. It starts empty through the public constructor and is filled
 * by setters, or it is rebuilt from a Parcel by CREATOR, which calls the protected Parcel
 * constructor. writeToParcel and that constructor must handle the fields in the same order, which
 * here is declaration order. getAdmin is the only accessor that changes a value: it reports a null
 * admin flag as false.
 */
package com.tortelin.trainer.assistant.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.ClubTrainerType;

public class ClubTrainer implements Parcelable {
    private Long id;
    private String name;
    private String photo;
    private String phone;
    /**
     * New trainers default to ClubTrainerType.TRAINER. The Parcel constructor overwrites this
     * default with whatever was written, so a type set to null before parcelling comes back null,
     * not TRAINER.
     */
    private Integer type = ClubTrainerType.TRAINER;
    private Integer inviteStatus;
    private String inviteStatusStr;//邀请状态名称
    private Long lastSmsTs;
    private boolean disabled = false;
    /**
     * Boxed so that "unknown" can be stored; getAdmin reads null as false, while disabled and
     * isCreator are primitives and can only be true or false.
     */
    private Boolean isAdmin;
    private boolean isCreator;
    private String saasName;
    private String saasPhoto;
    private Long saasTrainerId;
    private Long lastSyncMemberTime;//上次同步正式会员时间

    public ClubTrainer() {
    }

    public Boolean getAdmin() {
        // Null becomes false, so callers can use the result in a condition without unboxing null.
        return isAdmin == null ? false : isAdmin;
    }

    public Long getId() {
        return id;
    }

    public Integer getInviteStatus() {
        return inviteStatus;
    }

    public String getInviteStatusStr() {
        return inviteStatusStr;
    }

    public Long getLastSmsTs() {
        return lastSmsTs;
    }

    public Long getLastSyncMemberTime() {
        return lastSyncMemberTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSaasName() {
        return saasName;
    }

    public String getSaasPhoto() {
        return saasPhoto;
    }

    public Long getSaasTrainerId() {
        return saasTrainerId;
    }

    public Integer getType() {
        return type;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setInviteStatusStr(String inviteStatusStr) {
        this.inviteStatusStr = inviteStatusStr;
    }

    public void setLastSmsTs(Long lastSmsTs) {
        this.lastSmsTs = lastSmsTs;
    }

    public void setLastSyncMemberTime(Long lastSyncMemberTime) {
        this.lastSyncMemberTime = lastSyncMemberTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSaasName(String saasName) {
        this.saasName = saasName;
    }

    public void setSaasPhoto(String saasPhoto) {
        this.saasPhoto = saasPhoto;
    }

    public void setSaasTrainerId(Long saasTrainerId) {
        this.saasTrainerId = saasTrainerId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, strings, then status and flags, the same as field declaration; the
        // Parcel constructor reads in exactly this order, so any change must be made in both
        // places.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeValue(this.type);
        dest.writeValue(this.inviteStatus);
        dest.writeString(this.inviteStatusStr);
        dest.writeValue(this.lastSmsTs);
        // disabled and isCreator go out as single bytes, 1 or 0, and are restored as true for any
        // nonzero byte.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        // writeValue keeps a null isAdmin as null instead of forcing it to false, so getAdmin's
        // default still applies on the receiving side.
        dest.writeValue(this.isAdmin);
        dest.writeByte(this.isCreator ? (byte) 1 : (byte) 0);
        dest.writeString(this.saasName);
        dest.writeString(this.saasPhoto);
        dest.writeValue(this.saasTrainerId);
        dest.writeValue(this.lastSyncMemberTime);
    }

    protected ClubTrainer(Parcel in) {
        // Each readValue result is cast to the boxed type written at that position; reading out of
        // order would throw ClassCastException or swap values between fields.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inviteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inviteStatusStr = in.readString();
        this.lastSmsTs = (Long) in.readValue(Long.class.getClassLoader());
        this.disabled = in.readByte() != 0;
        this.isAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCreator = in.readByte() != 0;
        this.saasName = in.readString();
        this.saasPhoto = in.readString();
        this.saasTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.lastSyncMemberTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel just calls
     * the protected Parcel constructor.
     */
    public static final Creator<ClubTrainer> CREATOR = new Creator<ClubTrainer>() {
        @Override
        public ClubTrainer createFromParcel(Parcel source) {
            return new ClubTrainer(source);
        }

        @Override
        public ClubTrainer[] newArray(int size) {
            return new ClubTrainer[size];
        }
    };
}
