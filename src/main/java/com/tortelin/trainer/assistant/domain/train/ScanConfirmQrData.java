/*
 * Carries five values (a qrBase64 string, scene, page path, permanence flag and plan course id)
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * must handle the five fields in the same order, and the platform rebuilds instances through
 * CREATOR.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanConfirmQrData implements Parcelable {

    private String qrBase64;
    private String scene;
    private String pagePath;
    /**
     * Boxed so that null, meaning not set, survives a round trip; writeValue and readValue keep a
     * null that a primitive could not hold.
     */
    private Boolean isPermanent;
    private Long planCourseId;

    public ScanConfirmQrData() {
    }

    public String getPagePath() {
        return pagePath;
    }

    public Boolean getPermanent() {
        return isPermanent;
    }

    public Long getPlanCourseId() {
        return planCourseId;
    }

    public String getQrBase64() {
        return qrBase64;
    }

    public String getScene() {
        return scene;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setPermanent(Boolean permanent) {
        isPermanent = permanent;
    }

    public void setPlanCourseId(Long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setQrBase64(String qrBase64) {
        this.qrBase64 = qrBase64;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format: qrBase64, scene and pagePath first, then the two boxed
     * values; a new field must go in at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qrBase64);
        dest.writeString(this.scene);
        dest.writeString(this.pagePath);
        dest.writeValue(this.isPermanent);
        dest.writeValue(this.planCourseId);
    }

    /**
     * Reads in exactly the write order; a mismatch would put the scene string into qrBase64, or
     * make the Boolean cast fail on a Long.
     */
    protected ScanConfirmQrData(Parcel in) {
        this.qrBase64 = in.readString();
        this.scene = in.readString();
        this.pagePath = in.readString();
        this.isPermanent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.planCourseId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to unparcel; newArray only sizes an array whose slots
     * start null.
     */
    public static final Parcelable.Creator<ScanConfirmQrData> CREATOR = new Parcelable.Creator<ScanConfirmQrData>() {
        @Override
        public ScanConfirmQrData createFromParcel(Parcel source) {
            return new ScanConfirmQrData(source);
        }

        @Override
        public ScanConfirmQrData[] newArray(int size) {
            return new ScanConfirmQrData[size];
        }
    };
}
