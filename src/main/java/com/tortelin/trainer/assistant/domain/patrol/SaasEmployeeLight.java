/*
 * Holds an id and name pair and implements Parcelable, so it can travel in a Parcel on its own or
 * inside SaasTraineeDetail's trainer list and consultant field. Fields are written name first,
 * then id, and the Parcel constructor must read them in that same order.
 */
package com.tortelin.trainer.assistant.domain.patrol;

import android.os.Parcel;
import android.os.Parcelable;

public class SaasEmployeeLight implements Parcelable {

    private String name;
    private Long id;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SaasEmployeeLight() {
    }

    public SaasEmployeeLight(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue keeps a null id intact, where writeLong would fail on unboxing.
        dest.writeValue(this.id);
    }

    protected SaasEmployeeLight(Parcel in) {
        this.name = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaasEmployeeLight> CREATOR = new Parcelable.Creator<SaasEmployeeLight>() {
        @Override
        public SaasEmployeeLight createFromParcel(Parcel source) {
            return new SaasEmployeeLight(source);
        }

        @Override
        public SaasEmployeeLight[] newArray(int size) {
            return new SaasEmployeeLight[size];
        }
    };
}
