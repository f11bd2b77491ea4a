/*
 * Carries a recording's id, phone, account type, business type and text, and implements Parcelable
 * so it can be passed between Android components. writeToParcel and the protected Parcel
 * constructor must use the same order: id, phone, accountType, bizType, content. CREATOR calls
 * that constructor when a parcel is read back.
 */
package com.tortelin.trainer.assistant.domain.diet;

import android.os.Parcel;
import android.os.Parcelable;

public class Recording implements Parcelable {
    private Long id;
    private String phone;
    /**
     * Starts at 1 only for objects made by the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private Integer accountType = 1;
    private Integer bizType;
    private String content;

    public Recording() {
    }

    public Integer getAccountType() {
        return accountType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public String getContent() {
        // A null content reads as an empty string, but the null itself is kept and written to the
        // parcel as null.
        return this.content == null ? "" : this.content;
    }

    public Long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Integer fields so that null values survive the
        // round trip.
        dest.writeValue(this.id);
        dest.writeString(this.phone);
        dest.writeValue(this.accountType);
        dest.writeValue(this.bizType);
        dest.writeString(this.content);
    }

    protected Recording(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.phone = in.readString();
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bizType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
    }
}
