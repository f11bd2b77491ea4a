/*
 * Carries a trainer's name, photo and invite URL as an Android Parcelable so it can be passed
 * between components. The Parcel constructor and writeToParcel must handle the three strings in
 * the same order: name, photo, URL. Swapping the order in only one of them would put values into
 * the wrong fields.
 */
package com.tortelin.trainer.assistant.domain.invite;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteQr implements Parcelable {
    String trainerName;
    String trainerPhoto;
    String inviteUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected InviteQr(Parcel in) {
        trainerName = in.readString();
        trainerPhoto = in.readString();
        inviteUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel.
     */
    public static final Creator<InviteQr> CREATOR = new Creator<InviteQr>() {
        @Override
        public InviteQr createFromParcel(Parcel in) {
            return new InviteQr(in);
        }

        @Override
        public InviteQr[] newArray(int size) {
            return new InviteQr[size];
        }
    };

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    /**
     * Creates an empty instance whose fields are filled later through the setters.
     */
    public InviteQr() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written contains a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trainerName);
        dest.writeString(trainerPhoto);
        dest.writeString(inviteUrl);
    }
}
