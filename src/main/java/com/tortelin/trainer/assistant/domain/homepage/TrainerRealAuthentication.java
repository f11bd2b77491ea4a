/*
 * Parcelable holder for a trainer's real-name authentication: a name, an id number and two image
 * URL strings. HomePageData carries it through writeParcelable and readParcelable.
 */
package com.tortelin.trainer.assistant.domain.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainerRealAuthentication implements Parcelable {
    private String realName;
    private String idNumber;
    private String idFrontUrl;
    private String idBackUrl;

    public TrainerRealAuthentication() {
    }

    public String getIdBackUrl() {
        return idBackUrl;
    }

    public String getIdFrontUrl() {
        return idFrontUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdBackUrl(String idBackUrl) {
        this.idBackUrl = idBackUrl;
    }

    public void setIdFrontUrl(String idFrontUrl) {
        this.idFrontUrl = idFrontUrl;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings as realName, idNumber, idFrontUrl, idBackUrl. readFromParcel and the
     * Parcel constructor read them in the same order. Because all four share one type, a swap here
     * would silently put one string into another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null.
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        dest.writeString(this.idFrontUrl);
        dest.writeString(this.idBackUrl);
    }

    /**
     * Refills this instance with the same four reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.realName = source.readString();
        this.idNumber = source.readString();
        this.idFrontUrl = source.readString();
        this.idBackUrl = source.readString();
    }

    protected TrainerRealAuthentication(Parcel in) {
        this.realName = in.readString();
        this.idNumber = in.readString();
        this.idFrontUrl = in.readString();
        this.idBackUrl = in.readString();
    }

    /**
     * readParcelable in HomePageData finds this field by name and uses it to rebuild the object.
     */
    public static final Creator<TrainerRealAuthentication> CREATOR = new Creator<TrainerRealAuthentication>() {
        @Override
        public TrainerRealAuthentication createFromParcel(Parcel source) {
            return new TrainerRealAuthentication(source);
        }

        @Override
        public TrainerRealAuthentication[] newArray(int size) {
            return new TrainerRealAuthentication[size];
        }
    };
}
